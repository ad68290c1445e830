/*
 * Binds the five views of EditExchangeItemActivity by id in the constructor, and unbind sets them
 * back to null. Utils.findRequiredViewAsType fails if a view is missing from the layout or has the
 * wrong type.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class EditExchangeItemActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which marks the binding as cleared.
     */
    private EditExchangeItemActivity target;

    @UiThread
    public EditExchangeItemActivity_ViewBinding(EditExchangeItemActivity target, View source) {
        this.target = target;

        target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
        target.edInfo = Utils.findRequiredViewAsType(source, R.id.ed_info, "field 'edInfo'", EditText.class);
        target.edScore = Utils.findRequiredViewAsType(source, R.id.ed_score, "field 'edScore'", EditText.class);
        target.edMaxNum = Utils.findRequiredViewAsType(source, R.id.ed_max_num, "field 'edMaxNum'", EditText.class);
        target.image_recycle = Utils.findRequiredViewAsType(source, R.id.image_recycle, "field 'image_recycle'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EditExchangeItemActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity.
        this.target = null;

        // Once edTitle is null, the activity's onSuccess ignores late network replies.
        target.edTitle = null;
        target.edInfo = null;
        target.edScore = null;
        target.edMaxNum = null;
        target.image_recycle = null;
    }
}
