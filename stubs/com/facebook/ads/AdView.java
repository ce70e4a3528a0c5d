// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served here: a
// blank banner view whose load is answered later on the main looper, as the real SDK answers.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private AdListener listener;

    /**
     * Placement id and size are ignored, unlike the SDK's banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.answerLoad(this, listener);
    }
}
