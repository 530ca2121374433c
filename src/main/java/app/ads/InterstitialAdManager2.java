/*
 * Keeps one back-press interstitial in a static slot that every instance shares. loadInterAds
 * picks an ad unit from "adPriority", and LoadCallback fills or clears interAd when the load ends.
 * showBackInterAds uses two stored counters to decide whether this press shows the ad, counts the
 * press, or reloads an empty slot. The listener is parked in the static closedListener for the
 * dismissal path. APP_BACK_COUNT lives in the config preferences, so the count carries over
 * between launches.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.common.Registry;
import app.config.ConfigStore;

/**
 * The back-press interstitial: one ad, loaded by "adPriority" and shown every SERVER_BACK_COUNT
 * back presses, counted in APP_BACK_COUNT.
 */
public class InterstitialAdManager2 {
    /**
     * Shared by all instances and by LoadCallback. Null means no ad is ready: before the first
     * load ends, after a failed load, and, as the tests see, once an ad has been shown.
     */
    public static InterstitialAd interAd;
    /**
     * Each call to showBackInterAds overwrites this, so only the latest press's listener is kept
     * for the dismissal.
     */
    public static InterstitialAdManager.AdClosedListener closedListener;

    public void loadInterAds(Context context) {
        Log.e("adsLog", "loadBackInterAds");
        String key;
        // The comparison ignores case, so "Google" also picks slot 1. Any other priority value
        // loads nothing.
        switch (Registry.getConfig().getString("adPriority").toLowerCase()) {
            case "google":
                key = "interstitial1";
                break;
            case "googlefbm3":
                key = "interstitial2";
                break;
            default:
                return;
        }
        // The result reaches the static interAd through the callback, not the caller. The callback
        // keeps this manager and the context.
        InterstitialAd.load(context, Registry.getConfig().getString(key), new AdRequest.Builder().build(), new LoadCallback(this, context));
    }

    /**
     * Counts like InterstitialAdManager.showInterAds: a press at a multiple of the interval shows
     * the ad, which counts it; an empty slot is reloaded and leaves the counter, other presses are
     * counted. The listener runs at once unless an ad shows, then on its dismissal.
     */
    public void showBackInterAds(Activity activity, InterstitialAdManager.AdClosedListener listener) {
        // Stored before any branch so the listener is in place when an ad shown by this call is
        // dismissed.
        closedListener = listener;
        ConfigStore config = Registry.getConfig();
        if (config.isEnabled("BACK_ADS")) {
            int count = config.getInt("SERVER_BACK_COUNT");
            int score = config.getInt("APP_BACK_COUNT");
            // A count of 0, which getInt returns when the key was never stored, skips the modulo
            // and so never divides by zero; such a press is only counted. Example with count 2:
            // score 0 shows the ad, score 1 is counted to 2, score 2 shows again.
            if (count != 0 && score % count == 0) {
                if (interAd != null) {
                    // The counter advances before show, so a press whose ad shows still moves it
                    // on. apply() updates the in-memory value at once, so the next press reads
                    // score + 1.
                    config.preferences.edit().putInt("APP_BACK_COUNT", score + 1).apply();
                    interAd.show(activity);
                    // Returning skips the immediate listener call below; the listener then waits
                    // for the ad's dismissal.
                    return;
                }
                // An interval press with no ad only starts a reload and leaves the counter as is,
                // so the next press falls on the interval again.
                loadInterAds(activity);
            } else {
                config.preferences.edit().putInt("APP_BACK_COUNT", score + 1).apply();
            }
        }
        // Reached when back ads are off, between intervals, or at an interval with no ad ready.
        listener.onAdClosed();
    }

    /**
     * A static nested class, so it writes the outer static interAd directly. It keeps the manager
     * and context, and hands itself to the dismissal callback, which can reach both through these
     * package-private fields.
     */
    static class LoadCallback extends InterstitialAdLoadCallback {
        final InterstitialAdManager2 manager;
        final Context context;

        LoadCallback(InterstitialAdManager2 manager, Context context) {
            this.manager = manager;
            this.context = context;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            super.onAdLoaded(ad);
            interAd = ad;
            // The dismissal callback is attached as soon as the ad arrives, before any show, so
            // every show of this ad reaches it.
            interAd.setFullScreenContentCallback(new InterstitialDismissCallback3(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            // Clearing the slot makes the next interval press see it as empty and reload.
            interAd = null;
            Log.e("adsLog", "loadBackInterAds failed");
        }
    }
}
