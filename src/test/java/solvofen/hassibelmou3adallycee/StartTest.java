/*
 * Launches the start screen with the package's launcher intent and draws its window into a PNG
 * under target. It then taps each of the five buttons and checks which screen each intent leads
 * to. The native graphics mode lets the view tree draw real pixels into the bitmap.
 */
package solvofen.hassibelmou3adallycee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as a launcher does and saves its screen; the README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherOpensTheStartScreenWhoseButtonsOpenTheFiveTools() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity start = Screens.open(MainActivity.class, launch);

        // Draining the main looper lets layout finish so the decor view has a size;
        // Bitmap.createBitmap throws for a zero width or height.
        shadowOf(Looper.getMainLooper()).idle();
        View root = start.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must exist or the
        // stream fails to open.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen saved to " + png.getAbsolutePath());

        Screens.click(start, R.id.OpenMou3adal);
        // Screens.started takes the next started intent off the queue, so each check matches the
        // click just before it.
        Screens.started(start, ChooseYear.class);
        Screens.click(start, R.id.OpenBac);
        Screens.started(start, BacChoose.class);
        Screens.click(start, R.id.OpenClassMoy);
        Screens.started(start, ClassMoyChooser.class);
        Screens.click(start, R.id.OpenMou3adalElMada);
        Screens.started(start, Mou3adalElMada.class);
        Screens.click(start, R.id.OpenYearMou3adal);
        Screens.started(start, YearMou3adal.class);
    }
}
