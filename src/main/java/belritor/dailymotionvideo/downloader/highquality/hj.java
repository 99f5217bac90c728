/*
 * Overrides _service so that jobs are sent by hu2s. Also overrides _progress so each progress
 * report is posted to the target as JobProgress, which downloadservice turns into its own event.
 */
package belritor.dailymotionvideo.downloader.highquality;

import anywheresoftware.b4a.keywords.Common;

/**
 * The download job: an HTTP job sent by hu2s that reports JobProgress(current, total) to its target.
 */
public class hj extends httpjob {
@Override
public Object  _service() throws Exception{
return hu2s.getObject();
}
@Override
public String  _progress(long _current,long _total) throws Exception{
Common.CallSubDelayed3(_ba,_target,"JobProgress",(Object)(_current),(Object)(_total));
return "";
}
}
