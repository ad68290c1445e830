/*
 * Connects FriendDetailsActivity's fourteen view fields to the views in source and routes clicks
 * from four rows to onViewClicked. For the guanxi, quanxian, fail and success rows, the
 * constructor looks the view up once and uses it three ways: it casts it into the target field,
 * keeps it in a private field, and gives it a DebouncingOnClickListener that calls
 * target.onViewClicked. The remaining views are only looked up, checked by type and stored. unbind
 * nulls every target field, then detaches the four listeners and drops the private references. It
 * can run only once.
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

public class FriendDetailsActivity_ViewBinding implements Unbinder {
  private FriendDetailsActivity target;

  /**
   * Kept apart from the target field because unbind nulls the target fields before it detaches the
   * listeners.
   */
  private View guanxiLinearView;

  private View quanxianLinearView;

  private View failLinearView;

  private View successLinearView;

  @UiThread
  public FriendDetailsActivity_ViewBinding(final FriendDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The error message names both the field and the click method, since this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.guanxi_linear, "field 'guanxiLinear' and method 'onViewClicked'");
    target.guanxiLinear = Utils.castView(view, R.id.guanxi_linear, "field 'guanxiLinear'", LinearLayout.class);
    guanxiLinearView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // onViewClicked, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanxian_linear, "field 'quanxianLinear' and method 'onViewClicked'");
    target.quanxianLinear = Utils.castView(view, R.id.quanxian_linear, "field 'quanxianLinear'", LinearLayout.class);
    quanxianLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.oneLinear = Utils.findRequiredViewAsType(source, R.id.one_linear, "field 'oneLinear'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.twoLinear = Utils.findRequiredViewAsType(source, R.id.two_linear, "field 'twoLinear'", LinearLayout.class);
    // Bound as a plain View, so it is looked up without a type cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.guanxi = Utils.findRequiredViewAsType(source, R.id.guanxi, "field 'guanxi'", TextView.class);
    target.quanxian = Utils.findRequiredViewAsType(source, R.id.quanxian, "field 'quanxian'", TextView.class);
    target.whiteLinear = Utils.findRequiredViewAsType(source, R.id.white_linear, "field 'whiteLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fail_linear, "field 'failLinear' and method 'onViewClicked'");
    target.failLinear = Utils.castView(view, R.id.fail_linear, "field 'failLinear'", LinearLayout.class);
    failLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_linear, "field 'successLinear' and method 'onViewClicked'");
    target.successLinear = Utils.castView(view, R.id.success_linear, "field 'successLinear'", LinearLayout.class);
    successLinearView = view;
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
    FriendDetailsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guanxiLinear = null;
    target.quanxianLinear = null;
    target.image = null;
    target.name = null;
    target.oneLinear = null;
    target.title = null;
    target.info = null;
    target.twoLinear = null;
    target.view = null;
    target.guanxi = null;
    target.quanxian = null;
    target.whiteLinear = null;
    target.failLinear = null;
    target.successLinear = null;

    // Each listener holds the target it was created with, so detaching it releases the activity
    // from these views.
    guanxiLinearView.setOnClickListener(null);
    guanxiLinearView = null;
    quanxianLinearView.setOnClickListener(null);
    quanxianLinearView = null;
    failLinearView.setOnClickListener(null);
    failLinearView = null;
    successLinearView.setOnClickListener(null);
    successLinearView = null;
  }
}
