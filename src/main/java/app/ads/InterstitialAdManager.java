/*
 * Loads and shows two interstitial slots through the Google Mobile Ads SDK, and the "adPriority"
 * config value chooses the primary slot: "google" makes slot 1 primary and "googlefbm3" makes slot
 * 2 primary. loadInterAds starts the primary load, and a failed primary load requests the backup
 * slot. Loaded ads sit in static fields that every instance shares. showInterAds gates display on
 * a persisted counter. The show methods then try the primary, fall back to the backup, and finally
 * reload the primary and release the caller through AdClosedListener.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brarerio.freemod.ad.mcpe.mod.R;

import app.common.Registry;

public class InterstitialAdManager {
    /**
     * Built on first use by showLoadingDialog and reused by this instance. showAd1 and showAd2
     * hide it just before the ad appears.
     */
    public Dialog loadingDialog;
    /**
     * Each slot is set by its load callback and cleared again on load failure or when the ad is
     * shown.
     */
    public static InterstitialAd interAd1;
    public static InterstitialAd interAd2;
    public static Activity currentActivity;
    /**
     * Every show call replaces this, so the dismiss callbacks notify only the most recent caller.
     */
    public static AdClosedListener closedListener;
    /**
     * Set by showInterAds and loadInterAds. The fallback branches and load callbacks call
     * toLowerCase on it, so one of those two must run first on this instance.
     */
    public String adPriority;

    public interface AdClosedListener {
        void onAdClosed();
    }

    /**
     * Builds an untitled, transparent, non-cancelable dialog only once, then shows it whenever it
     * is hidden. It does nothing while the activity is finishing.
     */
    public void showLoadingDialog(Activity context) {
        if (loadingDialog == null && !context.isFinishing()) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setContentView(R.layout.custom_dailog_inter_loading);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();
            dialog.getWindow().setAttributes(params);
            loadingDialog = dialog;
        }

        if (!context.isFinishing() && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Runs after the one-second delay from showInterAds1. It hides the wait dialog, counts the
     * display in "appcustomIntervalCount", then shows slot 1 as it stands at that moment.
     */
    public void showAd1(Activity activity) {
        dismissLoadingDialog(activity);
        int score = Registry.getConfig().getInt("appcustomIntervalCount") + 1;
        Registry.getConfig().preferences.edit().putInt("appcustomIntervalCount", score).apply();
        interAd1.show(activity);
    }

    public void showAd2(Activity activity) {
        dismissLoadingDialog(activity);
        int score = Registry.getConfig().getInt("appcustomIntervalCount") + 1;
        Registry.getConfig().preferences.edit().putInt("appcustomIntervalCount", score).apply();
        interAd2.show(activity);
    }

    /**
     * Tries an ad only when the stored count is a multiple of "GooglecustomIntervalCount". With an
     * interval of 3 and a count of 0, 0 % 3 == 0, so an ad is tried and showing it raises the
     * count to 1. The next two calls only raise it to 2 and then 3, and the fourth call tries
     * again. An interval of 0 shows nothing and just counts.
     */
    public void showInterAds(Activity activity, AdClosedListener adClosedListener) {
        Log.e("adsLog", "showInterAds");
        currentActivity = activity;
        closedListener = adClosedListener;
        int count = Registry.getConfig().getInt("GooglecustomIntervalCount");
        int score = Registry.getConfig().getInt("appcustomIntervalCount");
        if (count == 0) {
            Registry.getConfig().preferences.edit().putInt("appcustomIntervalCount", score + 1).apply();
        } else {

            // The count is not raised here, only when an ad is actually shown, so if no ad was
            // available the next call tries again.
            if (score % count == 0) {
                adPriority = Registry.getConfig().getString("adPriority");
                // A priority matching neither case leaves the switch without counting and releases
                // the caller below.
                switch (adPriority.toLowerCase()) {
                    case "google":
                        showInterAds1(activity, adClosedListener);
                        return;
                    case "googlefbm3":
                        showInterAds2(activity, adClosedListener);
                        return;
                }
            } else {
                Registry.getConfig().preferences.edit().putInt("appcustomIntervalCount", score + 1).apply();
            }
        }
        // Reached whenever no ad is shown, so the caller continues at once. A null listener is
        // allowed.
        if (closedListener == null) return;
        closedListener.onAdClosed();
    }

    /**
     * With slot 1 loaded, shows it either behind a one-second wait dialog ("INTER_LOADER", default
     * true) or at once, counting the display either way. With slot 1 empty under "google", it
     * tries backup slot 2. Under "googlefbm3", slot 1 is already the backup, so it starts loading
     * primary slot 2 and releases the caller.
     */
    public void showInterAds1(Activity activity, AdClosedListener adClosedListener) {
        Log.e("adsLog", "showInterAds1");
        currentActivity = activity;
        closedListener = adClosedListener;
        if (interAd1 != null) {
            boolean interLoader = Registry.getConfig().getBoolean("INTER_LOADER", true);
            if (interLoader) {
                showLoadingDialog(activity);
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one, such as the main thread.
                new Handler().postDelayed(() -> showAd1(activity), 1000);
            } else {
                int score = Registry.getConfig().getInt("appcustomIntervalCount") + 1;
                Registry.getConfig().preferences.edit().putInt("appcustomIntervalCount", score).apply();
                interAd1.show(activity);
            }
        } else {
            Log.e("adsLog", "showInterAds1 null");
            switch (adPriority.toLowerCase()) {
                case "google":
                    showInterAds2(activity, adClosedListener);
                    return;
                case "googlefbm3":
                    loadInterAds2(activity);
                    break;
            }
            if (closedListener == null) return;
            closedListener.onAdClosed();
        }
    }

    /**
     * Mirrors showInterAds1 with the roles swapped. The two methods call each other at most once
     * per show, because the backup path only reloads the primary and never recurses.
     */
    public void showInterAds2(Activity activity, AdClosedListener adClosedListener) {
        Log.e("adsLog", "showInterAds2");
        currentActivity = activity;
        closedListener = adClosedListener;
        if (interAd2 != null) {
            boolean interLoader = Registry.getConfig().getBoolean("INTER_LOADER", true);
            if (interLoader) {
                showLoadingDialog(activity);
                new Handler().postDelayed(() -> showAd2(activity), 1000);
            } else {
                int score = Registry.getConfig().getInt("appcustomIntervalCount") + 1;
                Registry.getConfig().preferences.edit().putInt("appcustomIntervalCount", score).apply();
                interAd2.show(activity);
            }
        } else {
            Log.e("adsLog", "showInterAds2 null");
            switch (adPriority.toLowerCase()) {
                case "google":
                    loadInterAds1(activity);
                    break;
                case "googlefbm3":
                    showInterAds1(activity, adClosedListener);
                    return;
            }
            if (closedListener == null) return;
            closedListener.onAdClosed();
        }
    }

    /**
     * Only dismisses a dialog that exists and is showing, and skips it while the activity is
     * finishing.
     */
    public void dismissLoadingDialog(Activity activity) {
        if (!activity.isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Re-reads "adPriority" and loads only the primary slot. Any other priority value loads
     * nothing.
     */
    public void loadInterAds(Context activity) {
        Log.e("adsLog", "loadInterAds");
        adPriority = Registry.getConfig().getString("adPriority");
        switch (adPriority.toLowerCase()) {
            case "google":
                loadInterAds1(activity);
                break;
            case "googlefbm3":
                loadInterAds2(activity);
                break;
        }
    }

    /**
     * The ad unit id comes from config key "interstitial1".
     */
    public void loadInterAds1(Context activity) {
        Log.e("adsLog", "loadInterAds1");
        InterstitialAd.load(activity, Registry.getConfig().getString("interstitial1"), new AdRequest.Builder().build(), new LoadCallback1(this, activity));
    }

    public void loadInterAds2(Context activity) {
        Log.e("adsLog", "loadInterAds2");
        InterstitialAd.load(activity, Registry.getConfig().getString("interstitial2"), new AdRequest.Builder().build(), new LoadCallback2(this, activity));
    }

    static class LoadCallback1 extends InterstitialAdLoadCallback {
        final Context context;
        final InterstitialAdManager manager;

        LoadCallback1(InterstitialAdManager manager, Context context) {
            this.manager = manager;
            this.context = context;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd1) {
            super.onAdLoaded(interstitialAd1);
            // Attaches the callback that reloads and notifies the caller once this ad is closed.
            interAd1 = interstitialAd1;
            Log.e("loadAd: ", "onAdLoaded");
            interAd1.setFullScreenContentCallback(new InterstitialDismissCallback1(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Handle the error
            super.onAdFailedToLoad(loadAdError);
            // An empty slot sends the show methods down their fallback path.
            interAd1 = null;
            Log.e("loadAd: ", "onAdFailedToLoad");
            Log.e("adsLog", "showInterAds1 failed");
            // Only as the primary under "google" does a slot 1 failure load backup slot 2. As the
            // backup it gets no retry.
            switch (manager.adPriority.toLowerCase()) {
                case "google":
                    manager.loadInterAds2(context);
                    break;
                case "googlefbm3":
                    break;
            }
        }
    }

    static class LoadCallback2 extends InterstitialAdLoadCallback {
        final Context context;
        final InterstitialAdManager manager;

        LoadCallback2(InterstitialAdManager manager, Context context) {
            this.manager = manager;
            this.context = context;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd2) {
            super.onAdLoaded(interstitialAd2);
            interAd2 = interstitialAd2;
            Log.e("loadAd: ", "onAdLoaded");
            interAd2.setFullScreenContentCallback(new InterstitialDismissCallback2(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Handle the error
            super.onAdFailedToLoad(loadAdError);
            interAd2 = null;
            Log.e("loadAd: ", "onAdFailedToLoad");
            Log.e("adsLog", "showInterAds2 failed");
            // Slot 2 is the backup under "google", so it gets no retry. Under "googlefbm3" it is
            // primary, and its failure requests slot 1.
            switch (manager.adPriority.toLowerCase()) {
                case "google":
                    break;
                case "googlefbm3":
                    manager.loadInterAds1(context);

                    break;
            }
        }
    }
}
