/*
 * Looks up recycler_view and refreshLayout in the given view and stores them in the activity's
 * fields, throwing if either is missing or of another type. unbind nulls both, which makes the
 * activity's null checks in its response handlers return early, and a second unbind throws.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendListActivity_ViewBinding implements Unbinder {
  private RecommendListActivity target;

  @UiThread
  public RecommendListActivity_ViewBinding(RecommendListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
