/*
 * Checks what launch shows. With storage granted, that is the full main screen, its rich help
 * text, its layout sizes and the app folder. Without it, that is the explanation dialog, which
 * comes back after each denial until storage is granted.
 */
package belritor.dailymotionvideo.downloader.highquality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheMainScreenLaidOutByItsDesignerScript() throws Exception {
        // Storage is granted first, so no dialog shows, as the last assertion checks.
        main m = new Host("http://127.0.0.1:9").allowStorage().launch();
        StringBuilder screen = new StringBuilder();
        Host.texts(m.getWindow().getDecorView(), screen);
        String s = screen.toString();
        assertEquals("Video Downloader HD", m._lbl_titleapp.getText());
        // An empty box reads as its bracketed hint in the texts output.
        for (String t : new String[] {"[Paste Video Url here. Ex:https://dailymotion.com/video/x7llrzq]", "Paste", "Download", "Album", "Open App"})
            assertTrue(t, s.contains(t));
        LinearLayout row = (LinearLayout) m._bbcodeview1._box.getChildAt(0);
        TextView title = (TextView) row.getChildAt(0);
        assertEquals("How To download videos from Dailymotion ", title.getText().toString());
        // One StyleSpan covers the first three characters of the title.
        assertEquals(1, ((Spanned) title.getText()).getSpans(0, 3, StyleSpan.class).length);
        // Masked because gravity may combine vertical bits with the horizontal centre.
        assertEquals(Gravity.CENTER_HORIZONTAL, row.getGravity() & Gravity.CENTER_HORIZONTAL);
        Spanned icon = (Spanned) ((TextView) ((LinearLayout) m._bbcodeview1._box.getChildAt(1)).getChildAt(0)).getText();
        // Opaque red, with alpha ff.
        assertEquals(0xffff0000, icon.getSpans(0, icon.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        assertTrue(s.contains("All files are saved on \"Phone/Video-Downloader-for-Dailymotion\""));
        Button embedded = (Button) m._bbcodeview1._getviews().Get("btn");
        // The button embedded in the help text is attached to the window.
        assertTrue(embedded.isAttachedToWindow());
        assertEquals(2, ((android.view.ViewGroup) m._navigation1.getObject()).getChildCount());
        // The clipboard service was started at launch, with auto-download on.
        assertTrue(srv_clip.processBA != null && srv_clip._enable);
        // The banner panel is the ad height from _travechieucaoadmob plus 1 dip and sits 5 dip
        // below the download button. The shadow panel runs from its top to 15 dip above the
        // download panel's bottom, and _bbcodeview1 fills it.
        assertEquals(main._travechieucaoadmob() + Common.DipToCurrent(1), m._pnl_bannerads.getHeight());
        assertEquals(m._btn_downloadmain.getTop() + m._btn_downloadmain.getHeight() + Common.DipToCurrent(5), m._pnl_bannerads.getTop());
        assertEquals(m._pnl_download.getHeight() - m._pnl_shaddow.getTop() - Common.DipToCurrent(15), m._pnl_shaddow.getHeight());
        assertEquals(m._pnl_shaddow.getHeight(), m._bbcodeview1._mbase.getHeight());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Video-Downloader-for-Dailymotion").isDirectory());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void storageIsAskedForUntilGranted() throws Exception {
        Host host = new Host("http://127.0.0.1:9");
        main m = host.launch();
        File folder = new File(Environment.getExternalStorageDirectory(), "Video-Downloader-for-Dailymotion");
        AlertDialog d = host.dialog();
        assertTrue(d.isShowing());
        // The positive button makes the app request the storage permission.
        host.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Host.STORAGE, shadowOf(m).getLastRequestedPermission().requestedPermissions[0]);
        host.grantStorage(false);
        // A denial brings a new explanation dialog and creates no folder.
        assertTrue(host.dialog() != d && host.dialog().isShowing());
        assertFalse(folder.exists());
        host.press(AlertDialog.BUTTON_POSITIVE);
        host.grantStorage(true);
        assertTrue(folder.isDirectory());
    }
}
