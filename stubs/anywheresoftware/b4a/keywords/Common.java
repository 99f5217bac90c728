// Stand-in for the B4A runtime's keywords: the calls a B4A module makes, over the Android framework.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\r\n";
    public static final File File = new File();
    public static final Regex Regex = new Regex();
    public static final Colors Colors = new Colors();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final B4AApplication Application = new B4AApplication();
    public static float Density = 1;
    private static ProgressDialog progress;

    public static class Regex {
        public static String[] Split(String pattern, String text) {
            return Pattern.compile(pattern).split(text);
        }
    }

    public static class Colors {
        public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00,
                Blue = 0xFF0000FF, Gray = 0xFF888888;

        public static int RGB(int r, int g, int b) {
            return 0xFF000000 | r << 16 | g << 8 | b;
        }
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE,
                CANCEL = DialogInterface.BUTTON_NEUTRAL;
    }

    public static class LayoutValues {
        public int Width, Height;
        public float Scale;
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * metrics().density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * metrics().widthPixels);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues v = new LayoutValues();
        v.Width = metrics().widthPixels;
        v.Height = metrics().heightPixels;
        v.Scale = metrics().density;
        return v;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /**
     * id and color are ignored, so every line is logged at info level; B4A shows LogColor lines in
     * their color in the IDE's log.
     */
    public static void LogImpl(String id, String msg, int color) {
        Log.i("B4A", msg);
    }

    /**
     * The format is ignored and the value is only turned into a string; B4A applies a smart
     * string's number format, such as $1.2{x}$.
     */
    public static String SmartStringFormatter(String format, Object o) {
        return BA.ObjectToString(o);
    }

    public static String NumberFormat(double n, int minInt, int maxFrac) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        return f.format(n);
    }

    public static Map createMap(Object[] pairs) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < pairs.length; i += 2) m.Put(pairs[i], pairs[i + 1]);
        return m;
    }

    public static Object Sender(BA ba) {
        return ba.processBA().sender;
    }

    public static Object LastException(BA ba) {
        return ba.processBA().getLastException();
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progress = ProgressDialog.show(ba.activity(), "", text, true, false);
    }

    public static void ProgressDialogHide() {
        if (progress != null) progress.dismiss();
        progress = null;
    }

    /** Starts an activity given as an intent or as a module such as main.getObject(). */
    public static void StartActivity(BA ba, Object activity) {
        Context c = ba.uiContext();
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
        if (!(c instanceof android.app.Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        ba.context.startService(new Intent(ba.context, (Class<?>) service));
    }

    /** Calls sub of the target module once it runs; a service that is not running is started first. */
    public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg) {
        Object sender = ba.eventsTarget;
        BA.handler.post(new Runnable() {
            boolean started;

            public void run() {
                BA t = BA.ofModule(target);
                if (t != null) {
                    t.raiseEvent(sender, sub, arg);
                    return;
                }
                if (!started && Service.class.isAssignableFrom((Class<?>) target)) StartService(ba, target);
                started = true;
                BA.handler.postDelayed(this, 5);
            }
        });
    }

    /**
     * This looks up the target's BA at call time and starts nothing, unlike B4A's CallSubDelayed3,
     * which starts a target module that is not running and calls the sub once it runs.
     */
    public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        BA t = BA.ofModule(target);
        BA.handler.post(() -> t.raiseEvent(ba.eventsTarget, sub, arg1, arg2));
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs, senderFilter);
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> BA.resume(ba, rs, null), ms);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = File.OpenInput(dir, file).getObject()) {
            b.setObject(BitmapFactory.decodeStream(in));
        }
        return b;
    }

    private static AlertDialog.Builder dialog(BA ba, CharSequence message, CharSequence title) {
        return new AlertDialog.Builder(ba.activity()).setMessage(message).setTitle(title);
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox.showModal(dialog(ba, message, title), "OK", "", "");
    }

    /**
     * The icon is ignored here, unlike B4A, which shows it in the dialog.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        return Msgbox.showModal(dialog(ba, message, title), positive, cancel, negative);
    }

    /** Raises msgbox_result with the pressed button; the dialog is the sender. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        // The icon is not shown here, unlike B4A.
        AlertDialog[] d = new AlertDialog[1];
        DialogInterface.OnClickListener l = (di, which) -> ba.raiseEventFromUI(d[0], "msgbox_result", which);
        AlertDialog.Builder b = dialog(ba, message, title).setCancelable(cancelable)
                .setOnCancelListener(di -> ba.raiseEventFromUI(d[0], "msgbox_result", DialogResponse.CANCEL));
        if (!positive.isEmpty()) b.setPositiveButton(positive, l);
        if (!cancel.isEmpty()) b.setNeutralButton(cancel, l);
        if (!negative.isEmpty()) b.setNegativeButton(negative, l);
        d[0] = b.show();
        return d[0];
    }

    /** Raises inputlist_result with the chosen index, or DialogResponse.CANCEL. */
    public static Object InputListAsync(List items, CharSequence title, int checked, BA ba, boolean cancelable) {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++) texts[i] = BA.ObjectToCharSequence(items.Get(i));
        AlertDialog[] d = new AlertDialog[1];
        d[0] = new AlertDialog.Builder(ba.activity()).setTitle(title).setCancelable(cancelable)
                .setSingleChoiceItems(texts, checked, (di, which) -> {
                    di.dismiss();
                    ba.raiseEventFromUI(d[0], "inputlist_result", which);
                })
                .setOnCancelListener(di -> ba.raiseEventFromUI(d[0], "inputlist_result", DialogResponse.CANCEL)).show();
        return d[0];
    }
}
