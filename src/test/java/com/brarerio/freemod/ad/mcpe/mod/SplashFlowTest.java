/*
 * Robolectric tests run the splash screen against a local config server on ApiClient's port,
 * checking what it stores, which device id it reports and which screen it opens. startServer gives
 * each test a fresh server, and config is that server's entry for this app's package, which tests
 * edit before launching. launchUntilDeviceIdAnswered waits for the device id reply logged under
 * success1. After that, Loop.advance moves the held clock, and Loop.next is expected to give the
 * name of the activity started, or null if none was. settle is the wait used instead when the
 * server is down and no such reply comes.
 */
package com.brarerio.freemod.ad.mcpe.mod;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.brarerio.freemod.ad.mcpe.mod.Activity.MainActivity;
import com.brarerio.freemod.ad.mcpe.mod.Activity.SkipActivity;
import com.brarerio.freemod.ad.mcpe.mod.Activity.SplashActivity;
import com.brarerio.freemod.ad.mcpe.mod.api.ApiClient;
import com.google.gson.JsonObject;

import app.common.Registry;
import app.config.ConfigStore;
import configserver.ConfigServer;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    ConfigServer server;
    JsonObject config;

    @Before
    public void startServer() throws Exception {
        // Fixes the id the splash reads, so tests can expect exactly device-42 in
        // server.deviceIds.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        // BASE_URL must carry an explicit port, because URI.getPort gives -1 otherwise.
        server = new ConfigServer(URI.create(ApiClient.BASE_URL).getPort());
        // Gson returns the member itself, not a copy, so the tests' later edits to config land in
        // server.apps itself.
        config = server.apps.getAsJsonObject(RuntimeEnvironment.getApplication().getPackageName());
    }

    @After
    public void stopServer() {
        // anUnreachableServerShowsFailAndStays has already stopped the server, so in that test
        // stop runs a second time.
        server.stop();
    }

    /**
     * Launches the splash and runs the main looper, its clock held, until the device id's answer
     * has scheduled the navigation.
     */
    SplashActivity launchUntilDeviceIdAnswered() throws InterruptedException {
        // Counted before launch so that a reply from an earlier launch in the same test does not
        // end the wait; on a second launch the count must go from 1 to 2.
        int answered = ShadowLog.getLogsForTag("success1").size();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Fails the test if the wait ends before a new success1 log appears.
        assertTrue(Loop.until(() -> ShadowLog.getLogsForTag("success1").size() > answered, 0));
        return splash;
    }

    /**
     * Runs the main looper until no call to the server is left, then once more for the callbacks.
     */
    void settle() throws InterruptedException {
        // The Retrofit client's call factory is cast to OkHttpClient to reach its dispatcher; any
        // other factory type would throw ClassCastException here.
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        // Zero running calls means the request has finished, but its callbacks may still be queued
        // on the main looper.
        assertTrue(Loop.until(() -> client.dispatcher().runningCallsCount() == 0, 0));
        // Runs those queued callbacks, which the toast check in
        // anUnreachableServerShowsFailAndStays depends on.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void storesTheServersConfigSendsTheDeviceIdAndOpensMainAfterTheDelay() throws Exception {
        SplashActivity splash = launchUntilDeviceIdAnswered();
        ConfigStore store = Registry.getConfig();
        assertEquals("google", store.getString("adPriority"));
        assertEquals("interstitial-unit-2", store.getString("interstitial2"));
        assertEquals("https://games.example.com/play", store.getString("QurekaLink"));
        assertEquals(3, store.getInt("GooglecustomIntervalCount"));
        assertEquals(2, store.getInt("SERVER_BACK_COUNT"));
        // A single entry, because one launch sends the id once.
        assertEquals(List.of("device-42"), server.deviceIds);

        // At 3499 ms after the reply nothing has started; one more millisecond reaches 3500 and
        // Main opens, so the delay is exactly 3500 ms.
        Loop.advance(3499);
        assertNull(Loop.next(splash));
        Loop.advance(1);
        assertEquals(MainActivity.class.getName(), Loop.next(splash));
        // The splash finishes itself rather than staying under Main.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void customAdsOpensSkipAndSplashInterShowsTheInterstitialFirst() throws Exception {
        // With customads on, the same 3500 ms delay leads to SkipActivity instead of Main.
        config.addProperty("customads", true);
        SplashActivity splash = launchUntilDeviceIdAnswered();
        Loop.advance(3500);
        assertEquals(SkipActivity.class.getName(), Loop.next(splash));

        // Second launch in the same test, with customads off and AdsSplashInterAds on.
        config.addProperty("customads", false);
        config.addProperty("AdsSplashInterAds", true);
        splash = launchUntilDeviceIdAnswered();
        Loop.advance(3500);
        // At 3500 ms a dialog shows instead of navigation; Main opens 1000 ms later, and
        // appcustomIntervalCount has become 1.
        assertNull(Loop.next(splash));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Loop.advance(1000);
        assertEquals(MainActivity.class.getName(), Loop.next(splash));
        assertEquals(1, Registry.getConfig().getInt("appcustomIntervalCount"));
    }

    @Test
    public void anUnreachableServerShowsFailAndStays() throws Exception {
        // Stopped before launch, so the config request fails and no success1 log comes; settle is
        // the wait used instead.
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        assertEquals("fail", ShadowToast.getTextOfLatestToast());
        // Even 5000 ms, well past the 3500 ms delay, opens nothing.
        Loop.advance(5000);
        assertNull(Loop.next(splash));
    }

    @Test
    public void anUnknownPackageOrAMalformedConfigStillSendsTheDeviceIdAndOpensMain() throws Exception {
        // With no entry for this package, adPriority is stored as the empty string, yet the device
        // id is still sent and Main still opens.
        server.apps.remove(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = launchUntilDeviceIdAnswered();
        assertEquals("", Registry.getConfig().getString("adPriority"));
        assertEquals(List.of("device-42"), server.deviceIds);
        Loop.advance(3500);
        assertEquals(MainActivity.class.getName(), Loop.next(splash));

        // The same config object is put back with a non-number where an int is expected.
        config.addProperty("GooglecustomIntervalCount", "three");
        server.apps.add(RuntimeEnvironment.getApplication().getPackageName(), config);
        splash = launchUntilDeviceIdAnswered();
        // server.deviceIds keeps growing across launches within a test, so the second send makes
        // its size 2.
        assertEquals(2, server.deviceIds.size());
        Loop.advance(3500);
        assertEquals(MainActivity.class.getName(), Loop.next(splash));
    }

    @Test
    public void adsBlockZeroesBothIntervals() throws Exception {
        // The server's AdBlock turns on the store's AdsBlock and sets both counts to 0, compared
        // with 3 and 2 in the default case.
        config.addProperty("AdBlock", true);
        launchUntilDeviceIdAnswered();
        ConfigStore store = Registry.getConfig();
        assertTrue(store.isEnabled("AdsBlock"));
        assertEquals(0, store.getInt("GooglecustomIntervalCount"));
        assertEquals(0, store.getInt("SERVER_BACK_COUNT"));
    }
}
