package app.splash;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.brarerio.freemod.ad.mcpe.mod.Activity.MainActivity;
import com.brarerio.freemod.ad.mcpe.mod.Activity.SkipActivity;
import com.brarerio.freemod.ad.mcpe.mod.Activity.SplashActivity;

import app.prefs.ConfigStore;
import app.ads.InterstitialAdManager;

import o.c0;
import o.d;
import o.f;

/**
 * After a response, waits 3500 ms and then opens SkipActivity when the "true" flag is set,
 * otherwise MainActivity. With "spleshinter" set, navigation waits for the interstitial's
 * callback.
 */
public class SplashDelayCallback implements f<l.h0> {
    public final SplashActivity activity;

    @Override
    public void a(d<l.h0> call, c0<l.h0> response) {
        // Handler() binds to the calling thread's looper, so the navigation runs there.
        new Handler().postDelayed(() -> {
            boolean skipVip = ((ConfigStore) j.e.b.a.e.p.d.i()).isEnabled("true");
            if (((ConfigStore) j.e.b.a.e.p.d.i()).isEnabled("spleshinter")) {
                if (skipVip) {
                    new InterstitialAdManager().showInterAds( activity.activity, () -> {
                        activity.startActivity(new Intent( activity.activity, SkipActivity.class));
                        activity.finish();
                    });
                } else {
                    new InterstitialAdManager().showInterAds( activity.activity, () -> {
                        activity.startActivity(new Intent( activity.activity, MainActivity.class));
                        activity.finish();
                    });
                }
            } else if (skipVip) {
                 activity.startActivity(new Intent( activity.activity, SkipActivity.class));
                 activity.finish();
            } else {
                 activity.startActivity(new Intent( activity.activity, MainActivity.class));
                 activity.finish();
            }
        }, 3500);
        Log.e("success1", "success1" + response.b.toString());
    }

    @Override
    public void b(d<l.h0> call, Throwable t) {
        // Nothing is scheduled on failure, so the activity stays where it is.
        Toast.makeText(activity.activity, "fail", Toast.LENGTH_SHORT).show();
    }

    public SplashDelayCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
