// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served here: its
// load is answered later on the main looper, and show() only notes that it was called.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    /** Notes that show() was called; nothing is shown. */
    public boolean shown;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.answerLoad(this, listener);
    }

    /**
     * Always true, even unloaded; the SDK's show() then returns false.
     */
    public boolean show() {
        shown = true;
        return true;
    }
}
