/*
 * Butter Knife binding for FriendPersonalActivity: the constructor looks up each required view in
 * the source view by id, casts it to its field type and stores it on the activity. Three rows
 * (guanxi_linear, quanxian_linear, tv_delect) also get a debouncing click listener that forwards
 * to the activity's onViewClicked. The binding keeps its own references to those three views so
 * that unbind can remove their listeners after it has nulled every field on the activity.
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

public class FriendPersonalActivity_ViewBinding implements Unbinder {
  private FriendPersonalActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view; the same pattern applies
   * to the two fields below.
   */
  private View viewGuanxiLinear;

  private View viewQuanxianLinear;

  private View viewTvDelect;

  @UiThread
  public FriendPersonalActivity_ViewBinding(final FriendPersonalActivity target, View source) {
    this.target = target;

    View view;
    target.qytTouxiang = Utils.findRequiredViewAsType(source, R.id.qyt_touxiang, "field 'qytTouxiang'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.oneLinear = Utils.findRequiredViewAsType(source, R.id.one_linear, "field 'oneLinear'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvGuanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tvGuanxi'", TextView.class);
    // The view is fetched untyped first, so the same reference can be cast for the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.guanxi_linear, "field 'guanxiLinear' and method 'onViewClicked'");
    target.guanxiLinear = Utils.castView(view, R.id.guanxi_linear, "field 'guanxiLinear'", LinearLayout.class);
    viewGuanxiLinear = view;
    // Each listener forwards to the shared onViewClicked, which then has to tell the three rows
    // apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQuanxian = Utils.findRequiredViewAsType(source, R.id.tv_quanxian, "field 'tvQuanxian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quanxian_linear, "field 'quanxianLinear' and method 'onViewClicked'");
    target.quanxianLinear = Utils.castView(view, R.id.quanxian_linear, "field 'quanxianLinear'", LinearLayout.class);
    viewQuanxianLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.whiteLinear = Utils.findRequiredViewAsType(source, R.id.white_linear, "field 'whiteLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'tvDelect' and method 'onViewClicked'");
    target.tvDelect = Utils.castView(view, R.id.tv_delect, "field 'tvDelect'", TextView.class);
    viewTvDelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.quanxian_next = Utils.findRequiredViewAsType(source, R.id.quanxian_next, "field 'quanxian_next'", ImageView.class);
    target.guanxi_next = Utils.findRequiredViewAsType(source, R.id.guanxi_next, "field 'guanxi_next'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendPersonalActivity target = this.target;
    // A second unbind call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later call hits the guard above.
    this.target = null;

    target.qytTouxiang = null;
    target.name = null;
    target.time = null;
    target.oneLinear = null;
    target.view = null;
    target.tvGuanxi = null;
    target.guanxiLinear = null;
    target.tvQuanxian = null;
    target.quanxianLinear = null;
    target.whiteLinear = null;
    target.tvDelect = null;
    target.quanxian_next = null;
    target.guanxi_next = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    viewGuanxiLinear.setOnClickListener(null);
    viewGuanxiLinear = null;
    viewQuanxianLinear.setOnClickListener(null);
    viewQuanxianLinear = null;
    viewTvDelect.setOnClickListener(null);
    viewTvDelect = null;
  }
}
