/*
 * _service_create registers a clipboard listener that raises clipboard_changed. _clipboard_changed
 * then sends the clip text to sharelib._sendtomain, but only while _enable is true.
 */
package belritor.dailymotionvideo.downloader.highquality;

import android.content.ClipboardManager;
import android.content.Context;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import b4a.util.BClipboard;

/**
 * Watches the clipboard: while _enable is set, a copied Dailymotion link brings main up with it.
 */
public class srv_clip extends ServiceHelper {
public static BA processBA;
public static boolean _enable = false;
public static String  _process_globals() throws Exception{
// Off at each process start.
_enable = false;
return "";
}
public static Class<?> getObject() {
return srv_clip.class;
}
public static String  _service_create() throws Exception{
((ClipboardManager) processBA.context.getSystemService(Context.CLIPBOARD_SERVICE)).addPrimaryClipChangedListener(() -> processBA.raiseEvent(null,"clipboard_changed"));
return "";
}
public static String  _clipboard_changed() throws Exception{
if (_enable) {
// Text without a Dailymotion link is ignored, because _sendtomain returns false for it.
sharelib._sendtomain(processBA,new BClipboard().getText(processBA));
}
return "";
}
}
