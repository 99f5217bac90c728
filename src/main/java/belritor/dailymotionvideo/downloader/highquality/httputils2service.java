/*
 * Client events are raised with the prefix hc and stream events with the prefix response, each
 * carrying the task id. _submitjob numbers the job, keeps it in _taskidtojob and executes its
 * request. On success, the body streams to a cache file named by the id and reports progress to
 * the job. Both the end of the stream and an error reach _completejob.
 */
package belritor.dailymotionvideo.downloader.highquality;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

/**
 * Sends the HTTP jobs. A response body is written to the cache folder under the task id, then the job
 * completes.
 */
public class httputils2service extends ServiceHelper {
public static BA processBA;
public static OkHttpClientWrapper _hc = null;
public static Map _taskidtojob = null;
public static String _tempfolder = "";
public static int _taskcounter = 0;
public static String  _process_globals() throws Exception{
_hc = new OkHttpClientWrapper();
_hc.Initialize("hc");
_taskidtojob = new Map();
_taskidtojob.Initialize();
_tempfolder = Common.File.getDirInternalCache();
_taskcounter = 0;
return "";
}
public static Class<?> getObject() {
return httputils2service.class;
}
public static String  _submitjob(httpjob _job) throws Exception{
// Ids start at 1 and grow by one per job.
_taskcounter = _taskcounter+1;
_taskidtojob.Put((Object)(_taskcounter),(Object)(_job));
_hc.Execute(processBA,_job._getrequest(),_taskcounter);
return "";
}
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// False means the file is overwritten, not appended to.
_response.GetAsynchronousInput(Common.File.OpenOutput(_tempfolder,BA.NumberToString(_taskid),Common.False).getObject(),"response",_taskid);
return "";
}
public static String  _response_streamprogress(long _current,long _total,int _taskid) throws Exception{
((httpjob) _taskidtojob.Get((Object)(_taskid)))._progress(_current,_total);
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
// A stream that does not finish successfully completes the job with a fixed error message.
_completejob(_taskid,_success,_success ? "" : "The response was cut off");
return "";
}
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
_completejob(_taskid,Common.False,_reason+" "+_response.getErrorResponse());
return "";
}
public static String  _completejob(int _taskid,boolean _success,String _errormessage) throws Exception{
httpjob _job = (httpjob) _taskidtojob.Get((Object)(_taskid));
// The entry is removed before the job is told, so the table holds only jobs still running.
_taskidtojob.getObject().remove(_taskid);
_job._success = _success;
_job._errormessage = _errormessage;
_job._complete(_taskid);
return "";
}
}
