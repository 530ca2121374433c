/*
 * Binds AgeActivity's year picker and button by id when constructed, and sets both fields back to
 * null in unbind. Because the target reference is dropped on the first unbind, a second unbind
 * throws.
 */
package com.brarerio.freemod.ad.mcpe.mod.Activity;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.freemod.ad.mcpe.mod.R;

public class AgeActivity_ViewBinding implements Unbinder {
    public AgeActivity target;

    public AgeActivity_ViewBinding(AgeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.pickerYear = Utils.findRequiredViewAsType(source, R.id.picker_year, "field 'pickerYear'", NumberPicker.class);
        target.btnLetsGo = Utils.findRequiredViewAsType(source, R.id.btn_lets_go, "field 'btnLetsGo'", TextView.class);
    }

    @Override
    public void unbind() {
        AgeActivity target = this.target;
        // The null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickerYear = null;
        target.btnLetsGo = null;
    }
}
