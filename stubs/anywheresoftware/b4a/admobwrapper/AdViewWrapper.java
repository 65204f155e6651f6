// Stand-in for the ad library, an ad service that is not rebuilt: the banner is a plain view that
// main adds, shows and hides; nothing loads or shows an ad.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import android.view.View;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final Object SIZE_SMART_BANNER = "SMART_BANNER";

    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        Initialize(ba, eventName);
    }

    /**
     * Unlike the real library, which requests an ad here, this loads nothing.
     */
    public void LoadAd() {
    }

    public static class InterstitialAdWrapper {
        public void Initialize(BA ba, String eventName, String adUnitId) {
        }

        public void LoadAd() {
        }

        public void Show() {
        }
    }
}
