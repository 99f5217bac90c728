/*
 * Robolectric tests of main's download tab against a MockWebServer. The dispatcher serves page for
 * any /embed/video/ path with the current status, the video bytes for /v380.mp4, and 404 for
 * everything else. The tests check that a link's video id is requested and that only MP4 qualities
 * are offered. They check that picking one saves its bytes in the app folder and updates the
 * album. They check that a failing video or an unusable page ends in an error toast. page and
 * status can be changed between downloads.
 */
package belritor.dailymotionvideo.downloader.highquality;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Holds the qualities 380, 1080@60 and an HLS auto entry; the dialog lists only the MP4 ones,
     * as 380P and 1080-60P.
     */
    private static final String PAGE = "<script>var config = {\"metadata\":{\"qualities\":{\"380\":[{\"type\":\"video/mp4\",\"url\":\"https://cdn.example/v380.mp4\"}],"
            + "\"1080@60\":[{\"type\":\"video/mp4\",\"url\":\"https://cdn.example/v1080.mp4\"}],\"auto\":[{\"type\":\"application/x-mpegURL\",\"url\":\"https://cdn.example/m.m3u8\"}]}}};</script>";
    private final MockWebServer server = new MockWebServer();
    /**
     * 300,000 bytes, all set to 7 once launch fills them, so the saved file can be compared
     * exactly.
     */
    private final byte[] video = new byte[300000];
    private String page = PAGE;
    private int status = 200;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private Host host;

    private main launch() throws Exception {
        Arrays.fill(video, (byte) 7);
        server.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest r) {
                // Only /v380.mp4 is served, so any other file gets 404, which the failure test
                // relies on.
                if (r.getPath().startsWith("/embed/video/")) return new MockResponse().setResponseCode(status).setBody(page);
                if (r.getPath().equals("/v380.mp4")) return new MockResponse().setBody(new Buffer().write(video));
                return new MockResponse().setResponseCode(404);
            }
        });
        host = new Host(server.url("/").toString()).allowStorage();
        return host.launch();
    }

    /** Puts the link in the box and presses Download: the toast shown, or null when the list shows. */
    private String download(main m, String link) {
        ShadowToast.reset();
        m._txturl.setText(link);
        host.click(m._btn_downloadmain.getObject());
        // Done when the current-download panel shows or any toast appears; the reset above keeps
        // an old toast from counting.
        host.until(() -> m._pnl_currentdown.getVisible() || ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Reads the recorded requests in order up to the first embed page fetch, checks its
     * User-Agent, and returns the path after /embed/video/, which is 13 characters long.
     */
    private String requestedId() throws Exception {
        for (RecordedRequest r; (r = server.takeRequest()) != null; )
            if (r.getPath().startsWith("/embed/video/")) {
                assertTrue(r.getHeader("User-Agent").contains("Chrome/71.0.3578.99"));
                return r.getPath().substring(13);
            }
        return null;
    }

    @Test
    public void pasteTakesTheLastUrlOfTheClipboard() throws Exception {
        main m = launch();
        ClipboardManager cm = (ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE);
        m._txturl.setText("kept");
        // An empty clipboard leaves the box as it was.
        cm.clearPrimaryClip();
        host.click(m._btn_paste.getObject());
        assertEquals("kept", m._txturl.getText());
        // The clip has two URLs, and the box gets the Dailymotion one, which is the last.
        cm.setPrimaryClip(ClipData.newPlainText("", "see https://a.example/x and https://www.dailymotion.com/video/x7llrzq"));
        host.click(m._btn_paste.getObject());
        assertEquals("https://www.dailymotion.com/video/x7llrzq", m._txturl.getText());
    }

    @Test
    public void downloadSavesTheChosenQualityInTheAppFolder() throws Exception {
        main m = launch();
        assertEquals(null, download(m, "https://www.dailymotion.com/video/x7llrzq"));
        assertEquals("x7llrzq", requestedId());
        AlertDialog list = host.dialog();
        // The item order is not fixed, so the labels are sorted before comparing and 380P is
        // clicked by its position.
        String[] labels = {list.getListView().getAdapter().getItem(0).toString(), list.getListView().getAdapter().getItem(1).toString()};
        Arrays.sort(labels);
        assertArrayEquals(new String[] {"1080-60P", "380P"}, labels);
        assertEquals(2, list.getListView().getCount());
        shadowOf(list).clickOnItem(list.getListView().getAdapter().getItem(0).equals("380P") ? 0 : 1);
        host.until(() -> m._pnl_album.getVisible());
        // Saved as <id>-<quality in lower case>.mp4, here x7llrzq-380p.mp4.
        File saved = new File(Environment.getExternalStorageDirectory(), "Video-Downloader-for-Dailymotion/x7llrzq-380p.mp4");
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
        assertEquals("Downloading 100%", m._lbl_statusdownload.getText());
        assertEquals("Successfull download video!", ShadowToast.getTextOfLatestToast());
        // The saved path must also reach the media scanner, and the album must then hold the one
        // file before the rate-app dialog shows.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertFalse(m._pnl_download.getVisible());
        assertEquals(1, m._xclv._getsize());
        assertEquals("Rate app", shadowOf(host.dialog()).getTitle());
    }

    @Test
    public void aVideoThatFailsToArriveSavesNothing() throws Exception {
        main m = launch();
        assertEquals(null, download(m, "https://www.dailymotion.com/video/x7llrzq"));
        AlertDialog list = host.dialog();
        // Clicks the item that is not 380P, which is the 1080-60P quality whose file the server
        // answers with 404.
        shadowOf(list).clickOnItem(list.getListView().getAdapter().getItem(0).equals("380P") ? 1 : 0);
        host.until(() -> "An error occurred, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Video-Downloader-for-Dailymotion/x7llrzq-1080-60p.mp4").exists());
        // After the error, the shadow and download panels stay visible.
        assertTrue(m._pnl_shaddow.getVisible() && m._pnl_download.getVisible());
    }

    @Test
    public void eachLinkFormNamesItsVideo() throws Exception {
        main m = launch();
        // Embed links, hub links with #video=, dai.ly links and video links whose id is followed
        // by _ and a title all give the id alone.
        String[][] forms = {{"https://www.dailymotion.com/embed/video/x7aaa", "x7aaa"}, {"https://www.dailymotion.com/hub/x1b_title#video=x7bbb", "x7bbb"},
                {"https://dai.ly/x7ccc", "x7ccc"}, {"https://www.dailymotion.com/video/x7ddd_a-title", "x7ddd"}};
        for (String[] f : forms) {
            assertEquals(f[0], null, download(m, f[0]));
            assertEquals(f[1], requestedId());
            // Cancelling the quality list goes back to the shadow panel with no current download.
            host.dialog().cancel();
            host.run(50);
            assertTrue(m._pnl_shaddow.getVisible() && !m._pnl_currentdown.getVisible());
        }
    }

    @Test
    public void anythingButAVideoListEndsInTheErrorToast() throws Exception {
        main m = launch();
        String error = "Please check your Dailymotion url ???";
        assertEquals(error, download(m, "https://vimeo.com/123456"));
        // The non-Dailymotion link gets the error while the server still counts a single request.
        assertEquals(1, server.getRequestCount());
        status = 500;
        // A 500 reply, a page whose qualities are not an object, a page with only webm entries and
        // a page without a player config must each end in the same toast.
        assertEquals(error, download(m, "https://www.dailymotion.com/video/x7llrzq"));
        status = 200;
        page = "<script>var config = {\"metadata\": {\"qualities\": [1, 2};</script>";
        assertEquals(error, download(m, "https://www.dailymotion.com/video/x7llrzq"));
        page = PAGE.replace("video/mp4", "video/webm");
        assertEquals(error, download(m, "https://www.dailymotion.com/video/x7llrzq"));
        page = "<html>no player here</html>";
        assertEquals(error, download(m, "https://www.dailymotion.com/video/x7llrzq"));
    }
}
