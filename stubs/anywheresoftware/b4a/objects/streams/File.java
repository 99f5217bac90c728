// Stand-in for the B4A runtime: File. The folder "AssetsDir" stands for the app's assets.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public String getDirAssets() {
        return "AssetsDir";
    }

    public String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().getAbsolutePath();
    }

    public String Combine(String dir, String file) {
        return new java.io.File(dir, file).getPath();
    }

    public void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public boolean Delete(String dir, String file) {
        return new java.io.File(dir, file).delete();
    }

    public long LastModified(String dir, String file) {
        return new java.io.File(dir, file).lastModified();
    }

    /** The names in the folder; an empty list when it does not exist. */
    public List ListFiles(String dir) {
        List l = new List();
        l.Initialize();
        String[] names = new java.io.File(dir).list();
        if (names != null) for (String n : names) l.Add(n);
        return l;
    }

    public OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, file), append));
        return w;
    }

    public InputStreamWrapper OpenInput(String dir, String file) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(dir.equals("AssetsDir") ? BA.applicationContext.getAssets().open(file) : new FileInputStream(new java.io.File(dir, file)));
        return w;
    }

    /** Closes the input stream at the end, as B4A's File.Copy2 does; the output stays open. */
    public void Copy2(InputStream in, OutputStream out) throws IOException {
        try (in) {
            in.transferTo(out);
        }
    }

    /** Copies on another thread and raises complete(success) with the returned object as sender. */
    public Object CopyAsync(BA ba, String dir1, String file1, String dir2, String file2) {
        Object sender = new Object();
        new Thread(() -> {
            boolean ok = true;
            try (InputStream in = OpenInput(dir1, file1).getObject(); OutputStream out = OpenOutput(dir2, file2, false).getObject()) {
                Copy2(in, out);
            } catch (IOException e) {
                ok = false;
            }
            ba.raiseEventFromUI(sender, "complete", ok);
        }).start();
        return sender;
    }
}
