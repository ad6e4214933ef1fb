/*
 * Collects up to sixteen subject grades for one branch and turns them into a weighted average.
 * onCreate reads the branch code from the launching intent and binds each subject's row,
 * coefficient label and input. It then loads that branch's coefficient table, hides rows whose
 * weight is 0, and wires the two optional-subject checkboxes and the calculate button.
 * loadCoefficients and refreshOptionalSubjects share the coefficients array: the first writes the
 * whole branch table, then the second overrides slots 15 and 16 from the checkboxes, so the second
 * must run after the first. calculate reads the grades, rebuilds the weights, divides the weighted
 * sum by the total weight and sends the result to ResultBac.
 */
package solvofen.hassibelmou3adallycee;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Bac extends AppCompatActivity {
    /**
     * Branch code taken from the "bac" extra; BacChoose sends one of the six codes that
     * loadCoefficients and the label switch in onCreate recognise.
     */
    String  branchCode;
    /**
     * All per-subject arrays are indexed 1 to 16, so slot 0 is never filled or read; a subject's
     * row, input, label, grade and coefficient share one index.
     */
    LinearLayout[] gradeRows = new LinearLayout[17];
    EditText[] gradeInputs = new EditText[17];
    TextView[] coefficientViews = new TextView[17];
    double[] grades = new double[17];
    double[] coefficients = new double[17];
    /**
     * Optional subjects 15 and 16; refreshOptionalSubjects looks both up again on every call
     * rather than relying on earlier lookups.
     */
    CheckBox checkBox15,checkBox16;
    TextView branchLabel;
    Button calcButton;
    /**
     * Results of the last calculate run: totalScore is the sum of grade times weight, totalWeight
     * the sum of weights, and average is their quotient.
     */
    double average,totalScore,totalWeight;

    // helper to apply numeric range filter to all grade inputs
    private void applyInputFilters() {
        // Must run after gradeInputs is filled in onCreate, or the calls hit null entries;
        // setFilters replaces any filters the layout set on these inputs.
        for (int i = 1; i <= 16; i++) {
            gradeInputs[i].setFilters(new InputFilter[]{ new RangeInputFilter("0", "20") });
        }
    }

    private void loadCoefficients() {
        // branchCode must be set first, because a switch on a null String throws
        // NullPointerException. Every case writes all sixteen slots, so no weight is left over
        // from an earlier branch. A code that matches no case leaves the array as it was. Every
        // table gives slot 15 weight 1 and slot 16 weight 2, which keeps both optional rows
        // visible in onCreate.
        switch (branchCode) {
            // Weights sum to 36, or 33 with both optional subjects unchecked.
            case "Bac3E":  // Gestion et économie
                coefficients[1] = 3;
                coefficients[2] = 5;
                coefficients[3] = 2;
                coefficients[4] = 2;
                coefficients[5] = 2;
                coefficients[6] = 0;
                coefficients[7] = 0;
                coefficients[8] = 4;
                coefficients[9] = 2;
                coefficients[10] = 0;
                coefficients[11] = 2;
                coefficients[12] = 0;
                coefficients[13] = 5;
                coefficients[14] = 6;
                coefficients[15] = 1;
                coefficients[16] = 2;
                break;


            // Weights sum to 30, or 27 with both optional subjects unchecked.
            case "Bac3F":  // Langues
                coefficients[1] = 5;
                coefficients[2] = 2;
                coefficients[3] = 5;
                coefficients[4] = 5;
                coefficients[5] = 2;
                coefficients[6] = 0;
                coefficients[7] = 0;
                coefficients[8] = 2;
                coefficients[9] = 0;
                coefficients[10] = 4;
                coefficients[11] = 2;
                coefficients[12] = 0;
                coefficients[13] = 0;
                coefficients[14] = 0;
                coefficients[15] = 1;
                coefficients[16] = 2;
                break;

            // Weights sum to 29, or 26 with both optional subjects unchecked.
            case "Bac3L":  // Lettres
                coefficients[1] = 6;
                coefficients[2] = 2;
                coefficients[3] = 3;
                coefficients[4] = 3;
                coefficients[5] = 2;
                coefficients[6] = 0;
                coefficients[7] = 0;
                coefficients[8] = 4;
                coefficients[9] = 0;
                coefficients[10] = 0;
                coefficients[11] = 6;
                coefficients[12] = 0;
                coefficients[13] = 0;
                coefficients[14] = 0;
                coefficients[15] = 1;
                coefficients[16] =2;
                break;

            // Weights sum to 31, or 28 with both optional subjects unchecked.
            case "Bac3M":  // Mathématiques
                coefficients[1] = 3;
                coefficients[2] = 7;
                coefficients[3] = 2;
                coefficients[4] = 2;
                coefficients[5] = 2;
                coefficients[6] = 2;
                coefficients[7] = 6;
                coefficients[8] = 2;
                coefficients[9] = 0;
                coefficients[10] = 0;
                coefficients[11] = 2;
                coefficients[12] = 0;
                coefficients[13] = 0;
                coefficients[14] = 0;
                coefficients[15] = 1;
                coefficients[16] = 2;
                break;

            // Weights sum to 32, or 29 with both optional subjects unchecked.
            case "Bac3S":  // Sciences expérimentales
                coefficients[1] = 3;
                coefficients[2] = 5;
                coefficients[3] = 2;
                coefficients[4] = 2;
                coefficients[5] = 2;
                coefficients[6] = 6;
                coefficients[7] = 5;
                coefficients[8] = 2;
                coefficients[9] = 0;
                coefficients[10] = 0;
                coefficients[11] = 2;
                coefficients[12] = 0;
                coefficients[13] = 0;
                coefficients[14] = 0;
                coefficients[15] = 1;
                coefficients[16] = 2;
                break;

            // Weights sum to 35, or 32 with both optional subjects unchecked.
            case "Bac3MT":  // Technique Mathématiques
                coefficients[1] = 3;
                coefficients[2] = 6;
                coefficients[3] = 2;
                coefficients[4] = 2;
                coefficients[5] = 2;
                coefficients[6] = 0;
                coefficients[7] = 6;
                coefficients[8] = 2;
                coefficients[9] = 0;
                coefficients[10] = 0;
                coefficients[11] = 2;
                coefficients[12] = 7;
                coefficients[13] = 0;
                coefficients[14] = 0;
                coefficients[15] = 1;
                coefficients[16] = 2;
                break;
        }

        // show coefficients in labels for subjects 1..16
        for (int i = 1; i <= 16; i++) {
            // Coefficients are doubles, so String.valueOf yields text like "3.0", which trimNumber
            // shortens to "3" for display.
            coefficientViews[i].setText(trimNumber(String.valueOf(coefficients[i])));
        }
    }

    /**
     * Removes a trailing ".0" and then a trailing ".": "12.0" becomes "12", "15." becomes "15",
     * and "2.5" is returned unchanged. Strings of length 2 or less, such as "5.", are never
     * changed.
     */
    private String trimNumber(String text){
        // With more than two characters, cutting two still leaves at least one, so the second
        // check never reads from an empty string.
        if (text.length() > 2){
            if (text.charAt(text.length() - 1) == '0' && text.charAt(text.length() - 2) == '.') {
                String withoutZero = "";
                for (int i = 0; i < text.length() - 2; i++) {
                    withoutZero += text.charAt(i);
                }
                text = withoutZero;
            }
            // Also checks the output of the first step, so it catches grades typed with a trailing
            // dot.
            if (text.charAt(text.length() - 1) == '.') {
                String withoutDot = "";
                for (int i = 0; i < text.length() - 1; i++) {
                    withoutDot += text.charAt(i);
                }
                text = withoutDot;
            }
        }
        return text;
    }
    /**
     * Reads the grades, then calls refreshOptionalSubjects so the weights match the current
     * checkbox state, sums, divides and opens ResultBac. Because grades are read before the
     * refresh, an unchecked optional input is cleared only after it has been read, and its weight
     * of 0 cancels it.
     */
    public void calculate(){

        // read grades from inputs for subjects 1..16
        for (int i = 1; i <= 16; i++) {
            // Empty or unparsable text counts as grade 0. A hidden row keeps an empty input, but
            // its weight of 0 keeps it out of both sums.
            try {
                grades[i] = Double.parseDouble(trimNumber(gradeInputs[i].getText().toString()));
            } catch (Exception e) {
                grades[i] = 0;
            }
        }

        // reload coefficients and optional subjects
        Bac.this.refreshOptionalSubjects();

        // calculate
        totalScore = 0;totalWeight = 0;
        // Example: Bac3M with both optional subjects unchecked has total weight 28. With every
        // grade 12 except subject 2 (weight 7) at 16, totalScore = 12×28 + 4×7 = 364, and the
        // average is 364 / 28 = 13.
        for (int i = 1; i <= 16; i++) {
            totalScore += grades[i]*coefficients[i];
            totalWeight += coefficients[i];
        }

        // For all six known branches the non-optional weights alone sum to at least 26, so
        // totalWeight is positive.
        average = totalScore / totalWeight;

        //send to resultBac
        Intent intent = new Intent(Bac.this,ResultBac.class);

        // The average is passed as a double under "BacResult"; "Chou3ba" is always sent as an
        // empty string from here.
        intent.putExtra("BacResult", average);
        intent.putExtra("Chou3ba","");
        startActivity(intent);
    }

    /**
     * Runs from onCreate and from each checkbox listener. It reloads the full branch table first,
     * so slots 15 and 16 start at 1 and 2 before the checkbox state overrides them. It looks up
     * its own checkboxes and inputs because onCreate calls it before the gradeInputs loop has
     * filled slots 15 and 16.
     */
    public void refreshOptionalSubjects() {
        // reload coef every time
        loadCoefficients();

        checkBox15 = (CheckBox) findViewById(R.id.s15);
        gradeInputs[15] = (EditText) findViewById(R.id.Bac15);


        // Checked: the input is enabled and the weight is the table value again. Calling
        // setChecked with the current state does not fire the change listener again, so this does
        // not recurse.
        if (checkBox15.isChecked()) {
            checkBox15.setChecked(true);
            gradeInputs[15].setEnabled(true);
            gradeInputs[15].setHint("0/20");
            coefficients[15] = 1;
            coefficientViews[15].setText(trimNumber(String.valueOf(coefficients[15])));
        } else {
            // Unchecked: the text is cleared so an old grade does not come back when the box is
            // checked again, and weight 0 removes the subject from both sums.
            checkBox15.setChecked(false);
            gradeInputs[15].setEnabled(false);
            gradeInputs[15].setHint("");
            gradeInputs[15].setText("");
            coefficients[15] = 0;
            coefficientViews[15].setText(trimNumber(String.valueOf(coefficients[15])));
        }
        checkBox16 = (CheckBox)findViewById(R.id.s16);
        gradeInputs[16] = (EditText)findViewById(R.id.Bac16);

        if (checkBox16.isChecked()){
            checkBox16.setChecked(true);
            gradeInputs[16].setHint("0/20");
            gradeInputs[16].setEnabled(true);
            // Same weight of 2 that every branch table gives slot 16.
            coefficients[16] = 2;
            coefficientViews[16].setText(trimNumber(String.valueOf(coefficients[16])));
        }else {
            checkBox16.setChecked(false);
            gradeInputs[16].setEnabled(false);
            gradeInputs[16].setHint("");
            gradeInputs[16].setText("");
            coefficients[16] = 0;
            coefficientViews[16].setText(trimNumber(String.valueOf(coefficients[16])));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bac);

        // ads
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.m);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The banner that is loaded is the one declared in the layout, using a default ad request.
        AdView adView = findViewById (R.id.BannerBac);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The activity must be started with extras carrying "bac". getExtras() returns null when
        // there are none, and the chained call would then throw.
        branchCode = getIntent().getExtras().getString("bac");
        //layouts  (save link)
        gradeRows[1] = (LinearLayout) findViewById(R.id.LlBac1);
        gradeRows[2] = (LinearLayout) findViewById(R.id.LlBac2);
        gradeRows[3] = (LinearLayout) findViewById(R.id.LlBac3);
        gradeRows[4] = (LinearLayout) findViewById(R.id.LlBac4);
        gradeRows[5] = (LinearLayout) findViewById(R.id.LlBac5);
        gradeRows[6] = (LinearLayout) findViewById(R.id.LlBac6);
        gradeRows[7] = (LinearLayout) findViewById(R.id.LlBac7);
        gradeRows[8] = (LinearLayout) findViewById(R.id.LlBac8);
        gradeRows[9] = (LinearLayout) findViewById(R.id.LlBac9);
        gradeRows[10] = (LinearLayout) findViewById(R.id.LlBac10);
        gradeRows[11] = (LinearLayout) findViewById(R.id.LlBac11);
        gradeRows[12] = (LinearLayout) findViewById(R.id.LlBac12);
        gradeRows[13] = (LinearLayout) findViewById(R.id.LlBac13);
        gradeRows[14] = (LinearLayout) findViewById(R.id.LlBac14);
        gradeRows[15] = (LinearLayout) findViewById(R.id.LlBac15);
        gradeRows[16] = (LinearLayout) findViewById(R.id.LlBac16);
        // labels (show coefficients)
        coefficientViews[1] = (TextView) findViewById(R.id.MouBac1);
        coefficientViews[2] = (TextView) findViewById(R.id.MouBac2);
        coefficientViews[3] = (TextView) findViewById(R.id.MouBac3);
        coefficientViews[4] = (TextView) findViewById(R.id.MouBac4);
        coefficientViews[5] = (TextView) findViewById(R.id.MouBac5);
        coefficientViews[6] = (TextView) findViewById(R.id.MouBac6);
        coefficientViews[7] = (TextView) findViewById(R.id.MouBac7);
        coefficientViews[8] = (TextView) findViewById(R.id.MouBac8);
        coefficientViews[9] = (TextView) findViewById(R.id.MouBac9);
        coefficientViews[10] = (TextView) findViewById(R.id.MouBac10);
        coefficientViews[11] = (TextView) findViewById(R.id.MouBac11);
        coefficientViews[12] = (TextView) findViewById(R.id.MouBac12);
        coefficientViews[13] = (TextView) findViewById(R.id.MouBac13);
        coefficientViews[14] = (TextView) findViewById(R.id.MouBac14);
        coefficientViews[15] = (TextView) findViewById(R.id.MouBac15);
        coefficientViews[16] = (TextView) findViewById(R.id.MouBac16);

        // load coef for each branch and hide subjects that need no grades
        Bac.this.loadCoefficients();
        // Runs before the optional override, so slots 15 and 16 still hold their table weights of
        // 1 and 2 and are never hidden here.
        for (int i = 1; i <= 16; i++) {
            if (coefficients[i] == 0) {
                gradeRows[i].setVisibility(View.GONE);
            }
        }

        // then load optional subjects, so an unchecked one shows weight 0 but its row stays
        Bac.this.refreshOptionalSubjects();


        // grade inputs
        gradeInputs[1] = (EditText) findViewById(R.id.Bac1);
        gradeInputs[2] = (EditText) findViewById(R.id.Bac2);
        gradeInputs[3] = (EditText) findViewById(R.id.Bac3);
        gradeInputs[4] = (EditText) findViewById(R.id.Bac4);
        gradeInputs[5] = (EditText) findViewById(R.id.Bac5);
        gradeInputs[6] = (EditText) findViewById(R.id.Bac6);
        gradeInputs[7] = (EditText) findViewById(R.id.Bac7);
        gradeInputs[8] = (EditText) findViewById(R.id.Bac8);
        gradeInputs[9] = (EditText) findViewById(R.id.Bac9);
        gradeInputs[10] = (EditText) findViewById(R.id.Bac10);
        gradeInputs[11] = (EditText) findViewById(R.id.Bac11);
        gradeInputs[12] = (EditText) findViewById(R.id.Bac12);
        gradeInputs[13] = (EditText) findViewById(R.id.Bac13);
        gradeInputs[14] = (EditText) findViewById(R.id.Bac14);
        gradeInputs[15] = (EditText) findViewById(R.id.Bac15);
        gradeInputs[16] = (EditText) findViewById(R.id.Bac16);

        // apply input range filters
        applyInputFilters();

        //Branch Label
        branchLabel = (TextView)findViewById(R.id.chou3ba);
        // A code outside these six leaves the label with its layout text.
        switch (branchCode){
            case "Bac3S":
                branchLabel.setText(" شعبة علوم تجريبية ");
                break;
            case "Bac3M":
                branchLabel.setText("  شعبة رياضيات ");
                break;
            case "Bac3MT":
                branchLabel.setText(" شعبة تقني رياضي ");
                break;
            case "Bac3E":
                branchLabel.setText(" شعبة تسيير وإقتصاد ");
                break;
            case "Bac3L":
                branchLabel.setText(" شعبة اداب وفلسفة ");
                break;
            case "Bac3F":
                branchLabel.setText(" شعبة لغات أجنبية ");
                break;
        }



        //Add optional subject listeners
        checkBox15 = (CheckBox)findViewById(R.id.s15);
        // Any toggle reruns refreshOptionalSubjects, which enables or clears the matching input
        // and updates its shown weight straight away, before calculate is pressed.
        checkBox15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Bac.this.refreshOptionalSubjects();
            }
        });

        checkBox16 = (CheckBox)findViewById(R.id.s16);
        checkBox16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Bac.this.refreshOptionalSubjects();
            }
        });


        // Calculer Button
        calcButton = (Button)findViewById(R.id.calcBac);
        // Each press recomputes from the current inputs and starts a new ResultBac.
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bac.this.calculate();
            }
        });
    }
}
