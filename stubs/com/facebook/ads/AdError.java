// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served here: no
// network is asked, and every load reports a fill unless a test sets noFill.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
    /** Set only by a test's own call: every Facebook load then reports NO_FILL. */
    public static boolean noFill;
}
