/*
 * Finds the profile page's views inside a root view, stores them in the activity's fields, and
 * routes clicks on both back controls to the activity's onViewClicked. The constructor has to run
 * before the activity touches any of those fields. unbind clears the fields, detaches the two
 * back-control listeners and drops the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.widget.ObservableScrollView;

public class BabyHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings are already
   * cleared.
   */
  private BabyHomePageActivity target;

  /**
   * Both back controls are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View viewIvTitlebarBack;

  private View viewTvNormalBack;

  @UiThread
  public BabyHomePageActivity_ViewBinding(final BabyHomePageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an exception whose message uses the quoted
    // field description.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    // Looked up untyped first because the same view serves both as the field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_normal_back, "field 'tvNormalBack' and method 'onViewClicked'");
    target.tvNormalBack = Utils.castView(view, R.id.tv_normal_back, "field 'tvNormalBack'", ImageView.class);
    viewTvNormalBack = view;
    // The debouncing listener ignores a repeat click that arrives before the current click has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'tvTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'ivTitlebarBack' and method 'onViewClicked'");
    target.ivTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'ivTitlebarBack'", ImageView.class);
    viewIvTitlebarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvQinyoutuanStatus = Utils.findRequiredViewAsType(source, R.id.tv_qinyoutuan_status, "field 'tvQinyoutuanStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyHomePageActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call hits the guard above.
    this.target = null;

    target.scrollView = null;
    target.ivBanner = null;
    target.tvNormalBack = null;
    target.tvTitlebarName = null;
    target.ivTitlebarBack = null;
    target.rlTitlebar = null;
    target.ivHead = null;
    target.tvDay = null;
    // Once this is null, the activity's onSuccess returns early for any reply that arrives late.
    target.tvName = null;
    target.tvAge = null;
    target.tvQinyoutuanStatus = null;

    // Detaching the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    viewTvNormalBack.setOnClickListener(null);
    viewTvNormalBack = null;
    viewIvTitlebarBack.setOnClickListener(null);
    viewIvTitlebarBack = null;
  }
}
