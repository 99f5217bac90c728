// Stand-in for the BClipboard library: the clipboard's text.
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class BClipboard {
    /** The text on the clipboard, or "" when it holds none. */
    public String getText(BA ba) {
        ClipData c = ((ClipboardManager) ba.context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        return c == null || c.getItemCount() == 0 ? "" : String.valueOf(c.getItemAt(0).coerceToText(ba.context));
    }
}
