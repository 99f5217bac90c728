// Stand-in for the bottom navigation library: a tab with its title, colour and drawable icon.
package de.donmanfred;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class BottomNavigationItemWrapper extends AbsObjectWrapper<BottomNavigationItemWrapper.Item> {
    public static class Item {
        String title;
        int color, icon;
    }

    public void Initialize(BA ba, String title, int color, String icon) {
        Item i = new Item();
        i.title = title;
        i.color = color;
        i.icon = ba.context.getResources().getIdentifier(icon, "drawable", ba.context.getPackageName());
        setObject(i);
    }
}
