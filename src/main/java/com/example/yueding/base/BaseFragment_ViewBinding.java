/*
 * Fills BaseFragment's six overlay fields from the view passed to ButterKnife.bind, which is
 * contentLayout in BaseFragment, and clears them again on unbind. Each lookup is by id inside
 * source and fails with an exception naming the field when the id is missing, or, for the typed
 * lookups, when the view has the wrong type.
 */
package com.example.yueding.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.stateLayoutErrorBt = Utils.findRequiredViewAsType(source, R.id.state_layout_error_bt, "field 'stateLayoutErrorBt'", Button.class);
    target.stateLayoutError = Utils.findRequiredViewAsType(source, R.id.state_layout_error, "field 'stateLayoutError'", LinearLayout.class);
    target.stateLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.state_layout_empty, "field 'stateLayoutEmpty'", LinearLayout.class);
    target.stateLayoutNonet = Utils.findRequiredViewAsType(source, R.id.state_layout_nonet, "field 'stateLayoutNonet'", LinearLayout.class);
    target.stateLayoutNonetBt = Utils.findRequiredViewAsType(source, R.id.state_layout_nonet_bt, "field 'stateLayoutNonetBt'", Button.class);
    // The overlay root is looked up as a plain View, with no type check.
    target.mStateLayout = Utils.findRequiredView(source, R.id.activity_base_state_layout, "field 'mStateLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayoutErrorBt = null;
    target.stateLayoutError = null;
    target.stateLayoutEmpty = null;
    target.stateLayoutNonet = null;
    target.stateLayoutNonetBt = null;
    target.mStateLayout = null;
  }
}
