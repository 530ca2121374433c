// Stand-in for the ad SDK: listener for banner and native load events.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The SDK's AdListener also has opened, closed, clicked and impression callbacks.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
