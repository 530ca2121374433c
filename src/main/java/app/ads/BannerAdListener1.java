/*
 * Handles load results for the first banner slot. A failure clears the shared
 * Registry.bannerLoaded1 flag and, only when Registry.priority is "google" in any letter case,
 * asks Registry.loadBanner1 to try again with no layout or message view. A success sets the flag
 * and shows the banner.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.common.Registry;

public class BannerAdListener1 extends AdListener {
    public final Activity activity;
    public final RelativeLayout bannerLayout;
    public final TextView messageView;

    public BannerAdListener1(RelativeLayout bannerLayout, TextView messageView, Activity activity) {
        this.bannerLayout = bannerLayout;
        this.messageView = messageView;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        Registry.bannerLoaded1 = false;
        Log.e("adsLog", "loadBannerAds1 failed");
        // Registry.priority must be non-null here. Under "googlefbm3" or any other value, the slot
        // stays unloaded with no retry.
        switch (Registry.priority.toLowerCase()) {
            case "google":
                Registry.loadBanner1(activity, null, null);
                break;
            case "googlefbm3":
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Registry.bannerLoaded1 = true;
        Log.e("adsLog", "loadBannerAds1 loaded");
        // A listener built with a null layout or message view only records the flag and never
        // calls showBanner1.
        if (bannerLayout != null && messageView != null)
            Registry.showBanner1(activity);
    }
}
