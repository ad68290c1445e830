/*
 * Binds LayDownRuleActivity's views by id from the inflated source into its fields and attaches
 * click listeners to the back icon and the next button, both forwarding to onViewClicked. unbind
 * nulls the fields, removes the two listeners and throws if called a second time.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class LayDownRuleActivity_ViewBinding implements Unbinder {
  private LayDownRuleActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View ivBackView;

  private View tvNextView;

  @UiThread
  public LayDownRuleActivity_ViewBinding(final LayDownRuleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout, so layout changes surface
    // when the screen binds.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a fast double tap on the back icon opens only one exit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", Button.class);
    tvNextView = view;
    // Debounced as well, so a double tap on next sends a single submit request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.taskRecycle = Utils.findRequiredViewAsType(source, R.id.task_recycle, "field 'taskRecycle'", RecyclerView.class);
    target.javaBuild = Utils.findRequiredViewAsType(source, R.id.java_build, "field 'javaBuild'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayDownRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.tvTop = null;
    target.ivBack = null;
    target.tvNext = null;
    target.rlTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.taskRecycle = null;
    target.javaBuild = null;

    // Removing the listeners stops the retained views from keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
