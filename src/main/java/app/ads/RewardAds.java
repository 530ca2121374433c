/*
 * Shows rewarded ads from two configured units and reports the result to a RewardListener.
 * loadRewardAds1/2 fill static slots and attach FirstRewardCallback or SecondRewardCallback. Those
 * callbacks empty the slot when the ad is shown and call the static listener on dismissal or
 * failure, and the earn-reward hook sets the static rewardEarned flag that dismissal reports.
 * "adPriority" picks the unit loaded and shown first, with one-way fallback to the other. When
 * neither slot holds an ad, a show request starts a new load and shows a toast without calling the
 * listener.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.common.Registry;

public class RewardAds {

    /**
     * Filled only by a successful load from REWARDID1 and emptied by FirstRewardCallback when the
     * ad shows or fails to show.
     */
    public static RewardedAd firstRewardedAd;
    /**
     * Filled only by a successful load from REWARDID2 and emptied by SecondRewardCallback.
     */
    public static RewardedAd secondRewardedAd;
    /**
     * Set by the earn-reward hook during a showing and reset by the callbacks when a showing
     * starts or fails.
     */
    public static boolean rewardEarned = false;
    public static Activity activity;
    /**
     * Static so the full-screen callbacks can reach it; each showRewardAds call replaces it.
     */
    public static RewardListener listener;
    /**
     * Held per instance, so the fallback branches of showFirstRewardAd and showSecondRewardAd need
     * showRewardAds or loadRewardAds to have set it on this same instance first.
     */
    public String priority;

    public void showRewardAds(Activity mActivity, RewardListener listener) {
        // With ads blocked the reward is granted at once and no ad is shown.
        if (Registry.getConfig().isEnabled("AdsBlock")) {
            RewardAds.listener = listener;
            listener.onChoice(true, true);
        } else {
            Log.e("adsLog", "showRewardAds");
            activity = mActivity;
            RewardAds.listener = listener;
            priority = Registry.getConfig().getString("adPriority");
            switch (priority.toLowerCase()) {
                case "google":
                    showFirstRewardAd(activity, listener);
                    break;
                case "googlefbm3":
                    showSecondRewardAd(activity, listener);
                    break;
            }
        }
    }

    /**
     * The earn hook only sets the flag; the listener is called later by FirstRewardCallback when
     * the ad is dismissed.
     */
    public final void showFirstRewardAd(Activity activity, RewardListener listener) {
        if (firstRewardedAd != null) {
            firstRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    rewardEarned = true;
                }
            });
        } else {
            Log.e("adsLog", "showInterAds1 null");
            // Empty slot: under "google" try unit two; under "googlefbm3" both slots were checked,
            // so start a fresh load. The ad does not show itself when it arrives, so the user must
            // ask again.
            switch (priority.toLowerCase()) {
                case "google":
                    showSecondRewardAd(activity, listener);
                    break;
                case "googlefbm3":
                    loadRewardAds(activity);
                    Toast.makeText(activity, "Ad is Loading Plz Wait", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    public final void showSecondRewardAd(Activity activity, RewardListener listener) {
        if (secondRewardedAd != null) {
            secondRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    rewardEarned = true;
                }
            });
        } else {
            // Under "google" both slots are empty, so reload; under "googlefbm3" unit one is
            // checked next, and it ends in a reload if that slot is empty too.
            switch (priority.toLowerCase()) {
                case "google":
                    loadRewardAds(activity);
                    Toast.makeText(activity, "Ad is Loading Plz Wait", Toast.LENGTH_SHORT).show();
                    break;
                case "googlefbm3":
                    showFirstRewardAd(activity, listener);
                    break;
            }
        }
    }

    /**
     * Rereads priority and loads only the preferred unit; the other unit loads only through the
     * failure fallback.
     */
    public void loadRewardAds(Context context) {
        Log.e("adsLog", "loadInterAds");
        priority = Registry.getConfig().getString("adPriority");
        switch (priority.toLowerCase()) {
            case "google":
                loadRewardAds1(context);
                break;
            case "googlefbm3":
                loadRewardAds2(context);
                break;
        }
    }

    public final void loadRewardAds1(Context context) {
        Log.e("adsLog", "loadRewardAds1");
        String idReward = Registry.getConfig().getString("REWARDID1");
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, idReward, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                firstRewardedAd = null;
                Log.e("loadAd: ", "onAdFailedToLoad");
                // fall back to the second ad unit
                switch (priority.toLowerCase()) {
                    // Only under "google" is unit two the fallback; under "googlefbm3" unit one
                    // already is, so the chain stops here.
                    case "google":
                        loadRewardAds2(context);
                        break;
                    case "googlefbm3":
                        break;
                }
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                firstRewardedAd = rewardedAd;
                // The full-screen callback is attached as soon as the ad loads, so the slot
                // empties and the listener is told whenever this ad is later shown or closed.
                firstRewardedAd.setFullScreenContentCallback(new FirstRewardCallback(this));
            }

        });
    }

    public final void loadRewardAds2(Context context) {
        Log.e("adsLog", "loadRewardAds2");
        String idReward = Registry.getConfig().getString("REWARDID2");
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, idReward, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                secondRewardedAd = null;
                Log.e("loadAd: ", "onAdFailedToLoad");
                // fall back to the first ad unit
                switch (priority.toLowerCase()) {
                    // Under "google" unit two is the last resort; under "googlefbm3" a failure
                    // here tries unit one, which does not come back.
                    case "google":
                        break;
                    case "googlefbm3":
                        loadRewardAds1(context);
                        break;
                }
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                secondRewardedAd = rewardedAd;
                secondRewardedAd.setFullScreenContentCallback(new SecondRewardCallback(this));
            }

        });
    }

    /**
     * hasReward is true in every call these classes make; rewardEarned carries whether the user
     * earned the reward.
     */
    public interface RewardListener {
        void onChoice(boolean rewardEarned, boolean hasReward);
    }
}
