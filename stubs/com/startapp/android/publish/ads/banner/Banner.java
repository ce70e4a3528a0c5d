// Stand-in for the StartApp SDK (com.startapp.android.publish), which is not served here: a blank
// banner view.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
