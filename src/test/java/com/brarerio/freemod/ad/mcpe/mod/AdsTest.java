/*
 * Robolectric tests of the ad managers, run inside the app's MainActivity. Each test writes config
 * keys straight into the shared preferences, starts a load, then moves the main looper's fake
 * clock with Loop.advance so load callbacks, loaders and dismissals run. Ad slots and flags are
 * static and outlive a test, so resetAds clears them before each one and builds a fresh activity
 * for the loads and the views.
 */
package com.brarerio.freemod.ad.mcpe.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarerio.freemod.ad.mcpe.mod.Activity.MainActivity;
import com.brarerio.freemod.ad.mcpe.mod.ads.BannerAds;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.ads.search.SearchAdRequestBuilder;

import app.ads.InterstitialAdManager;
import app.ads.InterstitialAdManager2;
import app.ads.NativeAds;
import app.ads.RewardAds;
import app.common.Registry;
import app.download.DownloadAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    MainActivity activity;
    int closed;

    @Before
    public void resetAds() {
        // Without these resets, an ad loaded by an earlier test would make a load look finished
        // before it ran.
        InterstitialAdManager.interAd1 = null;
        InterstitialAdManager.interAd2 = null;
        InterstitialAdManager2.interAd = null;
        NativeAds.firstAds.clear();
        NativeAds.secondAds.clear();
        RewardAds.firstRewardedAd = null;
        RewardAds.secondRewardedAd = null;
        Registry.bannerLoaded1 = false;
        Registry.bannerLoaded2 = false;
        // setup() drives the activity through create, start and resume, so its views exist for the
        // managers to fill.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The string and int helpers write through the preferences field; the boolean one goes through
     * ConfigStore.putBoolean. Both use apply, so the value is readable at once.
     */
    static void put(String key, String value) {
        Registry.getConfig().preferences.edit().putString(key, value).apply();
    }

    static void put(String key, int value) {
        Registry.getConfig().preferences.edit().putInt(key, value).apply();
    }

    static void put(String key, boolean value) {
        Registry.getConfig().putBoolean(key, value);
    }

    /**
     * Traced with interval 2: the counter starts at 0 and 0 % 2 == 0, so the first call shows the
     * ad. The counter is then 1, and 1 % 2 != 0, so the second call only counts.
     */
    @Test
    public void interstitialShowsAtTheIntervalCountsAndReloadsAfterDismissal() {
        put("adPriority", "google");
        put("interstitial1", "inter-1");
        put("GooglecustomIntervalCount", 2);
        put("INTER_LOADER", true);
        new InterstitialAdManager().loadInterAds(activity);
        // Fake time for the load callback to fill slot 1.
        Loop.advance(100);
        assertNotNull(InterstitialAdManager.interAd1);

        new InterstitialAdManager().showInterAds(activity, () -> closed++);
        // With INTER_LOADER on, a loading dialog comes first and the listener has not yet run.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(0, closed);
        // After 1000 fake ms the dialog is gone, the ad has shown and been dismissed, the listener
        // has run once and the counter has gone from 0 to 1.
        Loop.advance(1000);
        assertFalse(loading.isShowing());
        assertEquals(1, closed);
        assertEquals(1, Registry.getConfig().getInt("appcustomIntervalCount"));
        // Showing emptied slot 1; the reload started on dismissal refills it 100 ms later.
        assertNull(InterstitialAdManager.interAd1);
        Loop.advance(100);
        assertNotNull(InterstitialAdManager.interAd1);

        // 1 % 2: skipped and counted, the listener runs at once.
        new InterstitialAdManager().showInterAds(activity, () -> closed++);
        assertEquals(2, closed);
        assertEquals(2, Registry.getConfig().getInt("appcustomIntervalCount"));
        // A skipped call neither shows nor reloads, so the slot keeps its ad.
        assertNotNull(InterstitialAdManager.interAd1);
    }

    /**
     * Each round gives the priority's own slot an empty unit, so its load fails and the manager
     * falls back to the other slot.
     */
    @Test
    public void interstitialFallsBackFromAnEmptySlotUnderEachPriority() {
        put("INTER_LOADER", false);
        // An interval of 1 puts every call on the interval (n % 1 == 0), and with the loader off
        // no dialog delays the show.
        put("GooglecustomIntervalCount", 1);
        for (String priority : new String[]{"google", "googlefbm3"}) {
            boolean google = priority.equals("google");
            put("adPriority", priority);
            put("interstitial1", google ? "" : "inter-1");
            put("interstitial2", google ? "inter-2" : "");
            new InterstitialAdManager().loadInterAds(activity);
            Loop.advance(200);
            assertNotNull(google ? InterstitialAdManager.interAd2 : InterstitialAdManager.interAd1);
            assertNull(google ? InterstitialAdManager.interAd1 : InterstitialAdManager.interAd2);

            int before = closed;
            new InterstitialAdManager().showInterAds(activity, () -> closed++);
            // The show takes the filled slot at once.
            assertNull(google ? InterstitialAdManager.interAd2 : InterstitialAdManager.interAd1);
            // The listener has run only after the looper idles.
            Loop.advance(0);
            assertEquals(before + 1, closed);
        }
    }

    @Test
    public void nativeAdFallsBackToTheSecondUnitAndAdsBlockHidesTheSlot() {
        // native1 is never set, so the first unit fails and the second fills secondAds.
        put("adPriority", "google");
        put("native2", "native-2");
        new NativeAds().loadNativeAds(activity, null);
        Loop.advance(200);
        assertTrue(NativeAds.firstAds.isEmpty());
        assertEquals(1, NativeAds.secondAds.size());

        // The show inflates one view from secondAds into the nativeAd frame, hides the
        // adSpaceNative placeholder and binds the ad's headline and call-to-action text.
        new NativeAds().showNativeAds(activity, null);
        FrameLayout frame = activity.findViewById(R.id.nativeAd);
        assertEquals(1, frame.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.adSpaceNative).getVisibility());
        assertEquals(NativeAds.secondAds.get(0).getHeadline(), ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(NativeAds.secondAds.get(0).getCallToAction(), ((TextView) frame.findViewById(R.id.ad_call_to_action)).getText().toString());

        // With AdsBlock on, the show hides the whole Rl_SpaceNative container instead.
        put("AdsBlock", true);
        new NativeAds().showNativeAds(activity, null);
        assertEquals(View.GONE, activity.findViewById(R.id.Rl_SpaceNative).getVisibility());
    }

    @Test
    public void rewardAdGrantsOnDismissalAndAdsBlockGrantsAtOnce() {
        // Only REWARDID2 is set, so only the second reward slot can fill.
        put("adPriority", "google");
        put("REWARDID2", "reward-2");
        put("InterReward", true);
        // Rows are created and bound by hand, without a RecyclerView layout pass; row 0 is a
        // download part.
        DownloadAdapter adapter = new DownloadAdapter(activity);
        DownloadAdapter.PartViewHolder first = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(first, 0);

        // Nothing loaded yet: a load starts and the user is asked to wait.
        first.itemView.performClick();
        assertEquals("Ad is Loading Plz Wait", ShadowToast.getTextOfLatestToast());
        Loop.advance(200);
        assertNotNull(RewardAds.secondRewardedAd);

        // The second tap shows the loaded ad. The reward flag is already set, but the label
        // changes only once the looper runs the dismissal.
        first.itemView.performClick();
        assertTrue(RewardAds.rewardEarned);
        assertEquals("DOWNLOAD PART 1/4", first.label.getText().toString());
        Loop.advance(0);
        assertEquals("PLEASE WAIT..", first.label.getText().toString());

        // With AdsBlock on, a tap skips the ad, and row 1's label changes at once, with no looper
        // advance.
        put("AdsBlock", true);
        DownloadAdapter.PartViewHolder second = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(second, 1);
        second.itemView.performClick();
        assertEquals("PLEASE WAIT..", second.label.getText().toString());
    }

    @Test
    public void bannerLoadsThenShowsInTheScreensSlot() {
        put("adPriority", "google");
        put("banner1", "banner-1");
        // "google" loads slot 1 with no layout, so the listener only records that the banner
        // loaded.
        new BannerAds().loadAds(activity, null);
        Loop.advance(100);
        assertTrue(Registry.bannerLoaded1);

        // The show moves banner1 into this screen's bannerAd slot and hides the adSpaceBanner
        // placeholder.
        new BannerAds().showBannerAds(activity, null);
        assertSame(activity.findViewById(R.id.bannerAd), Registry.banner1.getParent());
        assertEquals(View.GONE, activity.findViewById(R.id.adSpaceBanner).getVisibility());

        // Given the slot, a loaded banner shows itself.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Given the slot and placeholder, the new banner1's listener puts it in place on load,
        // with no call to showBannerAds.
        Registry.loadBanner1(other, other.findViewById(R.id.bannerAd), other.findViewById(R.id.adSpaceBanner));
        Loop.advance(100);
        assertSame(other.findViewById(R.id.bannerAd), Registry.banner1.getParent());
    }

    @Test
    public void appOpenAdLoadsTheSlotOfThePriority() {
        // "googlefbm3" maps to the appOpenAd2 key.
        put("adPriority", "googlefbm3");
        put("appOpenAd2", "open-2");
        // Cleared here because resetAds does not touch the app-open slot.
        Registry.appOpenAd = null;
        Registry.loadAppOpenAds(activity);
        Loop.advance(100);
        assertNotNull(Registry.appOpenAd);
    }

    @Test
    public void backAdShowsAtTheBackIntervalAndNotWithBackAdsOff() {
        // Traced with interval 2: a press at counter 0 shows the ad and sets the counter to 1, and
        // the listener waits for the dismissal. A press at 1 counts to 2 and runs the listener at
        // once.
        put("adPriority", "google");
        put("interstitial1", "inter-1");
        put("BACK_ADS", true);
        put("SERVER_BACK_COUNT", 2);
        new InterstitialAdManager2().loadInterAds(activity);
        Loop.advance(100);

        new InterstitialAdManager2().showBackInterAds(activity, () -> closed++);
        // The ad has shown and emptied the slot, and the listener is still waiting.
        assertNull(InterstitialAdManager2.interAd);
        assertEquals(0, closed);
        // Once the dismissal runs, the listener fires and a reload refills the slot.
        Loop.advance(100);
        assertEquals(1, closed);
        assertNotNull(InterstitialAdManager2.interAd);

        new InterstitialAdManager2().showBackInterAds(activity, () -> closed++);
        assertEquals(2, closed);
        assertEquals(2, Registry.getConfig().getInt("APP_BACK_COUNT"));

        // With BACK_ADS off, a press is neither counted nor shown; the listener runs at once and
        // the ad stays in its slot.
        put("BACK_ADS", false);
        new InterstitialAdManager2().showBackInterAds(activity, () -> closed++);
        assertEquals(3, closed);
        assertEquals(2, Registry.getConfig().getInt("APP_BACK_COUNT"));
        assertNotNull(InterstitialAdManager2.interAd);
    }

    /**
     * Empty bodies are enough because only the class objects are used, as keys.
     */
    static class Adapter implements MediationAdapter {
    }

    static class Event implements CustomEvent {
    }

    static class Extras implements NetworkExtras {
    }

    @Test
    public void searchRequestBuilderKeepsEachKindOfExtras() {
        Bundle adapterExtras = new Bundle();
        Bundle eventExtras = new Bundle();
        Extras networkExtras = new Extras();
        SearchAdRequestBuilder builder = new SearchAdRequestBuilder();
        // Every adder returns the same builder, and the second setQuery overwrites the first.
        assertSame(builder, builder.addNetworkExtrasBundle(Adapter.class, adapterExtras).addNetworkExtras(networkExtras).addCustomEventExtrasBundle(Event.class, eventExtras).setQuery("first").setQuery("second"));
        // The adapter bundle is keyed by the adapter class name, the network extras by their
        // class, and the custom event bundle by the event class name.
        assertSame(adapterExtras, builder.extras.networkExtrasBundles.getBundle(Adapter.class.getName()));
        assertSame(networkExtras, builder.extras.networkExtras.get(Extras.class));
        assertSame(eventExtras, builder.extras.customEventExtras.getBundle(Event.class.getName()));
        assertEquals("second", builder.query);
    }
}
