/*
 * On creation, posts the app's version code and package name as JSON to ApiService.sendAppInfo and
 * hands the reply to SplashConfigCallback. postDeviceId is a static helper that posts the device's
 * ANDROID_ID to sendDeviceId with a SplashDelayCallback; nothing in this class calls it, so its
 * caller must supply a live SplashActivity. Both requests go through enqueue, so they run
 * asynchronously and onCreate returns before any reply. The screen itself only shows its layout
 * and keeps immersive mode.
 */
package com.brarerio.freemod.ad.mcpe.mod.Activity;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.brarerio.freemod.ad.mcpe.mod.R;

import androidx.appcompat.app.AppCompatActivity;

import com.brarerio.freemod.ad.mcpe.mod.api.ApiClient;
import com.brarerio.freemod.ad.mcpe.mod.api.ApiService;
import app.splash.SplashConfigCallback;
import app.splash.SplashDelayCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    public static void postDeviceId(SplashActivity splashActivity) {

        // ANDROID_ID is read through the passed activity's content resolver, which is why the
        // method takes the activity even though it is static.
        String device_id = Settings.Secure.getString(splashActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_id", device_id);
        } catch (JSONException e) {
            // If put throws, the error is only logged and the body is sent without a device_id
            // field.
            e.printStackTrace();
        }
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // The media type declares UTF-8, which OkHttp uses to encode the JSON text.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        apiService.sendDeviceId(body).enqueue(new SplashDelayCallback(splashActivity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        JSONObject jsonObject = new JSONObject();
        try {
            // Sent body for this package:
            // {"VersionCode":1,"PkgName":"com.brarerio.freemod.ad.mcpe.mod"}.
            jsonObject.put("VersionCode", 1);
            jsonObject.put("PkgName", getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new service proxy is created on each call from the shared client; the callback, not
        // this method, decides what happens after the reply.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        apiService.sendAppInfo(body).enqueue(new SplashConfigCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

}
