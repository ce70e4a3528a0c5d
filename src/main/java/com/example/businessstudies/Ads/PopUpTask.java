/*
 * Holds the ad settings as mutable statics shared by every AdmobAds. AdmobAdsTest reassigns these
 * fields and restores them afterwards. The weights are kept as strings, and AdmobAdsTest shows
 * that an entry such as "x" makes nothing load.
 */
package com.example.businessstudies.Ads;

/**
 * The ad settings that AdmobAds reads. Several AdMob ids may be given comma-separated; the
 * ratios weigh AdMob, AdColony (interstitials only), Facebook and StartApp, in that order.
 */
public class PopUpTask {
    public static String Admob_banner = "YOUR_ADMOB_BANNER_ID";
    public static String Admob_interstitial = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String Facebook_banner = "YOUR_FACEBOOK_BANNER_ID";
    public static String Facebook_intesterial = "YOUR_FACEBOOK_INTERSTITIAL_ID";
    public static String Dev_id = "YOUR_STARTAPP_DEV_ID";
    public static String App_id = "YOUR_STARTAPP_APP_ID";
    /**
     * Of a total of 100, AdMob gets 50, Facebook 30 and StartApp 20, and AdColony's 0 gives it no
     * share.
     */
    public static String[] Banner_Ratio = {"50", "0", "30", "20"};
    public static String[] Interestitial_Ratio = {"50", "0", "30", "20"};
}
