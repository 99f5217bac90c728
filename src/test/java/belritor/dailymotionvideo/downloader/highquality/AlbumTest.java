/*
 * Robolectric tests of main's album tab. Files written to the Video-Downloader-for-Dailymotion
 * folder with set modification times must be listed newest first, with name and date. They must
 * open and share through provider content URIs after being copied to shared. They must be deleted
 * only on confirmation and get a thumbnail only when a video frame can be read. Helpers reach the
 * list's rows and cells by child index.
 */
package belritor.dailymotionvideo.downloader.highquality;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * The URI that fileprovider gives a name in the shared folder, whose authority is the package
     * name plus .provider.
     */
    private static final String PROVIDER = "content://belritor.dailymotionvideo.downloader.highquality.provider/shared/";
    private final File dir = new File(Environment.getExternalStorageDirectory(), "Video-Downloader-for-Dailymotion");
    private Host host;
    private main m;

    /**
     * The content is "bytes of " plus the name, so copies can be compared byte for byte.
     */
    private File file(String name, long time) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), ("bytes of " + name).getBytes());
        f.setLastModified(time);
        return f;
    }

    private void openAlbum() throws Exception {
        // No server is started for these tests, so the host gets a fixed local address.
        host = new Host("http://127.0.0.1:9").allowStorage();
        m = host.launch();
        // The second navigation item switches to the album panel and hides the download panel, as
        // the asserts check.
        host.click(((ViewGroup) m._navigation1.getObject()).getChildAt(1));
        assertTrue(m._pnl_album.getVisible());
        assertFalse(m._pnl_download.getVisible());
    }

    private ViewGroup rows() {
        return (ViewGroup) ((ViewGroup) m._xclv._asview().getObject()).getChildAt(0);
    }

    /**
     * In each row's inner layout, child 0 is the thumbnail, 2 the name, 3 the date and 5 the menu
     * button, as the helpers use them.
     */
    private View cell(int row, int child) {
        return ((ViewGroup) ((ViewGroup) rows().getChildAt(row)).getChildAt(0)).getChildAt(child);
    }

    private Bitmap thumb(int row) {
        return ((BitmapDrawable) ((ImageView) cell(row, 0)).getDrawable()).getBitmap();
    }

    private List<String> listed() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows().getChildCount(); i++)
            out.add(((TextView) cell(i, 2)).getText() + " | " + ((TextView) cell(i, 3)).getText());
        return out;
    }

    /**
     * Clicks the row's menu button, then picks the item with the given id from the latest popup;
     * id 4 leads to a send intent and 5 to the Delete? dialog.
     */
    private void menu(int row, int id) {
        host.click(cell(row, 5));
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(id));
        host.run(100);
    }

    private Intent started() {
        // getNextStartedActivity takes the intent off the queue, so the next call waits for a new
        // one.
        host.until(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        return shadowOf(host.app).getNextStartedActivity();
    }

    @Test
    public void albumListsNewestFirstOpensSharesAndDeletes() throws Exception {
        long t = 1_600_000_000_000L;
        // The times are t+2 h, t and t+25 h (7,200,000 and 90,000,000 ms), so the expected order
        // is x3, x1, x2.
        file("x1.mp4", t + 7_200_000);
        File oldest = file("x2.mp4", t);
        File newest = file("x3.mp4", t + 90_000_000);
        openAlbum();
        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy");
        assertEquals(List.of("x3.mp4 | " + f.format(newest.lastModified()), "x1.mp4 | " + f.format(t + 7_200_000),
                "x2.mp4 | " + f.format(oldest.lastModified())), listed());

        host.click(rows().getChildAt(0));
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals(Uri.parse(PROVIDER + "x3.mp4"), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening copies the file into shared in the app's files folder, which is where the URI
        // points.
        assertArrayEquals(Files.readAllBytes(newest.toPath()), Files.readAllBytes(new File(host.app.getFilesDir(), "shared/x3.mp4").toPath()));

        menu(1, 4);
        Intent send = started();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.parse(PROVIDER + "x1.mp4"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new File(host.app.getFilesDir(), "shared/x1.mp4").isFile());

        // Row 2 is x2, the oldest; after it is deleted, x1 stays at row 1.
        menu(2, 5);
        assertEquals("Delete?", shadowOf(host.dialog()).getTitle());
        host.press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(oldest.exists());
        assertEquals(2, m._xclv._getsize());
        assertEquals("x1.mp4", ((TextView) cell(1, 2)).getText().toString());
    }

    @Test
    public void noOnDeleteKeepsTheFileAndOnlyAFileWithAFrameGetsAThumbnail() throws Exception {
        File clip = file("clip.mp4", 2_000_000_000L);
        // Older than clip.mp4, so notes.txt is row 1; with no metadata it gets no thumbnail.
        file("notes.txt", 1_000_000_000L);
        String path = clip.getAbsolutePath();
        Bitmap frame = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "100");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "80");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        // The frame's time is in microseconds, so 500,000 is half of the 1000 ms duration.
        ShadowMediaMetadataRetriever.addFrame(path, 500_000, frame);
        openAlbum();
        assertEquals(80, thumb(0).getHeight());
        assertNull(thumb(1));

        menu(0, 5);
        // Cancelling keeps the file, the row and its thumbnail.
        host.press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(clip.exists());
        assertEquals(2, m._xclv._getsize());
        assertNotNull(thumb(0));
    }
}
