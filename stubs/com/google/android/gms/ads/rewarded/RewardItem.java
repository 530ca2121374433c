// Stand-in for the ad SDK: the reward a user earns.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
