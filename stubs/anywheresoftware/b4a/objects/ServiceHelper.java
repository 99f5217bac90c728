// Stand-in for the B4A runtime: what every service module shares. Its module BA is kept in the
// service class's static processBA; Service_Create and Service_Start are raised as events.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public abstract class ServiceHelper extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        BA ba = new BA(this, null, null, getPackageName(), getClass().getName());
        ba.loadHtSubs(getClass());
        try {
            getClass().getField("processBA").set(null, ba);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        ba.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        IntentWrapper i = new IntentWrapper();
        i.setObject(intent);
        BA.ofModule(getClass()).raiseEvent(null, "service_start", i);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The starter service runs before any activity's layout code. */
    public static class StarterHelper {
        private static final ArrayList<Runnable> waiting = new ArrayList<>();

        /** True when the starter already runs; else it is started and wl waits for it. */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable wl, boolean b) {
            try {
                Class<?> starter = Class.forName(ba.packageName + ".starter");
                if (BA.ofModule(starter) != null) return true;
                waiting.add(wl);
                activity.startService(new Intent(activity, starter));
                return false;
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        public static void runWaitForLayouts() {
            for (Runnable r : waiting) BA.handler.post(r);
            waiting.clear();
        }
    }
}
