// Stand-in for the ad service, which is not rebuilt: it serves no ads. A banner is a view that shows
// nothing. An interstitial is ready after LoadAd only while the static "fill" is set (never by the
// app); LoadAd raises <event>_ready(ready) and showing a ready one raises <event>_adclosed.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
    public String unitId;

    public void Initialize2(BA ba, String eventName, String unitId, Object size) {
        Initialize(ba, eventName);
        this.unitId = unitId;
    }

    public void LoadAd() {
    }

    public static class InterstitialAdWrapper {
        public static boolean fill;
        public static int shown;
        public String unitId;
        private BA ba;
        private String event;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String unitId) {
            this.ba = ba;
            event = eventName;
            this.unitId = unitId;
        }

        public void LoadAd() {
            ready = fill;
            ba.raiseEventFromUI(this, event + "_ready", ready);
        }

        public boolean getReady() {
            return ready;
        }

        public void Show() {
            if (!ready) return;
            ready = false;
            shown++;
            ba.raiseEventFromUI(this, event + "_adclosed");
        }
    }
}
