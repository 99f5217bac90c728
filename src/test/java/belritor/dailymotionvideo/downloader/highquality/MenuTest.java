/*
 * Exercises main's popup menu and its buttons with storage already granted, so no permission
 * dialog gets in the way. choose opens the menu through the menu button and calls the popup's
 * listener directly with the item of the given id. next pops the next activity the app started, so
 * each intent is checked once and in order. Toasts, dialogs and intents are read from
 * Robolectric's shadows instead of the screen.
 */
package belritor.dailymotionvideo.downloader.highquality;

import static android.app.AlertDialog.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static final String NONE = "http://127.0.0.1:9", DM = "com.dailymotion.dailymotion";
    private Host host;

    private main start(String server) throws Exception {
        host = new Host(server).allowStorage();
        return host.launch();
    }

    private PopupMenu menu() {
        host.click(main.mostCurrent._cmdmenu.getObject());
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private void choose(int id) {
        PopupMenu p = menu();
        // findItem gives null for an id the menu lacks, and the listener then gets null.
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(id));
        host.run(100);
    }

    private Intent next() {
        return shadowOf(host.app).getNextStartedActivity();
    }

    private String prompt() {
        return shadowOf(host.dialog()).getTitle() + "|" + shadowOf(host.dialog()).getMessage();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void back() {
        main.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // idle runs only tasks already due and does not move the clock, so two back calls in a row
        // count as quick presses.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuItemsOpenTheHowToMailShareBrowserAndPrompts() throws Exception {
        MockWebServer server = new MockWebServer();
        // CRLF-separated remote settings: the first line becomes the More apps link checked below.
        // Both flags are 0, so no update or promo dialog shows, and id7 and id8 are the ad ids.
        server.enqueue(new MockResponse().setBody("https://dev.example/apps\r\n0\r\n\r\n\r\n0\r\n\r\n\r\nid7\r\nid8"));
        main m = start(server.url("/").toString());
        // Opens the second navigation tab, so choose(0) is seen bringing back the download panel.
        host.click(((ViewGroup) m._navigation1.getObject()).getChildAt(1));
        choose(0);
        assertTrue(m._pnl_download.getVisible());
        assertFalse(m._pnl_album.getVisible());
        assertTrue(m._bbcodeview1._mbase.getVisible());
        choose(9);
        Intent i = next();
        assertEquals(Intent.ACTION_SENDTO, i.getAction());
        assertEquals("mailto:", i.getDataString());
        assertEquals("Report DCMA for app : Video Downloader HD", i.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Report DCMA for app ", i.getStringExtra(Intent.EXTRA_TEXT));
        choose(4);
        i = next();
        assertEquals("About app : Video Downloader HD", i.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Some things need improve: ", i.getStringExtra(Intent.EXTRA_TEXT));
        choose(2);
        i = next();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        assertEquals("Share using", i.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("Video Downloader HD is a very good app! You can download here : https://play.google.com/store/apps/details?id="
                + host.app.getPackageName(), i.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        choose(5);
        assertEquals("https://privacy.example/policy", next().getDataString());
        choose(7);
        assertEquals("More apps|View can find more our interesting apps from Store", prompt());
        host.press(BUTTON_POSITIVE);
        assertEquals("https://dev.example/apps", next().getDataString());
        // ShadowStatFs counts blocks of 4096 bytes. 15625000 blocks make 64,000,000,000 bytes, and
        // 4882813 free blocks make about 20 GB, so 44GB of 64GB are used, as the prompt reads. The
        // root directory gets zero blocks, so any size read there is 0.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 15625000, 4882813, 4882813);
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 0, 0, 0);
        choose(8);
        assertEquals("Directory to save|Phone/Video-Downloader-for-Dailymotion\r\n44GB/64GB", prompt());
        server.shutdown();
    }

    @Test
    public void rateDialogOpensStoreMailOrInterstitial() throws Exception {
        host = new Host(NONE).allowStorage();
        // Set after new Host, whose constructor clears fill, so the interstitial loads and the
        // neutral button can show it.
        InterstitialAdWrapper.fill = true;
        host.launch();
        choose(3);
        assertEquals("Rate app", shadowOf(host.dialog()).getTitle());
        host.press(BUTTON_POSITIVE);
        assertEquals("market://details?id=" + host.app.getPackageName(), next().getDataString());
        assertEquals("Thank you !!", toast());
        choose(3);
        host.press(BUTTON_NEGATIVE);
        assertEquals("Suggest for app Video Downloader HD", next().getStringExtra(Intent.EXTRA_SUBJECT));
        choose(3);
        host.press(BUTTON_NEUTRAL);
        assertEquals(1, InterstitialAdWrapper.shown);
        // The neutral answer opens no store or mail screen.
        assertNull(next());
    }

    @Test
    public void autoDownloadToggleFlipsSavesAndSurvivesRestart() throws Exception {
        start(NONE);
        assertTrue(srv_clip._enable);
        CharSequence t = menu().getMenu().findItem(1).getTitle();
        assertTrue(t.toString().endsWith("Turn off auto-download"));
        // The title carries a color span, and its first span is red while auto-download is on.
        assertEquals(Color.RED, ((Spanned) t).getSpans(0, t.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        choose(1);
        assertFalse(srv_clip._enable);
        assertEquals("App will not auto-detect link when users copy", toast());
        // A new Host and launch act as a process restart; the switch has to stay off across it.
        start(NONE);
        assertFalse(srv_clip._enable);
        t = menu().getMenu().findItem(1).getTitle();
        assertTrue(t.toString().endsWith("Turn on auto-download"));
        assertEquals(Color.GREEN, ((Spanned) t).getSpans(0, t.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        choose(1);
        assertTrue(srv_clip._enable);
        assertEquals("Auto-detect link is on when users copy", toast());
    }

    @Test
    public void openAppOffersInstallThenLaunchesTheOfficialApp() throws Exception {
        main m = start(NONE);
        // With no Dailymotion package installed, the button shows a toast and an install dialog.
        host.click(m._cmd_openapp.getObject());
        assertEquals("You need install official Dailymotion to use app", toast());
        assertEquals("Select app to install", shadowOf(host.dialog()).getTitle());
        host.press(BUTTON_POSITIVE);
        assertEquals("market://details?id=" + DM, next().getDataString());
        // Installs package DM with an activity c answering MAIN/LAUNCHER, so a launch-intent
        // lookup for the package resolves to c; the embedded btn of _bbcodeview1 then starts it.
        ShadowPackageManager pm = shadowOf(host.app.getPackageManager());
        PackageInfo p = new PackageInfo();
        p.packageName = DM;
        pm.installPackage(p);
        ComponentName c = new ComponentName(DM, DM + ".Main");
        pm.addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(c, f);
        host.click((View) m._bbcodeview1._getviews().Get("btn"));
        assertEquals(c, next().getComponent());
    }

    @Test
    public void backTwiceSoonExitsAndASlowBackWarnsAgain() throws Exception {
        main m = start(NONE);
        back();
        assertEquals("Press Back again to exit", toast());
        int toasts = ShadowToast.shownToastCount();
        // Three seconds on the looper clock end the window for a second press, so the next back
        // only warns again and the app keeps running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        back();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(m.isFinishing());
        // An immediate third back falls within the window.
        back();
        assertTrue(m.isFinishing());
    }

    @Test
    public void fakeAdsPromptShowsTheReadyInterstitialAndLoadsAnother() throws Exception {
        host = new Host(NONE).allowStorage();
        InterstitialAdWrapper.fill = true;
        main m = host.launch();
        // fill is set after new Host here for the same reason as in the rate test.
        host.click(m._lblfakeads.getObject());
        assertEquals("View interesting ads|My app is free so a little ads will help me more, thank you", prompt());
        host.press(BUTTON_POSITIVE);
        assertEquals(1, InterstitialAdWrapper.shown);
        // After showing one interstitial, the app has a ready one again.
        assertTrue(m._iad.getReady());
    }
}
