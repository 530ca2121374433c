/*
 * Chooses the banner slot to load or show from the current "adPriority" and stores that value in
 * Registry.priority for the banner listeners and the fallback checks. loadAds passes no layout and
 * no placeholder, so a loaded banner waits in Registry until showBannerAds moves it into a screen.
 */
package com.brarerio.freemod.ad.mcpe.mod.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.brarerio.freemod.ad.mcpe.mod.R;

import app.common.Registry;

/**
 * Banners by "adPriority": "google" puts slot 1 first, "googlefbm3" slot 2.
 */
public class BannerAds {

    public void loadAds(Activity activity, Dialog dialog) {
        Log.e("adsLog", "loadBannerAds");
        Registry.priority = Registry.getConfig().getString("adPriority");
        // Priority values other than these two load no banner.
        switch (Registry.priority.toLowerCase()) {
            case "google":
                Registry.loadBanner1(activity, null, null);
                break;
            case "googlefbm3":
                Registry.loadBanner2(activity, null, null);
                break;
        }
    }

    /**
     * Shows a loaded banner in the screen's slot, falling back to the other slot; with ads blocked
     * the slot is hidden.
     */
    public void showBannerAds(Activity activity, Dialog dialog) {
        Log.e("adsLog", "showBannerAds");
        // With ads blocked, only the slot is hidden; no priority is read and no banner is moved.
        if (Registry.getConfig().isEnabled("AdsBlock")) {
            activity.findViewById(R.id.bannerAd).setVisibility(View.GONE);
        } else {
            Registry.priority = Registry.getConfig().getString("adPriority");
            switch (Registry.priority.toLowerCase()) {
                case "google":
                    showBannerAds1(activity);
                    break;
                case "googlefbm3":
                    showBannerAds2(activity);
                    break;
            }
        }
    }

    /**
     * The two show methods call each other, but each falls back only under its own priority. With
     * "google", an unloaded banner 1 tries banner 2; if that one is not loaded either, the
     * priority is not "googlefbm3", so it stops after one hop.
     */
    public void showBannerAds1(Activity activity) {
        if (Registry.bannerLoaded1) {
            Registry.showBanner1(activity);
        } else if (Registry.priority.equalsIgnoreCase("google")) {
            showBannerAds2(activity);
        }
    }

    public void showBannerAds2(Activity activity) {
        if (Registry.bannerLoaded2) {
            Registry.showBanner2(activity);
        } else if (Registry.priority.equalsIgnoreCase("googlefbm3")) {
            // Under "googlefbm3", a missing banner2 tries banner1 once, and banner1 stops there
            // because the priority is not "google".
            showBannerAds1(activity);
        }
    }
}
