// Stand-in for the prompt dialog library over the framework's AlertDialog: OK raises <event>_promptclick.
package smm.smmpromptdialogwrapper;

import android.app.AlertDialog;

import anywheresoftware.b4a.BA;

public class promptdialogwrapper {
    private BA ba;
    private String event, title, content;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        event = eventName + "_promptclick";
    }

    public int getDIALOG_TYPE_INFO() {
        return 0;
    }

    /**
     * The type is ignored here, unlike the library, which styles the dialog by it.
     */
    public void setDialogType(int type) {
    }

    /**
     * Ignored here too.
     */
    public void setAnimationEnable(boolean enable) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentText(String content) {
        this.content = content;
    }

    public void Show(String ok, String cancel) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.uiContext()).setTitle(title).setMessage(content);
        b.setPositiveButton(ok, (d, w) -> ba.raiseEvent(this, event));
        if (!cancel.isEmpty()) b.setNegativeButton(cancel, null);
        b.show();
    }
}
