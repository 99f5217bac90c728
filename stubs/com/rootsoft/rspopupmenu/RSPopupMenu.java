// Stand-in for the RSPopupMenu library over the framework's PopupMenu: a choice raises
// <event>_menuitemclick(id), closing raises <event>_dismiss.
package com.rootsoft.rspopupmenu;

import android.widget.PopupMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class RSPopupMenu extends AbsObjectWrapper<PopupMenu> {
    public void Initialize(BA ba, String eventName, ConcreteViewWrapper anchor) {
        PopupMenu p = new PopupMenu(ba.uiContext(), anchor.getObject());
        p.setOnMenuItemClickListener(i -> BA.ObjectToBoolean(ba.raiseEvent(p, eventName + "_menuitemclick", i.getItemId())));
        p.setOnDismissListener(x -> ba.raiseEvent(p, eventName + "_dismiss"));
        setObject(p);
    }

    public void Show() {
        getObject().show();
    }
}
