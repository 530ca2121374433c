/*
 * Lists four download parts and takes each through an ad-gated, timer-driven progress display. A
 * part's done state is kept in the shared config under the keys download0 to download3. Binding
 * reads that flag: a finished part is shown as downloaded, and any other part gets a click
 * handler. A click shows a reward ad when InterReward is on, or else resets the interstitial
 * interval count and shows an interstitial. Both paths end in startDownloadTimer, which waits two
 * seconds and then runs a DownloadProgressTask every 200 ms.
 */
package app.download;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.freemod.ad.mcpe.mod.R;

import app.common.Registry;
import app.ads.InterstitialAdManager;
import app.ads.RewardAds;

import java.util.Timer;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.PartViewHolder> {
    /**
     * One counter serves the whole adapter. DownloadProgressTask raises it and sets it back to 0
     * when a part finishes, so parts running at the same time add to the same value.
     */
    public int progress = 0;
    public Activity activity;

    public class PartViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout button;
        public ImageView icon;
        public TextView label;

        public PartViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.actionButtonText);
            button = view.findViewById(R.id.actionButton);
            icon = view.findViewById(R.id.adsIcon);
        }
    }

    public DownloadAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Fixed at four rows, matching the "/4" in every label.
        return 4;
    }

    @Override
    public void onBindViewHolder(@NonNull PartViewHolder holder, int position) {
        // position is zero-based for the config key and partNumber is one-based for the label. For
        // example, position 2 reads download2 and shows PART 3.
        int partNumber = position + 1;
        if (Registry.getConfig().getBoolean("download" + position, false)) {
            holder.icon.setVisibility(View.GONE);
            holder.label.setText("PART " + partNumber + " /4 DOWNLOADED");
            holder.button.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_shape_color));
            return;
        }
        holder.label.setText("DOWNLOAD PART " + partNumber + "/4");
        holder.itemView.setOnClickListener(view -> onDownloadClick(position, holder, view));
    }

    @NonNull
    @Override
    public DownloadAdapter.PartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PartViewHolder(LayoutInflater.from(activity).inflate(R.layout.custom_action_button_layou, parent, false));
    }

    /**
     * The done flag is checked again at click time, so a part marked done after its row was bound
     * starts nothing.
     */
    public void onDownloadClick(int partIndex, PartViewHolder holder, View v) {
        if (!Registry.getConfig().getBoolean("download" + partIndex, false)) {
            // PartDownloadAction starts the timer from onChoice, whatever the reward outcome.
            if (Registry.getConfig().isEnabled("InterReward")) new RewardAds().showRewardAds(activity, new PartDownloadAction(this, holder, partIndex));
            else {
                Registry.getConfig().preferences.edit().putInt("appcustomIntervalCount", 0).apply();
                new InterstitialAdManager().showInterAds(activity, () -> startDownloadTimer(holder, partIndex));
            }
        }
    }

    public void startDownloadTimer(final PartViewHolder holder, final int partIndex) {
        // This reads the same download key that DownloadProgressTask sets on completion, so a part
        // already finished starts no timer.
        if (!Registry.getConfig().isEnabled("download" + partIndex)) {
            // Taps on this row start no second timer while it runs.
            holder.itemView.setOnClickListener(null);
            holder.label.setText("PLEASE WAIT..");
            // new Handler() binds to the calling thread's looper. After 2000 ms a Timer is
            // created, and its task is given that Timer so it can cancel it.
            new Handler().postDelayed(() -> {
                Timer timer = new Timer();
                // With a delay of 0 and a period of 200 ms, the first tick runs at once and then
                // every 200 ms on the Timer's own thread.
                timer.scheduleAtFixedRate(new DownloadProgressTask(DownloadAdapter.this, holder, timer, partIndex), 0, 200);
            }, 2000);
        }
    }
}
