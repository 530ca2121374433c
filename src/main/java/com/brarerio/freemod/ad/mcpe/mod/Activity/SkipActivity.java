/*
 * Screen with five buttons handled by one click method: share text, store rating, a web terms
 * page, a game launch through AppUtils, and start, which leads to MainActivity behind an
 * interstitial. A Registry flag read once in onCreate decides whether the Lottie animation shows.
 * Back always opens the same exit dialog used by MainActivity. That dialog's exit button resets
 * the stored interval counter and shows an interstitial before replacing this screen with
 * ExitActivity. The button clicks are wired by SkipActivity_ViewBinding, which calls onViewClicked
 * with the tapped view.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.brarerio.freemod.ad.mcpe.mod.R;

import androidx.appcompat.app.AppCompatActivity;

import app.common.Registry;
import app.ads.InterstitialAdManager;
import app.ads.NativeAds;
import com.brarerio.freemod.ad.mcpe.mod.utils.AppUtils;

public class SkipActivity extends AppCompatActivity {

    @BindView(R.id.iv_gifvi)
    public LottieAnimationView ivGifvi;
    /**
     * This is this activity typed as Activity, used in lambdas and the ad and AppUtils calls.
     */
    public Activity activity = this;

    public void exitApp(View view) {
        // The counter is set to 0 before the ad starts, so it is reset even if the ad callback
        // never fires.
        Registry.getConfig().preferences.edit().putInt("appcustomIntervalCount", 0).apply();
        new InterstitialAdManager().showInterAds(activity, () -> {
            startActivity(new Intent(activity, ExitActivity.class));
            // finish runs after ExitActivity is started, so back from ExitActivity cannot return
            // to this screen.
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // There is no config check here, unlike MainActivity, so every back press shows this
        // dialog and back never leaves the activity by itself.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_exit_dailog);
        // With both cancellation routes turned off, only the cancel, exit and rate buttons close
        // the dialog.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btn_cancel = dialog.findViewById(R.id.bcancel);
        Button btn_exit = dialog.findViewById(R.id.bexit);
        Button btn_rate = dialog.findViewById(R.id.brateus);

        new NativeAds().showNativeAds(activity, dialog);

        // On Click event for Cancel button
        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        // On Click event for Exit button
        btn_exit.setOnClickListener(this::exitApp);

        // On Click event for Rate Us Button
        btn_rate.setOnClickListener(v -> {
            // If no app handles the market: link, the exception is only logged and the dialog
            // still dismisses.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        ButterKnife.bind(this);

        // "GifShow" picks the visibility once, at creation. GONE also frees the animation's layout
        // space, where INVISIBLE would keep it.
        if (Registry.getConfig().isEnabled("GifShow")) {
            ivGifvi.setVisibility(View.VISIBLE);
        } else {
            ivGifvi.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Immersive flags are reapplied on each resume so the bars stay hidden after other screens
        // return here.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        new NativeAds().showNativeAds(activity, null);
    }

    /**
     * Only ids listed in this annotation get a listener. The switch below must cover the same five
     * ids, or a listed button does nothing when tapped.
     */
    @OnClick({R.id.btn_share_app, R.id.btn_rate_us, R.id.btn_privacy_policy, R.id.btn_play_game,
            R.id.btn_get_start})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_share_app:
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // ACTION_SEND with text/plain lets the user pick any app that accepts plain text;
                // the shared link is fixed to this package.
                intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.brarerio.freemod.ad.mcpe.mod");
                intent.setType("text/plain");
                startActivity(intent);
                break;
            case R.id.btn_rate_us:
                // The rate button opens the same market: link as the exit dialog's rate button,
                // with the same logged-only failure.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_privacy_policy:
                // The terms page opens in whichever app handles web links.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.10/app/terms.html"));
                startActivity(intent);
                break;
            case R.id.btn_play_game:
                AppUtils.playGame(activity);
                break;
            case R.id.btn_get_start:
                // MainActivity starts only from the ad callback, and SkipActivity is not finished,
                // so back from MainActivity can return here.
                new InterstitialAdManager().showInterAds(activity, () -> startActivity(new Intent(activity, MainActivity.class)));
                break;
        }
    }
}
