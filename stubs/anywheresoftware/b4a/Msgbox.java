// Stand-in for the B4A runtime: modal dialogs. The dialog shows and the main looper keeps running its
// messages until the dialog closes; then the pressed button is returned.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static DialogInterface visible;

    public static void dismiss(boolean activityPaused) {
        if (visible != null) visible.dismiss();
    }

    public static int showModal(AlertDialog.Builder b, String positive, String cancel, String negative) {
        int[] result = {DialogInterface.BUTTON_NEUTRAL};
        boolean[] done = {false};
        DialogInterface.OnClickListener l = (d, which) -> result[0] = which;
        if (!positive.isEmpty()) b.setPositiveButton(positive, l);
        if (!cancel.isEmpty()) b.setNeutralButton(cancel, l);
        if (!negative.isEmpty()) b.setNegativeButton(negative, l);
        b.setOnDismissListener(d -> done[0] = true);
        visible = b.show();
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!done[0]) {
                Message m = (Message) next.invoke(queue);
                if (m == null) break;
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        visible = null;
        return result[0];
    }
}
