/*
 * Shows a bac result passed in as the double extra "BacResult", formatted to two decimals, with a
 * remark chosen by the 10 threshold, under a banner ad. An interstitial is requested in onCreate
 * and checked in onBackPressed before leaving, so onCreate must have run before any back press.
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

public class ResultBac extends AppCompatActivity {

    InterstitialAd interstitialAd;
    TextView resultView,titleView, remarkView;
    double bacResult;

    /**
     * Goes through the superclass back handling, so leaving after the ad does not re-enter the
     * override below or check the interstitial again.
     */
    private void finishActivity() {
        ResultBac.super.onBackPressed();
    }

    // Shows the interstitial before leaving when one is available
    @Override
    public void onBackPressed(){
        // The listener is set anew on each back press; its D override calls the superclass D and
        // then finishActivity.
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


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.m);
        mAdView.setAdUnitId("YOUR_RESULT_BAC_BANNER_AD_UNIT_ID");

        AdView mAdViewResultBac = findViewById(R.id.BannerResultOth);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewResultBac.loadAd(adRequest);


        Intent i = getIntent();
        Bundle b = i.getExtras();
        // A missing key reads as 0.0, which shows "0.00" with the below-10 remark.
        bacResult = b.getDouble("BacResult");

        String resultTitle = "نتيجة البكالوريا";
        titleView = findViewById(R.id.natijaof);
        titleView.setText(resultTitle);

        // Uses the device's default locale, so 12.5 shows as "12.50" or with a comma separator,
        // depending on the device.
        String result = String.format("%.2f", bacResult);
        resultView = findViewById(R.id.mou3adaloth);
        resultView.setText(result);

        remarkView = findViewById(R.id.Remarkoth);
        // A NaN result fails both comparisons, which leaves the remark view's layout text in
        // place.
        if (bacResult >= 10) {
            String remark = "ناجح";
            remarkView.setText(remark);
        } else if (bacResult < 10) {
            String remark = "راسب";
            remarkView.setText(remark);
        }
    }
}
