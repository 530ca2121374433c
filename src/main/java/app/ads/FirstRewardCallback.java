/*
 * Handles the full-screen lifecycle of the ad held in RewardAds.firstRewardedAd. When the ad
 * appears or fails to show, it empties that slot and resets the shared reward flag. When the ad
 * closes or fails, it reports the outcome to RewardAds.listener.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class FirstRewardCallback extends FullScreenContentCallback {
    public FirstRewardCallback(RewardedAdLoadCallback rewardedAdLoadCallback) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.d("RewardAd", "Ad was shown.");
        // Emptying the slot as soon as the ad is shown means the next showFirstRewardAd call falls
        // back or reloads instead of reusing a spent ad.
        RewardAds.firstRewardedAd = null;
        RewardAds.rewardEarned = false;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The flag was reset when the ad appeared, so this reports true only if the earn-reward
        // hook set it during this showing.
        if (RewardAds.listener != null) {
            RewardAds.listener.onChoice(RewardAds.rewardEarned, true);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.d("RewardAd", "Ad failed to show.");
        RewardAds.firstRewardedAd = null;
        RewardAds.rewardEarned = false;
        if (RewardAds.listener != null) {
            // A showing that failed is always reported as no reward.
            RewardAds.listener.onChoice(false, true);
        }
    }
}
