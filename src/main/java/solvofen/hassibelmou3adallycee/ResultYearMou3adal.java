/*
 * Shows the average that YearMou3adal computes and passes under "YearMou3a": a fixed title, the
 * value to two decimals, and one of two remark texts picked by whether it reaches 10. It uses the
 * same activity_result_other layout as ResultMou3adalElMada and sets its own title in code. On
 * back, the listener is attached before either i() or the direct back call runs.
 */
package solvofen.hassibelmou3adallycee;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ResultYearMou3adal extends AppCompatActivity {
    double yearAverage;
    TextView averageView, titleView, remarkView;
    InterstitialAd interstitialAd;

    /**
     * Called from the anonymous listener, where a bare super would mean AdListener instead of the
     * activity.
     */
    private void callSuperOnBackPressed(){ super.onBackPressed(); }

    @Override
    public void onBackPressed() {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void D() {
                super.D();
                callSuperOnBackPressed();
            }
        });
        if(interstitialAd.b())  { //if the inters ad is loaded.
            interstitialAd.i();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_other);
        /**Interstitial**/
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Set the banner
        final AdView bannerAdView= new AdView(this);
        bannerAdView.setAdSize(AdSize.m);
        bannerAdView.setAdUnitId("YOUR_YEAR_RESULT_BANNER_AD_UNIT_ID");
        AdView adView=findViewById(R.id.BannerResultOth);
        adView.loadAd(new AdRequest.Builder().build());


        /**Getting ready all variables in order to display : **/
        Intent in = getIntent();
        // The activity must be started with extras; b is not null-checked.
        Bundle b = in.getExtras();

        // For example, inputs 12, 15 and 18 arrive here as 15.0 and display as 15.00. A missing
        // key reads as 0.0.
        yearAverage=b.getDouble("YearMou3a");
        titleView=findViewById(R.id.natijaof);
        titleView.setText("\u0646\u062a\u064a\u062c\u0629 \u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0633\u0646\u0648\u064a");

        String aText = String.format("%.2f",yearAverage);
        averageView=findViewById(R.id.mou3adaloth);
        averageView.setText(aText);

        remarkView= findViewById(R.id.Remarkoth);

        // NaN meets neither condition and keeps the layout's remark text.
        if (yearAverage>=10.0) {
            remarkView.setText("\u0646\u0627\u062c\u062d");
        } else if (yearAverage<10.0){
            remarkView.setText("\u0631\u0627\u0633\u0628");
        }

    }
}
