/*
 * _process_globals makes the provider object, and _service_create initializes it after main's
 * process globals. _service_start then calls runWaitForLayouts, so the shared folder already
 * exists when main's layout code runs.
 */
package belritor.dailymotionvideo.downloader.highquality;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Runs before any activity: the process globals and the file provider are ready when main's layout
 * code starts.
 */
public class starter extends ServiceHelper {
public static BA processBA;
public static fileprovider _provider = null;
public static String  _process_globals() throws Exception{
_provider = new fileprovider();
return "";
}
public static String  _service_create() throws Exception{
main.initializeProcessGlobals();
_provider._initialize(processBA);
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
ServiceHelper.StarterHelper.runWaitForLayouts();
return "";
}
}
