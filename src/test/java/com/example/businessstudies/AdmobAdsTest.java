/*
 * Drives the app's ad code under Robolectric. The ad classes on the test classpath have static
 * noFill flags that force a failed load. setUp resets AdmobAds' static interstitial state and
 * makes AsyncTasks run inline, and tearDown restores every PopUpTask field and noFill flag a test
 * changes, since all of them are statics shared across tests. The tests cover the banner fallback
 * order, an interstitial preloaded by one screen and shown by the next, rotation through
 * comma-separated AdMob ids, and ratios that decide which network loads.
 */
package com.example.businessstudies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.businessstudies.Activities.ChaptersActivity;
import com.example.businessstudies.Activities.MainActivity;
import com.example.businessstudies.Activities.SubjectTypeActivity;
import com.example.businessstudies.Ads.AdmobAds;
import com.example.businessstudies.Ads.PopUpTask;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import ncert.cbse.classes.businessstudies.book.pdf.R;

/** Banners and interstitials through AdmobAds, on the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdmobAdsTest {
    /**
     * These are captured when the test instance is built, before any test assigns new values, so
     * tearDown can put back the settings.
     */
    private final String[] bannerRatio = PopUpTask.Banner_Ratio;
    private final String[] interstitialRatio = PopUpTask.Interestitial_Ratio;
    private final String interstitialIds = PopUpTask.Admob_interstitial;
    private final String bannerIds = PopUpTask.Admob_banner;

    @Before
    public void setUp() {
        // AsyncTasks run on the calling thread at once, so a screen's background work is done when
        // setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // AdmobAds keeps its interstitial choice, rotation index and ad in statics, so without
        // these resets one test's preload would carry into the next.
        AdmobAds.Intadd = "";
        AdmobAds.ad_in = 0;
        AdmobAds.interstitialAd = null;
    }

    @After
    public void tearDown() {
        // Each flag makes its network's loads fail; if one were left set, later tests would see
        // fallbacks instead of the network they expect.
        AdRequest.noFill = false;
        AdError.noFill = false;
        StartAppAd.noFill = false;
        PopUpTask.Banner_Ratio = bannerRatio;
        PopUpTask.Interestitial_Ratio = interstitialRatio;
        PopUpTask.Admob_interstitial = interstitialIds;
        PopUpTask.Admob_banner = bannerIds;
    }

    private static View lastBanner(Class<? extends Activity> screen) {
        // setup() takes the screen through create, start and resume, so its banner has been
        // requested; the container must also be VISIBLE.
        RelativeLayout container = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.lay_adBanner);
        assertEquals(View.VISIBLE, container.getVisibility());
        return container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void bannerFallsBackFromAdMobToFacebookToStartApp() {
        // With weights 1, 0, 0 and 0, AdMob is the only draw, so only the fallback order decides
        // the later checks.
        PopUpTask.Banner_Ratio = new String[] {"1", "0", "0", "0"};
        assertEquals(com.google.android.gms.ads.AdView.class, lastBanner(SubjectTypeActivity.class).getClass());

        // With AdMob failing, the newest child is the Facebook banner.
        AdRequest.noFill = true;
        assertEquals(com.facebook.ads.AdView.class, lastBanner(SubjectTypeActivity.class).getClass());

        // With Facebook failing too, StartApp's Banner is the last fallback.
        AdError.noFill = true;
        assertEquals(Banner.class, lastBanner(SubjectTypeActivity.class).getClass());
    }

    @Test
    public void interstitialIsPreloadedThenShownByTheNextScreen() {
        // SubjectTypeActivity preloads the interstitial and records its network in Intadd, and
        // ChaptersActivity then shows it.
        PopUpTask.Interestitial_Ratio = new String[] {"1", "0", "0", "0"};
        Robolectric.buildActivity(SubjectTypeActivity.class).setup();
        assertEquals("admob", AdmobAds.Intadd);
        InterstitialAd preloaded = AdmobAds.interstitialAd;

        Robolectric.buildActivity(ChaptersActivity.class).setup();
        // The preloaded ad was shown, and a different, loaded one has replaced it for the next
        // screen.
        assertTrue(preloaded.shown);
        assertNotSame(preloaded, AdmobAds.interstitialAd);
        assertTrue(AdmobAds.interstitialAd.isLoaded());

        AdRequest.noFill = true;
        // Cleared so that the check below reflects only this preload, which falls back to
        // Facebook.
        AdmobAds.Intadd = "";
        Robolectric.buildActivity(SubjectTypeActivity.class).setup();
        assertEquals("facebook", AdmobAds.Intadd);
        com.facebook.ads.InterstitialAd facebook = AdmobAds.interstitialAdF;
        Robolectric.buildActivity(ChaptersActivity.class).setup();
        assertTrue(facebook.shown);
    }

    @Test
    public void adMobIdsRotateAndRatiosDecideWhatLoads() {
        // The direct AdmobAds calls below only need a live Activity, and MainActivity serves as
        // one.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PopUpTask.Admob_interstitial = "a,b,c";
        PopUpTask.Interestitial_Ratio = new String[] {"1", "0", "0", "0"};
        AdmobAds ads = new AdmobAds(activity);
        // The constructor already loads the first id, so the ids used are "a" and then the three
        // explicit loads: b, c and a wrapping round, giving "abca".
        StringBuilder used = new StringBuilder(AdmobAds.interstitialAd.getAdUnitId());
        for (int i = 0; i < 3; i++) {
            ads.AdmobAdsInterstitialAd();
            used.append(AdmobAds.interstitialAd.getAdUnitId());
        }
        assertEquals("abca", used.toString());
        PopUpTask.Admob_interstitial = "a,b";
        // Resetting ad_in restarts the rotation, so with "a,b" the three loads use a, b and a.
        AdmobAds.ad_in = 0;
        used.setLength(0);
        for (int i = 0; i < 3; i++) {
            ads.AdmobAdsInterstitialAd();
            used.append(AdmobAds.interstitialAd.getAdUnitId());
        }
        assertEquals("aba", used.toString());

        // Drains the callbacks posted by the loads above before the next checks.
        shadowOf(Looper.getMainLooper()).idle();
        AdmobAds.interstitialAd = null;
        // A weight that is not a number makes the constructor load no interstitial and add no
        // banner, without throwing.
        PopUpTask.Interestitial_Ratio = new String[] {"x", "0", "0", "0"};
        new AdmobAds(activity);
        assertNull(AdmobAds.interstitialAd);
        RelativeLayout container = new RelativeLayout(activity);
        PopUpTask.Banner_Ratio = new String[] {"x", "0", "0", "0"};
        new AdmobAds(activity, container);
        assertEquals(0, container.getChildCount());

        // Only Facebook has weight here; its answers are posted to the main looper, so the
        // container is checked after idle().
        PopUpTask.Banner_Ratio = new String[] {"0", "0", "1", "0"};
        for (int i = 0; i < 20; i++) {
            new AdmobAds(activity, container);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Each constructor adds exactly one view, and successful loads keep them all, so 20
        // constructions leave 20 children.
        assertEquals(20, container.getChildCount());
        for (int i = 0; i < 20; i++) {
            assertEquals(com.facebook.ads.AdView.class, container.getChildAt(i).getClass());
        }

        // Whatever children are already there, each new AdMob banner must be at index 0.
        PopUpTask.Admob_banner = "a,b";
        PopUpTask.Banner_Ratio = new String[] {"1", "0", "0", "0"};
        AdmobAds.ad_n = 0;
        for (int i = 0; i < 3; i++) {
            new AdmobAds(activity, container);
            assertEquals(com.google.android.gms.ads.AdView.class, container.getChildAt(0).getClass());
        }
    }
}
