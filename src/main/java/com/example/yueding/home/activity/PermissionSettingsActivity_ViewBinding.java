/*
 * Butter Knife binding for PermissionSettingsActivity: the constructor stores the two check images
 * and the three clickable views on the activity. It wires each clickable view to a debouncing
 * listener that calls the activity's onViewClicked. The three clickable views are also kept in
 * fields of their own, so that unbind can detach their listeners after nulling the activity's
 * fields. unbind may run only once per binding.
 */
package com.example.yueding.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class PermissionSettingsActivity_ViewBinding implements Unbinder {
  private PermissionSettingsActivity target;

  /**
   * Raw references held solely so unbind can clear the listeners; the activity's own fields are
   * nulled separately.
   */
  private View viewJiluyuanLinear;

  private View viewLookLinear;

  private View viewQueding;

  @UiThread
  public PermissionSettingsActivity_ViewBinding(final PermissionSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.duigouImage = Utils.findRequiredViewAsType(source, R.id.duigou_image, "field 'duigouImage'", ImageView.class);
    target.look_image = Utils.findRequiredViewAsType(source, R.id.look_image, "field 'look_image'", ImageView.class);
    // The untyped lookup lets one reference serve as the cast field, the stored view and the
    // listener owner.
    view = Utils.findRequiredView(source, R.id.jiluyuan_linear, "field 'jiluyuanLinear' and method 'onViewClicked'");
    target.jiluyuanLinear = Utils.castView(view, R.id.jiluyuan_linear, "field 'jiluyuanLinear'", LinearLayout.class);
    viewJiluyuanLinear = view;
    // All three listeners call the same method, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_linear, "field 'lookLinear' and method 'onViewClicked'");
    target.lookLinear = Utils.castView(view, R.id.look_linear, "field 'lookLinear'", LinearLayout.class);
    viewLookLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onViewClicked'");
    target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
    viewQueding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionSettingsActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.duigouImage = null;
    target.look_image = null;
    target.jiluyuanLinear = null;
    target.lookLinear = null;
    target.queding = null;

    // The listeners are removed last, after the activity's fields have already been nulled.
    viewJiluyuanLinear.setOnClickListener(null);
    viewJiluyuanLinear = null;
    viewLookLinear.setOnClickListener(null);
    viewLookLinear = null;
    viewQueding.setOnClickListener(null);
    viewQueding = null;
  }
}
