/*
 * Binds the activity's recycler_view to its recyclerView field, failing if the view is missing or
 * of another type, and clears that field on unbind so the activity no longer holds the view.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class MyProtectBabyActivity_ViewBinding implements Unbinder {
  private MyProtectBabyActivity target;

  @UiThread
  public MyProtectBabyActivity_ViewBinding(MyProtectBabyActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProtectBabyActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
