/*
 * Computes a subject average from up to four grades, weighting the imm grade twice, and shows it
 * on ResultMou3adalElMada. Each field's text has a trailing ".0" or "." trimmed by
 * stripTrailingDecimal and is then parsed, with unreadable text counting as 0. Whether the a3malmm
 * field is empty decides the formula: four weight units without it, five with it. The result
 * travels as the double extra "Rmm".
 */
package solvofen.hassibelmou3adallycee;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Mou3adalElMada extends AppCompatActivity {

    EditText tmmInput, fmmInput, a3malmmInput, immInput;
    /**
     * Overwritten on every click before use, so no value carries over from an earlier calculation.
     */
    double tmmGrade, fmmGrade, immGrade, a3malmmGrade;
    double average;
    Button calcButton;

    // Method to apply input filters
    private void applyInputFilters() {
        // Each of the four fields gets its own RangeInputFilter built with "0" and "20";
        // setFilters replaces any filters set on the field before.
        tmmInput.setFilters(new InputFilter[]{new RangeInputFilter("0", "20")});
        fmmInput.setFilters(new InputFilter[]{new RangeInputFilter("0", "20")});
        a3malmmInput.setFilters(new InputFilter[]{new RangeInputFilter("0", "20")});
        immInput.setFilters(new InputFilter[]{new RangeInputFilter("0", "20")});
    }

    // Method to remove a trailing ".0" and then a trailing dot (only for inputs longer than two characters)
    private String stripTrailingDecimal(String input) {
        // Texts of two characters or fewer pass through unchanged, so "1." is left as it is for
        // parseDouble.
        if (input.length() > 2) {
            // ".0" is removed first, so "15.0" becomes "15". "15." skips this step and loses only
            // its dot in the next one. Each step leaves at least one character, so the following
            // charAt stays in range.
            if (input.charAt(input.length() - 1) == '0' && input.charAt(input.length() - 2) == '.') {
                StringBuilder formattedInput = new StringBuilder();
                for (int i = 0; i < input.length() - 2; i++) {
                    formattedInput.append(input.charAt(i));
                }
                input = formattedInput.toString();
            }
            if (input.charAt(input.length() - 1) == '.') {
                StringBuilder formattedInput = new StringBuilder();
                for (int i = 0; i < input.length() - 1; i++) {
                    formattedInput.append(input.charAt(i));
                }
                input = formattedInput.toString();
            }
        }
        return input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mou3adal_el_mada);

        TextView OutsideUp = findViewById(R.id.MMOutSideUp);
        OutsideUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mou3adalElMada.super.onBackPressed();
            }
        });

        TextView OutsideDown = findViewById(R.id.MMOutSideDown);
        OutsideDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mou3adalElMada.super.onBackPressed();
            }
        });

        tmmInput = findViewById(R.id.tmm);
        fmmInput = findViewById(R.id.fmm);
        a3malmmInput = findViewById(R.id.a3malmm);
        immInput = findViewById(R.id.imm);
        calcButton = findViewById(R.id.OKmm);

        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is parsed on its own, so one bad field counts as 0 without touching
                // the others. Empty text also makes parseDouble throw and gives 0.
                try {
                    tmmGrade = Double.parseDouble(stripTrailingDecimal(tmmInput.getText().toString()));
                } catch (Exception e) {
                    tmmGrade = 0;
                }

                try {
                    a3malmmGrade = Double.parseDouble(stripTrailingDecimal(a3malmmInput.getText().toString()));
                } catch (Exception e) {
                    a3malmmGrade = 0;
                }

                try {
                    fmmGrade = Double.parseDouble(stripTrailingDecimal(fmmInput.getText().toString()));
                } catch (Exception e) {
                    fmmGrade = 0;
                }

                try {
                    immGrade = Double.parseDouble(stripTrailingDecimal(immInput.getText().toString()));
                } catch (Exception e) {
                    immGrade = 0;
                }

                // This checks the raw text, not the parsed value, so an a3malmm of 0 still counts.
                // With tmm 12, fmm 14 and imm 10, the empty case gives (12 + 14 + 20) / 4 = 11.5,
                // while an a3malmm of 16 gives (12 + 14 + 16 + 20) / 5 = 12.4.
                if (a3malmmInput.getText().toString().isEmpty()) {
                    average = (tmmGrade + fmmGrade + 2 * immGrade) / 4;
                } else {
                    // Text that is no number, such as ".", counts as 0, as in the earlier parse.
                    try {
                        a3malmmGrade = Double.parseDouble(a3malmmInput.getText().toString());
                    } catch (Exception e) {
                        a3malmmGrade = 0;
                    }
                    average = (tmmGrade + fmmGrade + a3malmmGrade + 2 * immGrade) / 5;
                }

                // The average goes out as a double under the key "Rmm".
                Intent intent = new Intent(Mou3adalElMada.this, ResultMou3adalElMada.class);
                intent.putExtra("Rmm", average);
                startActivity(intent);
            }
        });

        // Apply the input filters
        applyInputFilters();
    }
}
