/*
 * Builds one Retrofit instance on first use, pointed at BASE_URL with a Gson converter, and
 * returns that same instance to every later caller.
 */
package com.brarerio.freemod.ad.mcpe.mod.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * The server's address, set by the system property "server.url".
     */
    public static final String BASE_URL = System.getProperty("server.url", "http://127.0.0.1:8089/");
    public static Retrofit retrofit;

    /**
     * One Retrofit for the app. Callbacks run on the main looper, where the splash callbacks
     * create their handlers.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            // The callback executor posts each Runnable to a Handler on the main looper, so
            // response callbacks can touch views.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
