package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

/**
 * Butter Knife binding for MyExchangeActivity: the constructor assigns the recycler and the
 * empty-state layout from the source view and fails if either id is absent. unbind nulls both
 * fields and works only once.
 */
public class MyExchangeActivity_ViewBinding implements Unbinder {
  private MyExchangeActivity target;

  @UiThread
  public MyExchangeActivity_ViewBinding(MyExchangeActivity target, View source) {
    this.target = target;

    target.myexchangeRecycle = Utils.findRequiredViewAsType(source, R.id.myexchange_recycle, "field 'myexchangeRecycle'", RecyclerView.class);
    target.no_renwu_linear = Utils.findRequiredViewAsType(source, R.id.no_renwu_linear, "field 'no_renwu_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExchangeActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myexchangeRecycle = null;
    target.no_renwu_linear = null;
  }
}
