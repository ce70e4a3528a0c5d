// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served here: no
// network is asked, and every load reports a fill unless a test sets noFill.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    /**
     * Carries no code or message, unlike the SDK's AdError with getErrorCode() and
     * getErrorMessage().
     */
    public static final AdError NO_FILL = new AdError();
    /** Set only by a test's own call: every Facebook load then reports NO_FILL. */
    public static boolean noFill;

    /** Answers a banner's or an interstitial's load later on the main looper, as the real SDK does. */
    static void answerLoad(Ad ad, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (noFill) {
                listener.onError(ad, NO_FILL);
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }
}
