/*
 * Binds IntegralRecordActivity's list, empty-state layout and refresh layout from the inflated
 * source view and clears them in unbind. There are no click listeners; the constructor throws if
 * any of the three ids is missing, and unbind may run only once.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralRecordActivity_ViewBinding implements Unbinder {
  private IntegralRecordActivity target;

  @UiThread
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.no_qinyoutuan = Utils.findRequiredViewAsType(source, R.id.no_qinyoutuan, "field 'no_qinyoutuan'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above.
    this.target = null;

    // recyclerView becoming null is what makes the activity's onSuccess ignore late replies.
    target.recyclerView = null;
    target.no_qinyoutuan = null;
    target.refreshLayout = null;
  }
}
