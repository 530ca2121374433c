/*
 * Decides where the splash screen goes once the device-id request gets an answer. After 3.5
 * seconds it opens SkipActivity when the stored "true" flag is on, or MainActivity otherwise, and
 * finishes the splash. When spleshinter is on, the same navigation waits until the interstitial
 * call finishes.
 */
package app.splash;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.brarerio.freemod.ad.mcpe.mod.Activity.MainActivity;
import com.brarerio.freemod.ad.mcpe.mod.Activity.SkipActivity;
import com.brarerio.freemod.ad.mcpe.mod.Activity.SplashActivity;

import app.common.Registry;
import app.ads.InterstitialAdManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashDelayCallback implements Callback<ResponseBody> {
    public final SplashActivity activity;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Retrofit on Android delivers this callback on the main thread, so the Handler posts
        // there. The 3500 ms delay comes before any navigation.
        new Handler().postDelayed(() -> {
            // The flags are read when the delay ends, not when the response arrives.
            boolean skipVip = Registry.getConfig().isEnabled("true");
            if (Registry.getConfig().isEnabled("spleshinter")) {
                if (skipVip) {
                    new InterstitialAdManager().showInterAds(activity, () -> {
                        activity.startActivity(new Intent(activity, SkipActivity.class));
                        // finish removes the splash from the back stack, so Back does not return
                        // to it.
                        activity.finish();
                    });
                } else {
                    new InterstitialAdManager().showInterAds(activity, () -> {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    });
                }
            } else if (skipVip) {
                 activity.startActivity(new Intent(activity, SkipActivity.class));
                 activity.finish();
            } else {
                 activity.startActivity(new Intent(activity, MainActivity.class));
                 activity.finish();
            }
        }, 3500);
        // This is logged at once, ahead of the delayed navigation.
        Log.e("success1", "success1" + response.body().toString());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // On failure only a toast is shown, and no navigation is scheduled.
        Toast.makeText(activity, "fail", Toast.LENGTH_SHORT).show();
    }

    public SplashDelayCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
