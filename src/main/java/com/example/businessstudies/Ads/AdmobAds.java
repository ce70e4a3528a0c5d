/*
 * Picks and loads banner and interstitial ads across AdMob, Facebook and StartApp, moving on to
 * the next network when a load fails. The banner constructor draws a network from
 * PopUpTask.Banner_Ratio and puts its view into the given layout: an AdMob failure falls to
 * Facebook, and a Facebook failure falls to StartApp. The one-argument constructor preloads an
 * interstitial, whose load chain runs AdMob, Facebook, StartApp and, if StartApp fails, AdMob
 * again. The interstitial objects, the Intadd marker and the rotation counters are static, so
 * Show() on any instance displays what another instance loaded.
 */
package com.example.businessstudies.Ads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class AdmobAds {
    Activity act;
    AdView adView;
    Context mcontext;
    RelativeLayout mBannerView;
    /**
     * Static so that an interstitial loaded by one instance can be shown by another. Show() checks
     * Intadd before using it.
     */
    public static InterstitialAd interstitialAd;
    public static StartAppAd startAppAd;
    public static com.facebook.ads.InterstitialAd interstitialAdF;
    private com.facebook.ads.AdView adViewF;
    /**
     * Holds the name of the network whose interstitial has loaded: "admob", "facebook" or
     * "startAppAd", set by the load callbacks. Empty means nothing is ready, and Show() empties it
     * again after a show.
     */
    public static String Intadd = "";
    String mUrl;
  /**
   * Static rotation counters, ad_in for interstitial unit ids and ad_n for banner unit ids. Each
   * cycles 0, 1, 2, shared by all instances for the life of the process.
   */
  public static int ad_in, ad_n;
   boolean flag = false;
    /**
     * Used where only interstitials are needed. Preloading starts at construction, so the
     * PopUpTask ratio and ids are read then, and if the ratio is still null nothing is preloaded.
     */
    public AdmobAds(Activity mContext) {
        this.mcontext = mContext;
        this.act = mContext;
        flag = true;
        RandomizeInterestitial();
    }
    /**
     * Banner variant. bannerView is the container that each banner path adds its view to, and a
     * network is drawn and loaded right away.
     */
    public AdmobAds(Activity mContext, RelativeLayout bannerView) {
        this.mcontext = mContext;
        this.act = mContext;
        this.mBannerView = bannerView;
        RandomizeBanner();
    }

    /**
     * Creates an AdMob banner of the given size. On load the container becomes visible and
     * centred, and on failure the Facebook banner is tried.
     */
    private void ShowBanner(AdSize smartbanner) {
        adView = new AdView(mcontext);
        adView.setAdSize(smartbanner);
        String s = PopUpTask.Admob_banner;
        // Several comma-separated unit ids are used in turn
        if (s.contains(",")) {
            String[] unitIds = s.split(",");
            // The loop runs one step: it takes unitIds[ad_n] and advances ad_n. With "a,b,c",
            // successive banners use a, b, c, a; with "a,b", a, b, a. Ids past the third are never
            // used.
            for (int i = ad_n % unitIds.length; i < unitIds.length; i++) {
                if (ad_n == 0) {
                    adView.setAdUnitId(unitIds[i]);
                    ad_n = 1;
                    break;
                } else if (ad_n == 1) {
                    adView.setAdUnitId(unitIds[i]);
                    ad_n = 2;
                    break;
                } else if (ad_n == 2) {
                    adView.setAdUnitId(unitIds[i]);
                    ad_n = 0;
                    break;
                }
            }

        } else {
            adView.setAdUnitId(s);
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded() {
                mBannerView.setVisibility(View.VISIBLE);
                mBannerView.setGravity(Gravity.CENTER_HORIZONTAL);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {

                ShowFacebookAds();
                super.onAdFailedToLoad(i);
            }


        };
        adView.setAdListener(listener);
        // Clears any earlier banner from the container before adding this one. The Facebook and
        // StartApp paths add their views without clearing.
        mBannerView.removeAllViews();
        mBannerView.addView(adView);
    }



    /**
     * Adds the Facebook banner to the container before it loads. The container becomes visible
     * only when the ad loads, and an error moves on to the StartApp banner.
     */
    private void ShowFacebookAds() {
        adViewF = new com.facebook.ads.AdView(mcontext, PopUpTask.Facebook_banner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        mBannerView.addView(adViewF);
        adViewF.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            ShowStartAppAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                mBannerView.setVisibility(View.VISIBLE);
                mBannerView.setGravity(Gravity.CENTER_HORIZONTAL);
                adViewF.setGravity(Gravity.CENTER_HORIZONTAL);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adViewF.loadAd();
    }

    /**
     * Last banner fallback, with no further handler. StartApp is initialised with PopUpTask.Dev_id
     * and App_id, and if that throws, the catch repeats the init with fixed id strings. The
     * container is then shown at once with wrap-content height and the banner added.
     */
    private void ShowStartAppAds() {

        try {
            StartAppSDK.init(act, PopUpTask.Dev_id, PopUpTask.App_id, false);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
        }catch (Exception e){
            StartAppSDK.init(act, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", false);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
        }

        Banner startAppBanner = new Banner(mcontext);
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        mBannerView.setGravity(Gravity.CENTER);
        mBannerView.addView(startAppBanner);
    }
    /**
     * Builds a new AdMob interstitial into the static field, replacing any earlier one, and picks
     * its unit id. Success sets Intadd to "admob", and failure hands over to the Facebook
     * interstitial.
     */
    public void AdmobAdsInterstitialAd() {
         interstitialAd = new InterstitialAd(mcontext);
        String s = PopUpTask.Admob_interstitial;
        // With "a,b,c", successive calls use a, b, c, a. With two ids the third turn takes the
        // first again: a, b, a.
        if (s.contains(",")) {
            String[] unitIds = s.split(",");
            String n1 = unitIds[0];
            String n2 = unitIds[1];
            String n3 = unitIds[2 % unitIds.length];
            if (ad_in == 0) {
                ad_in = 1;
                interstitialAd.setAdUnitId(n1);
            } else if (ad_in == 1) {
                ad_in = 2;
                interstitialAd.setAdUnitId(n2);
            } else if (ad_in == 2) {
                ad_in = 0;
                interstitialAd.setAdUnitId(n3);
            }
        } else {
            interstitialAd.setAdUnitId(s);
        }
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("").build();

                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (interstitialAd.isLoaded()) {
                            Intadd = "admob";
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        loadFbInterstitialAds();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                    }
                });
    }

    /**
     * Creates a Facebook interstitial in the static field. A successful load marks Intadd as
     * "facebook", and an error falls back to StartApp.
     */
    private void loadFbInterstitialAds() {
         interstitialAdF = new com.facebook.ads.InterstitialAd(mcontext, PopUpTask.Facebook_intesterial);
        interstitialAdF.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                loadStartAppInterstitialAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Intadd = "facebook";
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });
        interstitialAdF.loadAd();

    }

    private void loadAdColonyInterstitialAds() {
    }

    /**
     * Loads a StartApp interstitial after the same init steps as the banner path. Receiving an ad
     * marks Intadd as "startAppAd", and a failure starts the AdMob interstitial again, so the
     * chain repeats from AdMob.
     */
    private void loadStartAppInterstitialAds() {
        try {
            StartAppSDK.init(act, PopUpTask.Dev_id, PopUpTask.App_id, false);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
        }catch (Exception e){
            StartAppSDK.init(act, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", false);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
        }
        startAppAd = new StartAppAd(mcontext);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Intadd = "startAppAd";
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                AdmobAdsInterstitialAd();
            }
        });
    }


    public void Show() {
        // Nothing is shown until some network has loaded. After a show, the flag is cleared and
        // the next interstitial is picked and preloaded.
        if (!Intadd .equalsIgnoreCase("")) {
            try {
                if (Intadd.equalsIgnoreCase("admob") && interstitialAd != null) {

                    interstitialAd.show();
                }  else if (Intadd.equalsIgnoreCase("facebook") && interstitialAdF != null) {

                    interstitialAdF.show();
                }
                else if (Intadd.equalsIgnoreCase("startAppAd") && startAppAd != null) {
                    startAppAd.showAd();
                }

                // Intadd is cleared whether or not a show call ran, for example when it names a
                // network whose object is null. A new interstitial is then drawn and preloaded.
                Intadd = "";
                RandomizeInterestitial();
            } catch (NullPointerException e) {
            }
        }
    }

    /**
     * Pairs the integers in entries 0, 2 and 3 of Banner_Ratio with Admob, Facebook and StartApp,
     * and the label returned by rc.next() picks the banner path. Example: "10","0","5","5" passes
     * 10 with Admob, 5 with Facebook and 5 with StartApp.
     */
    public void RandomizeBanner() {
        RandomCollection<String> rc = new RandomCollection<>();
        String network = "";
        try {
            // Needs at least four entries, and index 1 is not read for banners. A non-numeric
            // entry leaves network empty, so no banner is loaded.
            if (PopUpTask.Banner_Ratio != null && PopUpTask.Banner_Ratio.length != 0) {
                rc.add(Integer.parseInt(PopUpTask.Banner_Ratio[0]), "Admob");
                rc.add(Integer.parseInt(PopUpTask.Banner_Ratio[2]), "Facebook");
                rc.add(Integer.parseInt(PopUpTask.Banner_Ratio[3]), "StartApp");
                network = rc.next();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (network.equals("Admob")) {
            ShowBanner(AdSize.SMART_BANNER);
        }  else if (network.equals("Facebook")) {
            ShowFacebookAds();
        } else if (network.equals("StartApp")) {
            ShowStartAppAds();
        }
    }

    /**
     * Pairs entries 0 to 3 of Interestitial_Ratio with the four network labels and draws one
     * through rc.next(). Each of the four labels calls AdmobAdsInterstitialAd, so every draw
     * starts at AdMob and reaches Facebook and StartApp only through AdMob's failure callbacks.
     */
    public void RandomizeInterestitial() {
        RandomCollection<String> rc = new RandomCollection<>();
        String network = "";
        try {
            // Needs at least four numeric entries. Otherwise network stays empty and nothing is
            // preloaded.
            if (PopUpTask.Interestitial_Ratio != null && PopUpTask.Interestitial_Ratio.length != 0) {
                rc.add(Integer.parseInt(PopUpTask.Interestitial_Ratio[0]), "Admob");
                rc.add(Integer.parseInt(PopUpTask.Interestitial_Ratio[1]), "Adcolony");
                rc.add(Integer.parseInt(PopUpTask.Interestitial_Ratio[2]), "Facebook");
                rc.add(Integer.parseInt(PopUpTask.Interestitial_Ratio[3]), "StartApp");
                network = rc.next();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (network.equals("Admob")) {
            AdmobAdsInterstitialAd();
        } else if (network.equals("Adcolony")) {
            AdmobAdsInterstitialAd();
        } else if (network.equals("Facebook")) {
            AdmobAdsInterstitialAd();
        } else if (network.equals("StartApp")) {
            AdmobAdsInterstitialAd();
        }
    }
}
