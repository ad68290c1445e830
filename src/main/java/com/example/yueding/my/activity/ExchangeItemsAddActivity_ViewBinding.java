/*
 * ButterKnife binding that looks up add_recycle in the source view and assigns it to the
 * activity's recyclerView, failing if it is missing or of another type, while unbind clears that
 * reference again.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class ExchangeItemsAddActivity_ViewBinding implements Unbinder {
  private ExchangeItemsAddActivity target;

  @UiThread
  public ExchangeItemsAddActivity_ViewBinding(ExchangeItemsAddActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.add_recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeItemsAddActivity target = this.target;
    // target is nulled just below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
