/*
 * Covers how a Dailymotion link reaches main's URL box: shared to act_startupok with ACTION_SEND,
 * or copied to the clipboard while auto-detect is on. Each test gets its own Host from the
 * constructor, since JUnit builds a new instance for each test method. host.run lets the app
 * handle the clipboard change and the activity it starts.
 */
package belritor.dailymotionvideo.downloader.highquality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static final String LINK = "https://www.dailymotion.com/video/x7llrzq";
    private final Host host;

    public ShareTest() throws Exception {
        host = new Host("http://127.0.0.1:9").allowStorage();
    }

    private Activity share(String text) {
        Intent i = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // setup runs create through resume, so the share is handled before the activity is
        // returned.
        return Robolectric.buildActivity(act_startupok.class, i).setup().get();
    }

    private void copy(String text) {
        ((ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
        // 100 ms lets the app react to the clipboard change.
        host.run(100);
    }

    private void resume(main m) {
        // Pause then resume makes main run its resume code again, and that code reads the
        // clipboard.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(m);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(m);
        host.run(200);
    }

    private static String box() {
        return main.mostCurrent._txturl.getText();
    }

    @Test
    public void sharedLinkBringsMainUpInClipboardModeWithTheKeyboardHidden() {
        InputMethodManager imm = (InputMethodManager) host.app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is forced on first, so the last assertion proves the app hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // act_startupok finishes at once, and the short dai.ly link comes out as the full video
        // URL.
        assertTrue(share("Look at this: https://dai.ly/x7llrzq !").isFinishing());
        host.startRequestedActivity();
        assertEquals("clipboard", main._currentmode);
        assertEquals(LINK, box());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void sharedTextWithoutDailymotionLinkLeavesTheBox() {
        main m = host.launch();
        m._txturl.setText("typed");
        assertTrue(share("Look at this: https://vimeo.com/123456").isFinishing());
        host.run(100);
        // A link from another site starts nothing and leaves what the user typed.
        assertNull(shadowOf(host.app).getNextStartedActivity());
        assertEquals("main", main._currentmode);
        assertEquals("typed", box());
    }

    @Test
    public void copiedLinkBringsMainUpWhileAutoDetectIsOn() {
        host.launch();
        copy("Look at this: " + LINK);
        host.startRequestedActivity();
        assertEquals("clipboard", main._currentmode);
        assertEquals(LINK, box());
    }

    @Test
    public void autoDetectOffStartsNothingAndEachResumeFillsTheBoxUnlessTheTextNamesThisApp() {
        main m = host.launch();
        host.click(m._cmdmenu.getObject());
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 1 turns auto-detect off, as MenuTest shows; the listener is called directly,
        // without a run step.
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(1));
        copy(LINK + " shared by belritor.dailymotionvideo.downloader.highquality");
        // Text naming this app's package is ignored, so the box stays empty.
        resume(m);
        assertEquals("", box());
        copy("https://dai.ly/x2abcd");
        resume(m);
        // With auto-detect off nothing starts, but resume still fills the box and expands the
        // short link.
        assertNull(shadowOf(host.app).getNextStartedActivity());
        assertEquals("https://www.dailymotion.com/video/x2abcd", box());
    }
}
