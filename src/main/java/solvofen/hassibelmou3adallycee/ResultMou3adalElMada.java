/*
 * Shows one value read from the "Rmm" extra: a fixed title, the value to two decimals, and one of
 * two remark texts decided by whether it reaches 10. It shares activity_result_other with
 * ResultYearMou3adal, so the title is set in code rather than taken from the layout. Back presses
 * use the same listener-then-check pattern as ResultMou3adal.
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

public class ResultMou3adalElMada extends AppCompatActivity {
    double average;
    TextView averageView, titleView, remarkView;
    InterstitialAd interstitialAd;

    /**
     * Gives the anonymous listener below a route to the activity's back handling, since a bare
     * super inside it refers to AdListener.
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
        if(interstitialAd.b())  //if the inters ad is loaded.
            interstitialAd.i();
        else
            super.onBackPressed();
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
        bannerAdView.setAdUnitId("YOUR_MATERIAL_RESULT_BANNER_AD_UNIT_ID");
        AdView adView=findViewById(R.id.BannerResultOth);
        adView.loadAd(new AdRequest.Builder().build());

        /**Getting ready all variables in order to show the result : **/
        Intent in = getIntent();
        // Extras must be present, because b is used without a check.
        Bundle b = in.getExtras();

        // A missing Rmm key reads as 0.0, which shows 0.00 with the below-10 remark.
        average=b.getDouble("Rmm");
        titleView=findViewById(R.id.natijaof);
        titleView.setText("\u0646\u062a\u064a\u062c\u0629 \u0645\u0639\u062f\u0644 \u0627\u0644\u0645\u0627\u062f\u0629");

        String averageText = String.format("%.2f",average);
        averageView=findViewById(R.id.mou3adaloth);
        averageView.setText(averageText);
        remarkView=findViewById(R.id.Remarkoth);

        // NaN satisfies neither branch and keeps the layout's remark text.
        if (average>=10.0) {
            remarkView.setText("\u0646\u0627\u062c\u062d");
        } else if (average<10.0){
            remarkView.setText("\u0631\u0627\u0633\u0628");
        }
    }
}
