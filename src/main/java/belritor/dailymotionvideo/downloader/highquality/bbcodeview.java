/*
 * Wraps a vertical LinearLayout in a ScrollView, and _mbase holds the scroll view for callers to
 * place. _settext hands the text, the named views and the box to the text engine, which adds the
 * rows to the box.
 */
package belritor.dailymotionvideo.downloader.highquality;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Shows BBCode text in a scroll view. Views put in _getviews() under a name appear where the text has
 * [View=name/]. _textengine must be set before _settext.
 */
public class bbcodeview {
public B4XViewWrapper _mbase = null;
public bctextengine _textengine = null;
public Map _views = null;
public LinearLayout _box = null;
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
ScrollView _sv = new ScrollView(_ba.uiContext());
_box = new LinearLayout(_ba.uiContext());
_box.setOrientation(LinearLayout.VERTICAL);
_sv.addView(_box,new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT,ScrollView.LayoutParams.WRAP_CONTENT));
_mbase = new B4XViewWrapper();
_mbase.setObject(_sv);
_views = new Map();
_views.Initialize();
return "";
}
public Map  _getviews() throws Exception{
return _views;
}
public String  _settext(String _text) throws Exception{
// Clearing first detaches the views of the last render, so each call shows only the new text and
// views from _views can be placed again.
_box.removeAllViews();
_textengine._render(_text,_views,_box);
return "";
}
}
