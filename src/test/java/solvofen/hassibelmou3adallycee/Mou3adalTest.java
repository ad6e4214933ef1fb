/*
 * Tests the semester-average screen Mou3adal, which is opened either through ChooseYear or
 * directly with a year extra naming the track. Marks go into each subject's t, f, i and mou
 * fields, alongside optional a3mal, f2 and bonus fields. The tests read either the extras of the
 * intent sent to ResultMou3adal or the opened result screen. Saved fields are kept per track and
 * come back when the screen is reopened, which the save and back-dialog tests rely on.
 */
package solvofen.hassibelmou3adallycee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solvofen.hassibelmou3adallycee.Screens.click;
import static solvofen.hassibelmou3adallycee.Screens.text;
import static solvofen.hassibelmou3adallycee.Screens.type;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The semester average, its coefficients, saved fields and back dialog. */
@RunWith(RobolectricTestRunner.class)
public class Mou3adalTest {
    /**
     * Skips ChooseYear and passes the track name under the year extra that Mou3adal reads.
     */
    private static Mou3adal track(String year) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Mou3adal.class);
        return Screens.open(Mou3adal.class, intent.putExtra("year", year));
    }

    /**
     * Reads the extras of the intent that Mou3adal started without opening ResultMou3adal, so one
     * screen can be recalculated several times in a test.
     */
    private static Bundle calculate(Mou3adal screen) {
        click(screen, R.id.calculate);
        return Screens.started(screen, ResultMou3adal.class).getExtras();
    }

    @Test
    public void pickedTrackAverageShowsOnTheResultScreen() {
        ChooseYear chooser = Screens.open(ChooseYear.class);
        click(chooser, R.id.mou3ayear3S);
        Mou3adal screen = Screens.follow(chooser, Mou3adal.class);
        assertEquals("حساب المعدل الفصلي سنة ثالثة شعبة علوم تجريبية", text(screen, R.id.title).trim());
        assertEquals(View.GONE, screen.findViewById(R.id.LlMou3a9).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LlMou3a6).getVisibility());

        type(screen, R.id.t1, "12.");
        type(screen, R.id.f1, "14");
        type(screen, R.id.i1, "10");
        type(screen, R.id.mou1, "3");
        click(screen, R.id.calculate);
        ResultMou3adal result = Screens.follow(screen, ResultMou3adal.class);

        // Subject 1 is (12 + 14 + 2 × 10) / 4 = 11.5, with the exam counted twice. Times
        // coefficient 3, that gives the 34.50 weighted total over 3.00.
        assertEquals("11.50", text(result, R.id.R1));
        assertEquals(View.GONE, result.findViewById(R.id.LlResMou3a2).getVisibility());
        assertEquals("34.50", text(result, R.id.TMMs));
        assertEquals("3.00", text(result, R.id.TMous));
        assertEquals("11.50", text(result, R.id.mou3adal));
        assertEquals("ناجح", text(result, R.id.Remark));
        assertEquals("المعدل الفصلي سنة ثالثة شعبة علوم تجريبية", text(result, R.id.natijaoFmou3a).trim());
    }

    @Test
    public void a3malMovesTheDivisorToFiveAndTickedF2IsAveragedWithF() {
        Mou3adal screen = track("mou3ayear3S");
        type(screen, R.id.t1, "12");
        type(screen, R.id.f1, "14");
        type(screen, R.id.i1, "10");
        type(screen, R.id.mou1, "3");
        type(screen, R.id.f2_1, "2");
        // With Cf2_1 unticked, the f2 mark is ignored, so MM1 stays at 11.5 × 3.
        assertEquals(34.5, calculate(screen).getDouble("MM1"), 1e-9);

        type(screen, R.id.a3mal1, "16");
        // An a3mal mark moves the divisor to 5: (12 + 14 + 16 + 2 × 10) / 5 = 12.4, and times 3
        // that is 37.2.
        assertEquals(37.2, calculate(screen).getDouble("MM1"), 1e-9);

        click(screen, R.id.Cf2_1);
        type(screen, R.id.f2_1, "10");
        // Once ticked, f2 is averaged with f: (14 + 10) / 2 = 12. Then (12 + 12 + 16 + 20) / 5 =
        // 12, and times 3 that is 36.
        assertEquals(36.0, calculate(screen).getDouble("MM1"), 1e-9);
    }

    @Test
    public void bonusCountsAboveTenOnlyAndAnUntickedOptionalSubjectDropsOut() {
        Mou3adal screen = track("mou3ayear3S");
        type(screen, R.id.t1, "10");
        type(screen, R.id.f1, "10");
        type(screen, R.id.i1, "10");
        type(screen, R.id.mou1, "1");
        type(screen, R.id.EtathminMachari3, "14");
        type(screen, R.id.EtathminMoutala3a, "9");
        type(screen, R.id.t15, "20");
        type(screen, R.id.f15, "20");
        type(screen, R.id.i15, "20");
        type(screen, R.id.mou15, "1");
        Bundle both = calculate(screen);
        // Only the part of a bonus above 10 is added to the weighted sum, so 14 adds 4 and 9 adds
        // nothing. The bonus adds no coefficient, so 34 is divided by 2.
        assertEquals(10 + 4 + 20, both.getDouble("MMs"), 1e-9);
        assertEquals(17.0, both.getDouble("Mou3adal"), 1e-9);

        // C15 starts ticked; clicking unticks it and clears subject 15's marks.
        click(screen, R.id.C15);
        assertEquals("", text(screen, R.id.t15));
        Bundle without = calculate(screen);
        assertEquals(0.0, without.getDouble("VMou15"), 0);
        // Subject 15 now adds neither a mark nor a coefficient, which leaves (10 + 4) / 1.
        assertEquals(14.0, without.getDouble("Mou3adal"), 1e-9);
    }

    @Test
    public void autoCoefficientsFollowTheTrack() {
        Mou3adal science = track("mou3ayear3S");
        click(science, R.id.loadAutoMou3amilat);
        assertEquals("3", text(science, R.id.mou1));
        assertEquals("6", text(science, R.id.mou6));
        assertEquals("0", text(science, R.id.mou9));

        Mou3adal letters = track("mou3ayear1L");
        click(letters, R.id.loadAutoMou3amilat);
        assertEquals("5", text(letters, R.id.mou1));
        assertEquals("0", text(letters, R.id.mou12));
    }

    @Test
    public void savedFieldsComeBackForTheirTrackOnlyAndEmptyClearsThem() {
        Mou3adal screen = track("mou3ayear2M");
        type(screen, R.id.t3, "15.5");
        click(screen, R.id.Cf2_3);
        type(screen, R.id.f2_3, "11");
        // C16 starts ticked, so this click saves it as unticked.
        click(screen, R.id.C16);
        click(screen, R.id.Save);

        Mou3adal reopened = track("mou3ayear2M");
        assertEquals("15.5", text(reopened, R.id.t3));
        assertEquals("11", text(reopened, R.id.f2_3));
        assertFalse(((CheckBox) reopened.findViewById(R.id.C16)).isChecked());
        // A track whose name starts with the same letters keeps its own, empty fields.
        assertEquals("", text(track("mou3ayear2MT"), R.id.t3));

        // EmptyAll clears only the screen; load brings the saved marks back.
        click(reopened, R.id.EmptyAll);
        assertEquals("", text(reopened, R.id.t3));
        click(reopened, R.id.load);
        assertEquals("15.5", text(reopened, R.id.t3));
    }

    @Test
    public void backDialogSavesOnYesOnly() {
        Mou3adal yes = track("mou3ayear3L");
        type(yes, R.id.t1, "13");
        answerBackDialog(yes, DialogInterface.BUTTON_POSITIVE);
        assertTrue(yes.isFinishing());
        // Reopening the same track shows the mark only when Yes saved it.
        assertEquals("13", text(track("mou3ayear3L"), R.id.t1));

        Mou3adal no = track("mou3ayear3F");
        type(no, R.id.t1, "13");
        answerBackDialog(no, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(no.isFinishing());
        assertEquals("", text(track("mou3ayear3F"), R.id.t1));
    }

    /**
     * onBackPressed opens the dialog. After the click, the main looper is drained so that work
     * posted by the button, such as finishing, runs before the asserts.
     */
    private static void answerBackDialog(Mou3adal screen, int button) {
        screen.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
