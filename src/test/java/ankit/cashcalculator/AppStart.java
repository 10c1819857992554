/*
 * Launches the splash activity under Robolectric and waits for it to start another activity, then
 * builds the main activity from that intent. It saves a PNG of each screen's window along the way.
 * The printed SHOT and START lines show how far startup got when the test runs outside an IDE.
 */
package ankit.cashcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a user would: the launcher activity, through the splash to the main screen,
 * writing a PNG of each screen it shows under target/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(AppOpenAdActivity.class).setup().get();
        shot(screen, "1-splash");
        Intent next = null;
        // Polls up to 240 times at 50 ms, about twelve seconds in all, and idles the main looper
        // each round so posted startup work can run. The loop stops as soon as the splash has
        // started an activity.
        for (int i = 0; i < 240 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(screen).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the splash did not move on");
        }
        // The intent the splash started is reused so the main screen receives the same extras a
        // real launch would give it.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        shot(main, "2-main");
        System.out.println("START reached " + main.getClass().getSimpleName());
    }

    static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, ...) keeps a decor view that was never laid out from asking createBitmap for
        // a zero size, which it rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        // PNG is lossless, so the quality value 100 has no effect. The try-with-resources closes
        // the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SHOT target/screen-" + name + ".png " + root.getWidth() + "x" + root.getHeight());
    }
}
