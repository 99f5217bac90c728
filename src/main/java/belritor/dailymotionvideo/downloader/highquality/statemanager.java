/*
 * Settings are loaded from settings.properties in the files directory on first use and cached in
 * _settings. _setsetting changes only the cache, so a value reaches the file only when
 * _savesettings writes the whole set.
 */
package belritor.dailymotionvideo.downloader.highquality;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Settings kept in the app's own files, so they survive a restart. An unset key reads as "".
 */
public class statemanager {
private static Properties _settings = null;
public static String  _process_globals() throws Exception{
_settings = null;
return "";
}
private static File _file(BA _ba) {
return new File(_ba.context.getFilesDir(),"settings.properties");
}
private static Properties _load(BA _ba) throws Exception{
// The file is read only once per process, and _process_globals clears the cache so it is read
// again after a restart.
if (_settings == null) {
_settings = new Properties();
if (_file(_ba).exists()) {
try (InputStream _in = new FileInputStream(_file(_ba))) {
_settings.load(_in);
}
}
}
return _settings;
}
public static String  _getsetting(BA _ba,String _key) throws Exception{
return _load(_ba).getProperty(_key,"");
}
public static String  _setsetting(BA _ba,String _key,String _value) throws Exception{
_load(_ba).setProperty(_key,_value);
return "";
}
public static String  _savesettings(BA _ba) throws Exception{
try (OutputStream _out = new FileOutputStream(_file(_ba))) {
_load(_ba).store(_out,null);
}
return "";
}
}
