// Stand-in for the ad SDK: a banner ad view.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Throws if no listener was set, whereas the SDK needs none.
        request.answer(adUnitId, adListener::onAdLoaded, adListener::onAdFailedToLoad);
    }
}
