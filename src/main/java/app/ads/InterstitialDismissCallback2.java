/*
 * Full-screen callback for the slot 2 interstitial, attached by LoadCallback2, whose manager and
 * context it reuses. Showing clears the shared slot so the same ad is not shown twice. Dismissal
 * starts a new load, then notifies the last caller of showInterAds.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialDismissCallback2 extends FullScreenContentCallback {
    public final InterstitialAdManager.LoadCallback2 loadCallback;

    public InterstitialDismissCallback2(InterstitialAdManager.LoadCallback2 loadCallback) {
        this.loadCallback = loadCallback;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.e("loadAd: ", "onAdClosed");
        // The slot reloaded is the primary for the current priority, not necessarily slot 2. Under
        // "google", slot 1 is loaded even though slot 2 was just shown.
        switch (loadCallback.manager.adPriority.toLowerCase()) {
            case "google":
                loadCallback.manager.loadInterAds1(loadCallback.context);
                break;
            case "googlefbm3":
                loadCallback.manager.loadInterAds2(loadCallback.context);
                break;
        }
        if (InterstitialAdManager.closedListener != null) {
            InterstitialAdManager.closedListener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("loadAd", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialAdManager.interAd2 = null;
        Log.d("loadAd", "The ad was shown.");
    }
}
