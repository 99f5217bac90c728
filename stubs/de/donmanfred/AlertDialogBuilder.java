// Stand-in for the AlertDialogBuilder library over the framework's AlertDialog: a button raises
// <event>_onclick(dialog, which) with which one of DialogResponse POSITIVE, NEGATIVE or CANCEL (neutral).
package de.donmanfred;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AlertDialogBuilder extends AbsObjectWrapper<AlertDialog.Builder> {
    private BA ba;
    private String event;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        event = eventName + "_onclick";
        setObject(new AlertDialog.Builder(ba.uiContext()));
    }

    private void click(DialogInterface d, int which) {
        ba.raiseEvent(d, event, d.hashCode(), which);
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        getObject().setTitle(title);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        getObject().setMessage(message);
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        getObject().setCancelable(cancelable);
        return this;
    }

    public AlertDialogBuilder setIcon2(Object drawable) {
        getObject().setIcon((Drawable) drawable);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text) {
        getObject().setPositiveButton(text, this::click);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text) {
        getObject().setNegativeButton(text, this::click);
        return this;
    }

    public AlertDialogBuilder setNeutralButton(CharSequence text) {
        getObject().setNeutralButton(text, this::click);
        return this;
    }

    public void show() {
        getObject().show();
    }
}
