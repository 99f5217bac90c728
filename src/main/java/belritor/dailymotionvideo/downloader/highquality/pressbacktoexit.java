/*
 * _taptoclose compares the current uptime with the last tap, which is kept in _lasttap; 0 means no
 * tap yet.
 */
package belritor.dailymotionvideo.downloader.highquality;

import android.os.SystemClock;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The first Back shows the message; a second Back within two seconds closes the activity.
 */
public class pressbacktoexit {
public BA _ba = null;
public String _message = "";
public long _lasttap = 0L;
public String  _initialize(BA _ba,String _message) throws Exception{
this._ba = _ba;
this._message = _message;
_lasttap = 0L;
return "";
}
public String  _taptoclose() throws Exception{
long _now = SystemClock.uptimeMillis();
// Taps at 1000 and 2500 ms close the activity. At 1000 and 3000 the gap equals 2000, so the toast
// shows again and 3000 becomes the last tap.
if (_lasttap > 0 && _now-_lasttap < 2000) {
_ba.activity().finish();
return "";
}
_lasttap = _now;
Common.ToastMessageShow(BA.ObjectToCharSequence(_message),Common.False);
return "";
}
}
