/*
 * Butter Knife binding that finds the RecyclerView by id and stores it on
 * SelectRelationshipActivity. unbind nulls it again, which is the null state the activity's
 * onSuccess checks for.
 */
package com.example.yueding.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class SelectRelationshipActivity_ViewBinding implements Unbinder {
  private SelectRelationshipActivity target;

  @UiThread
  public SelectRelationshipActivity_ViewBinding(SelectRelationshipActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRelationshipActivity target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
