/*
 * Shows a list of action buttons in a RecyclerView, one row per label, each with the same
 * background and with the ads icon hidden. Clicks are told apart only by row position. Rows 0 to 2
 * show an interstitial through InterstitialAdManager and then a toast with a storage path. Row 3
 * opens the Minecraft app if it can be launched, or else its Play Store page. Rows past 3 get a
 * listener that does nothing.
 */
package app.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.freemod.ad.mcpe.mod.R;

import app.ads.InterstitialAdManager;

public class ActionListAdapter extends RecyclerView.Adapter<ActionListAdapter.ActionViewHolder> {
    public Activity activity;
    /**
     * The row count comes from this array's length, so it must be non-null, and its order decides
     * which action each row gets.
     */
    public String[] labels;

    public class ActionViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout button;
        public ImageView icon;
        public TextView label;

        public ActionViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.actionButtonText);
            button = itemView.findViewById(R.id.actionButton);
            icon = itemView.findViewById(R.id.adsIcon);
        }
    }

    public ActionListAdapter(Activity activity, String[] labels) {
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        return this.labels.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
        holder.icon.setVisibility(View.GONE);
        holder.button.setBackground(ContextCompat.getDrawable(activity, R.drawable.ic_shape_color));
        holder.label.setText(this.labels[position]);
        // The lambda captures the position at bind time, so a row keeps the action of the position
        // it had when it was last bound.
        holder.itemView.setOnClickListener(view -> {
            if (position == 0) {
                new InterstitialAdManager().showInterAds( activity, () -> Toast.makeText(activity, "Loaded to: /storage/emulated/0/Download/SpiderMod/B_The_Farlands.mcworld", Toast.LENGTH_SHORT).show());
            } else if (position == 1) {
                new InterstitialAdManager().showInterAds( activity, () -> Toast.makeText(activity, "Loaded to: /storage/emulated/0/Download/SpiderMod/B_The_Farlands.mcworld", Toast.LENGTH_SHORT).show());
            } else if (position == 2) {
                new InterstitialAdManager().showInterAds( activity, () -> Toast.makeText(activity, "Loaded to: /storage/emulated/0/Download/SpiderMod/B_The_Farlands.mcworld", Toast.LENGTH_SHORT).show());
            } else if (position == 3) {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry. A thrown exception also leaves null, so both cases fall
                // through to the store page.
                Intent launchIntent = null;
                try {
                    launchIntent =  activity.getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
                } catch (Exception ignored) {
                }
                if (launchIntent == null)  activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
                else  activity.startActivity(launchIntent);
            }
        });
    }

    @NonNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new ActionViewHolder(LayoutInflater.from( activity).inflate(R.layout.custom_action_button_layou, parent, false));
    }
}
