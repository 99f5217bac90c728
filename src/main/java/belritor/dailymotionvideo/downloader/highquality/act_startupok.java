/*
 * Handles text shared from another app. onCreate builds the process BA once and raises
 * activity_create. _activity_create passes any EXTRA_TEXT to sharelib._sendtomain and then
 * finishes, so the activity never stays on screen.
 */
package belritor.dailymotionvideo.downloader.highquality;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.BA;

/**
 * Receives text shared from another app: a Dailymotion link in it goes to main's box.
 */
public class act_startupok extends Activity {
public static act_startupok mostCurrent;
public static BA processBA;
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
// processBA is static, so it is built only on the first create in the process, and later creates
// reuse it.
if (processBA == null) {
processBA = new BA(this.getApplicationContext(), null, null, "belritor.dailymotionvideo.downloader.highquality", "belritor.dailymotionvideo.downloader.highquality.act_startupok");
processBA.loadHtSubs(this.getClass());
}
main.initializeProcessGlobals();
processBA.raiseEvent(null, "activity_create", true);
}
@Override
public void onPause() {
super.onPause();
mostCurrent = null;
}
public static Class<?> getObject() {
return act_startupok.class;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
String _text = mostCurrent.getIntent().getStringExtra(Intent.EXTRA_TEXT);
if (_text != null) {
sharelib._sendtomain(processBA,_text);
}
// Finishes whether or not the text held a link that could be sent.
mostCurrent.finish();
return "";
}
}
