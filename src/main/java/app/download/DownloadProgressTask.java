/*
 * Each tick from a Timer thread moves the work onto the UI thread and advances one row's progress
 * until its part is finished. Below 95 it adds 1 to 10 at random and shows the percent. At 95 or
 * more it cancels its Timer, stores the done flag, shows the row as downloaded and resets the
 * shared counter.
 */
package app.download;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.brarerio.freemod.ad.mcpe.mod.R;

import app.common.Registry;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadProgressTask extends TimerTask {
    public final DownloadAdapter adapter;
    public final DownloadAdapter.PartViewHolder holder;
    public final Timer timer;
    public final int partIndex;

    public DownloadProgressTask(DownloadAdapter adapter, DownloadAdapter.PartViewHolder holder, Timer timer, int partIndex) {
        this.adapter = adapter;
        this.holder = holder;
        this.timer = timer;
        this.partIndex = partIndex;
    }

    @Override
    public void run() {
        adapter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A tick queued before the timer was cancelled finds the part done and stops.
                if (Registry.getConfig().isEnabled("download" + partIndex)) return;
                if (adapter.progress < 95) {
                    // nextInt(10) gives 0 to 9, so each step adds 1 to 10. For example, 88 plus a
                    // draw of 6 shows 95 %, and the next tick finishes the part.
                    adapter.progress = adapter.progress + new Random().nextInt(10) + 1;
                    holder.label.setText("DOWNLOADING..." + adapter.progress + " %");
                    return;
                }
                // Cancelling stops later ticks of this Timer.
                timer.cancel();
                adapter.progress = 100;
                Registry.getConfig().putBoolean("download" + partIndex, true);
                holder.icon.setVisibility(View.GONE);
                holder.label.setText("PART " + (partIndex + 1) + " /4 DOWNLOADED");
                holder.button.setBackground(ContextCompat.getDrawable(adapter.activity, R.drawable.ic_shape_color));
                // The counter goes to 100 and then straight to 0 in the same UI-thread run, so the
                // next part counts from zero.
                adapter.progress = 0;
            }
        });
    }
}
