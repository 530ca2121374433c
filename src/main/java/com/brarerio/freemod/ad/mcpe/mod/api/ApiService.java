/*
 * Retrofit interface with two POST calls on paths relative to the client's base URL. The first
 * returns the reply parsed as a Gson JsonObject, the second the raw body, unparsed.
 */
package com.brarerio.freemod.ad.mcpe.mod.api;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's server: the ad configuration for a package, and the device registration.
 */
public interface ApiService {
    @POST("app-info")
    Call<JsonObject> sendAppInfo(@Body RequestBody body);

    @POST("device")
    Call<ResponseBody> sendDeviceId(@Body RequestBody body);
}
