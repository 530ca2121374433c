/*
 * Loads native ads from two configured ad units into two static single-ad lists, then renders a
 * held ad into a frame found in a dialog or in the activity. The "adPriority" config value picks
 * the unit tried first: "google" starts at unit one and "googlefbm3" at unit two. On a failed load
 * or an empty slot, each method tries the other unit only in the direction that priority allows,
 * so the fallbacks cannot loop. The static priority is written by loadNativeAds and showNativeAds
 * and read later by the fallback branches. Loads are asynchronous, so showing only uses ads that
 * have already arrived.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.brarerio.freemod.ad.mcpe.mod.R;

import app.common.Registry;

import java.util.ArrayList;

public class NativeAds {


    /**
     * The last adPriority read from config, shared by all instances; the failure and empty-slot
     * branches read it, sometimes later inside ad callbacks.
     */
    public static String priority;
    /**
     * Holds at most one ad from unit native1, because each successful load destroys and replaces
     * whatever was there.
     */
    public static ArrayList<NativeAd> firstAds = new ArrayList<>();
    /**
     * Holds at most one ad from unit native2, kept the same way as firstAds.
     */
    public static ArrayList<NativeAd> secondAds = new ArrayList<>();

    /**
     * Starts a load only from the preferred unit; the other unit is loaded only through the
     * failure fallback, and any other priority value loads nothing. The dialog argument is not
     * passed on.
     */
    public void loadNativeAds(Activity activity, Dialog dialog) {
        Log.e("adsLog", "loadNativeAds");
        priority = Registry.getConfig().getString("adPriority");
        switch (priority.toLowerCase()) {
            case "google":
                loadNativeAds1(activity, null);
                break;
            case "googlefbm3":
                loadNativeAds2(activity, null);
                break;
        }
    }

    public void loadNativeAds1(Activity activity, Dialog dialog) {
        Log.e("adsLog", "loadNativeAds1");
        String adUnitId = Registry.getConfig().getString("native1");

        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        // Destroying the held ad before storing the new one keeps the list at one element and
        // releases the replaced ad.
        builder.forNativeAd(nativeAd -> {
            Log.e("adsLog", "loadNativeAds1 loaded");
            for (NativeAd held : firstAds) held.destroy();
            firstAds.clear();
            firstAds.add(nativeAd);
        });

        // Video creatives start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("adsLog", "loadNativeAds1 failed");
                // A failed load also drops the old ad, so showNativeAds1 then finds an empty slot
                // and moves to the other unit.
                for (NativeAd held : firstAds) held.destroy();
                firstAds.clear();

                // fall back to the second ad unit
                switch (priority.toLowerCase()) {
                    // Only under "google", where unit one is the first choice; under "googlefbm3"
                    // unit one is already the fallback, so stopping here ends the chain.
                    case "google":
                        loadNativeAds2(activity, dialog);
                        break;
                }
            }

        }).build().loadAd(new AdRequest.Builder().build());
    }

    public void loadNativeAds2(Activity activity, Dialog dialog) {
        Log.e("adsLog", "loadNativeAds2");
        String adUnitId = Registry.getConfig().getString("native2");

        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        // Same replace-on-success rule as loadNativeAds1, applied to secondAds.
        builder.forNativeAd(nativeAd -> {
            Log.e("adsLog", "loadNativeAds2 loaded");
            for (NativeAd held : secondAds) held.destroy();
            secondAds.clear();
            secondAds.add(nativeAd);
        });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("adsLog", "loadNativeAds2 failed");
                for (NativeAd held : secondAds) held.destroy();
                secondAds.clear();

                // fall back to the first ad unit
                switch (priority.toLowerCase()) {
                    // Under "google" unit two is the last resort, so nothing more is tried; under
                    // "googlefbm3" it falls back to unit one, which does not come back here.
                    case "google":
                        break;
                    case "googlefbm3":
                        loadNativeAds1(activity, dialog);
                        break;
                }
            }

        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view of the inflated layout with the NativeAdView and fills it from the
     * ad, then attaches the ad last, after every asset view is registered and filled.
     */
    public void bindNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body is hidden with GONE and takes no space.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        // A missing call to action uses INVISIBLE, which keeps its space reserved in the layout.
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * When the AdsBlock flag is on, the native ad space is hidden and nothing is shown;
     * Rl_SpaceNative is looked up in the activity even when a dialog is given.
     */
    public void showNativeAds(Activity activity, Dialog dialog) {
        Log.e("adsLog", "showNativeAds");

        if (Registry.getConfig().isEnabled("AdsBlock")) {
            activity.findViewById(R.id.Rl_SpaceNative).setVisibility(View.GONE);
        } else {
            // Priority is reread here, so a config change since loading takes effect for showing
            // and its fallback.
            priority = Registry.getConfig().getString("adPriority");
            switch (priority.toLowerCase()) {
                case "google":
                    showNativeAds1(activity, dialog);
                    break;
                case "googlefbm3":
                    showNativeAds2(activity, dialog);
                    break;
            }
        }
    }

    /**
     * Inflates a fresh layout on each call, binds the held unit-one ad into it, and swaps it into
     * the nativeAd frame of the dialog if one is given, otherwise of the activity.
     */
    public void showNativeAds1(Activity activity, Dialog dialog) {
        Log.e("adsLog", "showNativeAds1");

        if (firstAds.size() > 0) {
            RelativeLayout mNativeAdRelativeLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.custom_layout_native_data, null);

            FrameLayout adViewFrame = null;
            TextView AdSpaceNative = null;
            if (dialog != null) {
                adViewFrame = dialog.findViewById(R.id.nativeAd);
                AdSpaceNative = dialog.findViewById(R.id.adSpaceNative);
            } else {
                adViewFrame = activity.findViewById(R.id.nativeAd);
                AdSpaceNative = activity.findViewById(R.id.adSpaceNative);
            }

            NativeAdView nativeAdView = mNativeAdRelativeLayout.findViewById(R.id.nativeAdMain);
            // Index 0 is the only element, since loads keep at most one. The ad stays in the list
            // after showing, so later calls show it again until a new load replaces it.
            bindNativeAd(firstAds.get(0), nativeAdView);
            // Clearing the frame first makes repeated calls replace the ad view instead of
            // stacking copies.
            adViewFrame.removeAllViews();
            adViewFrame.addView(mNativeAdRelativeLayout);
            // The adSpaceNative placeholder text is hidden once a real ad is in place.
            AdSpaceNative.setVisibility(View.GONE);
            adViewFrame.setVisibility(View.VISIBLE);
        } else {
            Log.e("adsLog", "showNativeAds1 null");
            // With an empty slot under "google", try unit two; under "googlefbm3" unit one was the
            // fallback, so the chain stops and the placeholder stays as it is.
            switch (priority.toLowerCase()) {
                case "google":
                    showNativeAds2(activity, dialog);
                    break;
                case "googlefbm3":
                    break;
            }
        }
    }

    /**
     * Mirror of showNativeAds1 for the unit-two ad held in secondAds.
     */
    public void showNativeAds2(Activity activity, Dialog dialog) {
        Log.e("adsLog", "showNativeAds2");

        if (secondAds.size() > 0) {
            RelativeLayout mNativeAdRelativeLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.custom_layout_native_data, null);

            FrameLayout adViewFrame = null;
            TextView AdSpaceNative = null;
            if (dialog != null) {
                adViewFrame = dialog.findViewById(R.id.nativeAd);
                AdSpaceNative = dialog.findViewById(R.id.adSpaceNative);
            } else {
                adViewFrame = activity.findViewById(R.id.nativeAd);
                AdSpaceNative = activity.findViewById(R.id.adSpaceNative);
            }

            NativeAdView nativeAdView = mNativeAdRelativeLayout.findViewById(R.id.nativeAdMain);
            bindNativeAd(secondAds.get(0), nativeAdView);
            adViewFrame.removeAllViews();
            adViewFrame.addView(mNativeAdRelativeLayout);
            AdSpaceNative.setVisibility(View.GONE);
            adViewFrame.setVisibility(View.VISIBLE);
        } else {
            Log.e("adsLog", "showNativeAds2 null");
            // The reverse of showNativeAds1: under "google" this is the last step, and under
            // "googlefbm3" unit one is tried next.
            switch (priority.toLowerCase()) {
                case "google":
                    break;
                case "googlefbm3":
                    showNativeAds1(activity, dialog);
                    break;
            }
        }
    }

}
