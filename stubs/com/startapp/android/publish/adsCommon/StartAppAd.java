// Stand-in for the StartApp SDK (com.startapp.android.publish), which is not served here: its load
// is answered later on the main looper, with a fill unless a test sets noFill, and showAd() only
// notes that it was called.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    /** Set only by a test's own call: every StartApp load then reports no fill. */
    public static boolean noFill;
    /** Notes that showAd() was called; nothing is shown. */
    public boolean shown;

    public enum AdMode { AUTOMATIC }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public boolean loadAd(AdMode mode, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                listener.onFailedToReceiveAd(this);
            } else {
                listener.onReceiveAd(this);
            }
        });
        return true;
    }

    public boolean showAd() {
        shown = true;
        return true;
    }
}
