/*
 * Binds StartActivity's start button to its btnStart field and nulls that field on unbind. The
 * lookup throws if the id is missing or is not a TextView, and a second unbind throws
 * IllegalStateException.
 */
package com.brarerio.freemod.ad.mcpe.mod.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.freemod.ad.mcpe.mod.R;

public class StartActivity_ViewBinding implements Unbinder {
  public StartActivity target;

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", TextView.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;
  }
}
