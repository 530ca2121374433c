/*
 * Full-screen callback for the interstitial of InterstitialAdManager2, holding that class's
 * LoadCallback to reach its manager and context. Showing clears InterstitialAdManager2.interAd.
 * Dismissal calls the manager's loadInterAds with the stored context, then notifies
 * InterstitialAdManager2.closedListener if one is set.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialDismissCallback3 extends FullScreenContentCallback {
    public final InterstitialAdManager2.LoadCallback loadCallback;

    public InterstitialDismissCallback3(InterstitialAdManager2.LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.e("loadAd: ", "onAdClosed");
        loadCallback.manager.loadInterAds(loadCallback.context);
        if (InterstitialAdManager2.closedListener != null) {
            InterstitialAdManager2.closedListener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("loadAd", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared as soon as the ad appears, so the same ad object cannot be shown a second time.
        InterstitialAdManager2.interAd = null;
        Log.d("loadAd", "The ad was shown.");
    }
}
