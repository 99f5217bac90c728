/*
 * Launches the app without storage granted, so the storage explanation dialog shows. Pressing its
 * positive button and granting storage should create the app folder before the screenshot is
 * drawn.
 */
package belritor.dailymotionvideo.downloader.highquality;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the app as a user does, prints what the screen shows, answers the storage
 * permission dialog, and saves a screenshot to target/screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        // No test server listens here, so the app's HTTP requests fail and no remote settings
        // arrive.
        Host host = new Host("http://127.0.0.1:9");
        main m = host.launch();
        View root = m.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder();
        Host.texts(root, screen);
        System.out.println("== Screen\n" + screen);
        System.out.println("== Dialog: " + host.dialog().isShowing());
        host.press(AlertDialog.BUTTON_POSITIVE);
        System.out.println("== Permission requested, answered: granted");
        host.grantStorage(true);
        System.out.println("== App folder exists: " + new File(Environment.getExternalStorageDirectory(), main._folderapp).isDirectory());
        // The decor view's size follows the qualifiers: 360 by 720 dp at xhdpi, twice mdpi, gives
        // about 720 by 1440 pixels; native graphics mode makes draw produce real pixels.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // The target folder must exist in the working directory, or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screenshot: target/screen.png");
    }
}
