/*
 * Finds the views of the message-list screen inside a given root view, stores them in the
 * activity's fields, and makes the admin, comment and like rows clickable by routing their clicks
 * to the activity's onViewClicked. The constructor has to run before the activity touches any of
 * those fields. unbind reverses the binding by clearing the fields, detaching the three row
 * listeners and dropping the target, so calling it a second time throws IllegalStateException.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class AllMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private AllMessageActivity target;

  /**
   * The clickable row is kept here as well as in the activity, so unbind can still detach its
   * listener after the activity's fields are cleared.
   */
  private View viewRlAdmin;

  private View viewRlComment;

  private View viewRlZan;

  @UiThread
  public AllMessageActivity_ViewBinding(final AllMessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an exception whose message uses the quoted
    // field description.
    target.tvAdminDate = Utils.findRequiredViewAsType(source, R.id.tv_admin_date, "field 'tvAdminDate'", TextView.class);
    target.tvAdminCount = Utils.findRequiredViewAsType(source, R.id.tv_admin_count, "field 'tvAdminCount'", TextView.class);
    // Looked up untyped first because the same view serves both as the rlAdmin field and as the
    // click source kept in viewRlAdmin.
    view = Utils.findRequiredView(source, R.id.rl_admin, "field 'rlAdmin' and method 'onViewClicked'");
    target.rlAdmin = Utils.castView(view, R.id.rl_admin, "field 'rlAdmin'", RelativeLayout.class);
    viewRlAdmin = view;
    // The debouncing listener ignores a repeat click that arrives before the current click has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    viewRlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZanDate = Utils.findRequiredViewAsType(source, R.id.tv_zan_date, "field 'tvZanDate'", TextView.class);
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    target.tvZanInfo = Utils.findRequiredViewAsType(source, R.id.tv_zan_info, "field 'tvZanInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zan, "field 'rlZan' and method 'onViewClicked'");
    target.rlZan = Utils.castView(view, R.id.rl_zan, "field 'rlZan'", RelativeLayout.class);
    viewRlZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSysInfo = Utils.findRequiredViewAsType(source, R.id.tv_sys_info, "field 'tvSysInfo'", TextView.class);
    target.tvComInfo = Utils.findRequiredViewAsType(source, R.id.tv_com_info, "field 'tvComInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMessageActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call hits the guard above.
    this.target = null;

    target.tvAdminDate = null;
    target.tvAdminCount = null;
    target.rlAdmin = null;
    target.tvCommentDate = null;
    target.tvCommentCount = null;
    target.rlComment = null;
    target.tvZanDate = null;
    target.tvZanCount = null;
    target.tvZanInfo = null;
    target.rlZan = null;
    target.tvSysInfo = null;
    target.tvComInfo = null;

    // Detaching the listener drops the anonymous listener, which holds a reference to the activity
    // through target.
    viewRlAdmin.setOnClickListener(null);
    viewRlAdmin = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
    viewRlZan.setOnClickListener(null);
    viewRlZan = null;
  }
}
