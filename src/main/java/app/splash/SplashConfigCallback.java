/*
 * Handles the splash config request. On a successful response, Gson maps the JSON body to AdConfig
 * and each field is copied into the shared preferences under its own key. Several counters are
 * reset, and then interstitial, native, banner, app-open and reward ads start loading. For any
 * response, SplashActivity.postDeviceId is called last. On a network failure that call is never
 * reached and a "fail" toast is shown instead.
 */
package app.splash;

import android.util.Log;
import android.widget.Toast;

import com.brarerio.freemod.ad.mcpe.mod.Activity.SplashActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.common.Registry;
import app.ads.InterstitialAdManager2;
import com.brarerio.freemod.ad.mcpe.mod.ads.BannerAds;
import app.ads.InterstitialAdManager;
import app.ads.NativeAds;
import app.ads.RewardAds;
import app.config.AdConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashConfigCallback implements Callback<JsonObject> {
    public final SplashActivity activity;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Only a successful response is processed. Otherwise nothing is stored, and the flow goes
        // on with the configuration already stored.
        if (response.isSuccessful()) {
            try {
                Log.e("TAG", "onResponse:" + response.toString());
                Gson gson = new Gson();
                // Gson returns null for a null body. The next line then throws a
                // NullPointerException, which the catch below absorbs, so nothing is stored.
                AdConfig config = gson.fromJson(response.body(), AdConfig.class);
                // Each key gets its own edit and apply call. apply updates the in-memory
                // preferences at once and writes to disk in the background.
                Registry.getConfig().preferences.edit().putString("adPriority", config.ad_priority).apply();
                Registry.getConfig().preferences.edit().putString("banner1", config.gbannerid).apply();
                Registry.getConfig().preferences.edit().putString("interstitial1", config.ginterstitialid).apply();
                Registry.getConfig().preferences.edit().putString("native1", config.gnativeid).apply();
                Registry.getConfig().preferences.edit().putString("appOpenAd1", config.gopenid).apply();
                Registry.getConfig().preferences.edit().putString("banner2", config.gbannerid3).apply();
                Registry.getConfig().preferences.edit().putString("interstitial2", config.ginterstitialid3).apply();
                Registry.getConfig().preferences.edit().putString("native2", config.gnativeid3).apply();
                Registry.getConfig().preferences.edit().putString("appOpenAd2", config.gopenid3).apply();
                // The customads flag is stored under the key "true". SplashDelayCallback reads
                // that key to choose SkipActivity over MainActivity.
                Registry.getConfig().preferences.edit().putBoolean("true", config.customads).apply();
                Registry.getConfig().preferences.edit().putBoolean("spleshinter", config.AdsSplashInterAds).apply();
                Registry.getConfig().preferences.edit().putInt("appcustomIntervalCount", 0).apply();
                Registry.getConfig().preferences.edit().putInt("APP_BACK_COUNT", 0).apply();
                Registry.getConfig().preferences.edit().putString("QurekaLink", config.qurakalink).apply();
                Registry.getConfig().preferences.edit().putBoolean("INTER_LOADER", config.InterLoader).apply();
                Registry.getConfig().preferences.edit().putBoolean("BACK_ADS", config.BackAds).apply();
                // GifShow is set to true whatever the server sent.
                Registry.getConfig().preferences.edit().putBoolean("GifShow", true).apply();
                Registry.getConfig().preferences.edit().putBoolean("AdsBlock", config.AdBlock).apply();
                Registry.getConfig().preferences.edit().putBoolean("InterReward", config.InterReward).apply();
                Registry.getConfig().preferences.edit().putString("REWARDID1", config.reward).apply();
                Registry.getConfig().preferences.edit().putString("REWARDID2", config.g3_reward).apply();
                // This reads back the AdsBlock value written just above, which apply has already
                // put in memory. When it is on, both counts are forced to 0 in place of the server
                // values.
                if (Registry.getConfig().isEnabled("AdsBlock")) {
                    Registry.getConfig().preferences.edit().putInt("GooglecustomIntervalCount", 0).apply();
                    Registry.getConfig().preferences.edit().putInt("SERVER_BACK_COUNT", 0).apply();
                } else {
                    Registry.getConfig().preferences.edit().putInt("GooglecustomIntervalCount", config.GooglecustomIntervalCount).apply();
                    Registry.getConfig().preferences.edit().putInt("SERVER_BACK_COUNT", config.ServerBackCount).apply();
                }
                // Loading starts only after every key is written, so any loader that reads these
                // keys sees the new values.
                new InterstitialAdManager().loadInterAds(activity);
                new InterstitialAdManager2().loadInterAds(activity);
                new NativeAds().loadNativeAds(activity, null);
                new BannerAds().loadAds(activity, null);
                Registry.loadAppOpenAds(activity);
                new RewardAds().loadRewardAds(activity);
            } catch (Exception e) {
                // A parsing or storing failure is only printed, and the splash flow goes on.
                e.printStackTrace();
            }
        }
        // Runs last, after all ad loads have been started, whatever the answer.
        SplashActivity.postDeviceId(activity);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A failed request ends here. postDeviceId is not called, so the splash flow does not go
        // on from this callback.
        t.printStackTrace();
        Toast.makeText(activity, "fail", Toast.LENGTH_SHORT).show();
    }

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
