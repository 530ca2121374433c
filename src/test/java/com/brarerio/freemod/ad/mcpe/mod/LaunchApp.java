/*
 * Drives the app screen by screen. It starts the manifest's launcher activity, waits for that
 * screen to start another, builds the next one from that intent, and prints the name of each
 * screen it reaches. A local config server answers the app's HTTP calls on BASE_URL's port. The
 * walk ends when a screen starts nothing within the wait, and the device ids the server received
 * are printed last.
 */
package com.brarerio.freemod.ad.mcpe.mod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.brarerio.freemod.ad.mcpe.mod.api.ApiClient;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

/**
 * Starts the app as its host does: the manifest's launcher activity, against the stand-in config
 * server, then each screen the app opens, printing every screen reached. Run it with
 * `mvn test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID gives device registration a value to send.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        // The port is taken from BASE_URL so the app's requests reach this server.
        ConfigServer server = new ConfigServer(URI.create(ApiClient.BASE_URL).getPort());
        try {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (intent != null) {
                // Building the activity with the intent lets each screen read the extras its
                // starter put there.
                Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                System.out.println("Screen reached: " + screen.getClass().getSimpleName());
                Intent[] next = new Intent[1];
                // Polls in 100 ms fake-clock steps, with real sleeps so HTTP answers can arrive.
                // The array lets the lambda assign a value. On timeout, next[0] stays null, which
                // ends the walk.
                Loop.until(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null, 100);
                intent = next[0];
            }
            System.out.println("Device ids the server received: " + server.deviceIds);
        } finally {
            // Stopping the server in finally frees the port even when a screen throws.
            server.stop();
        }
    }
}
