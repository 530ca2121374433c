/*
 * Runs a seven-step walkthrough. Steps 1–3 show an image carousel with description text, step 4 a
 * download list, step 5 an install list gated on stored download flags, step 6 an activate panel,
 * and step 7 launches the game. The prev and next buttons move currentStep within 1–7 and call
 * showCurrentStep, which dispatches to the matching stepN method. Steps 1–6 redraw every managed
 * view inside an interstitial-ad callback, so each screen depends only on its step number and not
 * on the step shown before it.
 */
package com.brarerio.freemod.ad.mcpe.mod.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;
import com.brarerio.freemod.ad.mcpe.mod.R;
import app.download.ActionListAdapter;
import app.download.DownloadAdapter;
import app.download.IntegerList;
import com.brarerio.freemod.ad.mcpe.mod.ads.BannerAds;
import app.ads.InterstitialAdManager2;
import app.ads.InterstitialAdManager;
import com.brarerio.freemod.ad.mcpe.mod.utils.AppUtils;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.Registry;

import java.util.ArrayList;

public class AllInfoActivity extends AppCompatActivity {
    @BindView(R.id.prevButton)
    public LinearLayoutCompat prevButton;
    @BindView(R.id.nextButton)
    public LinearLayoutCompat nextButton;
    @BindView(R.id.imageFramepager)
    public LoopingViewPager imageFramepager;
    @BindView(R.id.pageIndicatorView)
    public PageIndicatorView pageIndicatorView;
    @BindView(R.id.modText)
    public AppCompatTextView modText;
    @BindView(R.id.modProgressLayout)
    public ConstraintLayout modProgressLayout;
    @BindView(R.id.infoStepOneIcon)
    public ImageView infoStepOneIcon;
    @BindView(R.id.infoStepTwoIcon)
    public ImageView infoStepTwoIcon;
    @BindView(R.id.infoStepThirdIcon)
    public ImageView infoStepThirdIcon;
    @BindView(R.id.downloadStepIcon)
    public ImageView downloadStepIcon;
    @BindView(R.id.installStepIcon)
    public ImageView installStepIcon;
    @BindView(R.id.activateStepIcon)
    public ImageView activateStepIcon;
    @BindView(R.id.progressBarBackground)
    public ImageView progressBarBackground;
    @BindView(R.id.progressBarStroke)
    public ImageView progressBarStroke;

    @BindView(R.id.progressBarLayout)
    public LinearLayout progressBarLayout;
    @BindView(R.id.progressIconsLayout)
    public LinearLayout progressIconsLayout;
    @BindView(R.id.progressTextLayout)
    public LinearLayout progressTextLayout;
    @BindView(R.id.messageText)
    public AppCompatTextView messageText;
    @BindView(R.id.instellModRecycler)
    public RecyclerView instellModRecycler;
    @BindView(R.id.tvbounstext)
    public TextView tvbounstext;
    @BindView(R.id.activate)
    public LinearLayout activate;
    @BindView(R.id.infoStepOneProgressBar)
    public View infoStepOneProgressBar;
    @BindView(R.id.infoStepTwoProgressBar)
    public View infoStepTwoProgressBar;
    @BindView(R.id.infoStepThirdProgressBar)
    public View infoStepThirdProgressBar;
    @BindView(R.id.downloadStepProgressBar)
    public View downloadStepProgressBar;
    @BindView(R.id.installStepProgressBar)
    public View installStepProgressBar;
    @BindView(R.id.activateStepProgressBar)
    public View activateStepProgressBar;

    @BindView(R.id.currentStepText)
    public TextView currentStepText;
    @BindView(R.id.nextButtonText)
    public TextView nextButtonText;

    @BindView(R.id.actionButtonRecycler)
    public RecyclerView actionButtonRecycler;
    @BindView(R.id.bottomNavigationBarLayout)
    public LinearLayout bottomNavigationBarLayout;
    @BindView(R.id.nextButtonArrow)
    public ImageView nextButtonArrow;
    @BindView(R.id.bottomNavigationBarConstraint)
    public ConstraintLayout bottomNavigationBarConstraint;

    public Activity activity = this;
    public ArrayList<Integer> imageIds = new ArrayList<>();
    /**
     * The buttons change this before the ad callback runs. Until the manager calls back, the field
     * already names the new step while the views still show the old one. The stepN callback then
     * sets it again to the same value.
     */
    public int currentStep = 1;
    /**
     * Row labels handed to ActionListAdapter for the install list in step 5.
     */
    public String[] tabTitles = {"BOUNS MAP", "BOUNS MOD", "BOUNS ADDON", "INSTELL"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_info);
        ButterKnife.bind(this);
        // Only the step-1 description is set here; step1() is not called. The rest of the first
        // screen is whatever activity_all_info declares.
        modText.setVisibility(View.VISIBLE);
        modText.setText("It happened! Heroes from the acclaimed movie 'Spider-Man - No Way Home' in Minecraft! This addon brings you several Spider-Man costumes from different franchises and some villains.");
        prevButton.setOnClickListener(v -> {
            // Lower bound: at step 1 a prev press does nothing.
            if (currentStep > 1) {
                currentStep--;
                showCurrentStep(v);
            }
        });
        nextButton.setOnClickListener(v -> {


            // Step 7 is reached only from step 6, and step7 drops currentStep back to 6. For
            // example, next at 6 gives 7, launches the game, and leaves 6, so every further press
            // does the same.
            if (currentStep < 7) {
                currentStep++;
                showCurrentStep(v);
            }

        });
        // These three drawables feed the carousel that steps 1–3 show and steps 4–6 hide.
        imageIds.add(R.drawable.img1);
        imageIds.add(R.drawable.img2);
        imageIds.add(R.drawable.img3);

        IntegerList imageAdapter = new IntegerList(this, imageIds, true);
        imageFramepager.setAdapter(imageAdapter);
        LoopingViewPager.IndicatorPageChangeListener onIndicatorPageChangeListener = new LoopingViewPager.IndicatorPageChangeListener() {
            public void onIndicatorProgress(int selectingPosition, float progress) {
            }
        };
        imageFramepager.setIndicatorPageChangeListener(onIndicatorPageChangeListener);
        // false keeps the normal item order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // The download list is attached once here but stays hidden until step4 makes
        // actionButtonRecycler visible. Steps 1–3 and 5–6 hide it again.
        actionButtonRecycler.setLayoutManager(linearLayoutManager);
        DownloadAdapter downloadAdapter = new DownloadAdapter(activity);
        actionButtonRecycler.setAdapter(downloadAdapter);
    }

    /**
     * Maps currentStep to its step method. A value outside 1–7 would change nothing, but the
     * buttons never produce one.
     */
    public void showCurrentStep(View v) {
        if (1 == currentStep) {
            step1(v);
        } else if (2 == currentStep) {
            step2(v);
        } else if (3 == currentStep) {
            step3(v);
        } else if (4 == currentStep) {
            step4(v);
        } else if (5 == currentStep) {
            step5(v);
        } else if (6 == currentStep) {
            step6(v);
        } else if (7 == currentStep) {
            step7(v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same immersive flags as the other screens, renewed on every resume.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        new BannerAds().showBannerAds(activity, null);
    }

    @Override
    public void onBackPressed() {
        // The default back action runs only when the back-ad manager invokes this callback.
        new InterstitialAdManager2().showBackInterAds(activity, () -> super.onBackPressed());
    }

    public void step1(View v) {
        // Steps 1 to 6 wrap all their view changes in an interstitial callback, so nothing on
        // screen changes until that callback runs.
        new InterstitialAdManager().showInterAds(activity, () -> {
            currentStep = 1;
            // Progress pattern shared by steps 1–6: step N shows the first N progress bars and
            // enabled icons and hides or disables the rest. Step 1 therefore shows one bar, and
            // step 6 shows all six.
            infoStepOneProgressBar.setVisibility(View.VISIBLE);
            infoStepTwoProgressBar.setVisibility(View.INVISIBLE);
            infoStepThirdProgressBar.setVisibility(View.INVISIBLE);
            downloadStepProgressBar.setVisibility(View.INVISIBLE);
            installStepProgressBar.setVisibility(View.INVISIBLE);
            activateStepProgressBar.setVisibility(View.INVISIBLE);

            infoStepOneIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepTwoIcon.setImageResource(R.drawable.ic_info_step_disabled);
            infoStepThirdIcon.setImageResource(R.drawable.ic_info_step_disabled);
            downloadStepIcon.setImageResource(R.drawable.ic_download_step_disabled);
            installStepIcon.setImageResource(R.drawable.ic_install_step_disabled);
            activateStepIcon.setImageResource(R.drawable.ic_activate_step_disabled);

            // Steps 1–3 show the carousel, its indicator and the description, and hide the
            // download list that step 4 shows.
            imageFramepager.setVisibility(View.VISIBLE);
            pageIndicatorView.setVisibility(View.VISIBLE);
            actionButtonRecycler.setVisibility(View.GONE);
            modText.setVisibility(View.VISIBLE);

            // The caption under the progress row comes from a string resource per step. Steps 1, 2
            // and 3 use three different strings.
            currentStepText.setText(activity.getResources().getText(R.string.info_step_one_text));


            // The activate panel and install views are hidden explicitly so that stepping back
            // from 5 or 6 clears them.
            activate.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            instellModRecycler.setVisibility(View.GONE);
            tvbounstext.setVisibility(View.GONE);

            // Resets the label that step 6 changes to MORE GAMES, which matters when moving back
            // from step 6.
            nextButtonText.setText("NEXT");

            modText.setText("It happened! Heroes from the acclaimed movie 'Spider-Man - No Way Home' in Minecraft! This addon brings you several Spider-Man costumes from different franchises and some villains.");


        });

    }

    public void step2(View v) {
        new InterstitialAdManager().showInterAds(activity, () -> {
            currentStep = 2;
            infoStepOneProgressBar.setVisibility(View.VISIBLE);
            infoStepTwoProgressBar.setVisibility(View.VISIBLE);
            infoStepThirdProgressBar.setVisibility(View.INVISIBLE);
            downloadStepProgressBar.setVisibility(View.INVISIBLE);
            installStepProgressBar.setVisibility(View.INVISIBLE);
            activateStepProgressBar.setVisibility(View.INVISIBLE);

            infoStepOneIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepTwoIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepThirdIcon.setImageResource(R.drawable.ic_info_step_disabled);
            downloadStepIcon.setImageResource(R.drawable.ic_download_step_disabled);
            installStepIcon.setImageResource(R.drawable.ic_install_step_disabled);
            activateStepIcon.setImageResource(R.drawable.ic_activate_step_disabled);

            imageFramepager.setVisibility(View.VISIBLE);
            pageIndicatorView.setVisibility(View.VISIBLE);
            actionButtonRecycler.setVisibility(View.GONE);
            modText.setVisibility(View.VISIBLE);

            currentStepText.setText(activity.getResources().getText(R.string.info_step_two_text));


            activate.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            instellModRecycler.setVisibility(View.GONE);
            tvbounstext.setVisibility(View.GONE);

            nextButtonText.setText("NEXT");

            // Steps 1–3 differ only in the progress count, the caption and this description.
            modText.setText("Key Character: The coolest Spider-Man, whom the world saw for the first time and every child knows. This Spider-Man has organic webs and great strength.");

        });
    }

    public void step3(View v) {
        new InterstitialAdManager().showInterAds(activity, () -> {
            currentStep = 3;
            infoStepOneProgressBar.setVisibility(View.VISIBLE);
            infoStepTwoProgressBar.setVisibility(View.VISIBLE);
            infoStepThirdProgressBar.setVisibility(View.VISIBLE);
            downloadStepProgressBar.setVisibility(View.INVISIBLE);
            installStepProgressBar.setVisibility(View.INVISIBLE);
            activateStepProgressBar.setVisibility(View.INVISIBLE);

            infoStepOneIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepTwoIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepThirdIcon.setImageResource(R.drawable.ic_info_step_enabled);
            downloadStepIcon.setImageResource(R.drawable.ic_download_step_disabled);
            installStepIcon.setImageResource(R.drawable.ic_install_step_disabled);
            activateStepIcon.setImageResource(R.drawable.ic_activate_step_disabled);

            imageFramepager.setVisibility(View.VISIBLE);
            pageIndicatorView.setVisibility(View.VISIBLE);
            actionButtonRecycler.setVisibility(View.GONE);
            modText.setVisibility(View.VISIBLE);

            currentStepText.setText(activity.getResources().getText(R.string.info_step_third_text));

            // The text is replaced before the install and activate views are hidden. Order does
            // not matter here, because all of it is applied within the same callback.
            modText.setText("You will meet many heroes as well as villains: Green Goblin,  Doctor Otto Octavius, Rhino, Venom and others! You will be able to try out constumes with abilities on yourself. Enjoy the game and be careful, because the game can take on the cinematic spirit of the battle!");

            messageText.setVisibility(View.GONE);
            instellModRecycler.setVisibility(View.GONE);
            tvbounstext.setVisibility(View.GONE);

            activate.setVisibility(View.GONE);
            nextButtonText.setText("NEXT");
        });
    }

    public void step4(View v) {
        new InterstitialAdManager().showInterAds(activity, () -> {
            currentStep = 4;
            infoStepOneProgressBar.setVisibility(View.VISIBLE);
            infoStepTwoProgressBar.setVisibility(View.VISIBLE);
            infoStepThirdProgressBar.setVisibility(View.VISIBLE);
            downloadStepProgressBar.setVisibility(View.VISIBLE);
            installStepProgressBar.setVisibility(View.INVISIBLE);
            activateStepProgressBar.setVisibility(View.INVISIBLE);

            infoStepOneIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepTwoIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepThirdIcon.setImageResource(R.drawable.ic_info_step_enabled);
            downloadStepIcon.setImageResource(R.drawable.ic_download_step_enabled);
            installStepIcon.setImageResource(R.drawable.ic_install_step_disabled);
            activateStepIcon.setImageResource(R.drawable.ic_activate_step_disabled);

            // From step 4 on, the carousel and description give way to the download list built in
            // onCreate.
            imageFramepager.setVisibility(View.GONE);
            pageIndicatorView.setVisibility(View.GONE);
            actionButtonRecycler.setVisibility(View.VISIBLE);
            modText.setVisibility(View.GONE);

            // The caption switches from the info strings to the download string.
            currentStepText.setText(activity.getResources().getText(R.string.download_step_text));

            messageText.setVisibility(View.GONE);
            instellModRecycler.setVisibility(View.GONE);
            tvbounstext.setVisibility(View.GONE);

            activate.setVisibility(View.GONE);
            nextButtonText.setText("NEXT");

        });
    }

    public void step5(View v) {
        new InterstitialAdManager().showInterAds(activity, () -> {
            // Step 5 hides the download list as well, then chooses between a message and the
            // install list.
            currentStep = 5;


            infoStepOneProgressBar.setVisibility(View.VISIBLE);
            infoStepTwoProgressBar.setVisibility(View.VISIBLE);
            infoStepThirdProgressBar.setVisibility(View.VISIBLE);
            downloadStepProgressBar.setVisibility(View.VISIBLE);
            installStepProgressBar.setVisibility(View.VISIBLE);
            activateStepProgressBar.setVisibility(View.INVISIBLE);

            infoStepOneIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepTwoIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepThirdIcon.setImageResource(R.drawable.ic_info_step_enabled);
            downloadStepIcon.setImageResource(R.drawable.ic_download_step_enabled);
            installStepIcon.setImageResource(R.drawable.ic_install_step_enabled);
            activateStepIcon.setImageResource(R.drawable.ic_activate_step_disabled);

            imageFramepager.setVisibility(View.GONE);
            pageIndicatorView.setVisibility(View.GONE);
            actionButtonRecycler.setVisibility(View.GONE);
            modText.setVisibility(View.GONE);

            currentStepText.setText(activity.getResources().getText(R.string.install_step_text));

            // The install list is shown only once all four downloads have been stored.
            boolean flag = true;
            // Checks the flags "download0" to "download3" in order and stops at the first one not
            // enabled. For example, if only download3 is missing, the loop reads four flags and
            // flag ends false.
            for (int i = 0; i < 4; i++) {
                if (!Registry.getConfig().isEnabled("download" + i)) {
                    flag = false;
                    break;
                }
            }

            // While any download flag is off, only messageText is shown, and the install list and
            // its heading stay hidden.
            if (!flag) {
                messageText.setVisibility(View.VISIBLE);
                instellModRecycler.setVisibility(View.GONE);
                tvbounstext.setVisibility(View.GONE);
            } else {
                messageText.setVisibility(View.GONE);
                instellModRecycler.setVisibility(View.VISIBLE);
                tvbounstext.setVisibility(View.VISIBLE);
                Log.d("insetell", "asdasd");
                // A new layout manager and adapter are attached each time step 5 is shown with all
                // flags set. Each call replaces the ones set before.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                instellModRecycler.setLayoutManager(linearLayoutManager);
                ActionListAdapter actionListAdapter = new ActionListAdapter(activity, tabTitles);
                instellModRecycler.setAdapter(actionListAdapter);
            }

            // Hidden again so that returning from step 6 removes the activate panel.
            activate.setVisibility(View.GONE);
            nextButtonText.setText("NEXT");

        });
    }

    public void step6(View v) {
        new InterstitialAdManager().showInterAds(activity, () -> {
            currentStep = 6;

            infoStepOneProgressBar.setVisibility(View.VISIBLE);
            infoStepTwoProgressBar.setVisibility(View.VISIBLE);
            infoStepThirdProgressBar.setVisibility(View.VISIBLE);
            downloadStepProgressBar.setVisibility(View.VISIBLE);
            installStepProgressBar.setVisibility(View.VISIBLE);
            // Step 6 completes the progress row, with all six bars visible and all six icons
            // enabled.
            activateStepProgressBar.setVisibility(View.VISIBLE);

            infoStepOneIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepTwoIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepThirdIcon.setImageResource(R.drawable.ic_info_step_enabled);
            downloadStepIcon.setImageResource(R.drawable.ic_download_step_enabled);
            installStepIcon.setImageResource(R.drawable.ic_install_step_enabled);
            activateStepIcon.setImageResource(R.drawable.ic_activate_step_enabled);

            imageFramepager.setVisibility(View.GONE);
            pageIndicatorView.setVisibility(View.GONE);
            actionButtonRecycler.setVisibility(View.GONE);
            modText.setVisibility(View.GONE);

            // The last caption, paired with the activate panel below.
            currentStepText.setText(activity.getResources().getText(R.string.activate_step_text));

            messageText.setVisibility(View.GONE);
            instellModRecycler.setVisibility(View.GONE);
            tvbounstext.setVisibility(View.GONE);

            // Only step 6 shows the activate panel.
            activate.setVisibility(View.VISIBLE);

            // The label changes because the next press goes to step 7, which launches the game
            // instead of showing another screen.
            nextButtonText.setText("MORE GAMES");

        });
    }

    /**
     * Unlike steps 1–6, no interstitial is requested here. AppUtils.playGame is called directly
     * with this activity.
     */
    public void step7(View v) {
        // Stay on the last step so each further "next" opens more games again.
        currentStep = 6;

        AppUtils.playGame(activity);
    }
}
