/*
 * Turns text into a Dailymotion link by taking its first URL, expanding dai.ly links and checking
 * the form against _mainappurl. _sendtomain then sets main's mode and URL and starts main. Two
 * helpers start mail and browser intents.
 */
package belritor.dailymotionvideo.downloader.highquality;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.phone.Phone;

import com.linkedin.urls.Url;
import com.linkedin.urls.detection.UrlDetector;
import com.linkedin.urls.detection.UrlDetectorOptions;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Dailymotion links in texts, and the intents the app sends out.
 */
public class sharelib {
private static final Pattern _mainappurl = Pattern.compile("^https?://(www\\.|m\\.)?(dailymotion\\.com/((embed/)?video/[^/?#\\s]+|hub/\\S*#video=\\S+)|dai\\.ly/[^/?#\\s]+)",Pattern.CASE_INSENSITIVE);
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The first URL found in the text, or "" when it has none.
 */
public static String  _traveurltustringchuoi(BA _ba,String _text) throws Exception{
List<Url> _found = new UrlDetector(_text,UrlDetectorOptions.Default).detect();
return _found.isEmpty() ? "" : _found.get(0).getFullUrl();
}
/**
 * Short dai.ly links in their full form, the one the box shows.
 */
public static String  _traveurlloai2(BA _ba,String _url) throws Exception{
return _url.replaceFirst("(?i)^https?://(www\\.)?dai\\.ly/","https://www.dailymotion.com/video/");
}
public static boolean  _checkismainappurl(BA _ba,String _url) throws Exception{
return _mainappurl.matcher(_url).find();
}
/**
 * Brings main up in "clipboard" mode with the Dailymotion link found in the text; false when it has none.
 */
public static boolean  _sendtomain(BA _ba,String _text) throws Exception{
String _url = _traveurlloai2(_ba,_traveurltustringchuoi(_ba,_text));
if (_checkismainappurl(_ba,_url) == false) {
return false;
}
main._currentmode = "clipboard";
main._current_url = _url;
Common.StartActivity(_ba,main.getObject());
return true;
}
public static String  _emailfeedback(BA _ba,String _subject,String _body) throws Exception{
// ACTION_SENDTO with a mailto: URI limits the handlers to mail apps.
Intent _in = new Intent(Intent.ACTION_SENDTO,Uri.parse("mailto:"));
_in.putExtra(Intent.EXTRA_SUBJECT,_subject);
_in.putExtra(Intent.EXTRA_TEXT,_body);
Common.StartActivity(_ba,_in);
return "";
}
public static String  _xemthemapps(BA _ba,String _link) throws Exception{
Common.StartActivity(_ba,Phone.PhoneIntents.OpenBrowser(_link));
return "";
}
}
