/*
 * Plays the Android side of a run of the app under Robolectric. The constructor resets the app's
 * per-process static state, so each new Host starts as a fresh process. Tests then call launch or
 * start, and move time only through run and until. Both repeat one step: create the services the
 * app asked for, then advance the main looper by 10 ms. Dialogs and permission answers go through
 * Robolectric's shadows.
 */
package belritor.dailymotionvideo.downloader.highquality;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Android's part for the app under Robolectric: a fresh process, the activities and services the app
 * asks for, the main looper, the user's answers to permission requests and dialogs. HTTP requests go
 * to the given address on this machine.
 */
public class Host {
    public static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public final Application app = RuntimeEnvironment.getApplication();

    /**
     * Static fields outlive a Host, so without these resets a second Host in one test would find
     * the previous run's activity, flags, processBA values and ad counters. processGlobalsRun is
     * private, so it is cleared through reflection.
     */
    public Host(String server) throws Exception {
        System.setProperty("okhttp.redirect", server);
        main.mostCurrent = null;
        main.isFirst = true;
        main.afterFirstLayout = false;
        main.previousOne = null;
        Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        for (Class<?> c : new Class<?>[] {main.class, act_startupok.class, starter.class, downloadservice.class, httputils2service.class, srv_clip.class})
            c.getField("processBA").set(null, null);
        act_startupok.mostCurrent = null;
        AdViewWrapper.InterstitialAdWrapper.fill = false;
        AdViewWrapper.InterstitialAdWrapper.shown = 0;
    }

    /** Starts the launcher activity as the launcher does and runs until main's create has run. */
    public main launch() {
        return start(new Intent(app, main.class));
    }

    public main start(Intent intent) {
        Robolectric.buildActivity(main.class, intent).setup();
        // Waits until main has built _xclv and its _mbase, then runs 200 ms more so work posted
        // during layout runs; fails after 30 seconds.
        until(() -> main.mostCurrent != null && main.mostCurrent._xclv != null && main.mostCurrent._xclv._mbase != null);
        run(200);
        return main.mostCurrent;
    }

    /** Starts the next activity the app asked for, which must be one of its own. */
    public void startRequestedActivity() {
        // Consumes the oldest started activity intent; with none pending, i is null, so call this
        // only after the app has started one.
        Intent i = shadowOf(app).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
            Robolectric.buildActivity(c, i).setup();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        run(300);
    }

    @SuppressWarnings("unchecked")
    private void startServices() {
        // Drains the queue, so a service started during another's startCommand is picked up in the
        // same loop; each intent gets a new service, created and sent start id 1.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper, and the services the app starts, for about ms milliseconds. */
    public void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Always runs at least one step. Each step sleeps about 2 ms but moves the looper 10 ms,
        // so run(100) takes at most about 50 steps, up to about 500 ms of looper time.
        do step(); while (System.currentTimeMillis() < end);
    }

    private void step() {
        startServices();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try {
            // Lets other threads, such as HTTP work or the answerModal thread, post to the main
            // looper.
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs until the condition holds; fails after 30 seconds. */
    public void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            step();
        }
    }

    /** Storage granted before the start, as after an earlier run. */
    public Host allowStorage() {
        shadowOf(app).grantPermissions(STORAGE);
        return this;
    }

    public void grantStorage(boolean granted) {
        if (granted) shadowOf(app).grantPermissions(STORAGE);
        // The grant comes first so that checks made inside the callback already see it. Request
        // code 1 is passed; a denial revokes nothing granted earlier.
        main.mostCurrent.onRequestPermissionsResult(1, new String[] {STORAGE},
                new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        run(100);
    }

    public AlertDialog dialog() {
        // Null when no dialog was shown; a latest dialog that is not an AlertDialog makes the cast
        // throw.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Presses a button of the latest dialog. */
    public void press(int which) {
        dialog().getButton(which).performClick();
        run(100);
    }

    /**
     * The user of a modal dialog: once a dialog other than the latest one now shows, its button is
     * pressed from another thread, as a tap reaches the main thread while the dialog waits.
     */
    public void answerModal(int which) {
        // The thread waits for a dialog other than this one, so call this before the code that
        // shows the modal dialog runs; it presses once and gives up silently after 60 seconds.
        AlertDialog before = dialog();
        Handler ui = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; ) {
                AlertDialog d = dialog();
                if (d != null && d != before && d.isShowing()) {
                    ui.post(() -> d.getButton(which).performClick());
                    return;
                }
                SystemClock.sleep(20);
            }
        }).start();
    }

    public void click(View v) {
        v.performClick();
        run(100);
    }

    /** The texts the screen shows, a line each; an empty box shows its hint. */
    public static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // EditText is tested first because it is also a TextView; a filled box falls to the next
        // branch. An empty box hinted Paste gives the line [Paste].
        if (v instanceof EditText && ((EditText) v).getText().length() == 0) out.append("[").append(((EditText) v).getHint()).append("]\n");
        else if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
