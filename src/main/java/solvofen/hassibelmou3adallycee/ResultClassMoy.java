/*
 * Displays the class results that ClassMoy sends: the average, the pass rate, and how many of the
 * students passed. Each value is read from its own extra and formatted into a text view of the
 * shared result layout. Back presses go through the same interstitial check as ResultBac, and a
 * banner ad loads at the end of onCreate.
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

public class ResultClassMoy extends AppCompatActivity {
    InterstitialAd interstitialAd;
    double average;
    float passRate;
    int totalStudents;
    int passCount;

    /**
     * Calls the superclass back handling directly, so the override below is not entered again
     * after the ad.
     */
    private void finishActivity() {
        ResultClassMoy.super.onBackPressed();
    }

    // Shows the interstitial before leaving when one is available
    @Override
    public void onBackPressed(){
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void D() {
                super.D();
                finishActivity();
            }
        });

        if (interstitialAd.b()) {
            interstitialAd.show();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_other);

        // Requested here so that onBackPressed has an ad object to check; back presses rely on
        // onCreate having run.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        Intent i = getIntent();
        Bundle b = i.getExtras();
        // The keys and types mirror what calculateAverage puts in; a missing key gives 0.
        average = b.getDouble("StdsmoyResult");
        String averageString = String.format("%.2f", average);
        TextView resultView = findViewById(R.id.mou3adaloth);
        resultView.setText("معدل القسم : " + averageString);

        passRate = b.getFloat("NisbaOfNajah");
        TextView remarkView = findViewById(R.id.Remarkoth);
        // The percent sign is added after formatting, so a passRate of 75 shows as "75.00%", and
        // the NaN sent for zero students shows as "NaN%".
        remarkView.setText("نسبة النجاح : " + String.format("%.2f", passRate)+"%");

        TextView passStudentsView = findViewById(R.id.NajhinNum);
        passCount = b.getInt("NajhinNum");
        totalStudents = b.getInt("stdsMaxNum");
        // The counts are shown as sent, so 3 passing out of 4 puts 3 first and then 4 in this
        // sentence.
        passStudentsView.setText("عدد التلاميذ الناجحين هو " + passCount + " تلميذ من أصل  " + totalStudents);

        TextView titleView = findViewById(R.id.natijaof);
        titleView.setText("النتائج");

        AdView resultClassMoyAdView = new AdView(this);
        resultClassMoyAdView.setAdSize(AdSize.m);
        resultClassMoyAdView.setAdUnitId("YOUR_RESULT_CLASS_MOY_BANNER_AD_UNIT_ID");

        AdView mAdViewResultClassMoy = findViewById(R.id.BannerResultOth);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewResultClassMoy.loadAd(adRequest);
    }
}
