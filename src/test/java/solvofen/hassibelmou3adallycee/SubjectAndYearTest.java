/*
 * Checks two calculators: Mou3adalElMada averages one subject from its marks, and YearMou3adal
 * averages three term averages. Results are read either from the opened result screen or from the
 * Rmm extra of the started intent.
 */
package solvofen.hassibelmou3adallycee;

import static org.junit.Assert.assertEquals;
import static solvofen.hassibelmou3adallycee.Screens.click;
import static solvofen.hassibelmou3adallycee.Screens.text;
import static solvofen.hassibelmou3adallycee.Screens.type;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The subject average and the year average. */
@RunWith(RobolectricTestRunner.class)
public class SubjectAndYearTest {
    @Test
    public void subjectAverageCountsTheExamTwice() {
        Mou3adalElMada screen = Screens.open(Mou3adalElMada.class);
        type(screen, R.id.tmm, "10");
        type(screen, R.id.fmm, "12.");
        type(screen, R.id.imm, "14");
        // The result is (10 + 12 + 2 × 14) / 4 = 12.5, and the trailing dot on 12. still reads as
        // 12.
        click(screen, R.id.OKmm);
        ResultMou3adalElMada result = Screens.follow(screen, ResultMou3adalElMada.class);
        assertEquals("نتيجة معدل المادة", text(result, R.id.natijaof));
        assertEquals("12.50", text(result, R.id.mou3adaloth));
        assertEquals("ناجح", text(result, R.id.Remarkoth));
    }

    @Test
    public void a3malMarkMovesTheSubjectDivisorToFive() {
        Mou3adalElMada screen = Screens.open(Mou3adalElMada.class);
        type(screen, R.id.tmm, "10");
        type(screen, R.id.fmm, "12");
        type(screen, R.id.a3malmm, "15");
        type(screen, R.id.imm, "14");
        click(screen, R.id.OKmm);
        // With an a3mal mark the divisor becomes 5: (10 + 12 + 15 + 2 × 14) / 5 = 13.
        assertEquals(13.0, Screens.started(screen, ResultMou3adalElMada.class).getDoubleExtra("Rmm", -1), 1e-9);

        // Backspacing "1." to "." leaves a mark that reads as 0 and still moves the divisor.
        type(screen, R.id.a3malmm, "1.");
        ((EditText) screen.findViewById(R.id.a3malmm)).getText().delete(0, 1);
        // The sum becomes 10 + 12 + 0 + 2 × 14 = 50, which over 5 gives 10.
        click(screen, R.id.OKmm);
        assertEquals(10.0, Screens.started(screen, ResultMou3adalElMada.class).getDoubleExtra("Rmm", -1), 1e-9);
    }

    @Test
    public void yearAverageIsThePlainMeanOfThreeWithAnEmptyTermAsZero() {
        YearMou3adal screen = Screens.open(YearMou3adal.class);
        type(screen, R.id.Em1, "12");
        type(screen, R.id.Em2, "14.");
        // The third term stays empty and counts as 0, so the average is (12 + 14 + 0) / 3 = 8.67,
        // which is under 10.
        click(screen, R.id.OKYm);
        ResultYearMou3adal result = Screens.follow(screen, ResultYearMou3adal.class);
        assertEquals("نتيجة المعدل السنوي", text(result, R.id.natijaof));
        assertEquals("8.67", text(result, R.id.mou3adaloth));
        assertEquals("راسب", text(result, R.id.Remarkoth));
    }
}
