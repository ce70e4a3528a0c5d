// Stand-in for the StartApp SDK (com.startapp.android.publish), which is not served here: nothing
// is set up, and no network is asked.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String devId, String appId, boolean returnAds) {
    }
}
