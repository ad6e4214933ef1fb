/*
 * Checks the class-average path. ClassMoyChooser takes a student count, ClassMoy builds one row
 * per student with a 1-based label, and ResultClassMoy shows the average, the pass rate and the
 * pass count.
 */
package solvofen.hassibelmou3adallycee;

import static org.junit.Assert.assertEquals;
import static solvofen.hassibelmou3adallycee.Screens.click;
import static solvofen.hassibelmou3adallycee.Screens.text;
import static solvofen.hassibelmou3adallycee.Screens.type;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The class average, pass rate and pass count. */
@RunWith(RobolectricTestRunner.class)
public class ClassMoyTest {
    @Test
    public void oneRowPerStudentAndAnEmptyGradeCountsAsZero() {
        ClassMoyChooser chooser = Screens.open(ClassMoyChooser.class);
        // A count with a trailing dot still reads as 3.
        type(chooser, R.id.stdsnum, "3.");
        click(chooser, R.id.OKCMC);
        ClassMoy screen = Screens.follow(chooser, ClassMoy.class);

        LinearLayout list = screen.findViewById(R.id.LLstdntList);
        assertEquals(3, list.getChildCount());
        assertEquals("التلميذ 2", ((TextView) list.getChildAt(1).findViewById(R.id.Tstdsnum)).getText().toString());
        ((TextView) list.getChildAt(0).findViewById(R.id.Estdsnum)).setText("12");
        ((TextView) list.getChildAt(1).findViewById(R.id.Estdsnum)).setText("8.");
        // The third row stays empty and counts as 0, so the average is (12 + 8 + 0) / 3 = 6.67.
        // Only 12 reaches 10, so 1 of 3 passes, which is 33.33%.
        click(screen, R.id.calcClassMoy);
        ResultClassMoy result = Screens.follow(screen, ResultClassMoy.class);

        assertEquals("معدل القسم : 6.67", text(result, R.id.mou3adaloth));
        assertEquals("نسبة النجاح : 33.33%", text(result, R.id.Remarkoth));
        // The expected text has two spaces before the total, and the assertion compares it
        // exactly.
        assertEquals("عدد التلاميذ الناجحين هو 1 تلميذ من أصل  3", text(result, R.id.NajhinNum));
    }
}
