/*
 * A reward-ad listener that holds a download row and its part index. When RewardAds reports the
 * user's choice, it starts that part's download timer. Both flags are ignored, so the timer starts
 * whether or not a reward was earned.
 */
package app.download;

import app.ads.RewardAds;

public class PartDownloadAction implements RewardAds.RewardListener {
    public final DownloadAdapter adapter;
    public final DownloadAdapter.PartViewHolder holder;
    public final int partIndex;

    public PartDownloadAction(DownloadAdapter adapter, DownloadAdapter.PartViewHolder holder, int partIndex) {
        this.adapter = adapter;
        this.holder = holder;
        this.partIndex = partIndex;
    }

    @Override
    public void onChoice(boolean rewardEarned, boolean hasReward) {
        adapter.startDownloadTimer(holder, this.partIndex);
    }
}
