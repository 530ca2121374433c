/*
 * Handles load results for the second banner slot. A failure clears the shared
 * Registry.bannerLoaded2 flag and, only when Registry.priority is "googlefbm3" in any letter case,
 * asks Registry.loadBanner2 to try again with no layout or message view. A success sets the flag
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

public class BannerAdListener2 extends AdListener {
    public final Activity activity;
    public final RelativeLayout bannerLayout;
    public final TextView messageView;

    public BannerAdListener2(RelativeLayout bannerLayout, TextView messageView, Activity activity) {
        this.bannerLayout = bannerLayout;
        this.messageView = messageView;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        Registry.bannerLoaded2 = false;
        Log.e("adsLog", "loadBannerAds2 failed");
        // Registry.priority must be non-null here. Under "google" or any other value, the slot
        // stays unloaded with no retry.
        switch (Registry.priority.toLowerCase()) {
            case "google":
                break;
            case "googlefbm3":
                Registry.loadBanner2(activity, null, null);
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Registry.bannerLoaded2 = true;
        Log.e("adsLog", "loadBannerAds2 loaded");
        // A listener built with a null layout or message view only records the flag and never
        // calls showBanner2.
        if (bannerLayout != null && messageView != null)
            Registry.showBanner2(activity);
    }
}
