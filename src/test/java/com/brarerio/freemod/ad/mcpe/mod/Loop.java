/*
 * Test helpers over Robolectric's paused main looper. advance runs the tasks due within a
 * fake-clock span. until alternates short real sleeps with fake-clock steps, so background threads
 * and the looper both make progress. next reads the next activity another activity started.
 */
package com.brarerio.freemod.ad.mcpe.mod;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper while work on other threads (HTTP calls, timers) answers into it.
 */
public final class Loop {
    /**
     * Advances the main looper's clock by stepMillis a round until the condition holds; false
     * after ten seconds of real time.
     */
    public static boolean until(BooleanSupplier condition, long stepMillis) throws InterruptedException {
        // The deadline is in real time, not fake-clock time, so a condition that never holds still
        // ends the wait.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            // The real sleep gives network and timer threads time to post into the looper. A
            // stepMillis of 0 runs only tasks that are already due.
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
        }
        return true;
    }

    public static void advance(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The class name of the next activity the given one started, or null.
     */
    public static String next(Activity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call
        // returns the next one, or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
