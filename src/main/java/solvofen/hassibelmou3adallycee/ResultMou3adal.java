/*
 * Shows a result handed over in the launching Intent's extras: two sums and an average, each to
 * two decimals, and one of two remark texts chosen by whether the average reaches 10. For each of
 * up to 18 rows it also shows the MM value divided by the VMou value, and it hides the rows whose
 * VMou value is zero or absent. A title message is picked from the "year" extra. On back, a
 * listener is attached first; then either i() runs or, when b() is false, the activity goes back
 * at once, and the listener's callback finishes leaving through callSuperOnBackPressed.
 */
package solvofen.hassibelmou3adallycee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ResultMou3adal extends AppCompatActivity {
    /**Variable de resultat:**/
    double average, sumMarks, sumCoefficients;
    String averageText;
    /**Getting TextViews ready:**/
    TextView averageView;
    /**
     * Per-row values, indexed 1 to 18 to match the MM and VMou extra keys and the layout rows;
     * slot 0 is never assigned or read.
     */
    double[] marks=new double[19];
    double[] coefficients=new double[19];
    /**
     * ratios[i] = marks[i] / coefficients[i], set only for rows with a non-zero coefficient.
     * formattedRatios holds the same value as two-decimal text.
     */
    double[] ratios=new double[19];
    String[] formattedRatios=new String[19];
    /**
     * Filled in onCreate from R1 to R18, which must happen before the loop writes into them.
     */
    TextView[] ratioViews=new TextView[19];
    // From 1 to 18
    LinearLayout[] resultRows=new LinearLayout[19];
    /**Interstitial**/
    InterstitialAd interstitialAd;

    /**
     * Inside the anonymous AdListener below, a bare super means AdListener. This outer method is
     * how that callback reaches the activity's own back handling without entering this class's
     * onBackPressed override again.
     */
    private void callSuperOnBackPressed(){ super.onBackPressed(); }

    @Override
    public void onBackPressed() {
        // A fresh listener is set on every back press, before the check, so the callback that
        // completes the navigation is attached before i() can be called.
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
        // Must run before every findViewById below, since those look up views in this layout.
        setContentView(R.layout.activity_result_mou3adal);
        /**Interstitial**/
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Set the banner
        final AdView bannerAdView= new AdView(this);
        bannerAdView.setAdSize(AdSize.m);
        bannerAdView.setAdUnitId("YOUR_MOU3ADAL_RESULT_BANNER_AD_UNIT_ID");
        AdView adView=findViewById(R.id.BannerResultMou3adal);
        adView.loadAd(new AdRequest.Builder().build());

        /**Getting ready all variables in order to display : **/

        resultRows[1]=findViewById(R.id.LlResMou3a1);
        // Row i here pairs with the VMou i and MM i keys read in the loop further down.
        resultRows[2]=findViewById(R.id.LlResMou3a2);
        resultRows[3]=findViewById(R.id.LlResMou3a3);
        resultRows[4]=findViewById(R.id.LlResMou3a4);
        resultRows[5]=findViewById(R.id.LlResMou3a5);
        resultRows[6]=findViewById(R.id.LlResMou3a6);
        resultRows[7]=findViewById(R.id.LlResMou3a7);
        resultRows[8]=findViewById(R.id.LlResMou3a8);
        resultRows[9]=findViewById(R.id.LlResMou3a9);
        resultRows[10]=findViewById(R.id.LlResMou3a10);
        resultRows[11]=findViewById(R.id.LlResMou3a11);
        resultRows[12]=findViewById(R.id.LlResMou3a12);
        resultRows[13]=findViewById(R.id.LlResMou3a13);
        resultRows[14]=findViewById(R.id.LlResMou3a14);
        resultRows[15]=findViewById(R.id.LlResMou3a15);
        resultRows[16]=findViewById(R.id.LlResMou3a16);
        resultRows[17]=findViewById(R.id.LlResMou3a17);
        resultRows[18]=findViewById(R.id.LlResMou3a18);


        /**Getting and showing SUM MM AND COUEF:**/
        Intent in = getIntent();
        // The activity has to be launched with extras, because b is used without a null check.
        Bundle b = in.getExtras();
        // Used only by the title switch at the end of onCreate.
        String year=b.getString("year");

        // Mou3a and coefficients
        sumMarks=b.getDouble("MMs");
        // %.2f rounds to two decimals using the default locale, so 123.456 shows as 123.46, and
        // the decimal mark may be a comma on some devices.
        String sm1=String.format("%.2f",sumMarks);
        TextView TMMs= findViewById(R.id.TMMs);
        TMMs.setText(sm1);


        // Both sums are shown as received. The average is read from its own key rather than
        // computed from them.
        sumCoefficients=b.getDouble("Mous");
        String sm2=String.format("%.2f",sumCoefficients);
        TextView TMous= findViewById(R.id.TMous);
        TMous.setText(sm2);

        // Average
        average=b.getDouble("Mou3adal");
        // Bundle.getDouble yields 0.0 for a missing key, so an absent average shows 0.00 and takes
        // the below-10 remark.
        averageText = String.format("%.2f",average);
        averageView=findViewById(R.id.mou3adal);
        averageView.setText(averageText);

        // Remark
        TextView Remark= findViewById(R.id.Remark);

        // The two conditions cover every number, so one remark text is always set. Only NaN fails
        // both and keeps the layout's text.
        if (average>=10.0) {
            Remark.setText("\u0646\u0627\u062c\u062d");
        } else if (average<10.0){
            Remark.setText("\u0631\u0627\u0633\u0628");
        }

        // Points.
        ratioViews[1]=findViewById(R.id.R1);
        ratioViews[2]=findViewById(R.id.R2);
        ratioViews[3]=findViewById(R.id.R3);
        ratioViews[4]=findViewById(R.id.R4);
        ratioViews[5]=findViewById(R.id.R5);
        ratioViews[6]=findViewById(R.id.R6);
        ratioViews[7]=findViewById(R.id.R7);
        ratioViews[8]=findViewById(R.id.R8);
        ratioViews[9]=findViewById(R.id.R9);
        ratioViews[10]=findViewById(R.id.R10);
        ratioViews[11]=findViewById(R.id.R11);
        ratioViews[12]=findViewById(R.id.R12);
        ratioViews[13]=findViewById(R.id.R13);
        ratioViews[14]=findViewById(R.id.R14);
        ratioViews[15]=findViewById(R.id.R15);
        ratioViews[16]=findViewById(R.id.R16);
        ratioViews[17]=findViewById(R.id.R17);
        ratioViews[18]=findViewById(R.id.R18);


        /**If the coefficient is equale to zero, this means some spaces should remain empty.**/
        for (int i=1; i<19;i++) {
            // A missing VMou key also reads as 0.0 and hides the row. This loop needs resultRows
            // and ratioViews filled above, or it throws a NullPointerException.
            coefficients[i]=b.getDouble("VMou"+i);
            if (coefficients[i]==0)
                resultRows[i].setVisibility(View.GONE);
            else {
                marks[i]=b.getDouble("MM"+i);
                // The zero check keeps Infinity and NaN out of the ratio. For example, MM3 = 30
                // and VMou3 = 2 give 15.0, shown as 15.00, while a missing MM key reads as 0.0 and
                // shows 0.00.
                ratios[i]=marks[i]/coefficients[i];
                formattedRatios[i]=String.format("%.2f", ratios[i]);
                ratioViews[i].setText(formattedRatios[i]);
            }
        }

        // year must not be null, because switching on a null String throws NullPointerException. A
        // key that matches no case leaves this view with its layout text.
        TextView natijaoFmou3a=findViewById(R.id.natijaoFmou3a);
        // The messages foreach case
        switch (year){
            // Each case sets one fixed message and then breaks, so the order of the cases has no
            // effect.
            case "mou3ayear1L":
                natijaoFmou3a.setText("\u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0641\u0635\u0644\u064a \u0644\u0633\u0646\u0629 \u0623\u0648\u0644\u0649 \u062c\u0630\u0639 \u0645\u0634\u062a\u0631\u0643 \u0627\u062f\u0627\u0628 ");
                break;

            case "mou3ayear1S":
                natijaoFmou3a.setText("\u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0641\u0635\u0644\u064a \u0644\u0633\u0646\u0629 \u0623\u0648\u0644\u0649 \u062c\u0630\u0639 \u0645\u0634\u062a\u0631\u0643 \u0639\u0644\u0648\u0645 \u0648\u062a\u0643\u0646\u0648\u0644\u0648\u062c\u064a\u0627 ");
                break;

            case "mou3ayear2E":
                natijaoFmou3a.setText("\u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0641\u0635\u0644\u064a \u0633\u0646\u0629 \u062b\u0627\u0646\u064a\u0629 \u0634\u0639\u0628\u0629 \u062a\u0633\u064a\u064a\u0631 \u0648\u0625\u0642\u062a\u0635\u0627\u062f ");
                break;

            case "mou3ayear2F":
                natijaoFmou3a.setText("\u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0641\u0635\u0644\u064a \u0633\u0646\u0629 \u062b\u0627\u0646\u064a\u0629 \u0634\u0639\u0628\u0629 \u0644\u063a\u0627\u062a \u0623\u062c\u0646\u0628\u064a\u0629 ");
                break;

            case "mou3ayear2L":
                natijaoFmou3a.setText("\u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0641\u0635\u0644\u064a \u0633\u0646\u0629 \u062b\u0627\u0646\u064a\u0629 \u0634\u0639\u0628\u0629 \u0627\u062f\u0627\u0628 \u0648\u0641\u0644\u0633\u0641\u0629 ");
                break;

            case "mou3ayear2M":
                natijaoFmou3a.setText("\u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0641\u0635\u0644\u064a \u0633\u0646\u0629 \u062b\u0627\u0646\u064a\u0629 \u0634\u0639\u0628\u0629 \u0631\u064a\u0627\u0636\u064a\u0627\u062a ");
                break;

            case "mou3ayear2S":
                natijaoFmou3a.setText("\u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0641\u0635\u0644\u064a \u0633\u0646\u0629 \u062b\u0627\u0646\u064a\u0629 \u0634\u0639\u0628\u0629 \u0639\u0644\u0648\u0645 \u062a\u062c\u0631\u064a\u0628\u064a\u0629 ");
                break;

            case "mou3ayear3E":
                natijaoFmou3a.setText("\u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0641\u0635\u0644\u064a \u0633\u0646\u0629 \u062b\u0627\u0644\u062b\u0629 \u0634\u0639\u0628\u0629 \u062a\u0633\u064a\u064a\u0631 \u0648\u0625\u0642\u062a\u0635\u0627\u062f ");
                break;

            case "mou3ayear3F":
                natijaoFmou3a.setText("\u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0641\u0635\u0644\u064a \u0633\u0646\u0629 \u062b\u0627\u0644\u062b\u0629 \u0634\u0639\u0628\u0629 \u0644\u063a\u0627\u062a \u0623\u062c\u0646\u0628\u064a\u0629 ");
                break;

            case "mou3ayear3L":
                natijaoFmou3a.setText("\u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0641\u0635\u0644\u064a \u0633\u0646\u0629 \u062b\u0627\u0644\u062b\u0629 \u0634\u0639\u0628\u0629 \u0627\u062f\u0627\u0628 \u0648\u0641\u0644\u0633\u0641\u0629 ");
                break;

            case "mou3ayear3M":
                natijaoFmou3a.setText("\u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0641\u0635\u0644\u064a \u0633\u0646\u0629 \u062b\u0627\u0644\u062b\u0629  \u0634\u0639\u0628\u0629 \u0631\u064a\u0627\u0636\u064a\u0627\u062a ");
                break;

            case "mou3ayear3S":
                natijaoFmou3a.setText("\u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0641\u0635\u0644\u064a \u0633\u0646\u0629 \u062b\u0627\u0644\u062b\u0629 \u0634\u0639\u0628\u0629 \u0639\u0644\u0648\u0645 \u062a\u062c\u0631\u064a\u0628\u064a\u0629 ");
                break;

            case "mou3ayear2MT":
                natijaoFmou3a.setText("\u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0641\u0635\u0644\u064a \u0633\u0646\u0629 \u062b\u0627\u0646\u064a\u0629  \u0634\u0639\u0628\u0629 \u062a\u0642\u0646\u064a \u0631\u064a\u0627\u0636\u064a ");
                break;

            case "mou3ayear3MT":
                natijaoFmou3a.setText("\u0627\u0644\u0645\u0639\u062f\u0644 \u0627\u0644\u0641\u0635\u0644\u064a \u0633\u0646\u0629 \u062b\u0627\u0644\u062b\u0629 \u0634\u0639\u0628\u0629 \u062a\u0642\u0646\u064a \u0631\u064a\u0627\u0636\u064a ");
                break;
        }

    }
}
