/*
 * Checks rules that hold across screens. Each result screen finishes on back, mark and
 * student-count fields refuse values outside their range while they are typed, and each picker
 * closes when either area around it is tapped. Screens are opened directly with Screens.open
 * rather than reached through the start screen.
 */
package solvofen.hassibelmou3adallycee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Leaving the result screens, the input limits and closing a picker from outside. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRulesTest {
    @Test
    public void backOnAResultScreenLeavesThroughTheClosedInterstitial() {
        // ResultMou3adal needs the track; the others read numbers, which are 0 when not sent.
        Class<?>[] results = {ResultMou3adal.class, ResultBac.class, ResultClassMoy.class,
                ResultMou3adalElMada.class, ResultYearMou3adal.class};
        for (Class<?> screen : results) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("year", "mou3ayear1S");
            @SuppressWarnings("unchecked")
            Activity result = Screens.open((Class<? extends Activity>) screen, intent);
            result.onBackPressed();
            // The class name in the message tells which screen failed.
            assertTrue(result.getClass().getSimpleName(), result.isFinishing());
        }
    }

    @Test
    public void marksStayWithinZeroToTwentyAndStudentsWithinFiveHundredAsTyped() {
        YearMou3adal year = Screens.open(YearMou3adal.class);
        EditText mark = year.findViewById(R.id.Em1);
        // Appending one character at a time checks that partial input such as 15. is accepted
        // along the way.
        mark.append("1");
        mark.append("5");
        mark.append(".");
        mark.append("5");
        assertEquals("15.5", mark.getText().toString());
        mark.setText("2");
        mark.append("1");
        // 21 is above 20, so the second character is refused and 2 stays.
        assertEquals("2", mark.getText().toString());
        mark.setText("abc");
        // Text that is not a number ends up as an empty field.
        assertEquals("", mark.getText().toString());
        mark.setText("15");
        mark.getText().replace(0, 2, "3");
        assertEquals("3", mark.getText().toString());
        mark.setText("0.5");
        mark.getText().insert(0, "9");
        // Inserting 9 in front would make 90.5, so the edit is refused and 0.5 stays.
        assertEquals("0.5", mark.getText().toString());

        TextView students = Screens.open(ClassMoyChooser.class).findViewById(R.id.stdsnum);
        students.append("500");
        assertEquals("500", students.getText().toString());
        students.setText("501");
        // 501 is above the 500-student limit and is set as a whole, so the field ends up empty
        // instead of keeping 500.
        assertEquals("", students.getText().toString());
    }

    @Test
    public void tappingAroundAPickerClosesIt() {
        Class<?>[] pickers = {ChooseYear.class, BacChoose.class, ClassMoyChooser.class, Mou3adalElMada.class, YearMou3adal.class};
        int[][] outside = {{R.id.CYOutSideUp, R.id.CYOutSideDown}, {R.id.BCOutSideUp, R.id.BCOutSideDown},
                {R.id.CMCOutSideUp, R.id.CMCOutSideDown}, {R.id.MMOutSideUp, R.id.MMOutSideDown},
                {R.id.YmOutSideUp, R.id.YMOutSideDown}};
        for (int i = 0; i < pickers.length; i++) {
            for (int area : outside[i]) {
                @SuppressWarnings("unchecked")
                Activity picker = Screens.open((Class<? extends Activity>) pickers[i]);
                Screens.click(picker, area);
                assertTrue(pickers[i].getSimpleName(), picker.isFinishing());
            }
        }
    }
}
