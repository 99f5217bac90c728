/*
 * Parses BBCode with one regex. Text between tags is split on newlines, and each piece is appended
 * to a SpannableStringBuilder run with a span for every tag still open. A newline or an embedded
 * view turns the run into a TextView in the current row. _open is a stack of [name, value] pairs.
 * _row and _run hold the row and run being built and are reset by each _render. Unknown tags stay
 * on the stack but add no span.
 */
package belritor.dailymotionvideo.downloader.highquality;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lays BBCode out as rows, one a line: [b], [Color=#rrggbb], [TextSize=n], [Alignment=Center],
 * [vertical=n] (a shift in dip), [MaterialIcons=0xHEX/] (a glyph) and [View=name Vertical=n/].
 */
public class bctextengine {
/**
 * Group 1 is the closing slash, 2 the name, 3 the value after =, 4 any further attributes and 5 a
 * self-closing slash; [View=pic Vertical=5/] gives "", View, pic, " Vertical=5" and "/".
 */
private static final Pattern _tag = Pattern.compile("\\[(/?)(\\w+)(?:=([^\\]\\s/]+))?([^\\]/]*)(/?)\\]");
public BA _ba = null;
private LinearLayout _row = null;
private SpannableStringBuilder _run = null;
public String  _initialize(BA _ba,B4XViewWrapper _parent) throws Exception{
this._ba = _ba;
return "";
}
/**
 * Converts dip to pixels and truncates: "3" at density 1.5 gives 4.5, which becomes 4.
 */
private int _dip(String _value) {
return (int) (Integer.parseInt(_value)*_ba.uiContext().getResources().getDisplayMetrics().density);
}
/**
 * Returns the value of the innermost open tag with that name, or null when none is open, so
 * alignment then falls back to START.
 */
private String _value(ArrayList<String[]> _open,String _name) {
String _v = null;
for (String[] _t : _open) {
if (_t[0].equals(_name)) {
_v = _t[1];
}
}
return _v;
}
private void _flush() {
if (_run != null && _run.length() > 0) {
TextView _tv = new TextView(_ba.uiContext());
_tv.setText(_run);
_tv.setGravity(_row.getGravity());
// Each run becomes one TextView with width 0 and weight 1, so the runs in a row share its width
// equally.
_row.addView(_tv,new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1));
}
_run = null;
}
private void _append(LinearLayout _box,ArrayList<String[]> _open,CharSequence _text,Object _extra) {
if (_row == null) {
_row = new LinearLayout(_ba.uiContext());
// Alignment is read only when the row is made, so a tag that changes it mid-line takes effect from
// the next row.
_row.setGravity(Gravity.CENTER_VERTICAL|("center".equalsIgnoreCase(_value(_open,"alignment")) ? Gravity.CENTER_HORIZONTAL : Gravity.START));
_box.addView(_row);
}
// An empty text only makes sure a row exists.
if (_text.length() == 0) {
return;
}
if (_run == null) {
_run = new SpannableStringBuilder();
}
// Spans cover only the text added here, so text before and after a tag on one line keeps different
// styles within one run.
int _start = _run.length();
_run.append(_text);
ArrayList<Object> _spans = new ArrayList<>();
for (String[] _t : _open) {
if (_t[0].equals("b")) _spans.add(new StyleSpan(Typeface.BOLD));
if (_t[0].equals("color")) _spans.add(new ForegroundColorSpan(Color.parseColor(_t[1])));
if (_t[0].equals("textsize")) _spans.add(new AbsoluteSizeSpan(Integer.parseInt(_t[1]),true));
if (_t[0].equals("vertical")) {
int _shift = _dip(_t[1]);
_spans.add(new MetricAffectingSpan() {
public void updateMeasureState(TextPaint _p) { _p.baselineShift += _shift; }
public void updateDrawState(TextPaint _p) { _p.baselineShift += _shift; }
});
}
}
if (_extra != null) _spans.add(_extra);
for (Object _s : _spans) {
_run.setSpan(_s,_start,_run.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
}
}
public String  _render(String _text,Map _views,LinearLayout _box) throws Exception{
ArrayList<String[]> _open = new ArrayList<>();
_row = null;
_run = null;
Matcher _m = _tag.matcher(_text);
int _pos = 0;
while (true) {
boolean _found = _m.find();
// The -1 limit keeps empty pieces, so every newline closes the row. For "a\n\nb" the pieces are a,
// "" and b, giving two rows, because an empty piece makes no row.
String[] _lines = _text.substring(_pos,_found ? _m.start() : _text.length()).split("\n",-1);
for (int _i = 0; _i < _lines.length; _i++) {
if (_i > 0) {
_flush();
_row = null;
}
if (_lines[_i].length() > 0) _append(_box,_open,_lines[_i],null);
}
if (!_found) break;
_pos = _m.end();
String _name = _m.group(2).toLowerCase(BA.cul);
if (_m.group(1).length() > 0) {
// A closing tag removes the latest matching entry; a closing tag with no match changes nothing.
for (int _i = _open.size()-1; _i >= 0; _i--) {
if (_open.get(_i)[0].equals(_name)) {
_open.remove(_i);
break;
}
}
} else if (_name.equals("materialicons")) {
_append(_box,_open,String.valueOf((char) Integer.decode(_m.group(3)).intValue()),new TypefaceSpan(TypefaceWrapper.getMATERIALICONS()));
} else if (_name.equals("view")) {
_append(_box,_open,"",null);
_flush();
View _v = (View) _views.Get(_m.group(3));
// A view can have only one parent, so it is detached before it is added here.
if (_v.getParent() != null) ((ViewGroup) _v.getParent()).removeView(_v);
LinearLayout.LayoutParams _lp = new LinearLayout.LayoutParams(_v.getLayoutParams().width,_v.getLayoutParams().height);
Matcher _vertical = Pattern.compile("(?i)vertical=(-?\\d+)").matcher(_m.group(4));
if (_vertical.find()) _lp.topMargin = _dip(_vertical.group(1));
_row.addView(_v,_lp);
} else if (_m.group(5).length() == 0) {
// Only tags that are not self-closing are pushed; a self-closing tag of unknown name is dropped.
_open.add(new String[] {_name,_m.group(3)});
}
}
_flush();
return "";
}
}
