// Stand-in for the AdMob SDK (com.google.android.gms.ads), which is not served here: no network
// is asked, and every load reports a fill unless a test sets noFill.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    /** Set only by a test's own call: every AdMob load then reports no fill. */
    public static boolean noFill;

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
