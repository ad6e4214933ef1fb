/*
 * Collects three numbers, each held to 0–20 while typing by RangeInputFilter. On OK it sends their
 * plain mean to ResultYearMou3adal under "YearMou3a". Taps on either outside view leave the screen
 * without computing anything. A field that can't be read counts as 0, so the mean is always taken
 * over three values.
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

public class YearMou3adal extends AppCompatActivity {
    Button okButton;
    /**
     * Indexed 1 to 3 to match Em1 to Em3; slot 0 is never assigned.
     */
    EditText[] inputFields=new EditText[4];
    double[] values=new double[4];
    double average;


    /**Some elements needed for checking input**/
    private void applyInputFilters(){
        for(int i=1; i<4; i++){
            // setFilters replaces the field's whole filter list, so filters set in the layout no
            // longer apply. This needs inputFields assigned first, as onCreate does before calling
            // it.
            inputFields[i].setFilters(new InputFilter[]{new RangeInputFilter("0", "20")});
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year_mou3adal);

        /**Outside button: to close the window on pressing outside:**/
        TextView YmOutSideUp= findViewById(R.id.YmOutSideUp);
        // Click action
        YmOutSideUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qualified super reaches the activity's back handling from inside the
                // anonymous listener.
                YearMou3adal.super.onBackPressed();

            }
        });

        TextView YMOutSideDown= findViewById(R.id.YMOutSideDown);
        // Click action
        YMOutSideDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YearMou3adal.super.onBackPressed();

            }
        });


        /**Getting the inputs ready:**/
        inputFields[1]=findViewById(R.id.Em1);
        inputFields[2]=findViewById(R.id.Em2);
        inputFields[3]=findViewById(R.id.Em3);
        applyInputFilters();

        okButton = findViewById(R.id.OKYm);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp,noPointValue;

                for (int i=1; i<4;i++) {
                    try {
                        // An empty field makes the charAt(length - 1) check below throw, and the
                        // catch turns that into 0.
                        temp = inputFields[i].getText().toString();
                        noPointValue = "";

                        // A trailing dot is dropped before parsing
                        if (temp.charAt(temp.length() - 1) == '.') {
                            // Copies every character but the last, so "14." becomes "14" and
                            // parses to 14.0.
                            for (int j = 0; j < temp.length() - 1; j++) {
                                noPointValue = noPointValue + temp.charAt(j);
                            }
                            values[i]=Double.parseDouble(noPointValue);
                        } else {
                            values[i] = Double.parseDouble(temp);
                        }
                    } catch (Exception e){
                        // Any exception while reading or parsing scores this field as 0.
                        values[i]=0f;
                    }
                }

                // For example, 12, 15 and an empty field give (12 + 15 + 0) / 3 = 9.0.
                average=((values[1]+values[2]+values[3])/3);

                Intent  yearMou3a=new Intent( YearMou3adal.this, ResultYearMou3adal.class);
                yearMou3a.putExtra("YearMou3a", average);
                startActivity(yearMou3a);
            }
        });
    }
}
