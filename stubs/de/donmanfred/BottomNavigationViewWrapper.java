// Stand-in for the bottom navigation library over a row of the framework's TextViews: a tap on a tab,
// or selectTab, raises <event>_onnavigationitemclick(position). The active tab is bold, black and larger.
package de.donmanfred;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.ArrayList;

/**
 * Tabs here are plain TextViews in a row, each with its drawable icon above its title, rather than
 * the library's Material bottom navigation view.
 */
public class BottomNavigationViewWrapper extends ViewWrapper<LinearLayout> {
    private BA ba;
    private String event;
    private final ArrayList<BottomNavigationItemWrapper.Item> items = new ArrayList<>();
    private int active, barColor, activeColor = Color.BLACK;
    private boolean colored, withText = true;
    private float activeSize = 14, inactiveSize = 12;

    @Override
    public void Initialize(BA ba, String eventName) {
        super.Initialize(ba, eventName);
        this.ba = ba;
        event = eventName + "_onnavigationitemclick";
    }

    @Override
    protected LinearLayout create(Context context) {
        return new LinearLayout(context);
    }

    public void setItemActiveColorWithoutColoredBackground(int color) {
        activeColor = color;
    }

    public void setColor(int color) {
        barColor = color;
        refresh();
    }

    public void isColoredBackground(boolean b) {
        colored = b;
        refresh();
    }

    public void isWithText(boolean b) {
        withText = b;
        refresh();
    }

    public void setTextActiveSize(float size) {
        activeSize = size;
        refresh();
    }

    public void setTextInactiveSize(float size) {
        inactiveSize = size;
        refresh();
    }

    public void addTab(Object item) {
        int index = items.size();
        items.add((BottomNavigationItemWrapper.Item) item);
        TextView t = new TextView(getObject().getContext());
        t.setGravity(Gravity.CENTER);
        t.setOnClickListener(v -> selectTab(index));
        getObject().addView(t, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        refresh();
    }

    public void selectTab(int position) {
        active = position;
        refresh();
        ba.raiseEvent(getObject(), event, position);
    }

    private void refresh() {
        LinearLayout bar = getObject();
        bar.setBackgroundColor(colored && !items.isEmpty() ? items.get(active).color : barColor);
        for (int i = 0; i < items.size(); i++) {
            TextView t = (TextView) bar.getChildAt(i);
            boolean on = i == active;
            t.setText(withText ? items.get(i).title : "");
            t.setCompoundDrawablesWithIntrinsicBounds(0, items.get(i).icon, 0, 0);
            t.setTextSize(on ? activeSize : inactiveSize);
            t.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            t.setTextColor(on ? (colored ? Color.BLACK : activeColor) : Color.DKGRAY);
        }
    }
}
