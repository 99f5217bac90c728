/*
 * _download sets up a GET and posts SubmitJob to the service returned by _service. That service
 * stores the body in its temp folder under the task id and calls _complete, which records the id
 * and posts JobDone to the target. The body is then read with _getinputstream or _getstring.
 * _release deletes the file, so reading must come before it.
 */
package belritor.dailymotionvideo.downloader.highquality;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.nio.charset.StandardCharsets;

/**
 * An HTTP request that its service sends once the caller has returned, so the request can still be
 * changed right after _download. When it ends, JobDone(job) goes to the target with the job as Sender.
 */
public class httpjob {
public BA _ba = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public Object _tag = null;
public int _taskid = 0;
public OkHttpClientWrapper.OkHttpRequest _req = null;
public String  _initialize(BA _parentba,String _name,Object _target) throws Exception{
// This job has a BA of its own with itself as the sender, so the target's Sender is the job.
_ba = new BA(_parentba,this);
_jobname = _name;
this._target = _target;
_req = new OkHttpClientWrapper.OkHttpRequest();
return "";
}
/**
 * The service module that sends this job.
 */
public Object  _service() throws Exception{
return httputils2service.getObject();
}
public String  _download(String _link) throws Exception{
_req.InitializeGet(_link);
Common.CallSubDelayed2(_ba,_service(),"SubmitJob",(Object)(this));
return "";
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public File.InputStreamWrapper  _getinputstream() throws Exception{
// Opens the file named by the task id, for example "3" for task 3. _taskid stays 0 until _complete
// runs.
return Common.File.OpenInput(httputils2service._tempfolder,BA.NumberToString(_taskid));
}
public String  _getstring() throws Exception{
File.InputStreamWrapper _in = _getinputstream();
// Reads the whole body as UTF-8.
String _s = new String(_in.getObject().readAllBytes(),StandardCharsets.UTF_8);
_in.Close();
return _s;
}
/**
 * Called while the body arrives with the bytes received so far and the total.
 */
public String  _progress(long _current,long _total) throws Exception{
return "";
}
public String  _complete(int _id) throws Exception{
_taskid = _id;
Common.CallSubDelayed2(_ba,_target,"JobDone",(Object)(this));
return "";
}
public String  _release() throws Exception{
Common.File.Delete(httputils2service._tempfolder,BA.NumberToString(_taskid));
return "";
}
}
