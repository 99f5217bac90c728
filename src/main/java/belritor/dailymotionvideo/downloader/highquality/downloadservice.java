/*
 * Each _startdownload makes an hj job whose target is this service and whose tag is the request
 * data. JobProgress and JobDone come back to _jobprogress and _jobdone. These read the data back
 * and forward the event to Target as <EventName>_progress or <EventName>_complete.
 */
package belritor.dailymotionvideo.downloader.highquality;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Downloads a file for a module: <EventName>_progress(current, total) and <EventName>_complete(job)
 * are raised on Target.
 */
public class downloadservice extends ServiceHelper {
public static BA processBA;
public static class _downloaddata {
public String url;
public String EventName;
public Object Target;
}
public static String  _process_globals() throws Exception{
return "";
}
public static Class<?> getObject() {
return downloadservice.class;
}
public static String  _startdownload(_downloaddata _dd) throws Exception{
hj _j = new hj();
_j._initialize(processBA,"",getObject());
_j._tag = _dd;
_j._download(_dd.url);
return "";
}
public static String  _jobprogress(long _current,long _total) throws Exception{
// The job's own BA makes the job the Sender, so its tag leads back to the request. For example,
// EventName "dl" gives dl_progress.
_downloaddata _dd = (_downloaddata) ((hj) Common.Sender(processBA))._tag;
Common.CallSubDelayed3(processBA,_dd.Target,_dd.EventName+"_progress",(Object)(_current),(Object)(_total));
return "";
}
public static String  _jobdone(hj _job) throws Exception{
_downloaddata _dd = (_downloaddata) _job._tag;
Common.CallSubDelayed2(processBA,_dd.Target,_dd.EventName+"_complete",(Object)(_job));
return "";
}
}
