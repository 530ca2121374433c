/*
 * Looks up each view of AllInfoActivity's layout by id inside the given root view, stores it in
 * the matching field of the activity, and clears all those fields again in unbind. Every lookup is
 * a required one. A missing id, or a view of another class where a type is given, makes the
 * constructor throw instead of leaving a null field, so the layout must already be set when this
 * runs. No listeners are attached here, so the activity wires all behaviour onto these fields
 * itself. The held target reference marks the binding as live, and unbind may run only once.
 */
package com.brarerio.freemod.ad.mcpe.mod.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;
import com.brarerio.freemod.ad.mcpe.mod.R;

import androidx.appcompat.widget.LinearLayoutCompat;

public class AllInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to detect a
   * second call.
   */
  public AllInfoActivity target;

  public AllInfoActivity_ViewBinding(AllInfoActivity target, View source) {
    this.target = target;

    // Both navigation buttons are bound as LinearLayoutCompat, so the views with these ids must be of that type.
    target.prevButton = Utils.findRequiredViewAsType(source, R.id.prevButton, "field 'prevButton'", LinearLayoutCompat.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.nextButton, "field 'nextButton'", LinearLayoutCompat.class);
    // The looping pager and its page indicator are bound separately, and nothing here connects
    // them to each other.
    target.imageFramepager = Utils.findRequiredViewAsType(source, R.id.imageFramepager, "field 'imageFramepager'", LoopingViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.modText = Utils.findRequiredViewAsType(source, R.id.modText, "field 'modText'", AppCompatTextView.class);
    // The six step progress bars use the untyped lookup, which returns a plain View, so their
    // fields hold View and no class check is made against the layout.
    target.infoStepOneProgressBar = Utils.findRequiredView(source, R.id.infoStepOneProgressBar, "field 'infoStepOneProgressBar'");
    target.infoStepTwoProgressBar = Utils.findRequiredView(source, R.id.infoStepTwoProgressBar, "field 'infoStepTwoProgressBar'");
    target.infoStepThirdProgressBar = Utils.findRequiredView(source, R.id.infoStepThirdProgressBar, "field 'infoStepThirdProgressBar'");
    target.downloadStepProgressBar = Utils.findRequiredView(source, R.id.downloadStepProgressBar, "field 'downloadStepProgressBar'");
    target.installStepProgressBar = Utils.findRequiredView(source, R.id.installStepProgressBar, "field 'installStepProgressBar'");
    target.activateStepProgressBar = Utils.findRequiredView(source, R.id.activateStepProgressBar, "field 'activateStepProgressBar'");
    // The six step icons line up one-to-one with the progress bars above, in the same order: the
    // three info steps, then download, install and activate.
    target.infoStepOneIcon = Utils.findRequiredViewAsType(source, R.id.infoStepOneIcon, "field 'infoStepOneIcon'", ImageView.class);
    target.infoStepTwoIcon = Utils.findRequiredViewAsType(source, R.id.infoStepTwoIcon, "field 'infoStepTwoIcon'", ImageView.class);
    target.infoStepThirdIcon = Utils.findRequiredViewAsType(source, R.id.infoStepThirdIcon, "field 'infoStepThirdIcon'", ImageView.class);
    target.downloadStepIcon = Utils.findRequiredViewAsType(source, R.id.downloadStepIcon, "field 'downloadStepIcon'", ImageView.class);
    target.installStepIcon = Utils.findRequiredViewAsType(source, R.id.installStepIcon, "field 'installStepIcon'", ImageView.class);
    target.activateStepIcon = Utils.findRequiredViewAsType(source, R.id.activateStepIcon, "field 'activateStepIcon'", ImageView.class);
    // This is one of two RecyclerViews bound here, the other being instellModRecycler; neither
    // gets a layout manager or adapter in this class.
    target.actionButtonRecycler = Utils.findRequiredViewAsType(source, R.id.actionButtonRecycler, "field 'actionButtonRecycler'", RecyclerView.class);
    target.progressBarBackground = Utils.findRequiredViewAsType(source, R.id.progressBarBackground, "field 'progressBarBackground'", ImageView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", LinearLayout.class);
    target.progressBarStroke = Utils.findRequiredViewAsType(source, R.id.progressBarStroke, "field 'progressBarStroke'", ImageView.class);
    target.progressIconsLayout = Utils.findRequiredViewAsType(source, R.id.progressIconsLayout, "field 'progressIconsLayout'", LinearLayout.class);
    target.currentStepText = Utils.findRequiredViewAsType(source, R.id.currentStepText, "field 'currentStepText'", TextView.class);
    target.progressTextLayout = Utils.findRequiredViewAsType(source, R.id.progressTextLayout, "field 'progressTextLayout'", LinearLayout.class);
    // The view with this id must really be a ConstraintLayout; a different layout class with the
    // same id fails the cast check and throws here.
    target.modProgressLayout = Utils.findRequiredViewAsType(source, R.id.modProgressLayout, "field 'modProgressLayout'", ConstraintLayout.class);
    target.nextButtonText = Utils.findRequiredViewAsType(source, R.id.nextButtonText, "field 'nextButtonText'", TextView.class);
    target.nextButtonArrow = Utils.findRequiredViewAsType(source, R.id.nextButtonArrow, "field 'nextButtonArrow'", ImageView.class);
    target.bottomNavigationBarLayout = Utils.findRequiredViewAsType(source, R.id.bottomNavigationBarLayout, "field 'bottomNavigationBarLayout'", LinearLayout.class);
    target.bottomNavigationBarConstraint = Utils.findRequiredViewAsType(source, R.id.bottomNavigationBarConstraint, "field 'bottomNavigationBarConstraint'", ConstraintLayout.class);
    target.activate = Utils.findRequiredViewAsType(source, R.id.activate, "field 'activate'", LinearLayout.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", AppCompatTextView.class);
    target.instellModRecycler = Utils.findRequiredViewAsType(source, R.id.instellModRecycler, "field 'instellModRecycler'", RecyclerView.class);
    // This is the last binding; every field set in the constructor has a matching null assignment
    // in unbind, and the two lists must stay in step when views are added or removed.
    target.tvbounstext = Utils.findRequiredViewAsType(source, R.id.tvbounstext, "field 'tvbounstext'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the binding is marked
    // unbound first and the fields below can still be nulled through the copy.
    AllInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, so a double teardown shows up
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree. Any activity code that
    // reads these fields after unbind gets null.
    target.prevButton = null;
    target.nextButton = null;
    target.imageFramepager = null;
    target.pageIndicatorView = null;
    target.modText = null;
    target.infoStepOneProgressBar = null;
    target.infoStepTwoProgressBar = null;
    target.infoStepThirdProgressBar = null;
    target.downloadStepProgressBar = null;
    target.installStepProgressBar = null;
    target.activateStepProgressBar = null;
    target.infoStepOneIcon = null;
    target.infoStepTwoIcon = null;
    target.infoStepThirdIcon = null;
    target.downloadStepIcon = null;
    target.installStepIcon = null;
    target.activateStepIcon = null;
    target.actionButtonRecycler = null;
    target.progressBarBackground = null;
    target.progressBarLayout = null;
    target.progressBarStroke = null;
    target.progressIconsLayout = null;
    target.currentStepText = null;
    target.progressTextLayout = null;
    target.modProgressLayout = null;
    target.nextButtonText = null;
    target.nextButtonArrow = null;
    target.bottomNavigationBarLayout = null;
    target.bottomNavigationBarConstraint = null;
    target.activate = null;
    target.messageText = null;
    target.instellModRecycler = null;
    target.tvbounstext = null;
  }
}
