// Stand-in for the ad SDK: an ad request; also answers loads on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    private AdRequest() {
    }

    public void answer(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        // Non-empty unit ids always succeed after 100 ms, with no network.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                onLoaded.run();
            } else {
                onFailed.accept(new LoadAdError(1, "Missing ad unit id", "com.google.android.gms.ads"));
            }
        }, 100);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
