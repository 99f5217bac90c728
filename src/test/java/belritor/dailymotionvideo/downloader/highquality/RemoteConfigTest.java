/*
 * Checks how main reacts to the remote settings it downloads at start. A MockWebServer answers
 * with a CRLF-separated body, and answerModal presses a button of the dialog the body triggers. In
 * the bodies used here, the lines are the More apps link, an update flag, URL and message, a promo
 * flag, message and URL, then the banner and interstitial ids.
 */
package belritor.dailymotionvideo.downloader.highquality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * These are the ids the ad wrappers get when no usable body arrives; they are compared exactly
     * as the app hands them over.
     */
    private static final String BANNER = "\u00b8\u00b0\u00b1\u00b2\u00b6\u00b8\u00b3\u00b4\u00b6\u00b0\u00ae\u00b0\u00b4\u00b7\u00b0\u00b6\u00b0\u00b7\u00b3\u00b8\u00b6\u00b6\u00b0\u00af\u00af\u00af\u00b6\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2";
    private static final String IAD = "\u00b8\u00b4\u00b8\u00b1\u00b3\u00b8\u00b7\u00af\u00b0\u00b8\u00ae\u00b0\u00b4\u00b7\u00b0\u00b6\u00b0\u00b7\u00b3\u00b8\u00b6\u00b6\u00b0\u00af\u00af\u00af\u00b6\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2";
    /**
     * Promo flag 1 with its message and URL; update flag 0.
     */
    private static final String PROMO = "https://dev.example/apps\r\n0\r\n\r\n\r\n1\r\nTry this app\r\nhttps://promo.example/app\r\nid7\r\nid8";
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private Host host(String body) throws Exception {
        // Enqueues one response, which the app's first request gets. Storage is granted, so the
        // only dialog is the one the body triggers.
        server.enqueue(new MockResponse().setBody(body));
        return new Host(server.url("/").toString()).allowStorage();
    }

    @Test
    public void updateFlagShowsTheMessageOpensTheUrlAndFinishes() throws Exception {
        Host host = host("https://dev.example/apps\r\n1\r\nhttps://store.example/new\r\nA new version is out\r\n0\r\n\r\n\r\nid7\r\nid8");
        // Armed before launch because the modal dialog shows during start-up.
        host.answerModal(AlertDialog.BUTTON_POSITIVE);
        main m = host.launch();
        // takeRequest waits for the app's request; its path does not depend on the queued body.
        assertEquals("/download?cid=YOUR_CID&resid=YOUR_RESID&authkey=YOUR_AUTHKEY", server.takeRequest().getPath());
        Intent i = shadowOf(host.app).getNextStartedActivity();
        assertEquals("https://store.example/new", i.getDataString());
        assertTrue(m.isFinishing());
        assertEquals("https://dev.example/apps", main._link_dev_app);
    }

    @Test
    public void promoOkShowsTheMessageOpensTheUrlAndFinishes() throws Exception {
        Host host = host(PROMO);
        host.answerModal(AlertDialog.BUTTON_POSITIVE);
        main m = host.launch();
        // Finishing follows the press after start-up, so the test waits for it.
        host.until(m::isFinishing);
        assertEquals("Try this app", shadowOf(host.dialog()).getMessage());
        assertEquals("https://promo.example/app", shadowOf(host.app).getNextStartedActivity().getDataString());
    }

    @Test
    public void promoCancelKeepsTheAppAndSetsUpAdsWithTheIdsOfTheBody() throws Exception {
        Host host = host(PROMO);
        host.answerModal(AlertDialog.BUTTON_NEUTRAL);
        main m = host.launch();
        // Ad ids are set after the body is read, so the test waits for the interstitial's id.
        host.until(() -> m._iad.unitId != null);
        assertFalse(m.isFinishing());
        assertNull(shadowOf(host.app).getNextStartedActivity());
        assertEquals("id7", m._bannerad.unitId);
        assertEquals("id8", m._iad.unitId);
    }

    @Test
    public void failedJobOrShortBodyFallsBackToTheBuiltInIds() throws Exception {
        // The first mock host gets the 500, the dead address gets no answer, and the last mock
        // host gets a body that stops after the banner id; each must fall back to the built-in
        // ids.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("https://dev.example/apps\r\n0\r\n\r\n\r\n0\r\n\r\n\r\nid7"));
        String mock = server.url("/").toString();
        for (String url : new String[] {mock, "http://127.0.0.1:9", mock}) {
            Host host = new Host(url).allowStorage();
            main m = host.launch();
            host.until(() -> m._iad.unitId != null);
            // Passing the URL as the message tells which case failed.
            assertEquals(url, BANNER, m._bannerad.unitId);
            assertEquals(url, IAD, m._iad.unitId);
        }
        // Two requests reached the mock; the dead address takes none.
        assertEquals(2, server.getRequestCount());
    }
}
