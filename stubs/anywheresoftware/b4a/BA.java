// Stand-in for the B4A runtime's BA: raises a module's subs by lower-case name through reflection,
// resumes WaitFor/Sleep ResumableSubs and posts work to the main looper.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final String packageName;
    public final BA processBA;
    public SharedProcessBA sharedProcessBA;
    public Object eventsTarget;
    public Object sender;
    Exception lastException;
    private final HashMap<String, Method> subs;
    private final ArrayList<Object[]> waiting = new ArrayList<>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.packageName = packageName;
        this.processBA = processBA;
        applicationContext = context.getApplicationContext();
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        subs = processBA == null ? new HashMap<>() : processBA.subs;
    }

    /** A BA for a class instance: events it raises carry the instance as their sender. */
    public BA(BA parent, Object eventsTarget) {
        this(parent.context, null, parent.processBA == null ? parent : parent.processBA, parent.packageName, null);
        this.eventsTarget = eventsTarget;
    }

    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getMethods())
            if (m.getName().startsWith("_")) subs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    /** The BA whose module the events go to. */
    public BA processBA() {
        return processBA == null ? this : processBA;
    }

    /** The activity that dialogs of this module attach to. */
    public Activity activity() {
        if (activity != null) return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    /** The context that views and dialogs of this module use. */
    public Context uiContext() {
        return activity() != null ? activity() : context;
    }

    public Exception getLastException() {
        return processBA().lastException;
    }

    public boolean subExists(String sub) {
        return processBA().subs.containsKey(sub.toLowerCase(cul));
    }

    public void waitFor(String event, ResumableSub rs, Object senderFilter) {
        processBA().waiting.add(new Object[] {event.toLowerCase(cul), rs, senderFilter});
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause and throwErrorIfMissing are ignored, and a sub that is missing gives null;
     * B4A's runtime throws when the sub is missing and throwErrorIfMissing is set.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        BA p = processBA();
        event = event.toLowerCase(cul);
        if (params == null) params = new Object[0];
        for (Object[] w : p.waiting)
            if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
                p.waiting.remove(w);
                resume(p, (ResumableSub) w[1], params);
                return null;
            }
        Method m = p.subs.get(event);
        if (m == null) return null;
        Object old = p.sender;
        p.sender = sender;
        try {
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            p.sender = old;
        }
    }

    public static void resume(BA ba, ResumableSub rs, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    /** The module BA of a target such as main.getObject(), or null while that module is not running. */
    public static BA ofModule(Object target) {
        try {
            Field f = ((Class<?>) target).getField("processBA");
            return (BA) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Empty body: this stub keeps no paused state, while B4A's runtime records the pause so that
     * events raised meanwhile are skipped unless allowed during pause.
     */
    public void setActivityPaused(boolean paused) {
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        processBA().lastException = e;
        Log.w("B4A", e);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static String NumberToString(long n) {
        return Long.toString(n);
    }

    public static String NumberToString(double n) {
        return n == Math.rint(n) && !Double.isInfinite(n) ? Long.toString((long) n) : Double.toString(n);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static long ObjectToLongNumber(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
    }

    public static String TypeToString(Object o, boolean b) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(test)) return i;
        return -1;
    }
}
