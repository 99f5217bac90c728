/*
 * _initialize makes the folder "shared" in the internal files directory. _getfileuri builds a
 * content URI for a name in that folder, with the authority <package>.provider.
 * _setfileuriasintentdata puts that URI in an intent and grants read permission.
 */
package belritor.dailymotionvideo.downloader.highquality;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;

import androidx.core.content.FileProvider;

/**
 * Files copied into _sharedfolder are handed to other apps as content URIs of the manifest's provider.
 */
public class fileprovider {
public BA _ba = null;
public String _sharedfolder = "";
public String  _initialize(BA _ba) throws Exception{
this._ba = _ba;
_sharedfolder = Common.File.Combine(Common.File.getDirInternal(),"shared");
Common.File.MakeDir(Common.File.getDirInternal(),"shared");
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
// FileProvider.getUriForFile throws IllegalArgumentException when the provider's configured paths
// don't cover the folder.
return FileProvider.getUriForFile(_ba.context,Common.Application.getPackageName()+".provider",new java.io.File(_sharedfolder,_filename));
}
public String  _setfileuriasintentdata(IntentWrapper _intent,String _filename) throws Exception{
_intent.getObject().setData((Uri)(_getfileuri(_filename)));
_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
}
