/*
 * Main screen of a video downloader on the B4A runtime. The first part maps Android lifecycle,
 * menu, key and permission callbacks to B4A events raised through the shared processBA; the static
 * _-prefixed subs below handle those events. A URL from the text box or the clipboard is reduced
 * to a video id, and the embed page is fetched with httpjob. danhsachvideodaily pulls the mp4
 * entries out of that page, the user picks a quality, and downloadservice streams the file back to
 * _dd_complete, which writes it into the app folder and registers it with the media scanner. The
 * Album tab lists the saved files newest first, with open, share and delete actions. Views and
 * most state are reached through the static mostCurrent, so the handlers rely on _globals and
 * activity_create having run first.
 */
package belritor.dailymotionvideo.downloader.highquality;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import b4a.example3.customlistview;
import b4a.util.BClipboard;

import com.linkedin.urls.Url;
import com.linkedin.urls.detection.UrlDetector;
import com.linkedin.urls.detection.UrlDetectorOptions;
import com.rootsoft.rspopupmenu.RSPopupMenu;

import de.donmanfred.AlertDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * The live instance. onCreate and onResume set it and onPause clears it, and the static event
	 * subs reach every view through it.
	 */
	public static main mostCurrent;
	/**
	 * Stops WaitForLayout from running the create sequence twice; onCreate resets it to false for
	 * each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. That value is passed to
	 * the event as _firsttime.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the modules' _process_globals once per process, however
     * many activity instances are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built by the first onCreate and kept across activity
	 * instances. Events, hooks and the paused flag all go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes that
     * instance, so only one main stays alive.
     */
    public static WeakReference<Activity> previousOne;
    private static final long MEGA_BYTE = 1048576L;
    /**
     * Cached subExists answers, null until the first key event. Each lookup is then made once per
     * instance rather than on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA on the application context, loads the
        // hook subs for this class and gives BALayout the display density for scaling. Later
        // creations reuse it and only finish a leftover instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "belritor.dailymotionvideo.downloader.highquality", "belritor.dailymotionvideo.downloader.highquality.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // Stays set until afterFirstLayout or ResumeMessage clears it, which covers the time the
        // UI is not yet laid out.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the previous activity context; afterFirstLayout installs the link to
        // the new activityBA once the layout exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
		// The create event needs real view sizes, so it waits for the first layout pass. Only when
		// StarterHelper.startFromActivity returns true is the first poll posted here, after 5 ms;
		// the runnable is also handed to that helper.
		WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then copies the measured
	 * width and height into the layout params and runs afterFirstLayout once. If mostCurrent is
	 * null, the instance was paused meanwhile and the poll stops.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured pixel size is written back as fixed layout params, so the loaded layout
			// keeps the size seen at create time.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA bound to this layout, runs the global initialisers, then raises
	 * activity_create and activity_resume in that order. An instance that is no longer mostCurrent
	 * does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "belritor.dailymotionvideo.downloader.highquality", "belritor.dailymotionvideo.downloader.highquality.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so ids for this instance's views start again from zero.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL on the first run and CREATE with both contexts, and
        // the activity wrapper is rebuilt for it before the normal events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "belritor.dailymotionvideo.downloader.highquality.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first and then the per-activity _globals, because _globals fills
        // mostCurrent fields that activity_create reads right after.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so _activity_create sees true on the first run of the
		// process and false on every later one.
		isFirst = false;
		// mostCurrent may have changed while activity_create ran. In that case this instance does
		// not mark itself resumed or raise activity_resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so that items added through
        // addMenuItem during activity_create get built. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick sub exists. Errors are printed and do not stop the menu.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
                        m.invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override 
	 public boolean onOptionsItemSelected(android.view.MenuItem item) { 
        // The home arrow raises activity_actionbarhomeclick. Other items go to the platform; their
        // own click listeners were set in onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
     }
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true so the menu may show; the hook can still change the menu first.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    
 }
 protected void onStart() {
     super.onStart();
     processBA.runHook("onstart", this, null);
 }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists, so focus changes cost nothing otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Keeps the lower-cased event name. Each click raises "<name>_click" from the UI, with the
	 * item title as sender, and reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used as the event target in _day_ra_tai and _fetch_data_online, so callbacks come back to
     * this module's subs.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. False on Back finishes
		 * the activity; false for any other key returns false. _activity_keypress returns true for
		 * Back, so Back never finishes the activity here, and exiting is left to _backtoexit.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent and not the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null) 
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly. When it runs it does nothing unless that same instance is still
     * mostCurrent, so a post left over from a quick pause or an instance switch is dropped.
     * Otherwise it clears the paused flag and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (main) Resume **");
	        if (mc != mostCurrent)
	        	return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event synchronously, which runs _globals and creates the per-activity
	 * wrapper objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // grantResults is read at the same index as permissions, so both arrays must have the same
        // length. Each pair reaches _activity_permissionresult as the permission name and a
        // boolean.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised per requested permission.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Cross-platform UI helper. _create_item_list_media and the glyph drawers use it to create panels
 * and fonts.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.rootsoft.rspopupmenu.RSPopupMenu _popupmenu2 = null;
public tastytoastwrapper.tastytoastWrapper _tt = null;
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad1 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
/**
 * Display name of the source service, used in the help text, the error message and the install
 * prompt.
 */
public static String _ten_mainapp = "";
public static String _link_privacy = "";
public static String _link_dev_app = "";
public static anywheresoftware.b4a.objects.collections.Map _gifscache = null;
/**
 * Folder name under external storage root. Downloads are written into it, and listing, deleting
 * and sharing read from it.
 */
public static String _folderapp = "";
/**
 * Empty until activity_create joins the external root with _folderapp. Subs using it before then
 * see a bare file name path.
 */
public static String _fulllinkfolder_app = "";
public belritor.dailymotionvideo.downloader.highquality.bbcodeview _bbcodeview1 = null;
public belritor.dailymotionvideo.downloader.highquality.bctextengine _textengine = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _txturl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdmenu = null;
public com.rootsoft.rspopupmenu.RSPopupMenu _popupmenu = null;
public de.donmanfred.BottomNavigationViewWrapper _navigation1 = null;
/**
 * Read by activity_create and _subresume, which branch on "main" and "clipboard". _process_globals
 * starts it at "main".
 */
public static String _currentmode = "";
/**
 * Last clipboard URL accepted by _subresume; it is written into _txturl.
 */
public static String _current_url = "";
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public com.datasteam.b4a.controls.AnimatedGifViewWrapper _animatedgifview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfakeads = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_album = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_download = null;
public de.donmanfred.BottomNavigationItemWrapper _item1 = null;
public de.donmanfred.BottomNavigationItemWrapper _item2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bannerads = null;
/**
 * Album list. Its view's tag holds the file name chosen through a row's menu button, and
 * _popupmenu2_menuitemclick and _alertdialog_onclick read it later.
 */
public b4a.example3.customlistview _xclv = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_paste = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_downloadmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_shaddow = null;
public anywheresoftware.b4a.objects.LabelWrapper _dl_lbl_duration = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _dl_img_thumb = null;
public anywheresoftware.b4a.objects.LabelWrapper _dl_lbl_title = null;
public anywheresoftware.b4a.objects.LabelWrapper _dl_lbl_des = null;
public anywheresoftware.b4a.objects.ButtonWrapper _dl_btn_menu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_dl_item = null;
/**
 * BBCode help text, built in activity_create and shown again by popup item 0.
 */
public static String _huongdanchung = "";
/**
 * Row height in pixels, set to 150 dip by _create_item_list_media for every row.
 */
public static int _rowheight = 0;
public belritor.dailymotionvideo.downloader.highquality.pressbacktoexit _backtoexit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_openapp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_titleapp = null;
public anywheresoftware.b4a.objects.LabelWrapper _dl_lbl_typemedia = null;
/**
 * Its tag carries the current download as "id|url|quality", from the quality choice to
 * _dd_complete, which builds the file name from it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_currentdown = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_statusdownload = null;
public belritor.dailymotionvideo.downloader.highquality.starter _starter = null;
public belritor.dailymotionvideo.downloader.highquality.downloadservice _downloadservice = null;
public belritor.dailymotionvideo.downloader.highquality.hu2s _hu2s = null;
public belritor.dailymotionvideo.downloader.highquality.srv_clip _srv_clip = null;
public belritor.dailymotionvideo.downloader.highquality.sharelib _sharelib = null;
public belritor.dailymotionvideo.downloader.highquality.statemanager _statemanager = null;
public belritor.dailymotionvideo.downloader.highquality.act_startupok _act_startupok = null;
public belritor.dailymotionvideo.downloader.highquality.httputils2service _httputils2service = null;
public belritor.dailymotionvideo.downloader.highquality.b4xcollections _b4xcollections = null;

/**
 * True while either this activity or act_startupok has a current instance.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (act_startupok.mostCurrent != null);
return vis;}
/**
 * Create sequence. _backtoexit is set up, layout "1" binds the views, the remote config request
 * starts, the help text and bottom tabs are built, and the clipboard flag is pushed to srv_clip
 * before that service starts. Then the folder path is fixed and the storage permission is checked.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
ButtonWrapper _btn = null;
ColorDrawable _gd = null;
// _backtoexit handles the press-Back-twice exit that _activity_keypress delegates to.
mostCurrent._backtoexit._initialize(processBA,"Press Back again to exit");
// Must come before every line below, because loading binds the layout's views to the fields they
// use, such as _txturl, _navigation1 and _cmd_openapp.
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
// Only starts the request. The answer arrives later in _jobdone, which sets up the banner and
// interstitial ads.
_fetch_data_online();
mostCurrent._lbl_titleapp.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._animatedgifview1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gifads.gif",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txturl.setHint("Paste Video Url here. Ex:https://dailymotion.com/video/x7llrzq");
// The text engine is initialised on the activity root view and given to _bbcodeview1 before any
// _settext call.
mostCurrent._textengine._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._bbcodeview1._textengine = mostCurrent._textengine;
// button embedded in the BBCode help text through [View=btn]
_btn = new ButtonWrapper();
// Event prefix "btn" sends its clicks to _btn_click, which opens the official app. It is sized 120
// x 60 dip before being placed in the view map.
_btn.Initialize(mostCurrent.activityBA,"btn");
_btn.setText(BA.ObjectToCharSequence("Open App"));
_btn.setTextSize((float) (17));
_btn.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_btn.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._bbcodeview1._getviews().Put((Object)("btn"),_btn.getObject());
_gd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White fill with a 5 dip corner radius and a 1 dip gray border, used as the background of the URL
// box.
_gd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._txturl.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
// Built here, after _process_globals has set _ten_mainapp and _folderapp. It embeds the "btn" view
// and is kept in a field so popup item 0 can show it again.
_huongdanchung = "\n"+"[b][Alignment=Center]How To download videos from "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ten_mainapp))+" [/Alignment][/b]"+"\n"+"[Color=#ff0000][TextSize=35][b]     [MaterialIcons=0xE400/] [/b][/TextSize][/color] [TextSize=20][vertical=-5]Open official app "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ten_mainapp))+"[/vertical][/TextSize]  [View=btn Vertical=10/]"+"\n"+"[Color=#ff0000][TextSize=35][b]     [MaterialIcons=0xE401/] [/b][/TextSize][/color] [TextSize=20][vertical=-5]Click "+"\""+"Share"+"\""+" button on video you want To download Then Select "+"\""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.Application.getLabelName()))+"\""+"[/vertical][/TextSize] "+"\n"+"[Color=#ff0000][TextSize=35][b]     [MaterialIcons=0xE3FB/] [/b][/TextSize][/color] [TextSize=20][vertical=-5]Or open "+"\""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.Application.getLabelName()))+"\""+" app then paste Dailymotion link[/vertical][/TextSize] "+"\n"+"[Color=#ff0000][TextSize=35][b]     [MaterialIcons=0xE3FD/] [/b][/TextSize][/color] [TextSize=20][vertical=-5]Click "+"\""+"Download"+"\""+" To save videos ! All files are saved on "+"\""+"Phone/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_folderapp))+"\""+"[/vertical][/TextSize]"+" "+"\n"+"";
mostCurrent._cmd_openapp.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconmainapp.png").getObject()));
// A failure in _settext is only recorded, and the rest of the create still runs.
try {
mostCurrent._bbcodeview1._settext(_huongdanchung);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
mostCurrent._navigation1.setItemActiveColorWithoutColoredBackground(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._navigation1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._navigation1.isColoredBackground(anywheresoftware.b4a.keywords.Common.True);
// Tab order is positional. item1 becomes position 0 (Download) and item2 position 1 (Album), which
// _navigation1_onnavigationitemclick and selectTab(1) in _dd_complete rely on.
mostCurrent._item1.Initialize(processBA,"Download",anywheresoftware.b4a.keywords.Common.Colors.White,"downloadicon");
mostCurrent._navigation1.addTab(mostCurrent._item1.getObject());
mostCurrent._item2.Initialize(processBA,"Album",anywheresoftware.b4a.keywords.Common.Colors.White,"albumicon");
mostCurrent._navigation1.addTab(mostCurrent._item2.getObject());
mostCurrent._navigation1.isWithText(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._navigation1.setTextActiveSize((float) (23));
mostCurrent._navigation1.setTextInactiveSize((float) (18));
mostCurrent._nativeme.InitializeContext(processBA);
// Sets srv_clip._enable from the saved setting before the service is started on the next line.
_sendvaluetosv();
anywheresoftware.b4a.keywords.Common.StartService(processBA,main.mostCurrent._srv_clip.getObject());
_fulllinkfolder_app = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_folderapp;
// Without the write permission, the explanation dialog asks for it, and _activity_permissionresult
// makes the folder once it is granted. With it, the folder is made right away.
if (_rp.Check(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)==anywheresoftware.b4a.keywords.Common.False) { 
_dialog_request_permission();
 }else {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_folderapp);
anywheresoftware.b4a.keywords.Common.LogImpl("3131128","Da duoc cap quyen roi sao?",0);
 };
// activity_resume follows every create and calls _subresume, so in "main" mode _subresume runs
// once through resume. This extra call covers only other modes.
if ((_currentmode).equals("main") == false) { 
_subresume();};
return "";
}
/**
 * Back is always consumed and _backtoexit decides when to exit. Every other key returns false and
 * goes to the system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._backtoexit._taptoclose();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * A refusal of the storage permission shows the explanation dialog again, and its OK asks again,
 * so every refusal leads back to the dialog. A grant creates the app folder under external root.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)) { 
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
_dialog_request_permission();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("312320776","Da duoc cap quyen va tao thu muc luon",0);
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_folderapp);
 };
 };
return "";
}
public static String  _activity_resume() throws Exception{
_subresume();
return "";
}
/**
 * Makes a saved file show up in media apps. The path is _fulllinkfolder_app joined with the name,
 * so it must match where _dd_complete wrote the file.
 */
public static String  _addfiletouser_album(String _tenfile) throws Exception{
anywheresoftware.b4a.phone.Phone _phn = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _vcontext = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
Object _eventhandler = null;
String _mediapath = "";
_phn = new anywheresoftware.b4a.phone.Phone();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_vcontext = new anywheresoftware.b4j.object.JavaObject();
_jo = new anywheresoftware.b4j.object.JavaObject();
_mediapath = "";
_mediapath = anywheresoftware.b4a.keywords.Common.File.Combine(_fulllinkfolder_app,_tenfile);
// older devices use the media scanner broadcast, newer ones MediaScannerConnection.scanFile
if (_phn.getSdkVersion()<=18) { 
_in.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+_mediapath);
_phn.SendBroadcastIntent((android.content.Intent)(_in.getObject()));
 }else {
_vcontext.InitializeContext(processBA);
_jo.InitializeStatic("android.media.MediaScannerConnection");
// The listener comes from CreateEventFromUI with prefix "ScanCompleted", so each finished scan
// calls _scancompleted_event on the UI thread.
_eventhandler = _jo.CreateEventFromUI(processBA,"android.media.MediaScannerConnection.OnScanCompletedListener","ScanCompleted",anywheresoftware.b4a.keywords.Common.Null);
_jo.RunMethod("scanFile",new Object[]{_vcontext.getObject(),(Object)(new String[]{_mediapath}),(Object)(new String[]{BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)}),_eventhandler});
 };
return "";
}
/**
 * Adds an entry through reflection on the popup's Menu: group 0, the given id and order, and a
 * Font Awesome rich string in the given colour. The id is what the click handlers receive; order
 * sets the position. In _cmdmenu_click, "Report DCMA" has order 9 and auto-download order 11, so
 * they show after "App Directory" at order 8.
 */
public static String  _addmenuitem(com.rootsoft.rspopupmenu.RSPopupMenu _tempmenu,int _id,int _order,String _menutext,int _textcolor) throws Exception{
anywheresoftware.b4j.object.JavaObject _popup = null;
anywheresoftware.b4j.object.JavaObject _m = null;
_popup = new anywheresoftware.b4j.object.JavaObject();
_popup.setObject((java.lang.Object)(_tempmenu.getObject()));
_m = new anywheresoftware.b4j.object.JavaObject();
_m = _popup.RunMethodJO("getMenu",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_m.RunMethod("add",new Object[]{(Object)(0),(Object)(_id),(Object)(_order),_createfastring(_menutext,_textcolor).getObject()});
return "";
}
public static String  _alert_download_oncancel() throws Exception{
return "";
}
public static String  _alert_download_ondismiss() throws Exception{
return "";
}
public static String  _alertdialog_oncancel() throws Exception{
return "";
}
/**
 * Confirmation from the Delete item. On Yes it deletes the file named in the list view's tag,
 * which _dl_btn_menu_click stored, and rebuilds the album list. Other buttons do nothing.
 */
public static String  _alertdialog_onclick(int _dialog,int _which) throws Exception{
if (_which==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_deletefile(BA.ObjectToString(mostCurrent._xclv._asview().getTag()));
_hien_thi_downloaded_files();
 };
return "";
}
/**
 * Positive opens this package's store page, negative starts a feedback email through sharelib, and
 * CANCEL shows the interstitial. The thank-you toast shows for every button.
 */
public static String  _alertdialogxinsao_onclick(int _dialog,int _which) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (_which==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 };
if (_which==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
mostCurrent._sharelib._emailfeedback(mostCurrent.activityBA,"Suggest for app "+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Suggest:");
 };
if (_which==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_show_full_ads();
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Thank you !!"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _bbcodeview1_linkclicked(String _url) throws Exception{
// A link in the help text only puts its URL in the activity title.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_url));
return "";
}
public static String  _btn_click() throws Exception{
_cmd_openapp_click();
return "";
}
/**
 * Starts the resumable sub. Control returns to the caller at its first wait, and the rest runs
 * when the HTTP job and the quality list answer.
 */
public static void  _btn_downloadmain_click() throws Exception{
ResumableSub_btn_downloadmain_Click rsub = new ResumableSub_btn_downloadmain_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for one download request. State 1 checks the URL, 4 rejects empty text, 6 fetches
 * the embed page, 9 parses it, 16 to 18 build the quality list, and 19 waits for the choice. State
 * 22 starts the download and 24 restores the panels on cancel. Every rejection path (27, 30, 33,
 * 36, 39) shows the same error message.
 */
public static class ResumableSub_btn_downloadmain_Click extends BA.ResumableSub {
public ResumableSub_btn_downloadmain_Click(belritor.dailymotionvideo.downloader.highquality.main parent) {
this.parent = parent;
}
belritor.dailymotionvideo.downloader.highquality.main parent;
httpjob _httdoc = null;
String _data = "";
String _iddaily = "";
anywheresoftware.b4a.objects.collections.List _dsvideo = null;
anywheresoftware.b4a.objects.collections.List _qualities = null;
int _i = 0;
String _chuoichon = "";
int _index = 0;
String _chosen = "";
int step28;
int limit28;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 40;
// The text goes through _traveurltustringchuoi and then _traveurlloai2, and _checkismainappurl
// decides. Only a true result reaches the fetch.
if (parent.mostCurrent._sharelib._checkismainappurl(parent.mostCurrent.activityBA,parent.mostCurrent._sharelib._traveurlloai2(parent.mostCurrent.activityBA,parent.mostCurrent._sharelib._traveurltustringchuoi(parent.mostCurrent.activityBA,parent.mostCurrent._txturl.getText())))) { 
this.state = 3;
}else {
this.state = 39;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._pnl_bannerads.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Analyzing..."));
if (true) break;

case 4:
//if
this.state = 37;
if ((parent.mostCurrent._txturl.getText()).equals("") == false) { 
this.state = 6;
}else {
this.state = 36;
}if (true) break;

case 6:
this.state = 7;
_httdoc = new httpjob();
_httdoc._initialize(processBA,"",parent.getObject());
_data = "";
_data = parent.mostCurrent._txturl.getText();
_iddaily = "";
_data = _data.replace("//dai.ly/","//www.dailymotion.com/video/");
_iddaily = parent._getiddaily(_data);
anywheresoftware.b4a.keywords.Common.LogImpl("314024726",_iddaily,(int) (0));
// The embed page for the id holds the config JSON that danhsachvideodaily reads. A 120000 ms
// timeout and a desktop browser User-Agent are set on the request.
_httdoc._download("https://www.dailymotion.com/embed/video/"+_iddaily);
_httdoc._getrequest().setTimeout((int) (120000));
_httdoc._getrequest().SetHeader("User-Agent","Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
// Suspends until the job raises jobdone with _httdoc as sender. The sub resumes in state 41 with
// the finished job in result[0], and the progress dialog is then hidden.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _httdoc);
this.state = 41;
return;
case 41:
this.state = 7;
_httdoc = (httpjob) result[0];
;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 7:
//if
this.state = 34;
if (_httdoc._success) { 
this.state = 9;
}else {
this.state = 33;
}if (true) break;

case 9:
this.state = 10;
_dsvideo = new anywheresoftware.b4a.objects.collections.List();
// The page text is passed to danhsachvideodaily through JavaObject. A null return leaves the list
// uninitialised and leads to state 30; an empty list means no mp4 entry and leads to state 27.
_dsvideo.setObject((java.util.List)(parent.mostCurrent._nativeme.RunMethod("danhsachvideodaily",new Object[]{(Object)(_httdoc._getstring())})));
if (true) break;

case 10:
//if
this.state = 31;
if (_dsvideo.IsInitialized()) { 
this.state = 12;
}else {
this.state = 30;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 28;
if (_dsvideo.getSize()>0) { 
this.state = 15;
}else {
this.state = 27;
}if (true) break;

case 15:
this.state = 16;
parent.mostCurrent._pnl_shaddow.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnl_currentdown.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lbl_statusdownload.setText(BA.ObjectToCharSequence("Select quality..."));
_qualities = new anywheresoftware.b4a.objects.collections.List();
_qualities.Initialize();
if (true) break;

case 16:
//for
this.state = 19;
step28 = 1;
// A For loop from 0 to size-1, spread over state 42 (test), 18 (body) and 43 (increment).
limit28 = (int) (_dsvideo.getSize()-1);
_i = (int) (0) ;
this.state = 42;
if (true) break;

case 42:
this.state = 19;
if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) this.state = 18;
if (true) break;

case 43:
this.state = 42;
_i = ((int)(0 + _i + step28)) ;
if (true) break;

case 18:
this.state = 43;
_chuoichon = "";
// Element 1 of each "url|quality" entry is the label shown to the user, in upper case. For example
// "...|720p" gives "720P".
_chuoichon = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",BA.ObjectToString(_dsvideo.Get(_i)))[(int) (1)];
_chuoichon = _chuoichon.toUpperCase();
_qualities.Add((Object)(_chuoichon));
 if (true) break;

case 19:
this.state = 20;
// Shows the list with nothing preselected (-1) and cancelable. The chosen index comes back through
// "inputlist_result" into state 44.
anywheresoftware.b4a.keywords.Common.InputListAsync(_qualities,BA.ObjectToCharSequence("Select quality to download:"),(int) (-1),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 44;
return;
case 44:
this.state = 20;
_index = (Integer) result[0];
;
if (true) break;

case 20:
//if
this.state = 25;
// The chosen index is used on _dsvideo directly, which works because _qualities was filled in the
// same order.
if (_index!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
_chosen = "";
_chosen = BA.ObjectToString(_dsvideo.Get(_index));
parent.mostCurrent._lbl_statusdownload.setText(BA.ObjectToCharSequence("Start downloading..."));
// The tag becomes "id|url|quality", for example "x7llrzq|<url>|720p". _day_ra_tai reads element 1,
// and _dd_complete reads elements 0 and 2.
parent.mostCurrent._pnl_currentdown.setTag((Object)(_iddaily+"|"+_chosen));
anywheresoftware.b4a.keywords.Common.LogImpl("314024763","Tien hanh tai ve nao",0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("DOWNLOADING FILE. PLEASE WAIT!!"),anywheresoftware.b4a.keywords.Common.True);
parent._day_ra_tai(BA.ObjectToString(parent.mostCurrent._pnl_currentdown.getTag()));
// The interstitial is shown right after the download request is handed over, while the transfer
// runs.
_show_full_ads();
 if (true) break;

case 24:
this.state = 25;
// On cancel the status is cleared and the help panel comes back in place of the progress panel.
parent.mostCurrent._lbl_statusdownload.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._pnl_shaddow.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._pnl_currentdown.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 25:
this.state = 28;
;
 if (true) break;

case 27:
this.state = 28;
parent.mostCurrent._tt.showErrorToast("Please check your "+parent._ten_mainapp+" url ???");
 if (true) break;

case 28:
this.state = 31;
;
 if (true) break;

case 30:
this.state = 31;
parent.mostCurrent._tt.showErrorToast("Please check your "+parent._ten_mainapp+" url ???");
 if (true) break;

case 31:
this.state = 34;
;
 if (true) break;

case 33:
this.state = 34;
parent.mostCurrent._tt.showErrorToast("Please check your "+parent._ten_mainapp+" url ???");
 if (true) break;

case 34:
this.state = 37;
;
// Every path that created the job passes through state 34, so the job is released whether or not
// the fetch succeeded.
_httdoc._release();
 if (true) break;

case 36:
this.state = 37;
parent.mostCurrent._tt.showErrorToast("Please check your "+parent._ten_mainapp+" url ???");
 if (true) break;

case 37:
this.state = 40;
;
 if (true) break;

case 39:
this.state = 40;
parent.mostCurrent._tt.showErrorToast("Please check your "+parent._ten_mainapp+" url ???");
 if (true) break;

case 40:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _inputlist_result(int _index) throws Exception {
}
/**
 * Reads the clipboard and finds URLs with url_detect; the existing loop keeps the last one.
 * Clipboard text without any URL clears the box, and an empty clipboard leaves it unchanged. Any
 * exception also clears the box.
 */
public static String  _btn_paste_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
b4a.util.BClipboard _cb = null;
String _data = "";
String _s = "";
int _i = 0;
try {
_cb = new b4a.util.BClipboard();
_data = "";
_data = _cb.getText(mostCurrent.activityBA);
if (_data.length()>0) { 
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.setObject((java.util.List)(mostCurrent._nativeme.RunMethod("url_detect",new String[]{_data})));
anywheresoftware.b4a.keywords.Common.LogImpl("313500424",BA.NumberToString(_liste.getSize()),(int) (0));
_s = "";
// keeps the last URL found in the clipboard text
{
final int step10 = 1;
final int limit10 = (int) (_liste.getSize()-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ; _i = ((int)(0 + _i + step10)) ) {
_s = BA.ObjectToString(_liste.Get(_i));
 }
};
mostCurrent._txturl.setText((Object)(_s));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._txturl.setText((Object)(""));
 };
return "";
}
/**
 * Gets the launch intent for the package name under key "tengoi" and starts it only when one
 * exists. Any exception shows a generic toast.
 */
public static String  _chayungdungtheoid(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_in = _pm.GetApplicationIntent(BA.ObjectToString(_m.Get((Object)("tengoi"))));
if (_in.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("An error occurred, please try again"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * True when getDailyMotionID finds an id in the link.
 */
public static boolean  _checkdaily(String _link) throws Exception{
if (true) return BA.ObjectToBoolean(mostCurrent._nativeme.RunMethod("checkdaily",new String[]{_link}));
return false;
}
public static String  _chuyentab0() throws Exception{
mostCurrent._navigation1.selectTab((int) (0));
return "";
}
/**
 * Switches to the Download tab and scans the installed packages, comparing in lower case with the
 * official app's package. The list can hold zero or one entry: zero opens the install prompt, one
 * launches the app. Any exception shows a toast naming _ten_mainapp.
 */
public static String  _cmd_openapp_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _m = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.collections.List _mpackage = null;
String _packagename = "";
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("314745601","Da ckick",(int) (0));
try {
_chuyentab0();
_m = new anywheresoftware.b4a.objects.collections.List();
_m.Initialize();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_mpackage = new anywheresoftware.b4a.objects.collections.List();
_mpackage = _pm.GetInstalledPackages();
{
final int step8 = 1;
final int limit8 = (int) (_mpackage.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ; _i = ((int)(0 + _i + step8)) ) {
_packagename = "";
_packagename = BA.ObjectToString(_mpackage.Get(_i));
_packagename = _packagename.toLowerCase();
if (_packagename.equals("com.dailymotion.dailymotion")) { 
_m.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("tenapp"),(Object)("Dailymotion"),(Object)("tengoi"),(Object)("com.dailymotion.dailymotion")}).getObject()));
 };
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("314745619",BA.NumberToString(_m.getSize()),(int) (0));
if (_m.getSize()==0) { 
_hopthoaicaiapp();
 };
if (_m.getSize()==1) { 
_chayungdungtheoid((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_m.Get((int) (0))))));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Has error when on openning "+_ten_mainapp),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _cmdmenu_click() throws Exception{
// The popup is built again on every click, anchored to the menu button, so the auto-download item
// always shows the current setting.
mostCurrent._popupmenu.Initialize(mostCurrent.activityBA,"PopupMenu",(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._cmdmenu.getObject()))));
_addmenuitem(mostCurrent._popupmenu,(int) (0),(int) (0),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf29c)))+"  How to download videos",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,(int) (9),(int) (9),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf071)))+"  Report DCMA",anywheresoftware.b4a.keywords.Common.Colors.Blue);
_addmenuitem(mostCurrent._popupmenu,(int) (2),(int) (3),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1e0)))+"  Share App",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,(int) (3),(int) (4),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf005)))+"  Rate app",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,(int) (4),(int) (5),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf27a)))+"  Feedback",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,(int) (5),(int) (6),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf06e)))+"  Privacy Policy",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,(int) (7),(int) (7),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf009)))+"  Other Apps",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu,(int) (8),(int) (8),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf07b)))+"  App Directory",anywheresoftware.b4a.keywords.Common.Colors.Black);
// an empty setting counts as "on"
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"clipboard")).equals("on") == false && (mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"clipboard")).equals("") == false) { 
// A stored value other than "on" or "" offers "Turn on" in green; "on" or "" offers "Turn off" in
// red. Both use id 1, and _popupmenu_menuitemclick repeats the same test to flip the value.
_addmenuitem(mostCurrent._popupmenu,(int) (1),(int) (11),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf046)))+"  Turn on auto-download",anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._popupmenu.Show();
 }else {
_addmenuitem(mostCurrent._popupmenu,(int) (1),(int) (11),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf096)))+"  Turn off auto-download",anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._popupmenu.Show();
 };
return "";
}
/**
 * Builds one 150 dip row by loading "item_dl" into a new panel. Loading rebinds the shared dl_*
 * fields to this row's views, so they are filled here before the next row is made. The panel and
 * its menu button are tagged with the file name for the click handlers, and the thumbnail comes
 * from the video file itself; a failure leaves it blank.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _create_item_list_media(String _title,String _des,int _width) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
com.maximus.n.n _n1 = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(processBA,"");
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150));
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_rowheight);
_p.LoadLayout("item_dl",mostCurrent.activityBA);
_p.setTag((Object)(_title));
mostCurrent._dl_btn_menu.setTag((Object)(_title));
// One line for the title and three for the description fix the label heights inside the 150 dip
// row.
_setlines(mostCurrent._dl_lbl_title,(int) (1));
_setlines(mostCurrent._dl_lbl_des,(int) (3));
mostCurrent._dl_lbl_duration.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dl_lbl_title.setText(BA.ObjectToCharSequence(_title));
mostCurrent._dl_lbl_des.setText(BA.ObjectToCharSequence(_des));
_seticondl();
try {
_n1 = new com.maximus.n.n();
mostCurrent._dl_img_thumb.setBitmap(_n1.CreateVideoThumb(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_folderapp+"/"+_title));
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
_pp.setObject((android.view.ViewGroup)(_p.getObject()));
if (true) return _pp;
return null;
}
/**
 * Colours the whole text, switches it to the Font Awesome typeface and scales it to 1.1 times.
 * Menu labels made this way start with a glyph character.
 */
public static RichStringBuilder.RichString  _createfastring(String _data,int _color) throws Exception{
RichStringBuilder.RichString _faw = null;
RichStringBuilder.RichString _colored = null;
_faw = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_faw.Initialize(BA.ObjectToCharSequence(_data));
_colored = _faw.Color(_color,(int) (0),_faw.getLength());
_colored.TypefaceCustom(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME(),(int) (0),_faw.getLength()).RelativeSize((float) (1.1),(int) (0),_faw.getLength());
if (true) return _faw;
return null;
}
/**
 * Reads the URL from element 1 of "id|url|quality". It then builds a downloaddata with event
 * prefix "dd" and this module as target, and hands it to downloadservice's StartDownload through
 * CallSubDelayed2, which starts the service if needed. The prefix "dd" matches _dd_progress and
 * _dd_complete here.
 */
public static String  _day_ra_tai(String _linklist_link) throws Exception{
downloadservice._downloaddata _dd = null;
mostCurrent._pnl_currentdown.setTag((Object)(_linklist_link));
_dd = new downloadservice._downloaddata();
_dd.url = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_linklist_link)[(int) (1)];
_dd.EventName = "dd";
_dd.Target = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(downloadservice.getObject()),"StartDownload",(Object)(_dd));
return "";
}
/**
 * Restores the panels first, whatever the result. On failure it releases the job and stops. On
 * success it writes the stream into the app folder, registers the file with the media scanner,
 * switches to the Album tab and shows the rating dialog.
 */
public static String  _dd_complete(hj _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _tag = "";
String _filename = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._pnl_shaddow.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bbcodeview1._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_currentdown.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tag = "";
_tag = BA.ObjectToString(mostCurrent._pnl_currentdown.getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("314221324","Job completed: "+BA.ObjectToString(_job._success),(int) (0));
if (_job._success==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._tt.showErrorToast("An error occurred, please try again");
_job._release();
if (true) return "";
 };
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// tag layout: video id | url | quality
_filename = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_tag)[(int) (0)]+"-"+anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_tag)[(int) (2)]+".mp4";
// Append is false, so downloading the same id and quality again overwrites the earlier file.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_folderapp,_filename,anywheresoftware.b4a.keywords.Common.False);
try {
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
} finally {
// The stream is closed even if the copy throws. The exception still propagates, so the success
// toast and the media scan are skipped.
_out.Close();
}
mostCurrent._tt.showSuccessToast("Successfull download video!");
_addfiletouser_album(_filename);
_job._release();
mostCurrent._navigation1.selectTab((int) (1));
_xin5sao();
return "";
}
/**
 * The percentage is current / total * 100, truncated to int. For example, 3500000 of 10000000
 * bytes gives 35 and "Downloading 35%". The label reads the value back from the bar, so both
 * always show the same number.
 */
public static String  _dd_progress(long _current,long _total) throws Exception{
mostCurrent._progressbar1.setProgress((int) ((_current/(double)_total)*100));
mostCurrent._lbl_statusdownload.setText(BA.ObjectToCharSequence("Downloading "+BA.NumberToString(mostCurrent._progressbar1.getProgress())+"%"));
return "";
}
/**
 * A file that cannot be deleted only records the exception; the caller still rebuilds the list.
 */
public static String  _deletefile(String _tenfile) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.File.Delete(_fulllinkfolder_app,_tenfile);
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Shows a non-cancelable message with a single OK button. Only a positive answer requests the
 * storage permission, and the outcome arrives through onRequestPermissionsResult as
 * activity_permissionresult.
 */
public static void  _dialog_request_permission() throws Exception{
ResumableSub_dialog_request_permission rsub = new ResumableSub_dialog_request_permission(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_dialog_request_permission extends BA.ResumableSub {
public ResumableSub_dialog_request_permission(belritor.dailymotionvideo.downloader.highquality.main parent) {
this.parent = parent;
}
belritor.dailymotionvideo.downloader.highquality.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Because app need to save downloaded file on your phone! So app need this permission! Please allow it to app can work"),BA.ObjectToCharSequence("Please allow permission to save file"),"OK","","",anywheresoftware.b4a.keywords.Common.Application.getIcon(),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._rp.CheckAndRequest(processBA,parent._rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _msgbox_result(int _result) throws Exception {
}
/**
 * The Sender is the row's menu button, whose tag is the file name set in _create_item_list_media.
 * The tag is copied onto the list view, where the later menu click and the delete confirmation
 * read it. Ids 3, 4 and 5 are Open, Share and Delete.
 */
public static String  _dl_btn_menu_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._xclv._asview().setTag(_bt.getTag());
mostCurrent._popupmenu2.Initialize(mostCurrent.activityBA,"PopupMenu2",(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bt.getObject()))));
_addmenuitem(mostCurrent._popupmenu2,(int) (3),(int) (3),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf16a)))+"  Open",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu2,(int) (4),(int) (4),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1e0)))+"  Share",anywheresoftware.b4a.keywords.Common.Colors.Black);
_addmenuitem(mostCurrent._popupmenu2,(int) (5),(int) (5),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1f8)))+"  Delete",anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._popupmenu2.Show();
return "";
}
/**
 * Starts job "fetch_data_online" with a 300000 ms timeout; the response is handled in _jobdone by
 * that job name. Only errors while starting the request are caught here.
 */
public static String  _fetch_data_online() throws Exception{
httpjob _job1 = null;
try {
_job1 = new httpjob();
_job1._initialize(processBA,"fetch_data_online",getObject());
_job1._getrequest().setTimeout((int) (300000));
_job1._download("https://onedrive.live.com/download?cid=YOUR_CID&resid=YOUR_RESID&authkey=YOUR_AUTHKEY");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("An error occurred, please try again"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Draws one glyph in the given size and colour, centred horizontally on a 32 x 32 dip panel
 * canvas. The result comes back as a BitmapDrawable for dialog icons.
 */
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _fontawesometobitmap(String _icon,float _size,int _colore) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pic = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _blf = null;
B4XCanvas _cvs = null;
B4XCanvas.B4XRect _TargetRect = null;
B4XCanvas.B4XRect _m = null;
int _x = 0;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
_pic = new anywheresoftware.b4a.objects.PanelWrapper();
_pic.setObject((android.view.ViewGroup)(_xui.CreatePanel(processBA,"").getObject()));
_pic.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_blf = _xui.CreateFont(TypefaceWrapper.getFONTAWESOME(),_size);
_cvs = new B4XCanvas();
_cvs.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.ViewGroup)(_pic.getObject()))));
_TargetRect = _cvs.getTargetRect();
_m = _cvs.MeasureText(_icon,_blf);
// baseline that centers the glyph vertically
_x = (int) (_TargetRect.getCenterX()-_m.getHeight()/(double)2-_m.getTop());
_cvs.DrawText(processBA,_icon,_TargetRect.getCenterX(),(float) (_x),_blf,_colore,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_bmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bmp = _cvs.CreateBitmap();
_b = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b.Initialize((android.graphics.Bitmap)(_bmp.getObject()));
// The canvas is released once the bitmap has been taken from it.
_cvs.Release();
if (true) return _b;
return null;
}
/**
 * Same drawing as _fontawesometobitmap, returned as a BitmapWrapper over the drawable's bitmap.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _fontawesometobitmap2(String _icon,float _size,int _colore) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pic = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _blf = null;
B4XCanvas _cvs = null;
B4XCanvas.B4XRect _TargetRect = null;
B4XCanvas.B4XRect _m = null;
int _x = 0;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
_pic = new anywheresoftware.b4a.objects.PanelWrapper();
_pic.setObject((android.view.ViewGroup)(_xui.CreatePanel(processBA,"").getObject()));
_pic.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_blf = _xui.CreateFont(TypefaceWrapper.getFONTAWESOME(),_size);
_cvs = new B4XCanvas();
_cvs.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.ViewGroup)(_pic.getObject()))));
_TargetRect = _cvs.getTargetRect();
_m = _cvs.MeasureText(_icon,_blf);
_x = (int) (_TargetRect.getCenterX()-_m.getHeight()/(double)2-_m.getTop());
_cvs.DrawText(processBA,_icon,_TargetRect.getCenterX(),(float) (_x),_blf,_colore,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_bmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bmp = _cvs.CreateBitmap();
_b = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b.Initialize((android.graphics.Bitmap)(_bmp.getObject()));
_cvs.Release();
if (true) return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_b.getBitmap())));
return null;
}
public static String  _getfilename(String _file) throws Exception{
// Returns the text after the last "/". With no slash, lastIndexOf gives -1 and the whole string
// comes back. For example "/a/b/c.mp4" gives "c.mp4".
if (true) return _file.substring(_file.lastIndexOf("/")+1);
return "";
}
public static String  _getiddaily(String _link) throws Exception{
// Calls getDailyMotionID through JavaObject on this activity.
if (true) return BA.ObjectToString(mostCurrent._nativeme.RunMethod("getDailyMotionID",new String[]{_link}));
return "";
}
/**
 * Creates empty wrappers for every per-activity field of mostCurrent. It runs through
 * initializeGlobals before activity_create, and LoadLayout later binds the layout's views to these
 * fields.
 */
public static String  _globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._popupmenu2 = new com.rootsoft.rspopupmenu.RSPopupMenu();
mostCurrent._tt = new tastytoastwrapper.tastytoastWrapper();
mostCurrent._nativeme = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._bannerad1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._bbcodeview1 = new belritor.dailymotionvideo.downloader.highquality.bbcodeview();
mostCurrent._textengine = new belritor.dailymotionvideo.downloader.highquality.bctextengine();
mostCurrent._txturl = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._cmdmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._popupmenu = new com.rootsoft.rspopupmenu.RSPopupMenu();
mostCurrent._navigation1 = new de.donmanfred.BottomNavigationViewWrapper();
mostCurrent._animatedgifview1 = new com.datasteam.b4a.controls.AnimatedGifViewWrapper();
mostCurrent._lblfakeads = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_album = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_download = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._item1 = new de.donmanfred.BottomNavigationItemWrapper();
mostCurrent._item2 = new de.donmanfred.BottomNavigationItemWrapper();
mostCurrent._pnl_bannerads = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._xclv = new b4a.example3.customlistview();
mostCurrent._btn_paste = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_downloadmain = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_shaddow = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._dl_lbl_duration = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dl_img_thumb = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._dl_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dl_lbl_des = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dl_btn_menu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_dl_item = new anywheresoftware.b4a.objects.PanelWrapper();
_rowheight = 0;
mostCurrent._backtoexit = new belritor.dailymotionvideo.downloader.highquality.pressbacktoexit();
mostCurrent._cmd_openapp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl_titleapp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dl_lbl_typemedia = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_currentdown = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._lbl_statusdownload = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _error,int _statuscode,int _taskid) throws Exception{
// A failed OkHttp response is only logged.
anywheresoftware.b4a.keywords.Common.LogImpl("313762561",_response.getErrorResponse(),(int) (0));
return "";
}
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
return "";
}
/**
 * Clears the list and adds one row per file from _listfilesbydate, newest first. Each row's
 * description is the time and date of the last change, its width is the list width, and its value
 * is the file name that _xclv_itemclick receives. It scrolls to the top only when there is at
 * least one row.
 */
public static String  _hien_thi_downloaded_files() throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
int _i = 0;
_fileandtime _t = null;
mostCurrent._xclv._clear();
_files = new anywheresoftware.b4a.objects.collections.List();
_files = _listfilesbydate(_fulllinkfolder_app);
{
final int step4 = 1;
final int limit4 = (int) (_files.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((int)(0 + _i + step4)) ) {
_t = new _fileandtime();
_t = (_fileandtime)(_files.Get(_i));
mostCurrent._xclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_create_item_list_media(_t.Name,DateTime.Time((long) (_t.Time))+" - "+DateTime.Date((long) (_t.Time)),mostCurrent._xclv._asview().getWidth()).getObject()))),_t.Name);
}
};
if (mostCurrent._xclv._getsize()>0) { 
mostCurrent._xclv._jumptoitem((int) (0));};
return "";
}
public static String  _hopthoai_moads() throws Exception{
smm.smmpromptdialogwrapper.promptdialogwrapper _msg2 = null;
_msg2 = new smm.smmpromptdialogwrapper.promptdialogwrapper();
// Prefix "promptads" matches _promptads_promptclick, which shows the interstitial.
_msg2.Initialize(mostCurrent.activityBA,"promptads");
_msg2.setDialogType(_msg2.getDIALOG_TYPE_INFO());
_msg2.setTitle("View interesting ads");
_msg2.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_msg2.setContentText("My app is free so a little ads will help me more, thank you");
_msg2.Show("OK","");
return "";
}
public static String  _hopthoai_mofamilyads() throws Exception{
smm.smmpromptdialogwrapper.promptdialogwrapper _msg2 = null;
_msg2 = new smm.smmpromptdialogwrapper.promptdialogwrapper();
// Prefix "promptmoreapps" matches _promptmoreapps_promptclick, which opens _link_dev_app through
// sharelib.
_msg2.Initialize(mostCurrent.activityBA,"promptmoreapps");
_msg2.setDialogType(_msg2.getDIALOG_TYPE_INFO());
_msg2.setTitle("More apps");
_msg2.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_msg2.setContentText("View can find more our interesting apps from Store");
_msg2.Show("OK","");
return "";
}
/**
 * Shows the folder and used over total space. Used 12345678901 bytes and total 64000000000 bytes
 * give "12.35GB/64GB".
 */
public static String  _hopthoai_thongtinodia() throws Exception{
long _busyspace = 0L;
long _totalspace = 0L;
smm.smmpromptdialogwrapper.promptdialogwrapper _msg2 = null;
_busyspace = BA.ObjectToLongNumber(mostCurrent._nativeme.RunMethod("busySpace",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_totalspace = BA.ObjectToLongNumber(mostCurrent._nativeme.RunMethod("totalSpace",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_msg2 = new smm.smmpromptdialogwrapper.promptdialogwrapper();
_msg2.Initialize(mostCurrent.activityBA,"promptodia");
_msg2.setDialogType(_msg2.getDIALOG_TYPE_INFO());
_msg2.setTitle("Directory to save");
_msg2.setAnimationEnable(anywheresoftware.b4a.keywords.Common.True);
_msg2.setContentText("Phone/"+_folderapp+anywheresoftware.b4a.keywords.Common.CRLF+_returnformatted(_busyspace,"")+_returnformatted(_totalspace,"/"));
_msg2.Show("OK","");
return "";
}
public static void  _hopthoaicaiapp() throws Exception{
ResumableSub_hopthoaicaiapp rsub = new ResumableSub_hopthoaicaiapp(null);
rsub.resume(processBA, null);
}
/**
 * Shows a non-cancelable prompt and waits for "dialoginstallapp_onclick". Only result[1] equal to
 * POSITIVE opens the store page of the official app; Cancel ends the sub.
 */
public static class ResumableSub_hopthoaicaiapp extends BA.ResumableSub {
public ResumableSub_hopthoaicaiapp(belritor.dailymotionvideo.downloader.highquality.main parent) {
this.parent = parent;
}
belritor.dailymotionvideo.downloader.highquality.main parent;
de.donmanfred.AlertDialogBuilder _dialoginstallapp = null;
int _button = 0;
int _index = 0;
anywheresoftware.b4a.objects.IntentWrapper _market = null;
String _uri = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You need install official "+parent._ten_mainapp+" to use app"),anywheresoftware.b4a.keywords.Common.True);
_dialoginstallapp = new de.donmanfred.AlertDialogBuilder();
_dialoginstallapp.Initialize(parent.mostCurrent.activityBA,"dialoginstallapp");
_dialoginstallapp.setCancelable(anywheresoftware.b4a.keywords.Common.False);
_dialoginstallapp.setIcon2(parent._fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf264))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (119),(int) (210))).getObject());
_dialoginstallapp.setTitle(BA.ObjectToCharSequence("Select app to install"));
_dialoginstallapp.setMessage(BA.ObjectToCharSequence("App found that you dont install Dailymotion for Android app yet! Do you want to install?"));
_dialoginstallapp.setNeutralButton(BA.ObjectToCharSequence("Cancel")).setNegativeButton(BA.ObjectToCharSequence("")).setPositiveButton(BA.ObjectToCharSequence("Dailymotion")).show();
anywheresoftware.b4a.keywords.Common.WaitFor("dialoginstallapp_onclick", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_button = (Integer) result[0];
_index = (Integer) result[1];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_index==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_uri = "";
_uri = "market://details?id=com.dailymotion.dailymotion";
_market.Initialize(_market.ACTION_VIEW,_uri);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_market.getObject()));
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _dialoginstallapp_onclick(int _button,int _index) throws Exception {
}
/**
 * The next interstitial is loaded after one closes, so _show_full_ads can find one ready.
 */
public static String  _iad_adclosed() throws Exception{
try {
mostCurrent._iad.LoadAd();
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
public static String  _iad_ready(boolean _isready) throws Exception{
if (_isready) { 
anywheresoftware.b4a.keywords.Common.LogImpl("315728642","iad is ready.",(int) (0));};
if (_isready==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("315728645","Failed to load full screen ad: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));};
return "";
}
/**
 * Reads the config lines. Every field splits the whole response again on Common.CRLF, so a
 * response with fewer than nine lines throws an index error. The catch then loads the ads from the
 * two fixed strings, as does a failed job.
 */
public static String  _jobdone(httpjob _job) throws Exception{
stringfunctions _str = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
int _n = 0;
// remote config lines: 0 dev apps link, 1 update flag, 2 update url, 3 update message,
// 4 promo flag, 5 promo message, 6 promo url, 7 and 8 encoded ad unit ids
if (_job._success) { 
try {
if ((_job._jobname).equals("fetch_data_online")) { 
_link_dev_app = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (0)];
// An update flag of "1" shows a blocking message, opens the update URL and finishes the activity.
// It returns "true" before any ad is loaded.
if ((anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (1)]).equals("1")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (3)]),BA.ObjectToCharSequence("Update new version"),mostCurrent.activityBA);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (2)]);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
mostCurrent._activity.Finish();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
// A promo flag of "1" asks with OK/Cancel. OK opens the promo URL and finishes the activity the
// same way; Cancel goes on to load the ads.
if ((anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (4)]).equals("1")) { 
_n = 0;
_n = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (5)]),BA.ObjectToCharSequence("New Interesred Apps"),"OK","Cancel","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_n==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (6)]);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
mostCurrent._activity.Finish();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
_str = new stringfunctions();
_str._initialize(processBA);
// Both ad strings go through stringfunctions._vv3 before use. The first becomes the banner unit
// and the second the interstitial unit.
_load_ads_online(_str._vv3(anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (7)]),_str._vv3(anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_job._getstring())[(int) (8)]));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_str = new stringfunctions();
_str._initialize(processBA);
_load_ads_online(_str._vv3("\u00b8\u00b0\u00b1\u00b2\u00b6\u00b8\u00b3\u00b4\u00b6\u00b0\u00ae\u00b0\u00b4\u00b7\u00b0\u00b6\u00b0\u00b7\u00b3\u00b8\u00b6\u00b6\u00b0\u00af\u00af\u00af\u00b6\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2"),_str._vv3("\u00b8\u00b4\u00b8\u00b1\u00b3\u00b8\u00b7\u00af\u00b0\u00b8\u00ae\u00b0\u00b4\u00b7\u00b0\u00b6\u00b0\u00b7\u00b3\u00b8\u00b6\u00b6\u00b0\u00af\u00af\u00af\u00b6\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2"));
 };
 }else {
_str = new stringfunctions();
_str._initialize(processBA);
_load_ads_online(_str._vv3("\u00b8\u00b0\u00b1\u00b2\u00b6\u00b8\u00b3\u00b4\u00b6\u00b0\u00ae\u00b0\u00b4\u00b7\u00b0\u00b6\u00b0\u00b7\u00b3\u00b8\u00b6\u00b6\u00b0\u00af\u00af\u00af\u00b6\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2"),_str._vv3("\u00b8\u00b4\u00b8\u00b1\u00b3\u00b8\u00b7\u00af\u00b0\u00b8\u00ae\u00b0\u00b4\u00b7\u00b0\u00b6\u00b0\u00b7\u00b3\u00b8\u00b6\u00b6\u00b0\u00af\u00af\u00af\u00b6\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2"));
 };
return "";
}
public static String  _lblfakeads_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("313434881","Da cick ads",(int) (0));
_hopthoai_moads();
return "";
}
/**
 * Pairs each name in the folder with its last-change time in ms, in a _fileandtime. For example
 * a.mp4 at 1000 and b.mp4 at 3000 give [b.mp4, a.mp4].
 */
public static anywheresoftware.b4a.objects.collections.List  _listfilesbydate(String _folder) throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
anywheresoftware.b4a.objects.collections.List _list = null;
int _i = 0;
_fileandtime _t = null;
_files = new anywheresoftware.b4a.objects.collections.List();
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folder);
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_files.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ; _i = ((int)(0 + _i + step4)) ) {
_t = new _fileandtime();
_t.Name = BA.ObjectToString(_files.Get(_i));
_t.Time = anywheresoftware.b4a.keywords.Common.File.LastModified(_folder,_t.Name);
_list.Add((Object)(_t));
 }
};
// newest first
_list.SortType("Time",anywheresoftware.b4a.keywords.Common.False);
if (true) return _list;
return null;
}
/**
 * The first id serves both banners and the second the interstitial. The download banner panel is
 * the banner height plus 1 dip, and its banner is the full width less 4 dip. The album list is
 * moved below the second banner and stretched to the bottom of the album panel; on a 640 dip
 * screen the banner is 50 dip and the list starts 51 dip down.
 */
public static String  _load_ads_online(String _admobbanner,String _admobiad) throws Exception{
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd",_admobbanner,mostCurrent._bannerad.SIZE_SMART_BANNER);
mostCurrent._bannerad1.Initialize2(mostCurrent.activityBA,"BannerAd1",_admobbanner,mostCurrent._bannerad.SIZE_SMART_BANNER);
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad",_admobiad);
mostCurrent._pnl_bannerads.setHeight(_travechieucaoadmob()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._bannerad.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnl_bannerads.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_travechieucaoadmob());
mostCurrent._bannerad.LoadAd();
mostCurrent._bannerad1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnl_album.AddView((android.view.View)(mostCurrent._bannerad1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_travechieucaoadmob());
mostCurrent._xclv._asview().setTop(_travechieucaoadmob()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._xclv._asview().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._xclv._asview().setHeight((int) (mostCurrent._pnl_album.getHeight()-mostCurrent._xclv._asview().getTop()));
mostCurrent._bannerad1.LoadAd();
mostCurrent._iad.LoadAd();
return "";
}
public static String  _load_banner() throws Exception{
// Reloads both banners without changing their placement.
mostCurrent._bannerad.LoadAd();
mostCurrent._bannerad1.LoadAd();
return "";
}
/**
 * Position 0 shows the download panel and 1 the album panel. The album list is rebuilt on every
 * switch to it, so new or deleted files show up.
 */
public static String  _navigation1_onnavigationitemclick(int _position) throws Exception{
if (_position==0) { 
mostCurrent._pnl_download.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_album.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_position==1) { 
mostCurrent._pnl_album.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_download.setVisible(anywheresoftware.b4a.keywords.Common.False);
_hien_thi_downloaded_files();
 };
return "";
}
public static String  _popupmenu_dismiss() throws Exception{
return "";
}
/**
 * Ids come from _cmdmenu_click: 0 help, 1 auto-download toggle, 2 share app, 3 rate, 4 feedback, 5
 * privacy page, 7 more apps, 8 storage info and 9 report. Returns false for every id.
 */
public static boolean  _popupmenu_menuitemclick(int _itemid) throws Exception{
if (_itemid==9) { 
anywheresoftware.b4a.keywords.Common.LogImpl("313172738","Gui email xin y kien",(int) (0));
mostCurrent._sharelib._emailfeedback(mostCurrent.activityBA,"Report DCMA for app : "+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Report DCMA for app ");
 };
if (_itemid==0) { 
mostCurrent._navigation1.selectTab((int) (0));
mostCurrent._pnl_shaddow.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bbcodeview1._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bbcodeview1._settext(_huongdanchung);
 };
if (_itemid==1) { 
// Any stored value other than "on" or "" is switched to "on"; "on" and "" are switched to "off".
// On first run the value is "", so the menu showed "Turn off", and choosing it stores "off".
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"clipboard")).equals("on") == false && (mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"clipboard")).equals("") == false) { 
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"clipboard","on");
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
// The flag is set along with the saved value, so srv_clip matches the new setting without waiting
// for _sendvaluetosv.
mostCurrent._srv_clip._enable = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._tt.showSuccessToast("Auto-detect link is on when users copy");
 }else {
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"clipboard","off");
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
mostCurrent._srv_clip._enable = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tt.showWarningToast("App will not auto-detect link when users copy");
 };
 };
if (_itemid==2) { 
// "choose" makes _sharemessage wrap the text intent in a system chooser.
_sharemessage(anywheresoftware.b4a.keywords.Common.Application.getLabelName()+" is a very good app! You can download here : https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName(),"choose");
 };
if (_itemid==3) { 
_xin5sao();
 }else if(_itemid==4) { 
anywheresoftware.b4a.keywords.Common.LogImpl("313172776","Gui email xin y kien",(int) (0));
mostCurrent._sharelib._emailfeedback(mostCurrent.activityBA,"About app : "+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Some things need improve: ");
 };
if (_itemid==5) { 
anywheresoftware.b4a.keywords.Common.LogImpl("313172780","Mo web privacy",(int) (0));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_link_privacy)));
 };
if (_itemid==7) { 
anywheresoftware.b4a.keywords.Common.LogImpl("313172786","Intent dev apps",(int) (0));
_hopthoai_mofamilyads();
 };
if (_itemid==8) { 
_hopthoai_thongtinodia();
 };
return false;
}
public static String  _popupmenu2_dismiss() throws Exception{
return "";
}
/**
 * The file name comes from the list view tag that _dl_btn_menu_click set. Ids 3 and 4 open or
 * share it; id 5 asks for confirmation, and the dialog's prefix "AlertDialog" matches
 * _alertdialog_onclick.
 */
public static boolean  _popupmenu2_menuitemclick(int _itemid) throws Exception{
String _tag = "";
de.donmanfred.AlertDialogBuilder _dialog1 = null;
_tag = BA.ObjectToString(mostCurrent._xclv._asview().getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("313107203",BA.NumberToString(_itemid),(int) (0));
if (_itemid==3) { 
_sharefile(_tag,anywheresoftware.b4a.keywords.Common.True);
 };
if (_itemid==4) { 
_sharefile(_tag,anywheresoftware.b4a.keywords.Common.False);
 };
if (_itemid==5) { 
_dialog1 = new de.donmanfred.AlertDialogBuilder();
_dialog1.Initialize(mostCurrent.activityBA,"AlertDialog");
_dialog1.setCancelable(anywheresoftware.b4a.keywords.Common.True);
_dialog1.setTitle(BA.ObjectToCharSequence("Delete?"));
_dialog1.setNegativeButton(BA.ObjectToCharSequence("No")).setPositiveButton(BA.ObjectToCharSequence("Yes")).setIcon2(_fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf128))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.Red).getObject()).setMessage(BA.ObjectToCharSequence("Do you want to delete?")).show();
 };
return false;
}
/**
 * Runs _process_globals of every module once per process, starting with this one. Any failure
 * becomes a RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
downloadservice._process_globals();
hu2s._process_globals();
srv_clip._process_globals();
sharelib._process_globals();
statemanager._process_globals();
act_startupok._process_globals();
httputils2service._process_globals();
b4xcollections._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Process-wide defaults. _fulllinkfolder_app stays empty here, because activity_create builds it
 * from the external root.
 */
public static String  _process_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_ten_mainapp = "Dailymotion";
_link_privacy = "https://privacy.example/policy";
_link_dev_app = "";
_gifscache = new anywheresoftware.b4a.objects.collections.Map();
_folderapp = "Video-Downloader-for-Dailymotion";
_fulllinkfolder_app = "";
_currentmode = "main";
_current_url = "";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_huongdanchung = "";
return "";
}
public static String  _promptads_promptclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("315204353","Hien thi quang cao fukll",(int) (0));
_show_full_ads();
return "";
}
public static String  _promptmoreapps_promptclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("315335425","Intent mo cua hang",(int) (0));
mostCurrent._sharelib._xemthemapps(mostCurrent.activityBA,_link_dev_app);
return "";
}
public static String  _promptodia_promptclick() throws Exception{
return "";
}
/**
 * Picks the unit from the count of decimal digits and uses 1000-based units with at most two
 * fractional digits. For example, 999 gives "999Bytes", 1536 gives "1.54KB", 2500000 gives "2.5MB"
 * and 12345678901 gives "12.35GB". _prefix is put in front of the result.
 */
public static String  _returnformatted(long _bytes,String _prefix) throws Exception{
String _s = "";
_s = BA.NumberToString(_bytes);
if (_s.length()<4) { 
if (true) return _prefix+anywheresoftware.b4a.keywords.Common.NumberFormat(_bytes,(int) (0),(int) (2))+"Bytes";
 }else if(_s.length()>3 && _s.length()<7) { 
if (true) return _prefix+anywheresoftware.b4a.keywords.Common.NumberFormat(_bytes/(double)1000,(int) (0),(int) (2))+"KB";
 }else if(_s.length()>6 && _s.length()<10) { 
if (true) return _prefix+anywheresoftware.b4a.keywords.Common.NumberFormat(_bytes/(double)1000000,(int) (0),(int) (2))+"MB";
 }else if(_s.length()>9) { 
if (true) return _prefix+anywheresoftware.b4a.keywords.Common.NumberFormat(_bytes/(double)1000000000,(int) (0),(int) (2))+"GB";
 };
if (true) return "";
return "";
}
/**
 * The event args hold the scanned path and the content Uri of the file, and both are only logged.
 * Null is returned to the listener call.
 */
public static Object  _scancompleted_event(String _path,Object[] _uri) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("314286849",BA.ObjectToString(_uri[(int) (0)]),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("314286850",BA.ObjectToString(_uri[(int) (1)]),(int) (0));
if (true) return anywheresoftware.b4a.keywords.Common.Null;
return "";
}
/**
 * An empty or "on" setting enables srv_clip and any other value disables it. Errors are only
 * recorded.
 */
public static String  _sendvaluetosv() throws Exception{
try {
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"clipboard")).equals("on") == false && (mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"clipboard")).equals("") == false) { 
mostCurrent._srv_clip._enable = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._srv_clip._enable = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
public static String  _seticondl() throws Exception{
// Sets a fixed glyph and a 20 dip height on the type label of the row most recently loaded.
mostCurrent._dl_lbl_typemedia.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf03d)))));
mostCurrent._dl_lbl_typemedia.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
return "";
}
/**
 * Calls TextView.setLines through reflection, which fixes the label's height to that many lines.
 */
public static String  _setlines(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _lineslength) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_lbl.getObject()));
_jo.RunMethod("setLines",new Object[]{(Object)(_lineslength)});
return "";
}
public static void  _sharefile(String _tenfile,boolean _open_) throws Exception{
ResumableSub_sharefile rsub = new ResumableSub_sharefile(null,_tenfile,_open_);
rsub.resume(processBA, null);
}
public static class ResumableSub_sharefile extends BA.ResumableSub {
public ResumableSub_sharefile(belritor.dailymotionvideo.downloader.highquality.main parent,String _tenfile,boolean _open_) {
this.parent = parent;
this._tenfile = _tenfile;
this._open_ = _open_;
}
belritor.dailymotionvideo.downloader.highquality.main parent;
String _tenfile;
boolean _open_;
boolean _success = false;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait..."));
// the file is copied into the provider's shared folder so other apps can read it
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,parent._fulllinkfolder_app,_tenfile,parent.mostCurrent._starter._provider._sharedfolder,_tenfile));
this.state = 19;
return;
case 19:
this.state = 1;
_success = (Boolean) result[0];
;
anywheresoftware.b4a.keywords.Common.LogImpl("315007748","Success: "+BA.ObjectToString(_success),(int) (0));
// Sleep(0) lets pending UI messages run, so the result of the async copy is settled before the
// intent is built.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 20;
return;
case 20:
this.state = 1;
;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
if (true) break;

case 1:
//if
this.state = 18;
if (_open_) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
_in.Initialize(_in.ACTION_VIEW,"");
parent.mostCurrent._starter._provider._setfileuriasintentdata(_in,_tenfile);
_in.SetType("video/*");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 4:
//try
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 21;
return;
case 21:
this.state = 9;
;
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry! No app to open video"),BA.ObjectToCharSequence("Sorry! No app to open video"),mostCurrent.activityBA);
 if (true) break;

case 9:
this.state = 18;
this.catchState = 0;
;
 if (true) break;

case 11:
this.state = 12;
_in.Initialize(_in.ACTION_SEND,"");
_in.PutExtra("android.intent.extra.STREAM",(Object)(parent.mostCurrent._starter._provider._getfileuri(_tenfile)));
// The read grant lets the receiving app open the provider Uri.
_in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
_in.SetType("video/*");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 12:
//try
this.state = 17;
this.catchState = 16;
this.state = 14;
if (true) break;

case 14:
this.state = 17;
this.catchState = 16;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 22;
return;
case 22:
this.state = 17;
;
 if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry! No app to share video"),BA.ObjectToCharSequence("Sorry! No app to share video"),mostCurrent.activityBA);
 if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
;
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;

            }
        }
        catch (Exception e) {
            // catchState 0 means no try block is active, so the exception goes to the caller.
            // Otherwise the machine jumps to the catch state and records the exception.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
public static void  _complete(boolean _success) throws Exception {
}
/**
 * "choose" in any case selects the system chooser; any other value passes "" as the package to
 * intnt.
 */
public static String  _sharemessage(String _mess,String _app) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _vcontext = null;
String _target = "";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_vcontext = new anywheresoftware.b4j.object.JavaObject();
_vcontext.InitializeContext(processBA);
switch (BA.switchObjectToInt(_app.toLowerCase(),"choose")) {
case 0: 
_target = "choose";
 break;
default:
_target = "";
 break;
}
;
_in.setObject((android.content.Intent)(_vcontext.RunMethod("intnt",new String[]{_mess,_target})));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * A ready interstitial is shown and the next one loaded at once; if none is ready, loading starts
 * so a later call may find one. Errors are only recorded.
 */
public static String  _show_full_ads() throws Exception{
try {
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show();
mostCurrent._iad.LoadAd();
 }else {
mostCurrent._iad.LoadAd();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
public static void  _subresume() throws Exception{
ResumableSub_subresume rsub = new ResumableSub_subresume(null);
rsub.resume(processBA, null);
}
/**
 * Runs on every resume and after create. The code branches on _currentmode, and any exception ends
 * the sub quietly through catchState 34.
 */
public static class ResumableSub_subresume extends BA.ResumableSub {
public ResumableSub_subresume(belritor.dailymotionvideo.downloader.highquality.main parent) {
this.parent = parent;
}
belritor.dailymotionvideo.downloader.highquality.main parent;
String _urlhientai = "";
b4a.util.BClipboard _cb = null;
anywheresoftware.b4a.phone.Phone _ph = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 35;
this.catchState = 34;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 34;
if (true) break;

case 4:
//if
this.state = 11;
// "main" mode reads the clipboard, reduces it to a URL through sharelib and checks it. A match is
// written into the box and the help panel is shown.
if ((parent._currentmode).equals("main")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_urlhientai = "";
_cb = new b4a.util.BClipboard();
_urlhientai = parent.mostCurrent._sharelib._traveurlloai2(parent.mostCurrent.activityBA,parent.mostCurrent._sharelib._traveurltustringchuoi(parent.mostCurrent.activityBA,_cb.getText(parent.mostCurrent.activityBA)));
if (true) break;

case 7:
//if
this.state = 10;
// links shared from this app itself are ignored
if (parent.mostCurrent._sharelib._checkismainappurl(parent.mostCurrent.activityBA,_urlhientai) && _cb.getText(parent.mostCurrent.activityBA).contains(anywheresoftware.b4a.keywords.Common.Application.getPackageName()) == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._current_url = _urlhientai;
// A 10 ms Sleep lets the pending resume work finish before the box is filled.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 36;
return;
case 36:
this.state = 10;
;
parent.mostCurrent._txturl.setText((Object)(parent._current_url));
parent.mostCurrent._pnl_shaddow.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._bbcodeview1._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
//if
this.state = 32;
// "clipboard" mode shows _current_url, hides the keyboard and hides the help view while a download
// panel is visible. Its inner try (catchState 24) stops an error there from skipping the setting
// step that follows.
if ((parent._currentmode).equals("clipboard")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//try
this.state = 25;
this.catchState = 24;
this.state = 16;
if (true) break;

case 16:
this.state = 17;
this.catchState = 24;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 37;
return;
case 37:
this.state = 17;
;
parent.mostCurrent._txturl.setText((Object)(parent._current_url));
_ph = new anywheresoftware.b4a.phone.Phone();
_ph.HideKeyboard(mostCurrent._activity);
parent.mostCurrent._pnl_shaddow.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 17:
//if
this.state = 22;
if (parent.mostCurrent._pnl_currentdown.getVisible()) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
parent.mostCurrent._bbcodeview1._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 21:
this.state = 22;
parent.mostCurrent._bbcodeview1._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 22:
this.state = 25;
;
 if (true) break;

case 24:
this.state = 25;
this.catchState = 34;
;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 34;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 38;
return;
case 38:
this.state = 26;
;
if (true) break;

case 26:
//if
this.state = 31;
// Only in "clipboard" mode, the same rule as _sendvaluetosv is applied again: "" or "on" enables
// srv_clip, and anything else disables it.
if ((parent.mostCurrent._statemanager._getsetting(parent.mostCurrent.activityBA,"clipboard")).equals("on") == false && (parent.mostCurrent._statemanager._getsetting(parent.mostCurrent.activityBA,"clipboard")).equals("") == false) { 
this.state = 30;
}else {
this.state = 28;
}if (true) break;

case 28:
this.state = 31;
parent.mostCurrent._srv_clip._enable = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 30:
this.state = 31;
parent.mostCurrent._srv_clip._enable = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 31:
this.state = 32;
;
 if (true) break;

case 32:
this.state = 35;
;
 if (true) break;

case 34:
this.state = 35;
this.catchState = 0;
;
 if (true) break;

case 35:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Returns a banner height in pixels from the screen height in dip: above 720 gives 90 dip, 401 to
 * 720 gives 50 dip, and 400 or less gives 32 dip. A 1920 px screen at scale 3 is 640 dip, so 50
 * dip, which is 150 px.
 */
public static int  _travechieucaoadmob() throws Exception{
int _heightmb = 0;
_heightmb = 0;
// screen height in dip decides the banner height
_heightmb = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
if (_heightmb>720) { 
if (true) return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 }else if(_heightmb>400 && _heightmb<=720) { 
if (true) return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else if(_heightmb<=400) { 
if (true) return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 };
return 0;
}
public static String  _xclv_itemclick(int _index,Object _value) throws Exception{
// Tapping a row opens the file whose name is the row's value.
_sharefile(BA.ObjectToString(_value),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Non-cancelable rating dialog with prefix "alertdialogxinsao", so its buttons reach
 * _alertdialogxinsao_onclick. "5 Stars" is positive, "1-4 Stars" negative and "Cancel" neutral.
 */
public static String  _xin5sao() throws Exception{
de.donmanfred.AlertDialogBuilder _alertdialogxinsao = null;
_alertdialogxinsao = new de.donmanfred.AlertDialogBuilder();
_alertdialogxinsao.Initialize(mostCurrent.activityBA,"alertdialogxinsao");
_alertdialogxinsao.setCancelable(anywheresoftware.b4a.keywords.Common.False);
_alertdialogxinsao.setIcon2(_fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf087))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (119),(int) (210))).getObject());
_alertdialogxinsao.setTitle(BA.ObjectToCharSequence("Rate app"));
_alertdialogxinsao.setMessage(BA.ObjectToCharSequence("I'm a new programmer, programming is my passion, if you like the app you can rate 5 stars or give suggestions!"));
_alertdialogxinsao.setNeutralButton(BA.ObjectToCharSequence("Cancel")).setNegativeButton(BA.ObjectToCharSequence("1-4 Stars")).setPositiveButton(BA.ObjectToCharSequence("5 Stars")).show();
return "";
}
/**
 * Finds URLs in free text with UrlDetector's default options and returns their full forms in the
 * order found, or an empty list. _btn_paste_click calls it through JavaObject.
 */
public java.util.List<String> url_detect(String _input) {
            UrlDetector parser = new UrlDetector(_input, UrlDetectorOptions.Default);
            java.util.List<Url> found = parser.detect();
            java.util.List<String> urlList = new ArrayList<String>();
            for(Url url : found)
            {
               urlList.add(url.getFullUrl());
            }

        return urlList;
    }
public String strbtw(String x,String y,String z)
{
	// StringUtils.substringBetween returns null when either marker is not found.
	return StringUtils.substringBetween(x,y,z);
}
public String getvlurl(String urLvideo,String name) {
// Returns the query parameter, or "" when it is absent. For "...?id=5&q=hd" with name "q" the
// result is "hd".
String value = Uri.parse(urLvideo).getQueryParameter(name);

			if (value == null) {
				return "";
			}

			return value;
}
public Boolean checkdaily(String link)
{
	if (getDailyMotionID(link)!=null)
	{
		return true;
	}
	else {
		return false;
	}
}
/**
 * Captures what follows "var config =" up to the last ";" on that line, since "." does not cross
 * line ends. For example "var config = {"a":1};" yields " {"a":1}". Returns null when no such line
 * exists.
 */
private static String getJson(String html) {
	String regex = "var ?config ?=(.*);";
	Matcher m = Pattern.compile(regex, Pattern.MULTILINE).matcher(html);
	if (m.find()) return m.group(1);
	return null;
}
/**
 * Group 3 is the text after "video/" or "hub/" up to the first underscore. Group 5, from a
 * "#video=" fragment, wins when present and not the text "null". For example
 * ".../video/x7llrzq_title" gives "x7llrzq", and ".../hub/x1abc_list#video=x2def" gives "x2def".
 * Returns null when the pattern does not match.
 */
public String getDailyMotionID(String url)
{
	String id = null;
	
	String patidreg="^.+dailymotion.com\\/(embed)?\\/?(video|hub)\\/([^_]+)[^#]*(#video=([^_&]+))?";
	Matcher m = Pattern.compile(patidreg).matcher(url);
	if (m.find()) {
	
		if(m.group(5) != null && !m.group(5).equals("null"))
		{
			id = removeSlash(m.group(5));
		}
		else
		{
			id = removeSlash(m.group(3));
		}
	}
	
	//No ID
	else{
		
		id=null;
	}

	return id;
}
private String removeSlash(String id)
{
	// Every slash is removed, so a trailing one in "x7llrzq/" gives "x7llrzq".
	if(id.contains("/"))
	{
		return id.replace("/", "");
	}
	return id;
}
/**
 * Expects config.metadata.qualities to map each quality key to an array of {type, url}. Only
 * entries whose type contains "mp4" are kept, as "url|quality". Returns null when the page has no
 * config or on a JSON error, and an empty list when no mp4 entry exists.
 */
public java.util.List<String> danhsachvideodaily(String pagedata)
{
	java.util.List<String> videolist = null;
	try {
		// A page without config makes getJson return null, and the JSON step then throws into the
		// catch below.
		JSONObject obj = new JSONObject(getJson(pagedata)).getJSONObject("metadata").getJSONObject("qualities");
		Iterator<?> keys = obj.keys();
		videolist = new ArrayList<>();

		while (keys.hasNext()) {
			String nextKey = (String) keys.next();
			JSONArray ar = obj.getJSONArray(nextKey);
			for (int i = 0; i < ar.length(); i++) {

				JSONObject ob2 = ar.getJSONObject(i);
				String type = ob2.getString("type");
				String urlvideos = ob2.getString("url");

				String reso = nextKey;

				// Keys become labels: "@" becomes "-" and "p" is appended, so "1080@60" gives
				// "1080-60p" and "720" gives "720p". Entries are added in the key iteration order
				// of the JSON object, which is the order the quality list shows.
				if (nextKey.contains("@")) {
					reso = nextKey.replace("@", "-");
				}

				reso = reso + "p";

				// entries are "url|quality"
				if (type.contains("mp4")) {
					videolist.add(urlvideos + "|" + reso);
				}
			}

		}
	} catch (JSONException | NullPointerException e) {
		e.printStackTrace();
		videolist = null;
	}

	return videolist;
}
/**
 * Adds block count times block size for the external storage and the system root partitions.
 */
public static long totalSpace() {
        StatFs stat = getStats(true);
        StatFs rootStat = getStats(false);
        return stat.getBlockCountLong() * stat.getBlockSizeLong() +
				rootStat.getBlockCountLong() * rootStat.getBlockSizeLong();
    }
/**
 * Same sum as totalSpace, through StatFs.getTotalBytes.
 */
public static long getTotalBytes() {
        StatFs stat = getStats(true);
        StatFs rootStat = getStats(false);
        return stat.getTotalBytes() + rootStat.getTotalBytes();
    }
/**
 * Available bytes of both partitions added together.
 */
public static long getAvailableBytes() {
        StatFs stat = getStats(true);
        StatFs rootStat = getStats(false);
        return stat.getAvailableBytes() + rootStat.getAvailableBytes();
    }
    /**
     * Available blocks times block size for both partitions; it gives the same figure as
     * getAvailableBytes.
     */
    public static long freeSpace() {
        StatFs stat = getStats(true);
        StatFs rootStat = getStats(false);
        return (stat.getAvailableBlocksLong() * stat.getBlockSizeLong()) +
				(rootStat.getAvailableBlocksLong() * rootStat.getBlockSizeLong());
    }
    /**
     * Returns used space.
     * @return bytes
     */
    public static long busySpace() {
        StatFs stat = getStats(true);
        StatFs rootStat = getStats(false);
        // Used space is total minus available over both partitions. An external partition of 1000
        // blocks of 4096 bytes with 250 free gives 750 * 4096 = 3072000 bytes, plus the root
        // partition's share.
        long avail = stat.getAvailableBlocksLong() * stat.getBlockSizeLong() +
				rootStat.getAvailableBlocksLong() * rootStat.getBlockSizeLong();
        long total = stat.getBlockCountLong() * stat.getBlockSizeLong() +
				rootStat.getBlockCountLong() * rootStat.getBlockSizeLong();
        return total - avail;
    }
    /**
     * true measures the external storage directory and false the system root directory.
     */
    private static StatFs getStats(boolean externalStorage) {
        String path;
        if (externalStorage)
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        else
            path = Environment.getRootDirectory().getAbsolutePath();
        return new StatFs(path);
    }
/**
 * Builds a text/plain ACTION_SEND intent carrying the text. "choose" wraps it in a chooser titled
 * "Share using"; any other value limits it to that package.
 */
public Intent intnt(String urlshare,String goiapp)
   {
	   Intent i = new Intent(android.content.Intent.ACTION_SEND);
	   i.setType("text/plain");
	   i.putExtra(android.content.Intent.EXTRA_TEXT, urlshare);
		if ("choose".equals(goiapp)) {
            i=Intent.createChooser(i, "Share using");
        }
        else {
		i.setPackage(goiapp);
        }
	  return i;
   }

/**
 * File name plus last-change time in ms. _listfilesbydate sorts these by Time, newest first.
 */
public static class _fileandtime{
public boolean IsInitialized;
public String Name;
public long Time;
public void Initialize() {
IsInitialized = true;
Name = "";
Time = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
