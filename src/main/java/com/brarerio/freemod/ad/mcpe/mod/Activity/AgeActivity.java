/*
 * Shows a year picker limited to 1950–2099 and starting at 2000, plus a button that opens
 * StartActivity once the interstitial manager invokes its callback. The chosen year is only
 * logged; it is not stored or passed on. Each resume re-applies immersive full-screen flags and
 * requests native and banner ads. Back presses go through a second interstitial manager.
 */
package com.brarerio.freemod.ad.mcpe.mod.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.freemod.ad.mcpe.mod.R;
import com.brarerio.freemod.ad.mcpe.mod.ads.BannerAds;
import app.ads.InterstitialAdManager2;
import app.ads.InterstitialAdManager;
import app.ads.NativeAds;

public class AgeActivity extends AppCompatActivity {

    public Activity activity = this;
    @BindView(R.id.picker_year)
    public NumberPicker pickerYear;
    @BindView(R.id.btn_lets_go)
    public TextView btnLetsGo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age);
        ButterKnife.bind(this);
        // The max is set before the value because NumberPicker clamps setValue to the current
        // range. With the default range of zero, 2000 would become 0. Setting the min to 1950
        // afterwards leaves 2000 in place.
        pickerYear.setMaxValue(2099);
        pickerYear.setValue(2000);
        pickerYear.setMinValue(1950);
        // With wrapping off, scrolling stops at 1950 and at 2099 instead of cycling.
        pickerYear.setWrapSelectorWheel(false);
        pickerYear.setOnValueChangedListener((picker, oldVal, newVal) -> {

            Log.i("value is", "" + newVal);
        });

        btnLetsGo.setOnClickListener(view -> {

            // StartActivity opens only when the ad manager runs this callback.
            new InterstitialAdManager().showInterAds(activity, () ->
                    startActivity(new Intent(activity, StartActivity.class)));
        });
    }

    @Override
    public void onBackPressed() {
        // The normal back behaviour runs only through the callback handed to showBackInterAds.
        new InterstitialAdManager2().showBackInterAds(activity, () -> super.onBackPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume so the navigation bar stays hidden after the screen comes
        // back to the front.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        new NativeAds().showNativeAds(activity, null);
        new BannerAds().showBannerAds(activity, null);
    }
}
