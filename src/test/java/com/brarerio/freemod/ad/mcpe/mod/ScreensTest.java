/*
 * Robolectric tests of the app's screens. Each test builds an activity through its lifecycle,
 * clicks its views, and checks the intents it starts, the views it shows and the values it stores.
 * Ad slots are static, so resetAds empties the interstitial and native slots and stores the games
 * link that several screens open.
 */
package com.brarerio.freemod.ad.mcpe.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.FrameLayout;

import com.brarerio.freemod.ad.mcpe.mod.Activity.AgeActivity;
import com.brarerio.freemod.ad.mcpe.mod.Activity.AllInfoActivity;
import com.brarerio.freemod.ad.mcpe.mod.Activity.ExitActivity;
import com.brarerio.freemod.ad.mcpe.mod.Activity.MainActivity;
import com.brarerio.freemod.ad.mcpe.mod.Activity.SkipActivity;
import com.brarerio.freemod.ad.mcpe.mod.Activity.StartActivity;

import app.download.ActionListAdapter;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialAdManager2;
import app.ads.NativeAds;
import app.common.Registry;
import app.download.DownloadAdapter;
import app.view.ViewIds;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Stored as the games link so tests can compare an opened intent's data with it.
     */
    static final String GAMES = "https://games.example.com/play";

    @Before
    public void resetAds() {
        InterstitialAdManager.interAd1 = null;
        InterstitialAdManager2.interAd = null;
        NativeAds.firstAds.clear();
        AdsTest.put("QurekaLink", GAMES);
    }

    /**
     * setup() runs create, start and resume, so ButterKnife has bound the fields the tests read.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Clicks, then runs the main looper, where ButterKnife enables clicks again.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Loop.advance(0);
    }

    static Intent started(Activity activity) {
        // Takes the next started intent off the queue, so each call returns a new one, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void skipScreenButtonsAndBack() {
        // GifShow decides whether the gif view is visible.
        AdsTest.put("GifShow", true);
        SkipActivity skip = open(SkipActivity.class);
        assertEquals(View.VISIBLE, skip.ivGifvi.getVisibility());

        click(skip, R.id.btn_share_app);
        Intent share = started(skip);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with the store query for the app's own package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + skip.getPackageName()));
        click(skip, R.id.btn_rate_us);
        assertEquals("market://details?id=" + skip.getPackageName(), started(skip).getDataString());
        // With no app-store app to take the link, the tap does nothing.
        shadowOf(skip.getApplication()).checkActivities(true);
        // With activity checks on, the link resolves to nothing, and the tap neither starts an
        // activity nor throws.
        click(skip, R.id.btn_rate_us);
        assertNull(started(skip));
        shadowOf(skip.getApplication()).checkActivities(false);
        click(skip, R.id.btn_privacy_policy);
        assertEquals(Intent.ACTION_VIEW, started(skip).getAction());
        click(skip, R.id.btn_play_game);
        assertEquals(GAMES, started(skip).getDataString());
        click(skip, R.id.btn_get_start);
        assertEquals(MainActivity.class.getName(), started(skip).getComponent().getClassName());

        // Back opens a dialog instead of finishing the screen.
        skip.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        AdsTest.put("GifShow", false);
        assertEquals(View.GONE, open(SkipActivity.class).ivGifvi.getVisibility());
    }

    @Test
    public void exitDialogCancelRateAndExitThroughTheInterstitial() {
        AdsTest.put("adPriority", "google");
        AdsTest.put("native1", "native-1");
        AdsTest.put("interstitial1", "inter-1");
        // Interval 3 with the counter at 5.
        AdsTest.put("GooglecustomIntervalCount", 3);
        AdsTest.put("appcustomIntervalCount", 5);
        MainActivity main = open(MainActivity.class);
        new NativeAds().loadNativeAds(main, null);
        new InterstitialAdManager().loadInterAds(main);
        Loop.advance(100);

        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The exit dialog embeds the loaded native ad in its nativeAd frame.
        assertEquals(1, ((FrameLayout) dialog.findViewById(R.id.nativeAd)).getChildCount());
        // Cancel closes the dialog and starts nothing.
        dialog.findViewById(R.id.bcancel).performClick();
        assertFalse(dialog.isShowing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // Rate-us opens the store page and also closes the dialog.
        dialog.findViewById(R.id.brateus).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), started(main).getDataString());
        assertFalse(dialog.isShowing());

        // The counter goes back to 0, so this exit falls on the interval and shows the ad.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bexit).performClick();
        // Nothing starts at once because the interstitial path runs first.
        assertNull(started(main));
        // After 1000 fake ms, the ad has shown and been dismissed: slot 1 is empty, the counter
        // has gone from 0 to 1, ExitActivity has started and main is finishing.
        Loop.advance(1000);
        assertNull(InterstitialAdManager.interAd1);
        assertEquals(1, Registry.getConfig().getInt("appcustomIntervalCount"));
        assertEquals(ExitActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // ExitActivity finishes itself as soon as it is created.
        assertTrue(open(ExitActivity.class).isFinishing());
    }

    @Test
    public void mainAgeAndStartScreensMoveOnAndGoBack() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_start);
        assertEquals(AgeActivity.class.getName(), started(main).getComponent().getClassName());

        AgeActivity age = open(AgeActivity.class);
        // The year picker runs from 1950 to 2099, starts at 2000 and does not wrap.
        assertEquals(1950, age.pickerYear.getMinValue());
        assertEquals(2099, age.pickerYear.getMaxValue());
        assertEquals(2000, age.pickerYear.getValue());
        assertFalse(age.pickerYear.getWrapSelectorWheel());
        click(age, R.id.btn_lets_go);
        assertEquals(StartActivity.class.getName(), started(age).getComponent().getClassName());
        // Back on the age screen finishes it rather than opening a dialog.
        age.onBackPressed();
        assertTrue(age.isFinishing());

        StartActivity start = open(StartActivity.class);
        click(start, R.id.btn_start);
        assertEquals(AllInfoActivity.class.getName(), started(start).getComponent().getClassName());
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void mainBackWithCustomAdsShowsTheBackAdThenLeaves() {
        AdsTest.put("true", true);
        AdsTest.put("adPriority", "google");
        AdsTest.put("interstitial1", "inter-1");
        AdsTest.put("BACK_ADS", true);
        // An interval of 1 puts the first press on the interval, since 0 % 1 == 0.
        AdsTest.put("SERVER_BACK_COUNT", 1);
        MainActivity main = open(MainActivity.class);
        new InterstitialAdManager2().loadInterAds(main);
        Loop.advance(100);

        // The back ad shows and empties its slot; main waits for the dismissal before leaving.
        main.onBackPressed();
        assertNull(InterstitialAdManager2.interAd);
        assertFalse(main.isFinishing());
        // Running the looper delivers the dismissal, and its listener finishes main.
        Loop.advance(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void walkthroughStepsForwardToTheGamesLinkAndBackToStepOne() {
        AllInfoActivity info = open(AllInfoActivity.class);
        // Three image pages, with the page indicator shown.
        assertEquals(3, info.imageFramepager.getAdapter().getCount());
        assertEquals(View.VISIBLE, info.pageIndicatorView.getVisibility());
        // Texts and bars are indexed by step - 1.
        int[] texts = {R.string.info_step_one_text, R.string.info_step_two_text, R.string.info_step_third_text,
                R.string.download_step_text, R.string.install_step_text, R.string.activate_step_text};
        View[] bars = {info.infoStepOneProgressBar, info.infoStepTwoProgressBar, info.infoStepThirdProgressBar,
                info.downloadStepProgressBar, info.installStepProgressBar, info.activateStepProgressBar};
        // Forward from step 2 to step 6. Bars up to the current step are visible, the pager shows
        // only on steps 1 to 3, the download list only on step 4 and activate only on step 6. For
        // example, at step 4 bars 0 to 3 are visible and bars 4 and 5 invisible.
        for (int step = 2; step <= 6; step++) {
            info.nextButton.performClick();
            assertEquals(step, info.currentStep);
            assertEquals(info.getString(texts[step - 1]), info.currentStepText.getText().toString());
            for (int bar = 0; bar < 6; bar++) {
                assertEquals(bar < step ? View.VISIBLE : View.INVISIBLE, bars[bar].getVisibility());
            }
            assertEquals(step <= 3 ? View.VISIBLE : View.GONE, info.imageFramepager.getVisibility());
            assertEquals(step == 4 ? View.VISIBLE : View.GONE, info.actionButtonRecycler.getVisibility());
            assertEquals(step == 6 ? View.VISIBLE : View.GONE, info.activate.getVisibility());
        }
        assertEquals("MORE GAMES", info.nextButtonText.getText().toString());

        // On step 6, next opens the games link instead of advancing, so the step stays 6.
        info.nextButton.performClick();
        assertEquals(GAMES, started(info).getDataString());
        assertEquals(6, info.currentStep);

        // Five presses reach step 1; the sixth shows that prev stops at 1.
        for (int i = 0; i < 6; i++) info.prevButton.performClick();
        assertEquals(1, info.currentStep);
        assertEquals(info.getString(R.string.info_step_one_text), info.currentStepText.getText().toString());
        assertEquals("NEXT", info.nextButtonText.getText().toString());
    }

    @Test
    public void downloadPartsTickToDoneStoreTheFlagAndIgnoreFurtherClicks() throws Exception {
        AllInfoActivity info = open(AllInfoActivity.class);
        DownloadAdapter adapter = (DownloadAdapter) info.actionButtonRecycler.getAdapter();
        // Four parts; the row at index 2 is labeled as part 3 of 4.
        assertEquals(4, adapter.getItemCount());
        DownloadAdapter.PartViewHolder part = adapter.onCreateViewHolder(info.actionButtonRecycler, 0);
        adapter.onBindViewHolder(part, 2);
        assertEquals("DOWNLOAD PART 3/4", part.label.getText().toString());

        // The row shows PLEASE WAIT for 2000 fake ms, then a timer on another thread ticks.
        // Loop.until with a 0 step only lets those ticks post.
        part.itemView.performClick();
        assertEquals("PLEASE WAIT..", part.label.getText().toString());
        Loop.advance(2000);
        assertTrue(Loop.until(() -> part.label.getText().toString().startsWith("DOWNLOADING..."), 0));
        // A tap while the part downloads starts no second timer.
        part.itemView.performClick();
        // A tap while the part downloads leaves the DOWNLOADING label unchanged.
        assertTrue(part.label.getText().toString().startsWith("DOWNLOADING..."));
        // Ticks queued behind the one that finishes leave the row and the counter as done.
        Thread.sleep(1000);
        // At progress 95, the next tick completes the part; advance(0) runs the queued ticks.
        adapter.progress = 95;
        Loop.advance(0);
        assertEquals("PART 3 /4 DOWNLOADED", part.label.getText().toString());
        assertEquals(0, adapter.progress);
        // Index 2 stores "download2", which a later bind reads back.
        assertTrue(Registry.getConfig().isEnabled("download2"));
        assertEquals(View.GONE, part.icon.getVisibility());

        // A finished row ignores taps.
        part.itemView.performClick();
        assertEquals("PART 3 /4 DOWNLOADED", part.label.getText().toString());
        DownloadAdapter.PartViewHolder rebound = adapter.onCreateViewHolder(info.actionButtonRecycler, 0);
        adapter.onBindViewHolder(rebound, 2);
        assertEquals("PART 3 /4 DOWNLOADED", rebound.label.getText().toString());
        // Binding a row that is already done installs no click listener.
        assertFalse(rebound.itemView.hasOnClickListeners());
    }

    /**
     * Sets the step one below the target and presses next, so next's step-entering code runs for
     * the target step.
     */
    static void goToStep(AllInfoActivity info, int step) {
        info.currentStep = step - 1;
        info.nextButton.performClick();
    }

    @Test
    public void installListWaitsForEveryPartThenOffersItsButtons() {
        // Parts 0, 2 and 3 are done but part 1 is not, so the message shows and the list stays
        // hidden.
        AdsTest.put("download0", true);
        AdsTest.put("download2", true);
        AdsTest.put("download3", true);
        AllInfoActivity info = open(AllInfoActivity.class);
        goToStep(info, 5);
        assertEquals(View.VISIBLE, info.messageText.getVisibility());
        assertEquals(View.GONE, info.instellModRecycler.getVisibility());

        // With all four flags set, the list replaces the message.
        AdsTest.put("download1", true);
        goToStep(info, 5);
        assertEquals(View.GONE, info.messageText.getVisibility());
        assertEquals(View.VISIBLE, info.instellModRecycler.getVisibility());
        ActionListAdapter adapter = (ActionListAdapter) info.instellModRecycler.getAdapter();
        assertEquals(4, adapter.getItemCount());
        ActionListAdapter.ActionViewHolder[] rows = new ActionListAdapter.ActionViewHolder[4];
        for (int i = 0; i < 4; i++) {
            rows[i] = adapter.onCreateViewHolder(info.instellModRecycler, 0);
            adapter.onBindViewHolder(rows[i], i);
            // Row labels come from tabTitles in order.
            assertEquals(info.tabTitles[i], rows[i].label.getText().toString());
        }
        // Row 1 reports the path it saved to in a toast.
        rows[1].itemView.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Loaded to: "));

        // With the game not installed, row 3 opens the game's store page.
        rows[3].itemView.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe", started(info).getDataString());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.mojang.minecraftpe");
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = "com.mojang.minecraftpe";
        game.activityInfo.name = "com.mojang.minecraftpe.MainActivity";
        // Once a launcher activity is registered for the game package, row 3 starts the game
        // instead.
        shadowOf(info.getPackageManager()).addResolveInfoForIntent(launcher, game);
        rows[3].itemView.performClick();
        assertEquals("com.mojang.minecraftpe", started(info).getComponent().getPackageName());
    }

    @Test
    public void bindingsFillFieldsAndUnbindClearsThemOnce() {
        SkipActivity skip = open(SkipActivity.class);
        // Binding again returns an Unbinder for this activity. unbind nulls the bound fields and
        // removes the click listeners.
        Unbinder skipBinding = ButterKnife.bind(skip);
        skipBinding.unbind();
        assertNull(skip.ivGifvi);
        assertFalse(skip.findViewById(R.id.btn_play_game).hasOnClickListeners());
        // A second unbind throws IllegalStateException.
        assertThrows(IllegalStateException.class, skipBinding::unbind);

        AllInfoActivity info = open(AllInfoActivity.class);
        Unbinder infoBinding = ButterKnife.bind(info);
        infoBinding.unbind();
        assertNull(info.nextButton);
        assertNull(info.tvbounstext);
        assertThrows(IllegalStateException.class, infoBinding::unbind);
    }

    @Test
    public void generatedViewIdsDiffer() {
        // Two calls in a row give different ids.
        assertNotEquals(ViewIds.generateId(), ViewIds.generateId());
    }
}
