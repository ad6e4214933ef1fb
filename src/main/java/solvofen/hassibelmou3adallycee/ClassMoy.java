/*
 * Collects one grade per student for a whole class, then sends the class average and pass rate to
 * ResultClassMoy. onCreate reads the student count from the launching intent, sizes the arrays
 * from it and inflates one numbered input row per student into the list layout. The calculate
 * button runs calculateAverage, which reads each row's text back through the list's children,
 * totals the grades, counts those at 10 or above and passes four extras on. Rows and array slots
 * are both indexed from 1, so row i sits at child i - 1.
 */
package solvofen.hassibelmou3adallycee;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ClassMoy extends AppCompatActivity {
    LinearLayout studentList;
    /**
     * Filled by calculateAverage, not onCreate: slot i holds row i's input field, looked up again
     * on every calculation.
     */
    EditText[] gradeInputs;
    int studentCount;
    /**
     * Slot i holds student i's parsed grade; slot 0 and the last slot are never used.
     */
    double[] grades;
    int passCount;
    double sum;
    double average;
    float passRate;
    LinearLayout[] studentItems;

    public void calculateAverage() {
        sum = 0;
        passCount = 0;

        // Walks students 1..studentCount; child i - 1 is the row labelled i because onCreate added
        // the rows in that order.
        for (int i = 1; i <= studentCount; i++) {
            try {
                studentList = findViewById(R.id.LLstdntList);
                View studentItemView = studentList.getChildAt(i - 1);
                LinearLayout StudentLayout = studentItemView.findViewById(R.id.LLstds);
                gradeInputs[i] = StudentLayout.findViewById(R.id.Estdsnum);
                try {
                    String inputText = gradeInputs[i].getText().toString();
                    String noPointGrade = "";
                    // A text ending in a dot loses the dot before parsing, so "15." reads as 15,
                    // while "." becomes an empty string whose parse fails. Empty text throws at
                    // charAt(-1). Both failures land in the catch below and count as 0.0.
                    if (inputText.charAt(inputText.length() - 1) == '.') {
                        for (int k = 0; k < inputText.length() - 1; k++) {
                            noPointGrade += inputText.charAt(k);
                        }
                        grades[i] = Double.parseDouble(noPointGrade);
                    } else {
                        grades[i] = Double.parseDouble(inputText);
                    }
                } catch (Exception e) {
                    grades[i] = 0.0;
                }
                sum += grades[i];
                if (grades[i] >= 10) {
                    passCount++;
                }
            } catch (Exception e) {
                break;
            }
        }
        // With studentCount 0 the loop never runs and 0.0 / 0 gives NaN.
        average = sum / studentCount;

        // The float cast keeps the fraction: 1 pass out of 3 gives 100 * 1f / 3 = 33.33..., not
        // the integer 33.
        passRate = 100 * (float) passCount / studentCount;

        // The extra keys and types match what ResultClassMoy reads: one double, one float and two
        // ints.
        Intent intent = new Intent(this, ResultClassMoy.class);
        intent.putExtra("StdsmoyResult", average);
        intent.putExtra("NisbaOfNajah", passRate);
        intent.putExtra("stdsMaxNum", studentCount);
        intent.putExtra("NajhinNum", passCount);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_moy);

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.m);
        mAdView.setAdUnitId("YOUR_CLASS_MOY_BANNER_AD_UNIT_ID");

        AdView mAdViewClassMoy = findViewById(R.id.adViewclass_moy);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewClassMoy.loadAd(adRequest);

        // A missing extra reads as 0 from the Bundle, which gives an empty list.
        studentCount = getIntent().getExtras().getInt("stdsMaxNum");

        // A size of studentCount + 2 leaves room for 1-based indexing up to studentCount.
        grades = new double[studentCount + 2];
        gradeInputs = new EditText[studentCount + 2];
        studentItems = new LinearLayout[studentCount + 2];


        //get the list layout
        studentList = findViewById(R.id.LLstdntList);
        //inflate one row per student and add it to the list
        for (int i = 1; i <= studentCount; i++) {
            LayoutInflater studentInflater = LayoutInflater.from(this);
            studentItems[i] = (LinearLayout) studentInflater.inflate(R.layout.stdn_item, null, false);
            TextView studentNumbering = studentItems[i].findViewById(R.id.Tstdsnum);
            // Rows are numbered from 1, matching the array index, so the third row shows 3.
            studentNumbering.setText("التلميذ " + i);
            EditText Estdsnum = studentItems[i].findViewById(R.id.Estdsnum);
            Estdsnum.setFilters(new InputFilter[]{new RangeInputFilter("0", "20")});
            studentList.addView(studentItems[i]);
        }

        final Button calculateButton = (Button) findViewById(R.id.calcClassMoy);

        // Set a click listener on that View
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateAverage();
            }
        });
    }
}
