package belritor.dailymotionvideo.downloader.highquality;

import static org.junit.Assert.assertEquals;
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
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private Host host(String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        return new Host(server.url("/").toString()).allowStorage();
    }

    @Test
    public void updateFlagShowsTheMessageOpensTheUrlAndFinishes() throws Exception {
        Host host = host("https://dev.example/apps\r\n1\r\nhttps://store.example/new\r\nA new version is out\r\n0\r\n\r\n\r\nid7\r\nid8");
        host.answerModal(AlertDialog.BUTTON_POSITIVE);
        main m = host.launch();
        assertEquals("/download?cid=YOUR_CID&resid=YOUR_RESID&authkey=YOUR_AUTHKEY", server.takeRequest().getPath());
        Intent i = shadowOf(host.app).getNextStartedActivity();
        assertEquals("https://store.example/new", i.getDataString());
        assertTrue(m.isFinishing());
        assertEquals("https://dev.example/apps", main._link_dev_app);
    }
}
