// Stand-in for the xCustomListView class: rows stacked in a scroll view. A tap on a row raises
// <event>_itemclick(index, value).
package b4a.example3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;

public class customlistview {
    public B4XViewWrapper _mbase;
    private BA ba;
    private String event;
    private BALayout items;
    private final ArrayList<Object> values = new ArrayList<>();

    /**
     * callback is ignored in this stub and itemclick is raised through ba, unlike xCustomListView,
     * which calls the sub on the callback object.
     */
    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        event = eventName + "_itemclick";
        ScrollView sv = new ScrollView(ba.uiContext());
        items = new BALayout(ba.uiContext());
        sv.addView(items, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
        _mbase = new B4XViewWrapper();
        _mbase.setObject(sv);
        return "";
    }

    public B4XViewWrapper _asview() {
        return _mbase;
    }

    public void _clear() {
        items.removeAllViews();
        values.clear();
        items.getLayoutParams().height = 0;
    }

    public void _add(B4XViewWrapper row, Object value) {
        int index = values.size(), top = items.getLayoutParams().height;
        values.add(value);
        View v = row.getObject();
        row.SetLayoutAnimated(0, 0, top, row.getWidth(), row.getHeight());
        items.addView(v);
        v.setOnClickListener(x -> ba.raiseEvent(v, event, index, value));
        items.getLayoutParams().height = top + row.getHeight();
        items.requestLayout();
    }

    public int _getsize() {
        return values.size();
    }

    public void _jumptoitem(int index) {
        _mbase.getObject().scrollTo(0, ((BALayout.LayoutParams) items.getChildAt(index).getLayoutParams()).top);
    }
}
