/*
 * Wires IntegralMallActivity to its inflated layout: each required view is looked up by id, cast
 * and stored in the activity's fields, and three of them get click listeners that forward to
 * onViewClicked. unbind undoes all of this and may be called only once per binding. The
 * constructor needs a source view that already contains every bound id.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class IntegralMallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private IntegralMallActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View integraLeftView;

  private View duihuanRelativeView;

  private View dqjfRelativeView;

  @UiThread
  public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the layout, so a layout change that drops a view fails here at binding time.
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.author_image, "field 'authorImage'", ImageView.class);
    // The field and the click target share one lookup: the view is found once, cast for the field,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.integra_left, "field 'integra_left' and method 'onViewClicked'");
    target.integra_left = Utils.castView(view, R.id.integra_left, "field 'integra_left'", ImageView.class);
    integraLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.author_name = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'author_name'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_duihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tv_duihuan'", TextView.class);
    target.jifenRecycle = Utils.findRequiredViewAsType(source, R.id.jifen_recycle, "field 'jifenRecycle'", RecyclerView.class);
    target.jifen_back = Utils.findRequiredViewAsType(source, R.id.jifen_back, "field 'jifen_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.duihuan_relative, "field 'duihuan_relative' and method 'onViewClicked'");
    target.duihuan_relative = Utils.castView(view, R.id.duihuan_relative, "field 'duihuan_relative'", RelativeLayout.class);
    duihuanRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dqjf_relative, "field 'dqjf_relative' and method 'onViewClicked'");
    target.dqjf_relative = Utils.castView(view, R.id.dqjf_relative, "field 'dqjf_relative'", RelativeLayout.class);
    dqjfRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two views are plain fields with no listeners.
    target.top_relative = Utils.findRequiredViewAsType(source, R.id.top_relative, "field 'top_relative'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which the null checks in its onSuccess rely
    // on.
    target.authorImage = null;
    target.integra_left = null;
    target.author_name = null;
    target.tv_jifen = null;
    target.tv_duihuan = null;
    target.jifenRecycle = null;
    target.jifen_back = null;
    target.duihuan_relative = null;
    target.dqjf_relative = null;
    target.top_relative = null;
    target.swipeRefreshLayout = null;

    // Clearing listeners stops the retained views from holding the activity through the click
    // callbacks.
    integraLeftView.setOnClickListener(null);
    integraLeftView = null;
    duihuanRelativeView.setOnClickListener(null);
    duihuanRelativeView = null;
    dqjfRelativeView.setOnClickListener(null);
    dqjfRelativeView = null;
  }
}
