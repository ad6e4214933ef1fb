/*
 * Asks for the number of students in a class and opens ClassMoy with that number as the int extra
 * "stdsMaxNum". Touching either outside area goes back. The OK button parses the count and falls
 * back to 1 when the text can't be read.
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

public class ClassMoyChooser extends AppCompatActivity {
    EditText studentCountInput;
    int studentCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_moy_chooser);
        studentCountInput = (EditText) findViewById(R.id.stdsnum);
        // The count field gets a RangeInputFilter built with "0" and "500". A 0 that gets through
        // reaches ClassMoy, where the average then comes out as NaN.
        studentCountInput.setFilters(new InputFilter[]{ new RangeInputFilter("0", "500")});

        TextView OutsideUp = findViewById(R.id.CMCOutSideUp);

        // Set a click listener to go back when touched
        OutsideUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassMoyChooser.super.onBackPressed();
            }
        });

        TextView OutsideDown = findViewById(R.id.CMCOutSideDown);

        // Set a click listener to go back when touched
        OutsideDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassMoyChooser.super.onBackPressed();
            }
        });

        final Button calculateButton = (Button) findViewById(R.id.OKCMC);

        // Set a click listener on that View
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String stringStudentCount = studentCountInput.getText().toString();
                    String noPointStudentCount = "";
                    // The trailing dot is dropped because Integer.parseInt rejects it: "25."
                    // becomes "25" and gives 25. Empty text throws at charAt(-1), "." leaves an
                    // empty string, and a decimal such as "12.5" fails to parse. Each of these
                    // falls to the catch and sends 1.
                    if (stringStudentCount.charAt(stringStudentCount.length() - 1) == '.') {
                        for (int i = 0; i < stringStudentCount.length() - 1; i++) {
                            noPointStudentCount += stringStudentCount.charAt(i);
                        }
                        studentCount = Integer.parseInt(noPointStudentCount);
                    } else
                        studentCount = Integer.parseInt(stringStudentCount);
                }
                catch (Exception e){studentCount = 1;}

                Intent intent = new Intent(ClassMoyChooser.this, ClassMoy.class);
                // ClassMoy reads this key with getInt, so the value stays an int.
                intent.putExtra("stdsMaxNum", studentCount);
                startActivity(intent);
            }
        });
    }
}
