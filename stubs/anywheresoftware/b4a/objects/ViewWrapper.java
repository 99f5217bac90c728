// Stand-in for the B4A runtime: the base of the view wrappers. Sizes and positions are those of the
// view's layout params, so they hold before Android lays the view out. A view whose module has a sub
// "<event>_click" raises it with the view as Sender.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    protected View create(Context context) {
        return new View(context);
    }

    public void Initialize(BA ba, String eventName) {
        setObject(create(ba.uiContext()));
        View v = getObject();
        v.setId(++lastId);
        String click = eventName.toLowerCase(BA.cul) + "_click";
        if (ba.subExists(click)) v.setOnClickListener(x -> ba.raiseEvent(x, click));
    }

    public static ConcreteViewWrapper wrap(View v) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(v);
        return w;
    }

    private BALayout.LayoutParams lp() {
        View v = getObject();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p instanceof BALayout.LayoutParams) return (BALayout.LayoutParams) p;
        BALayout.LayoutParams n = new BALayout.LayoutParams(v.getLeft(), v.getTop(), p == null ? v.getWidth() : p.width, p == null ? v.getHeight() : p.height);
        v.setLayoutParams(n);
        return n;
    }

    /**
     * duration is ignored in this stub, so the view jumps to the new layout at once, while B4A
     * animates the change over that many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        BALayout.LayoutParams p = lp();
        p.left = left;
        p.top = top;
        p.width = width;
        p.height = height;
        getObject().setLayoutParams(p);
    }

    public int getLeft() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
    }

    public int getWidth() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p != null && p.width >= 0 ? p.width : getObject().getWidth();
    }

    public int getHeight() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p != null && p.height >= 0 ? p.height : getObject().getHeight();
    }

    public void setLeft(int left) {
        SetLayoutAnimated(0, left, getTop(), getWidth(), getHeight());
    }

    public void setTop(int top) {
        SetLayoutAnimated(0, getLeft(), top, getWidth(), getHeight());
    }

    public void setWidth(int width) {
        SetLayoutAnimated(0, getLeft(), getTop(), width, getHeight());
    }

    public void setHeight(int height) {
        SetLayoutAnimated(0, getLeft(), getTop(), getWidth(), height);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public void LoadLayout(String name, BA ba) throws Exception {
        LayoutBuilder.loadLayout(name, ba, (ViewGroup) getObject(), getWidth(), getHeight());
    }
}
