/*
 * Opens the stored games link with whichever activity handles a VIEW intent for it.
 */
package com.brarerio.freemod.ad.mcpe.mod.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.common.Registry;

public class AppUtils {
    /**
     * Opens the games link that the splash stored as "QurekaLink".
     */
    public static void playGame(Activity activity) {
        String link = Registry.getConfig().getString("QurekaLink");
        // If no installed activity handles the link, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
