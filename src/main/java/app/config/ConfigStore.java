/*
 * Thin wrapper over one private SharedPreferences file named "config", giving every reader the
 * same defaults: 0 for ints, false for isEnabled and "" for strings. Other code writes through the
 * public preferences field or through putBoolean.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences: the ad configuration the splash fetches, the
 * interval counters and the download flags.
 */
public class ConfigStore {
    public final SharedPreferences preferences;

    public ConfigStore(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * A key that was never stored reads as "".
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * Unlike isEnabled, the caller picks the default returned when the key is absent.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean isEnabled(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a read
     * right after already sees the new value.
     */
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
