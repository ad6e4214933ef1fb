/*
 * Runs a screen that computes a weighted average from up to 18 subject rows, indexed 1 to 18, with
 * slot 0 of every row array left unused. onCreate binds the views and reads the year extra. It
 * then hides rows whose table coefficient is 0, picks a storage slot pref from the year, and
 * finally calls load to restore saved inputs from the SharedPreferences file named shareref plus
 * pref. Tick boxes drive checkHide and check, which enable, disable and empty fields so that
 * unticked rows and bonus inputs contribute nothing. calculate parses every row into the shared V
 * arrays, weights each mark by its coefficient, adds the bonus above 10 and sends the totals to
 * ResultMou3adal. Save writes the same inputs back, and onBackPressed offers to save before
 * leaving.
 */
package solvofen.hassibelmou3adallycee;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Mou3adal extends AppCompatActivity {
    /**
     * One slot per storage index; only prefs[pref] is ever assigned, in Save and load. pref takes
     * values 1 to 14 in onCreate, or stays 0 for an unmatched year, so a size of 15 covers every
     * index used.
     */
    SharedPreferences[] prefs = new SharedPreferences[15];

    /**
     * Gives the mark fields t, a3mal, f, f2 and Im of rows 1 to 18, plus both bonus fields, a
     * RangeInputFilter built with the bounds 0 and 20; the mou coefficient fields get none. Every
     * array slot is dereferenced, so this must run after onCreate has bound the views.
     */
    private void configureFilters() {
        // التحكم بإدخال/تعديل عدد النقاط مع الحصر بين 0 و 20
        for (int i = 1; i < 19; i++) {
            t[i].setFilters(new InputFilter[]{
                    new RangeInputFilter("0", "20")
            });


            a3mal[i].setFilters(new InputFilter[]{
                    new RangeInputFilter("0", "20")
            });

            f[i].setFilters(new InputFilter[]{
                    new RangeInputFilter("0", "20")
            });
            f2[i].setFilters(new InputFilter[]{
                    new RangeInputFilter("0", "20")
            });

            Im[i].setFilters(new InputFilter[]{
                    new RangeInputFilter("0", "20")
            });
        }
        // أيضاً لمدخلي التتمين
        Etathmin1.setFilters(new InputFilter[]{
                new RangeInputFilter("0", "20")
        });

        Etathmin2.setFilters(new InputFilter[]{
                new RangeInputFilter("0", "20")
        });
    }


    /**
     * Reads every row, turns it into a coefficient-weighted mark, sums the marks and the
     * coefficients, adds the bonus and opens ResultMou3adal. Any text that fails to parse counts
     * as 0, and that includes an empty field. A blank row with a blank coefficient therefore adds
     * nothing to either sum.
     */
    private void calculate() {
        for (int i = 1; i < 19; i++) {
            try {
                // cleanNumber leaves an empty string empty, so parseDouble throws on a blank field
                // and the catch stores 0.
                Vt[i] = Double.parseDouble(cleanNumber(t[i].getText().toString()));
            } catch (Exception e) {
                Vt[i] = 0;
            }

            try {
                VA3mal[i] = Double.parseDouble(cleanNumber(a3mal[i].getText().toString()));
            } catch (Exception e) {
                VA3mal[i] = 0;
            }

            try {
                VF[i] = Double.parseDouble(cleanNumber(f[i].getText().toString()));
            } catch (Exception e) {
                VF[i] = 0;
            }

            try {
                VI[i] = Double.parseDouble(cleanNumber(Im[i].getText().toString()));
            } catch (Exception e) {
                VI[i] = 0;
            }

            try {
                // The coefficient is read from the mou text, not from the table in autoMou3amilat,
                // so a coefficient the user typed or loaded overrides the defaults.
                VMou[i] = Double.parseDouble(cleanNumber(mou[i].getText().toString()));
            } catch (Exception e) {
                VMou[i] = 0;
            }

            // The second evaluation f2 is read only when its checkBox2 is ticked. Otherwise VF2[i]
            // keeps whatever an earlier Save stored, and computeGrade does not use it.
            if (checkBox2[i].isChecked()) {
                try {
                    VF2[i] = Double.parseDouble(cleanNumber(f2[i].getText().toString()));
                } catch (Exception e) {
                    VF2[i] = 0;
                }
                // Example: t 12, f 12, f2 16, Im 10, a3mal empty and coefficient 2 give (12 + 14 +
                // 20) / 4 = 11.5, times 2 = 23.
                VMM[i] = computeGradeWithCoefficient2(
                        Vt[i],
                        VA3mal[i], a3mal[i],
                        VF[i], VF2[i],
                        VI[i], VMou[i]
                );
            } else {
                // Example: t 12, f 14, Im 10, a3mal empty and coefficient 3 give (12 + 14 + 20) /
                // 4 = 11.5, times 3 = 34.5. Typing 16 in a3mal gives (12 + 14 + 16 + 20) / 5 =
                // 12.4, times 3 = 37.2.
                VMM[i] = computeGrade(Vt[i], VA3mal[i], a3mal[i], VF[i], VI[i], VMou[i]);
            }
        }

        try {
            VEtathmin1 = Double.parseDouble(cleanNumber(Etathmin1.getText().toString()));
        } catch (Exception e) {
            VEtathmin1 = 0;
        }


        try {
            VEtathmin2 = Double.parseDouble(cleanNumber(Etathmin2.getText().toString()));
        } catch (Exception e) {
            VEtathmin2 = 0;
        }


        // The totals are reset before summing because VMMs and Mous are fields that still hold the
        // previous call's result.
        VMMs = 0;
        Mous = 0;
        for (int i = 1; i < 19; i++) {
            VMMs += VMM[i];
            Mous += VMou[i];
        }


        // Only the part of each bonus mark above 10 counts, so 14 adds 4, while 10 or less, or an
        // empty field parsed as 0, adds nothing.
        if (VEtathmin1 > 10) {
            Etathmin1Zaid = VEtathmin1 - 10;
        } else {
            Etathmin1Zaid = 0;
        }

        if (VEtathmin2 > 10) {
            Etathmin2Zaid = VEtathmin2 - 10;
        } else {
            Etathmin2Zaid = 0;
        }


        // The bonus raises the numerator without adding to the coefficient total.
        VMMs = VMMs + Etathmin1Zaid + Etathmin2Zaid;
        // Example: weighted marks 34.5 and 23 with coefficients 3 and 2 give 57.5 / 5 = 11.5. A
        // first bonus mark of 14 makes it 61.5 / 5 = 12.3.
        averageTol = VMMs / Mous;


        Intent intent = new Intent(Mou3adal.this, ResultMou3adal.class);
        // The result screen receives the average under Mou3adal and each row's weighted mark and
        // coefficient under MM1 to MM18 and VMou1 to VMou18. It also gets the year, plus the
        // totals MMs, with the bonus included, and Mous.
        Bundle b = new Bundle();
        b.putDouble("Mou3adal", averageTol);


        for (int i = 1; i < 19; i++) {

            b.putDouble("MM" + (i), VMM[i]);
            b.putDouble("VMou" + (i), VMou[i]);


        }

        b.putString("year", year);


        b.putDouble("MMs", VMMs);
        b.putDouble("Mous", Mous);


        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Writes every row and both bonus fields to the file shareref plus pref, under the keys that
     * load reads back. A parsed number is stored as String.valueOf of the double, so 14 becomes
     * 14.0, which load trims with cleanNumber. Text that fails to parse, including an empty field,
     * is stored as an empty string, so empty fields stay empty after a reload. As a side effect
     * the V arrays are refreshed with the parsed values.
     */
    private void Save() {

        prefs[pref] = getSharedPreferences("shareref" + pref, MODE_PRIVATE);
        SharedPreferences.Editor e = prefs[pref].edit();

        for (int i = 1; i < 19; i++) {

            try {
                Vt[i] = Double.parseDouble(cleanNumber(t[i].getText().toString()));
                e.putString("VT" + i, String.valueOf(Vt[i]));

            } catch (Exception ex) {
                e.putString("VT" + i, "");

            }


            try {

                VA3mal[i] = Double.parseDouble(cleanNumber(a3mal[i].getText().toString()));
                e.putString("VA3mal" + i, String.valueOf(VA3mal[i]));
            } catch (Exception ex) {
                e.putString("VA3mal" + i, "");

            }

            try {

                VF[i] = Double.parseDouble(cleanNumber(f[i].getText().toString()));
                e.putString("VF" + i, String.valueOf(VF[i]));

            } catch (Exception ex) {
                e.putString("VF" + i, "");


            }

            try {
                VF2[i] = Double.parseDouble(cleanNumber(f2[i].getText().toString()));
                // The f2 key carries an underscore, VF2_ plus the row, matching the key load
                // reads.
                e.putString("VF2_" + i, String.valueOf(VF2[i]));
            } catch (Exception ex) {
                e.putString("VF2_" + i, "");
            }

            try {
                // The tick state of checkBox2 is saved apart from the f2 text, so load can restore
                // both.
                VCF2[i] = checkBox2[i].isChecked();
                e.putBoolean("VCF2_" + i, VCF2[i]);
            } catch (Exception ex) {
                e.putBoolean("VCF2_" + i, false);
            }

            try {
                VI[i] = Double.parseDouble(cleanNumber(Im[i].getText().toString()));
                e.putString("VI" + i, String.valueOf(VI[i]));
            } catch (Exception ex) {
                e.putString("VI" + i, "");
            }

            try {
                VMou[i] = Double.parseDouble(cleanNumber(mou[i].getText().toString()));
                e.putString("VMou" + i, String.valueOf(VMou[i]));
            } catch (Exception ex) {
                e.putString("VMou" + i, "");
            }

        }


        // Each row's tick state is stored as VC plus the row; any exception while reading the box
        // stores false instead.
        for (int i = 14; i < 19; i++) {
            try {
                e.putBoolean("VC" + i, checkBox[i].isChecked());

            } catch (Exception ex) {
                e.putBoolean("VC" + i, false);
            }
        }


        try {
            e.putBoolean("VCtathminMachari3", cMachari3.isChecked());

        } catch (Exception ex) {
            e.putBoolean("VCtathminMachari3", false);
        }

        try {
            e.putBoolean("VCtathminMoutala3a", cMoutala3a.isChecked());

        } catch (Exception ex) {
            e.putBoolean("VCtathminMoutala3a", false);
        }


        try {
            VEtathmin1 = Double.parseDouble(cleanNumber(Etathmin1.getText().toString()));
            e.putString("VEtathminMachari3", String.valueOf(VEtathmin1));

        } catch (Exception ex) {
            e.putString("VEtathminMachari3", "");

        }


        try {
            VEtathmin2 = Double.parseDouble(cleanNumber(Etathmin2.getText().toString()));
            e.putString("VEtathminMoutala3a", String.valueOf(VEtathmin2));

        } catch (Exception ex) {
            e.putString("VEtathminMoutala3a", "");

        }


        // apply queues the write and returns at once, so the toast may appear before the file is
        // written.
        e.apply();
        Toast.makeText(this, "تم الحفظ", Toast.LENGTH_SHORT).show();


    }


    /**
     * Trims a trailing .0, then a trailing dot, from strings longer than two characters. This
     * turns the 14.0 form that String.valueOf gives for a whole double back into 14. Examples:
     * 14.0 becomes 14, 15. becomes 15 and 7.0 becomes 7, while 3.5 and 10 stay as they are.
     * Strings of two characters or fewer, such as 5. or an empty string, are returned unchanged.
     * The second check sees the result of the first.
     */
    private String cleanNumber(String value) {
        // يزيل للنهاية: "." أو ".0" (لا يمس الأرقام العشرية الحقيقية مثل 3.5 أو 2.9)
        if (value.length() > 2) {
            if (value.charAt(value.length() - 1) == '0' && value.charAt(value.length() - 2) == '.') {
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < value.length() - 2; i++) {
                    s.append(value.charAt(i));
                }
                value = s.toString();
            }
            if (value.charAt(value.length() - 1) == '.') {
                StringBuilder s = new StringBuilder();
                for (int i = 0; i <= value.length() - 2; i++) {
                    s.append(value.charAt(i));
                }
                value = s.toString();
            }

        }
        return value;
    }

    /**
     * Returns a row's weighted mark: t, f and twice Im, plus a3mal when its field holds any text.
     * The sum is divided by the number of shares, 4 or 5, then multiplied by the coefficient. The
     * choice rests on the raw text of etA3mal, not on VA3mal. A field holding 0 still counts as a
     * fifth share and lowers the mean, while an empty one is left out.
     */
    public double computeGrade(double Vt,
                               double VA3mal, EditText etA3mal,
                               double VF,
                               double VI,
                               double VMou) {

        double MM;

        if (etA3mal.getText().toString().isEmpty()) { // حقل الأعمال فارغ
            MM = (Vt
                    + (VF)
                    + (VI * 2)
            ) / 4
                    * VMou;
        } else { // حقل الأعمال مملوء
            MM = (Vt
                    + (VF)
                    + VA3mal
                    + (VI * 2)
            ) / 5
                    * VMou;
        }

        return MM;
    }


    /**
     * Works like computeGrade, except that f and f2 are first averaged into a single share, so the
     * divisor stays 4 or 5. Example: f 12 and f2 16 count as one share of 14.
     */
    public double computeGradeWithCoefficient2(double Vt,
                                               double VA3mal, EditText etA3mal,
                                               double VF,
                                               double VF2,
                                               double VI,
                                               double VMou) {

        double MM;

        if (etA3mal.getText().toString().isEmpty()) { // حقل الأعمال فارغ
            MM = (Vt
                    + ((VF + (VF2)) / 2)
                    + (VI * 2)
            ) / 4
                    * VMou;
        } else { // حقل الأعمال مملوء
            MM = (Vt
                    + ((VF + (VF2)) / 2)
                    + VA3mal
                    + (VI * 2)
            ) / 5
                    * VMou;
        }

        return MM;
    }

    /**
     * Syncs each f2 field with its checkBox2. Ticked enables the field; unticked disables it and
     * empties its text, so Save then stores an empty string. For rows 15 to 18 this runs only
     * while the row's own checkBox is ticked; an unticked row is left as checkHide set it.
     */
    void check() {

        // تحديث حالة f2 لكل مادة
        for (int i = 1; i < 19; i++) {
            if (i > 14) { // المواد المرتبطة بالصفوف C15..C18
                if (checkBox[i].isChecked()) { // المادة مفعّلة => اعتماد حالة checkBox2
                    if (checkBox2[i].isChecked()) {
                        f2[i].setEnabled(true);
                        f2[i].setHint("0/20");
                    } else {
                        f2[i].setEnabled(false);
                        f2[i].setHint("");
                        f2[i].setText("");
                    }

                }
            } else {

                // checkBox2 هو المصدر لتحديد enable/disable للـ Eval2
                if (checkBox2[i].isChecked()) {
                    f2[i].setEnabled(true);
                    f2[i].setHint("0/20");
                } else {
                    f2[i].setEnabled(false);
                    f2[i].setHint("");
                    f2[i].setText("");
                }
            }
        }
    }

    /**
     * i of 0 drives Etathmin1 from cMachari3, and i of 1 drives Etathmin2 from cMoutala3a. Any
     * other value is a subject row and must be 15..18, the only rows with a checkBox. Unticking a
     * row empties mou, t, a3mal, f and Im and sets VMou[i] to 0, so the row drops out of both sums
     * in calculate.
     */
    void checkHide(int i) {


        if (i == 0) {
            // An unticked bonus box empties Etathmin1, so calculate parses it as 0 and adds no
            // bonus.
            if (!cMachari3.isChecked()) {
                Etathmin1.setEnabled(false);
                Etathmin1.setHint("");
                Etathmin1.setText("");


            } else {
                // Ticking the box enables the field again but does not bring back earlier text.
                Etathmin1.setEnabled(true);
                Etathmin1.setHint("0");


            }
        } else if (i == 1) {
            if (!cMoutala3a.isChecked()) {
                Etathmin2.setEnabled(false);
                Etathmin2.setHint("");
                Etathmin2.setText("");


            } else {
                Etathmin2.setEnabled(true);
                Etathmin2.setHint("0");


            }
        } else {

            if (checkBox[i].isChecked()) {


                mou[i].setEnabled(true);
                mou[i].setHint("0");

                t[i].setEnabled(true);
                t[i].setHint("0/20");

                a3mal[i].setEnabled(true);

                f[i].setEnabled(true);
                f[i].setHint("0/20");

                f2[i].setEnabled(true);
                f2[i].setHint("0/20");

                checkBox2[i].setEnabled(true);

                Im[i].setEnabled(true);
                Im[i].setHint("0/20");
            } else {

                // Zeroing VMou lets the load-coefficients button skip this row without leaving a
                // table value behind. calculate still rereads mou, which is emptied just below.
                VMou[i] = 0;

                mou[i].setEnabled(false);
                mou[i].setHint("");
                mou[i].setText("");

                t[i].setEnabled(false);
                t[i].setHint("");
                t[i].setText("");

                a3mal[i].setText("");
                a3mal[i].setEnabled(false);

                f[i].setHint("");
                f[i].setText("");
                f[i].setEnabled(false);

                checkBox2[i].setEnabled(false);
                // check leaves this row's f2 alone because the row's checkBox is now unticked; it
                // refreshes the remaining rows.
                check();

                Im[i].setHint("");
                Im[i].setText("");
                Im[i].setEnabled(false);

            }
        }
        // Runs after either branch. The ticked branch enables f2 whatever checkBox2 says, and this
        // call disables and empties it again when checkBox2 is unticked.
        check();
    }


    /**
     * Clears the text of every row field and both bonus fields. Tick boxes, the V arrays and the
     * stored file are left as they are; the file changes only when Save runs.
     */
    void Empty() {
        for (int i = 1; i < 19; i++) {
            t[i].setText("");
            a3mal[i].setText("");
            f[i].setText("");
            f2[i].setText("");
            Im[i].setText("");
            mou[i].setText("");
        }

        Etathmin1.setText("");
        Etathmin2.setText("");
    }


    /**
     * Restores the row and bonus tick boxes before any text. setChecked on a box whose state
     * changes fires the listeners set in onCreate, which run checkHide and may empty fields.
     * Missing keys fall back to ticked for row and bonus boxes, unticked for checkBox2 and empty
     * text for fields. Every stored number passes through cleanNumber, so 14.0 shows as 14.
     */
    void load() {

        prefs[pref] = getSharedPreferences("shareref" + pref, MODE_PRIVATE);

        for (int i = 15; i < 19; i++) {

            checkBox[i].setChecked(prefs[pref].getBoolean("VC" + i, true));

        }

        cMachari3.setChecked(prefs[pref].getBoolean("VCtathminMachari3", true));

        cMoutala3a.setChecked(prefs[pref].getBoolean("VCtathminMoutala3a", true));
        for (int i = 1; i < 19; i++) {
            t[i].setText(cleanNumber(prefs[pref].getString("VT" + i, "")));
            f[i].setText(cleanNumber(prefs[pref].getString("VF" + i, "")));
            f2[i].setText(cleanNumber(prefs[pref].getString("VF2_" + i, "")));
            checkBox2[i].setChecked(prefs[pref].getBoolean("VCF2_" + i, false));
            Im[i].setText(cleanNumber(prefs[pref].getString("VI" + i, "")));
            a3mal[i].setText(cleanNumber(prefs[pref].getString("VA3mal" + i, "")));

            mou[i].setText(cleanNumber(prefs[pref].getString("VMou" + i, "")));


        }


        Etathmin1.setText(cleanNumber(prefs[pref].getString("VEtathminMachari3", "")));
        Etathmin2.setText(cleanNumber(prefs[pref].getString("VEtathminMoutala3a", "")));


    }

    // تعبئة المعاملات الافتراضية لكل شعبة في VMou
    void autoMou3amilat() {

        // Each listed year overwrites all 18 coefficients; an unknown year leaves VMou as it was,
        // and on first use that is all zeros. A 0 marks a row that onCreate hides, such as rows 9
        // to 14 for mou3ayear1L. The table reaches calculate only through the load-coefficients
        // button, which copies it into the mou fields.
        switch (year) {
            case "mou3ayear1L":
                VMou[1] = 5;
                VMou[2] = 2;
                VMou[3] = 3;
                VMou[4] = 3;
                VMou[5] = 2;
                VMou[6] = 2;
                VMou[7] = 2;
                VMou[8] = 3;
                VMou[9] = 0;
                VMou[10] = 0;
                VMou[11] = 0;
                VMou[12] = 0;
                VMou[13] = 0;
                VMou[14] = 0;
                VMou[15] = 1;
                VMou[16] = 2;
                VMou[17] = 2;
                VMou[18] = 1;
                break;
            case "mou3ayear1S":
                VMou[1] = 3;
                VMou[2] = 5;
                VMou[3] = 2;
                VMou[4] = 2;
                VMou[5] = 2;
                VMou[6] = 4;
                VMou[7] = 4;
                VMou[8] = 2;
                VMou[9] = 0;
                VMou[10] = 0;
                VMou[11] = 0;
                VMou[12] = 2;
                VMou[13] = 0;
                VMou[14] = 0;
                VMou[15] = 1;
                VMou[16] = 2;
                VMou[17] = 2;
                VMou[18] = 1;
                break;


            case "mou3ayear2E":
                VMou[1] = 2;
                VMou[2] = 3;
                VMou[3] = 2;
                VMou[4] = 2;
                VMou[5] = 2;
                VMou[6] = 0;
                VMou[7] = 0;
                VMou[8] = 3;
                VMou[9] = 2;
                VMou[10] = 0;
                VMou[11] = 0;
                VMou[12] = 0;
                VMou[13] = 4;
                VMou[14] = 5;
                VMou[15] = 1;
                VMou[16] = 2;
                VMou[17] = 0;
                VMou[18] = 1;
                break;
            case "mou3ayear2F":
                VMou[1] = 4;
                VMou[2] = 2;
                VMou[3] = 4;
                VMou[4] = 4;
                VMou[5] = 2;
                VMou[6] = 0;
                VMou[7] = 0;
                VMou[8] = 4;
                VMou[9] = 0;
                VMou[10] = 4;
                VMou[11] = 0;
                VMou[12] = 0;
                VMou[13] = 0;
                VMou[14] = 0;
                VMou[15] = 1;
                VMou[16] = 2;
                VMou[17] = 0;
                VMou[18] = 1;
                break;
            case "mou3ayear2L":
                VMou[1] = 5;
                VMou[2] = 2;
                VMou[3] = 3;
                VMou[4] = 3;
                VMou[5] = 2;
                VMou[6] = 2;
                VMou[7] = 2;
                VMou[8] = 4;
                VMou[9] = 0;
                VMou[10] = 0;
                VMou[11] = 5;
                VMou[12] = 0;
                VMou[13] = 0;
                VMou[14] = 0;
                VMou[15] = 1;
                VMou[16] = 2;
                VMou[17] = 0;
                VMou[18] = 1;
                break;
            case "mou3ayear2M":
                VMou[1] = 2;
                VMou[2] = 7;
                VMou[3] = 2;
                VMou[4] = 2;
                VMou[5] = 2;
                VMou[6] = 2;
                VMou[7] = 6;
                VMou[8] = 2;
                VMou[9] = 0;
                VMou[10] = 0;
                VMou[11] = 0;
                VMou[12] = 0;
                VMou[13] = 0;
                VMou[14] = 0;
                VMou[15] = 1;
                VMou[16] = 2;
                VMou[17] = 0;
                VMou[18] = 1;
                break;
            case "mou3ayear2S":
                VMou[1] = 2;
                VMou[2] = 5;
                VMou[3] = 2;
                VMou[4] = 2;
                VMou[5] = 2;
                VMou[6] = 6;
                VMou[7] = 5;
                VMou[8] = 2;
                VMou[9] = 0;
                VMou[10] = 0;
                VMou[11] = 0;
                VMou[12] = 0;
                VMou[13] = 0;
                VMou[14] = 0;
                VMou[15] = 1;
                VMou[16] = 2;
                VMou[17] = 0;
                VMou[18] = 1;
                break;
            case "mou3ayear3E":
                VMou[1] = 3;
                VMou[2] = 5;
                VMou[3] = 2;
                VMou[4] = 2;
                VMou[5] = 2;
                VMou[6] = 0;
                VMou[7] = 0;
                VMou[8] = 4;
                VMou[9] = 2;
                VMou[10] = 0;
                VMou[11] = 2;
                VMou[12] = 0;
                VMou[13] = 5;
                VMou[14] = 6;
                VMou[15] = 1;
                VMou[16] = 2;
                VMou[17] = 0;
                VMou[18] = 1;
                break;
            case "mou3ayear3F":
                VMou[1] = 5;
                VMou[2] = 2;
                VMou[3] = 5;
                VMou[4] = 5;
                VMou[5] = 2;
                VMou[6] = 0;
                VMou[7] = 0;
                VMou[8] = 2;
                VMou[9] = 0;
                VMou[10] = 4;
                VMou[11] = 2;
                VMou[12] = 0;
                VMou[13] = 0;
                VMou[14] = 0;
                VMou[15] = 1;
                VMou[16] = 2;
                VMou[17] = 0;
                VMou[18] = 1;
                break;
            case "mou3ayear3L":
                VMou[1] = 6;
                VMou[2] = 2;
                VMou[3] = 3;
                VMou[4] = 3;
                VMou[5] = 2;
                VMou[6] = 0;
                VMou[7] = 0;
                VMou[8] = 4;
                VMou[9] = 0;
                VMou[10] = 0;
                VMou[11] = 6;
                VMou[12] = 0;
                VMou[13] = 0;
                VMou[14] = 0;
                VMou[15] = 1;
                VMou[16] = 2;
                VMou[17] = 0;
                VMou[18] = 1;
                break;
            case "mou3ayear3M":
                VMou[1] = 3;
                VMou[2] = 7;
                VMou[3] = 2;
                VMou[4] = 2;
                VMou[5] = 2;
                VMou[6] = 2;
                VMou[7] = 6;
                VMou[8] = 2;
                VMou[9] = 0;
                VMou[10] = 0;
                VMou[11] = 2;
                VMou[12] = 0;
                VMou[13] = 0;
                VMou[14] = 0;
                VMou[15] = 1;
                VMou[16] = 2;
                VMou[17] = 0;
                VMou[18] = 1;
                break;
            case "mou3ayear3S":
                VMou[1] = 3;
                VMou[2] = 5;
                VMou[3] = 2;
                VMou[4] = 2;
                VMou[5] = 2;
                VMou[6] = 6;
                VMou[7] = 5;
                VMou[8] = 2;
                VMou[9] = 0;
                VMou[10] = 0;
                VMou[11] = 2;
                VMou[12] = 0;
                VMou[13] = 0;
                VMou[14] = 0;
                VMou[15] = 1;
                VMou[16] = 2;
                VMou[17] = 0;
                VMou[18] = 1;
                break;
            case "mou3ayear2MT":
                VMou[1] = 2;
                VMou[2] = 6;
                VMou[3] = 2;
                VMou[4] = 2;
                VMou[5] = 2;
                VMou[6] = 0;
                VMou[7] = 5;
                VMou[8] = 2;
                VMou[9] = 0;
                VMou[10] = 0;
                VMou[11] = 0;
                VMou[12] = 6;
                VMou[13] = 0;
                VMou[14] = 0;
                VMou[15] = 1;
                VMou[16] = 2;
                VMou[17] = 0;
                VMou[18] = 0;
                break;
            case "mou3ayear3MT":
                VMou[1] = 3;
                VMou[2] = 6;
                VMou[3] = 2;
                VMou[4] = 2;
                VMou[5] = 2;
                VMou[6] = 0;
                VMou[7] = 6;
                VMou[8] = 2;
                VMou[9] = 0;
                VMou[10] = 0;
                VMou[11] = 2;
                VMou[12] = 7;
                VMou[13] = 0;
                VMou[14] = 0;
                VMou[15] = 1;
                VMou[16] = 2;
                VMou[17] = 0;
                VMou[18] = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Asks before leaving: Yes saves and then finishes through the superclass, and No finishes
     * without saving. Dismissing the dialog any other way keeps the activity open, because only
     * the two buttons call the superclass method.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("أنت على وشك الخروج .أتريد حفظ جميع بياناتك ؟").setIcon(R.mipmap.ic_launcher).setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Save();
                Mou3adal.super.onBackPressed();
            }
        }).setNegativeButton("لا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Mou3adal.super.onBackPressed();
            }
        });


        // Create and show AlertDialog
        alertDialogBuilder.show();
    }

    /**
     * year comes from the launching Intent and selects the coefficient table, the title and pref.
     * pref picks both the prefs slot and the file shareref plus pref, so each year keeps its own
     * saved data.
     */
    String year;
    int pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_mou3adal);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.m);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdView banner = findViewById(R.id.BannerMou3adal);
        AdRequest adRequest = new AdRequest.Builder().build();
        banner.loadAd(adRequest);


        // Binds the per-row views into slots 1 to 18 by id. The loops in the other methods run
        // from 1 to 18 over these arrays, so each slot must be bound before configureFilters,
        // check or load run.
        t[1] = findViewById(R.id.t1);
        t[2] = findViewById(R.id.t2);
        t[3] = findViewById(R.id.t3);
        t[4] = findViewById(R.id.t4);
        t[5] = findViewById(R.id.t5);
        t[6] = findViewById(R.id.t6);

        t[7] = findViewById(R.id.t7);
        t[8] = findViewById(R.id.t8);
        t[9] = findViewById(R.id.t9);

        t[10] = findViewById(R.id.t10);
        t[11] = findViewById(R.id.t11);
        t[12] = findViewById(R.id.t12);
        t[13] = findViewById(R.id.t13);
        t[14] = findViewById(R.id.t14);
        t[15] = findViewById(R.id.t15);
        t[16] = findViewById(R.id.t16);
        t[17] = findViewById(R.id.t17);
        t[18] = findViewById(R.id.t18);


        // EVAL
        f[1] = findViewById(R.id.f1);
        f[2] = findViewById(R.id.f2);
        f[3] = findViewById(R.id.f3);
        f[4] = findViewById(R.id.f4);
        f[5] = findViewById(R.id.f5);
        f[6] = findViewById(R.id.f6);
        f[7] = findViewById(R.id.f7);
        f[8] = findViewById(R.id.f8);

        f[9] = findViewById(R.id.f9);
        f[10] = findViewById(R.id.f10);
        f[11] = findViewById(R.id.f11);
        f[12] = findViewById(R.id.f12);
        f[13] = findViewById(R.id.f13);
        f[14] = findViewById(R.id.f14);
        f[15] = findViewById(R.id.f15);
        f[16] = findViewById(R.id.f16);
        f[17] = findViewById(R.id.f17);
        f[18] = findViewById(R.id.f18);

        // Eval2 (الثاني) مع checkboxes Cf2_
        f2[1] = findViewById(R.id.f2_1);
        f2[2] = findViewById(R.id.f2_2);
        f2[3] = findViewById(R.id.f2_3);
        f2[4] = findViewById(R.id.f2_4);
        f2[5] = findViewById(R.id.f2_5);
        f2[6] = findViewById(R.id.f2_6);
        f2[7] = findViewById(R.id.f2_7);
        f2[8] = findViewById(R.id.f2_8);
        f2[9] = findViewById(R.id.f2_9);
        f2[10] = findViewById(R.id.f2_10);
        f2[11] = findViewById(R.id.f2_11);
        f2[12] = findViewById(R.id.f2_12);
        f2[13] = findViewById(R.id.f2_13);
        f2[14] = findViewById(R.id.f2_14);
        f2[15] = findViewById(R.id.f2_15);
        f2[16] = findViewById(R.id.f2_16);
        f2[17] = findViewById(R.id.f2_17);
        f2[18] = findViewById(R.id.f2_18);

        checkBox2[1] = findViewById(R.id.Cf2_1);
        checkBox2[2] = findViewById(R.id.Cf2_2);
        checkBox2[3] = findViewById(R.id.Cf2_3);
        checkBox2[4] = findViewById(R.id.Cf2_4);
        checkBox2[5] = findViewById(R.id.Cf2_5);
        checkBox2[6] = findViewById(R.id.Cf2_6);
        checkBox2[7] = findViewById(R.id.Cf2_7);
        checkBox2[8] = findViewById(R.id.Cf2_8);
        checkBox2[9] = findViewById(R.id.Cf2_9);
        checkBox2[10] = findViewById(R.id.Cf2_10);
        checkBox2[11] = findViewById(R.id.Cf2_11);
        checkBox2[12] = findViewById(R.id.Cf2_12);
        checkBox2[13] = findViewById(R.id.Cf2_13);
        checkBox2[14] = findViewById(R.id.Cf2_14);
        checkBox2[15] = findViewById(R.id.Cf2_15);
        checkBox2[16] = findViewById(R.id.Cf2_16);
        checkBox2[17] = findViewById(R.id.Cf2_17);
        checkBox2[18] = findViewById(R.id.Cf2_18);


        // A3mal
        a3mal[1] = findViewById(R.id.a3mal1);
        a3mal[2] = findViewById(R.id.a3mal2);
        a3mal[3] = findViewById(R.id.a3mal3);
        a3mal[4] = findViewById(R.id.a3mal4);
        a3mal[5] = findViewById(R.id.a3mal5);
        a3mal[6] = findViewById(R.id.a3mal6);
        a3mal[7] = findViewById(R.id.a3mal7);
        a3mal[8] = findViewById(R.id.a3mal8);
        a3mal[9] = findViewById(R.id.a3mal9);
        a3mal[10] = findViewById(R.id.a3mal10);
        a3mal[11] = findViewById(R.id.a3mal11);
        a3mal[12] = findViewById(R.id.a3mal12);
        a3mal[13] = findViewById(R.id.a3mal13);
        a3mal[14] = findViewById(R.id.a3mal14);
        a3mal[15] = findViewById(R.id.a3mal15);
        a3mal[16] = findViewById(R.id.a3mal16);
        a3mal[17] = findViewById(R.id.a3mal17);
        a3mal[18] = findViewById(R.id.a3mal18);


        // Im اختبار
        Im[1] = findViewById(R.id.i1);
        Im[2] = findViewById(R.id.i2);
        Im[3] = findViewById(R.id.i3);
        Im[4] = findViewById(R.id.i4);
        Im[5] = findViewById(R.id.i5);
        Im[6] = findViewById(R.id.i6);
        Im[7] = findViewById(R.id.i7);
        Im[8] = findViewById(R.id.i8);
        Im[9] = findViewById(R.id.i9);
        Im[10] = findViewById(R.id.i10);
        Im[11] = findViewById(R.id.i11);
        Im[12] = findViewById(R.id.i12);
        Im[13] = findViewById(R.id.i13);
        Im[14] = findViewById(R.id.i14);
        Im[15] = findViewById(R.id.i15);
        Im[16] = findViewById(R.id.i16);
        Im[17] = findViewById(R.id.i17);
        Im[18] = findViewById(R.id.i18);

        // Mou (معاملات)
        mou[1] = findViewById(R.id.mou1);
        mou[2] = findViewById(R.id.mou2);
        mou[3] = findViewById(R.id.mou3);
        mou[4] = findViewById(R.id.mou4);
        mou[5] = findViewById(R.id.mou5);
        mou[6] = findViewById(R.id.mou6);
        mou[7] = findViewById(R.id.mou7);
        mou[8] = findViewById(R.id.mou8);
        mou[9] = findViewById(R.id.mou9);
        mou[10] = findViewById(R.id.mou10);
        mou[11] = findViewById(R.id.mou11);
        mou[12] = findViewById(R.id.mou12);
        mou[13] = findViewById(R.id.mou13);
        mou[14] = findViewById(R.id.mou14);
        mou[15] = findViewById(R.id.mou15);
        mou[16] = findViewById(R.id.mou16);
        mou[17] = findViewById(R.id.mou17);
        mou[18] = findViewById(R.id.mou18);


        // Only rows 15 to 18 get a row checkBox, and slots 1 to 14 stay null. This is why
        // checkHide and check read checkBox only for rows above 14.
        checkBox[15] = findViewById(R.id.C15);
        checkBox[16] = findViewById(R.id.C16);
        checkBox[17] = findViewById(R.id.C17);
        checkBox[18] = findViewById(R.id.C18);

        cMachari3 = findViewById(R.id.CtathminMachari3);
        cMoutala3a = findViewById(R.id.CtathminMoutala3a);


        Etathmin1 = findViewById(R.id.EtathminMachari3);
        Etathmin2 = findViewById(R.id.EtathminMoutala3a);

        for (int i = 15; i < 19; i++) {
            final int index = i; // لتجنب مشاكل closure
            checkBox[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // عند تغيير checkbox C15..C18 نُفعّل / نُعطّل حقول المادة
                    checkHide(index);

                }
            });
        }

        cMachari3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkHide(0);
            }
        });

        cMoutala3a.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkHide(1);
            }
        });


        // Every checkBox2 change reruns check over all rows, not just the row that changed.
        for (int i = 1; i < 19; i++) {
            checkBox2[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    check();

                }
            });

        }

        // The launching Intent is expected to carry a year string. It is read before the
        // coefficient table and the title switch, which both depend on it.
        year = getIntent().getExtras().getString("year");

        TextView title = findViewById(R.id.title);
        Mou3a[1] = findViewById(R.id.LlMou3a1);
        Mou3a[2] = findViewById(R.id.LlMou3a2);
        Mou3a[3] = findViewById(R.id.LlMou3a3);
        Mou3a[4] = findViewById(R.id.LlMou3a4);
        Mou3a[5] = findViewById(R.id.LlMou3a5);
        Mou3a[6] = findViewById(R.id.LlMou3a6);
        Mou3a[7] = findViewById(R.id.LlMou3a7);
        Mou3a[8] = findViewById(R.id.LlMou3a8);
        Mou3a[9] = findViewById(R.id.LlMou3a9);
        Mou3a[10] = findViewById(R.id.LlMou3a10);
        Mou3a[11] = findViewById(R.id.LlMou3a11);
        Mou3a[12] = findViewById(R.id.LlMou3a12);
        Mou3a[13] = findViewById(R.id.LlMou3a13);
        Mou3a[14] = findViewById(R.id.LlMou3a14);
        Mou3a[15] = findViewById(R.id.LlMou3a15);
        Mou3a[16] = findViewById(R.id.LlMou3a16);
        Mou3a[17] = findViewById(R.id.LlMou3a17);
        Mou3a[18] = findViewById(R.id.LlMou3a18);

        // Rows whose coefficient in the year's table is 0 are removed from the layout with GONE.
        // Their fields still exist and still take part in the loops of calculate, Save and load.
        for (int i = 1; i < 19; i++) {

            autoMou3amilat();
            if (VMou[i] == 0) {
                Mou3a[i].setVisibility(View.GONE);
            }
        }


        // Applies the enable state of both bonus fields and rows 15 to 18 from the boxes as
        // inflated, because the listeners fire only on later changes. load at the end of onCreate
        // may change the boxes again and trigger them.
        checkHide(0);
        checkHide(1);

        checkHide(15);
        checkHide(16);
        checkHide(17);
        checkHide(18);
        check();

        // Maps each year to a title and a distinct pref from 1 to 14; a year not listed leaves the
        // title unchanged and pref at 0.
        switch (year) {


            case "mou3ayear1S":
                title.setText("حساب المعدل الفصلي لسنة أولى جذع مشترك علوم وتكنولوجيا ");
                pref = 1;

                break;
            case "mou3ayear1L":
                title.setText("حساب المعدل الفصلي لسنة أولى جذع مشترك اداب ");
                pref = 2;
                break;
            case "mou3ayear2S":
                title.setText("حساب المعدل الفصلي سنة ثانية شعبة علوم تجريبية ");
                pref = 3;

                break;


            case "mou3ayear2M":
                title.setText("حساب المعدل الفصلي سنة ثانية شعبة رياضيات ");
                pref = 4;
                break;

            case "mou3ayear2L":
                title.setText("حساب المعدل الفصلي سنة ثانية شعبة اداب وفلسفة ");
                pref = 7;
                break;
            case "mou3ayear2F":
                title.setText("حساب المعدل الفصلي سنة ثانية شعبة لغات أجنبية ");
                pref = 8;
                break;

            case "mou3ayear2E":
                title.setText("حساب المعدل الفصلي سنة ثانية شعبة تسيير وإقتصاد ");
                pref = 6;
                break;
            case "mou3ayear2MT":
                title.setText("حساب المعدل الفصلي سنة ثانية  شعبة تقني رياضي ");
                pref = 5;
                break;


            case "mou3ayear3S":
                title.setText("حساب المعدل الفصلي سنة ثالثة شعبة علوم تجريبية ");
                pref = 9;

                break;
            case "mou3ayear3M":
                title.setText("حساب المعدل الفصلي سنة ثالثة  شعبة رياضيات ");
                pref = 10;

                break;


            case "mou3ayear3MT":
                title.setText("حساب المعدل الفصلي سنة ثالثة شعبة تقني رياضي ");
                pref = 11;

                break;

            case "mou3ayear3E":
                title.setText("حساب المعدل الفصلي سنة ثالثة شعبة تسيير وإقتصاد ");
                pref = 12;
                break;


            case "mou3ayear3L":
                title.setText("حساب المعدل الفصلي سنة ثالثة شعبة اداب وفلسفة ");
                pref = 13;

                break;
            case "mou3ayear3F":
                title.setText("حساب المعدل الفصلي سنة ثالثة شعبة لغات أجنبية ");
                pref = 14;
                break;


        }


        configureFilters();

        Button empty = findViewById(R.id.EmptyAll);
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Empty();
            }
        });

        Button Save = findViewById(R.id.Save);
        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Save();
            }
        });


        Button load = findViewById(R.id.load);
        load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });

        // Refills the coefficient fields from the year's table. checkHide runs after
        // autoMou3amilat and sets VMou to 0 for any unticked row from 15 to 18. The loop then
        // skips those rows, so their mou stays empty. cleanNumber turns the 2.0 that
        // String.valueOf gives into 2, and a 0 coefficient into 0.
        Button LoadAutoMou3amilat = findViewById(R.id.loadAutoMou3amilat);
        LoadAutoMou3amilat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoMou3amilat();
                checkHide(15);
                checkHide(16);
                checkHide(17);
                checkHide(18);
                check();

                for (int i = 1; i < 19; i++) {

                    if (i > 14) {
                        if (!checkBox[i].isChecked()) {
                            continue;
                        }
                    }

                    mou[i].setText(cleanNumber(String.valueOf(VMou[i])));


                }


            }
        });


        Button calculate = findViewById(R.id.calculate);
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });


        // load runs last, once pref is set and every listener is attached, so the restored tick
        // states also reshape the fields.
        load();

    }


    /**
     * Tick boxes for the two bonus inputs; checkHide(0) and checkHide(1) follow them to enable or
     * empty Etathmin1 and Etathmin2.
     */
    CheckBox cMachari3;
    CheckBox cMoutala3a;

    EditText Etathmin1;
    EditText Etathmin2;

    /**
     * Per-row input fields indexed 1 to 18; slot 0 is never bound.
     */
    EditText[] t = new EditText[19];
    EditText[] f = new EditText[19];
    EditText[] f2 = new EditText[19];
    EditText[] a3mal = new EditText[19];
    EditText[] Im = new EditText[19];
    /**
     * mou holds each row's coefficient text and, unlike the mark fields, gets no RangeInputFilter.
     */
    EditText[] mou = new EditText[19];

    /**
     * Row containers, hidden in onCreate when the year's coefficient for that row is 0.
     */
    LinearLayout[] Mou3a = new LinearLayout[19];

    /**
     * Parsed values written by calculate and Save; in calculate a field that fails to parse
     * becomes 0.
     */
    double[] Vt = new double[19];
    double[] VA3mal = new double[19];
    double[] VF = new double[19];
    double[] VF2 = new double[19];
    double[] VI = new double[19];

    boolean[] VCF2 = new boolean[19];// حالة Cf2_ لكل مادة
    /**
     * VMou is shared. autoMou3amilat writes the table into it, checkHide zeroes unticked rows, and
     * calculate and Save overwrite it with the parsed mou text.
     */
    double[] VMou = new double[19];
    /**
     * Each row's mark already multiplied by its coefficient, as returned by computeGrade or
     * computeGradeWithCoefficient2.
     */
    double[] VMM = new double[19];

    /**
     * Parsed bonus marks; only the amount above 10 is kept in the Zaid fields and added to VMMs.
     */
    double VEtathmin1;
    double VEtathmin2;

    /**
     * Results of the latest calculate: VMMs is the weighted-mark sum plus bonus, Mous is the
     * coefficient sum, and averageTol is their quotient.
     */
    double averageTol;
    double VMMs;
    double Mous;

    double Etathmin1Zaid;
    double Etathmin2Zaid;
    CheckBox[] checkBox2 = new CheckBox[19]; // فعالية إدخال f2 لكل مادة


    /**
     * Row tick boxes, bound only for rows 15 to 18; they decide whether checkHide enables or
     * empties a row and whether check touches its f2.
     */
    CheckBox[] checkBox = new CheckBox[19];
}
