/*
 * Drives the bac screens through Robolectric. The math branch is picked on BacChoose and its nine
 * weighted subjects get 10. The tests then change single marks and read either the intent sent to
 * ResultBac or the opened ResultBac itself. Screens.follow opens the result from the intent that
 * Bac started, so the extras travel the same path the app uses.
 */
package solvofen.hassibelmou3adallycee;

import static org.junit.Assert.assertEquals;
import static solvofen.hassibelmou3adallycee.Screens.click;
import static solvofen.hassibelmou3adallycee.Screens.text;
import static solvofen.hassibelmou3adallycee.Screens.type;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bac average of a branch. */
@RunWith(RobolectricTestRunner.class)
public class BacTest {
    /** Bac3M's subjects with a weight; 9, 10, 12, 13 and 14 have none. */
    private static final int[] MATH_FIELDS = {R.id.Bac1, R.id.Bac2, R.id.Bac3, R.id.Bac4, R.id.Bac5,
            R.id.Bac6, R.id.Bac7, R.id.Bac8, R.id.Bac11};

    /**
     * Every weighted field starts at 10, so the weighted sum is ten times the total weight, and
     * any one changed mark shifts it by that subject's weight.
     */
    private static Bac mathBranch() {
        BacChoose chooser = Screens.open(BacChoose.class);
        click(chooser, R.id.BacMath);
        Bac screen = Screens.follow(chooser, Bac.class);
        for (int field : MATH_FIELDS) {
            type(screen, field, "10");
        }
        return screen;
    }

    @Test
    public void branchAverageOfExactlyTenPasses() {
        Bac screen = mathBranch();
        assertEquals("شعبة رياضيات", text(screen, R.id.chou3ba).trim());
        assertEquals("7", text(screen, R.id.MouBac2));
        assertEquals(View.GONE, screen.findViewById(R.id.LlBac9).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LlBac11).getVisibility());

        // A trailing dot must still read as 10, keeping the average at exactly 10.00.
        type(screen, R.id.Bac2, "10.");
        click(screen, R.id.calcBac);
        ResultBac result = Screens.follow(screen, ResultBac.class);
        assertEquals("نتيجة البكالوريا", text(result, R.id.natijaof));
        assertEquals("10.00", text(result, R.id.mou3adaloth));
        assertEquals("ناجح", text(result, R.id.Remarkoth));
    }

    @Test
    public void optionalSubjectCountsOnlyWhileTicked() {
        Bac screen = mathBranch();
        type(screen, R.id.Bac1, "9");
        click(screen, R.id.s16);
        type(screen, R.id.Bac16, "20");
        click(screen, R.id.calcBac);
        // Bac1 at 9 cuts the all-ten sum of 280 by its weight 3, to 277. The ticked Bac16 adds 20
        // times 2 and a weight of 2, giving 317 over 30.
        assertEquals((277 + 40) / 30.0,
                Screens.started(screen, ResultBac.class).getDoubleExtra("BacResult", -1), 1e-9);

        // Unticking s16 must also empty Bac16.
        click(screen, R.id.s16);
        assertEquals("", text(screen, R.id.Bac16));
        click(screen, R.id.calcBac);
        ResultBac result = Screens.follow(screen, ResultBac.class);
        // Without Bac16 the result is 277 over 28, or 9.892, shown with two decimals.
        assertEquals("9.89", text(result, R.id.mou3adaloth));
        assertEquals("راسب", text(result, R.id.Remarkoth));
    }
}
