/*
 * Intro screen whose start button shows an interstitial and then opens AllInfoActivity. Back
 * always goes through InterstitialAdManager2 and leaves only once its callback runs the default
 * back handling. Each resume restores immersive mode and requests native and banner ads.
 */
package com.brarerio.freemod.ad.mcpe.mod.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.freemod.ad.mcpe.mod.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdManager2;
import com.brarerio.freemod.ad.mcpe.mod.ads.BannerAds;
import app.ads.InterstitialAdManager;
import app.ads.NativeAds;

public class StartActivity extends AppCompatActivity {
    @BindView(R.id.btn_start)
    public TextView btnStart;
    public Activity activity = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        // btnStart is set by ButterKnife.bind just above, so this line must stay after it;
        // AllInfoActivity opens only from the ad callback.
        btnStart.setOnClickListener(view -> new InterstitialAdManager().showInterAds(activity, () -> startActivity(new Intent(activity, AllInfoActivity.class))));
    }

    @Override
    public void onBackPressed() {
        new InterstitialAdManager2().showBackInterAds(activity, () -> {
            // This is the only path that performs the default back handling, so back does nothing
            // until the ad manager calls back.
            StartActivity.super.onBackPressed();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        new NativeAds().showNativeAds(activity, null);
        new BannerAds().showBannerAds(activity, null);

    }
}
