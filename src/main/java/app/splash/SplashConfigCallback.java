package app.splash;

import android.util.Log;
import android.widget.Toast;

import com.brarerio.freemod.ad.mcpe.mod.Activity.SplashActivity;

import j.e.d.c;
import j.e.d.c0.o_2;
import j.e.d.j_2;
import j.e.d.r;
import j.e.d.x;
import app.prefs.ConfigStore;
import app.ads.AdPreloader;
import app.ads.AdViewLoader;
import app.ads.InterstitialAdManager;
import app.ads.NativeAds;
import app.ads.RewardAds;
import app.config.AdConfig;

import java.util.ArrayList;
import java.util.HashMap;

import o.c0;
import o.d;
import o.f;

/**
 * Copies the fetched ad configuration into the config store, starts loading every ad type, then
 * hands control back to the splash activity.
 */
public class SplashConfigCallback implements f<r> {
    public final SplashActivity activity;

    @Override
    public void a(d<r> call, c0<r> response) {
        // Only a response passing response.b() is processed. Otherwise nothing is stored and
        // onConfigLoaded is never reached.
        if (!response.equals("") && response.b()) {
            try {
                Log.e("TAG", "onResponse:" + response.toString());
                j_2 gson = new j_2(o_2.h, c.IDENTITY, new HashMap(), false, false, false, true, false, false, false, x.DEFAULT, null, 2, 2, new ArrayList(), new ArrayList(), new ArrayList());
                AdConfig config = gson.b(response.b, AdConfig.class);
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putString("adPriority", config.ad_priority).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putString("banner1", config.gbannerid).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putString("interstitial1", config.ginterstitialid).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putString("native1", config.gnativeid).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putString("appOpenAd1", config.gopenid).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putString("banner2", config.gbannerid3).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putString("interstitial2", config.ginterstitialid3).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putString("native2", config.gnativeid3).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putString("appOpenAd2", config.gopenid3).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putBoolean("true", config.customads).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putBoolean("spleshinter", config.AdsSplashInterAds).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putInt("appcustomIntervalCount", 0).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putInt("APP_BACK_COUNT", 0).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putString("QurekaLink", config.qurakalink).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putBoolean("INTER_LOADER", config.InterLoader).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putBoolean("BACK_ADS", config.BackAds).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putBoolean("GifShow", true).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putBoolean("AdsBlock", config.AdBlock).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putBoolean("InterReward", config.InterReward).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putString("REWARDID1", config.reward).apply();
                ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putString("REWARDID2", config.g3_reward).apply();
                // The flag was stored a few lines above from config.AdBlock. When it is set, both
                // interval counters are zeroed instead of taking the server values.
                if (((ConfigStore) j.e.b.a.e.p.d.i()).isEnabled("AdsBlock")) {
                    ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putInt("GooglecustomIntervalCount", 0).apply();
                    ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putInt("SERVER_BACK_COUNT", 0).apply();
                } else {
                    ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putInt("GooglecustomIntervalCount", config.GooglecustomIntervalCount).apply();
                    ((ConfigStore) j.e.b.a.e.p.d.i()).prefs.edit().putInt("SERVER_BACK_COUNT", config.ServerBackCount).apply();
                }
                // Loaders start only after every preference above is written, so they see the ids
                // just stored.
                new InterstitialAdManager().loadInterAds( activity.activity);
                new AdPreloader().preload( activity.activity);
                new NativeAds().loadNativeAds( activity.activity, null);
                new AdViewLoader().loadAds( activity.activity, null);
                j.e.b.a.e.p.d.x( activity.activity);
                new RewardAds().loadRewardAds( activity.activity);
                // Runs last, after all ad loads have been started.
                SplashActivity.onConfigLoaded(activity);
            } catch (Exception e) {
                // A parsing or storing failure is only printed, and the splash flow does not
                // continue from here.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void b(d<r> call, Throwable t) {
        t.printStackTrace();
        // On a network failure the splash flow is not advanced. The user only sees a short toast.
        Toast.makeText(activity.activity, "fail", Toast.LENGTH_SHORT).show();
    }

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
