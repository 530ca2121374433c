/*
 * Home screen whose start button opens AgeActivity only after an interstitial ad finishes. Back
 * takes one of two paths, chosen by a Registry config flag: an ad followed by the default back
 * handling, or a custom exit dialog with cancel, exit and rate buttons. Exit resets a stored
 * interval counter, shows an interstitial and then replaces this screen with ExitActivity.
 * ButterKnife must bind in onCreate before btnStart gets its listener. Each resume restores
 * immersive mode and requests banner and native ads.
 */
package com.brarerio.freemod.ad.mcpe.mod.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.freemod.ad.mcpe.mod.R;

import androidx.appcompat.app.AppCompatActivity;

import app.common.Registry;
import app.ads.InterstitialAdManager2;
import com.brarerio.freemod.ad.mcpe.mod.ads.BannerAds;
import app.ads.InterstitialAdManager;
import app.ads.NativeAds;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.btn_start)
    public TextView btnStart;
    /**
     * This holds this activity as an Activity, so lambdas and ad calls can pass it without
     * qualifying this.
     */
    public Activity activity = this;


    @Override
    public void onBackPressed() {
        // A stored flag decides between an ad before leaving and the exit dialog
        if (Registry.getConfig().isEnabled("true")) {
            // The activity leaves only when the ad manager invokes this callback, which runs the
            // superclass back handling; until then the press has no effect.
            new InterstitialAdManager2().showBackInterAds(activity, () -> {
                MainActivity.super.onBackPressed();
            });
        } else {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.custom_exit_dailog);
            // Both ways of cancelling from outside are turned off, so the dialog closes only
            // through its own buttons.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            Button btn_cancel = dialog.findViewById(R.id.bcancel);
            Button btn_exit = dialog.findViewById(R.id.bexit);
            Button btn_rate = dialog.findViewById(R.id.brateus);

            // This passes the dialog, where onResume passes null, so this native ad request is
            // tied to the exit dialog.
            new NativeAds().showNativeAds(activity, dialog);

            // On Click event for Cancel button
            btn_cancel.setOnClickListener(v -> dialog.dismiss());

            // On Click event for Exit button
            btn_exit.setOnClickListener(this::exitApp);

            // On Click event for Rate Us Button
            btn_rate.setOnClickListener(v -> {
                // The market: scheme asks for a store app; if none can handle it, the
                // ActivityNotFoundException is only logged and the dialog still closes.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    public void exitApp(View view) {
        // The stored counter is reset to 0 before any ad is shown, so the reset happens even if
        // the ad callback never runs.
        Registry.getConfig().preferences.edit().putInt("appcustomIntervalCount", 0).apply();
        new InterstitialAdManager().showInterAds(activity, () -> {
            startActivity(new Intent(activity, ExitActivity.class));
            // Finishing after starting ExitActivity removes this screen from the back stack, so
            // back from ExitActivity does not return here.
            finish();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // AgeActivity opens only from the ad's completion callback, and this screen stays in the
        // back stack.
        btnStart.setOnClickListener(view -> new InterstitialAdManager().showInterAds(activity, () -> startActivity(new Intent(activity, AgeActivity.class))));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sticky immersive mode hides the navigation bar; it is reapplied on every resume so it
        // holds after returning from another screen or dialog.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Null means no dialog, so these ad requests are not tied to a dialog as the exit one's
        // is.
        new BannerAds().showBannerAds(activity, null);
        new NativeAds().showNativeAds(activity, null);
    }

}
