/*
 * Application subclass that builds the ConfigStore in onCreate and keeps the app's shared ad state
 * in static fields, so every screen sees the same config, banners and app-open ad. A banner load
 * creates a new AdView bound to the calling activity, with a listener that records the outcome in
 * bannerLoaded1 or bannerLoaded2. showBanner later moves that same view into whichever screen asks
 * for it. getConfig returns null until onCreate has run.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.brarerio.freemod.ad.mcpe.mod.R;

import app.ads.BannerAdListener1;
import app.ads.BannerAdListener2;
import app.config.ConfigStore;

/**
 * The application: creates the config store at start and holds the banners and the app-open ad.
 */
public class Registry extends Application {
    /**
     * Static so code that has no Context can still reach it through getConfig.
     */
    public static ConfigStore config;
    /**
     * Set by the banner listeners once a banner has loaded or failed.
     */
    public static boolean bannerLoaded1;
    public static boolean bannerLoaded2;
    /**
     * The "adPriority" read before the latest banner load or show; the banner listeners read it.
     */
    public static String priority;
    public static AdView banner1;
    public static AdView banner2;
    /**
     * Set only by a successful loadAppOpenAds; a later success replaces it.
     */
    public static AppOpenAd appOpenAd;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so screens can read the config
        // from their first lifecycle call.
        config = new ConfigStore(this);
    }

    public static ConfigStore getConfig() {
        return config;
    }

    /**
     * Given the screen's banner slot and placeholder, the listener shows the banner once loaded.
     */
    public static void loadBanner1(Activity activity, RelativeLayout bannerLayout, TextView messageView) {
        // Each call replaces banner1 with a new AdView; an earlier one stays in whatever parent
        // held it.
        banner1 = loadBanner(activity, "banner1", new BannerAdListener1(bannerLayout, messageView, activity));
    }

    public static void loadBanner2(Activity activity, RelativeLayout bannerLayout, TextView messageView) {
        banner2 = loadBanner(activity, "banner2", new BannerAdListener2(bannerLayout, messageView, activity));
    }

    /**
     * The unit id is read from the config under key. The listener is attached before loadAd so it
     * cannot miss the load result.
     */
    public static AdView loadBanner(Activity activity, String key, AdListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(config.getString(key));
        adView.setAdListener(listener);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public static void showBanner1(Activity activity) {
        showBanner(activity, banner1);
    }

    public static void showBanner2(Activity activity) {
        showBanner(activity, banner2);
    }

    /**
     * Moves the banner from the screen that showed it last into this screen's slot.
     */
    public static void showBanner(Activity activity, AdView banner) {
        // A view can have only one parent; adding it while still attached to the previous screen's
        // slot throws IllegalStateException. The banner must not be null, so a banner is loaded
        // before it is shown.
        if (banner.getParent() != null) ((ViewGroup) banner.getParent()).removeView(banner);
        ((RelativeLayout) activity.findViewById(R.id.bannerAd)).addView(banner);
        // Hides the placeholder shown while the slot has no banner.
        activity.findViewById(R.id.adSpaceBanner).setVisibility(View.GONE);
    }

    /**
     * Loads the app-open ad of the slot that "adPriority" puts first.
     */
    public static void loadAppOpenAds(Context context) {
        String key;
        // Only "google" and "googlefbm3", ignoring case, load anything; any other value returns
        // without a load.
        switch (config.getString("adPriority").toLowerCase()) {
            case "google":
                key = "appOpenAd1";
                break;
            case "googlefbm3":
                key = "appOpenAd2";
                break;
            default:
                return;
        }
        // Only success is handled, so a failed load leaves appOpenAd as it was.
        AppOpenAd.load(context, config.getString(key), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }
}
