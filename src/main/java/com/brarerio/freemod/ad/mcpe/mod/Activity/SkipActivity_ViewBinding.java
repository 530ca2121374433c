/*
 * Binds SkipActivity's animation view and gives each of the five buttons a listener that forwards
 * the click to the activity's onViewClicked, which dispatches on the view id. Each button is also
 * kept in its own field so unbind can detach its listener later. The listeners are ButterKnife's
 * debouncing kind, which suppresses rapid repeated taps. After unbind, no button calls into the
 * activity.
 */
package com.brarerio.freemod.ad.mcpe.mod.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brarerio.freemod.ad.mcpe.mod.R;

public class SkipActivity_ViewBinding implements Unbinder {
  public SkipActivity target;

  public View viewShareApp;

  public View viewRateUs;

  public View viewPrivacyPolicy;

  public View viewPlayGame;

  public View viewGetStart;

  public SkipActivity_ViewBinding(final SkipActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; the field assignment right after each lookup keeps
    // that button reachable for unbind.
    View view;
    target.ivGifvi = Utils.findRequiredViewAsType(source, R.id.iv_gifvi, "field 'ivGifvi'", LottieAnimationView.class);
    // The description names the method being bound, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_share_app, "method 'onViewClicked'");
    viewShareApp = view;
    // The final target is captured by each listener, so clicks reach the activity until the
    // listeners are detached in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rate_us, "method 'onViewClicked'");
    viewRateUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "method 'onViewClicked'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_game, "method 'onViewClicked'");
    viewPlayGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_start, "method 'onViewClicked'");
    viewGetStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SkipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGifvi = null;

    // Each listener is detached before its reference is dropped, so a view that outlives the
    // activity no longer forwards clicks into it.
    viewShareApp.setOnClickListener(null);
    viewShareApp = null;
    viewRateUs.setOnClickListener(null);
    viewRateUs = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewPlayGame.setOnClickListener(null);
    viewPlayGame = null;
    viewGetStart.setOnClickListener(null);
    viewGetStart = null;
  }
}
