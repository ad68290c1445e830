/*
 * Binds the activity's address list, empty-state icon and text, and the tv_save_use button by id,
 * failing if any is missing or of another type. The button also gets a debouncing click listener
 * that calls onViewClicked. The view is kept in saveUseView so unbind can detach that listener
 * after nulling the activity's fields.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  private View saveUseView;

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    target.addressRecycle = Utils.findRequiredViewAsType(source, R.id.address_recycle, "field 'addressRecycle'", RecyclerView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", ImageView.class);
    target.tvNodizhi = Utils.findRequiredViewAsType(source, R.id.tv_nodizhi, "field 'tvNodizhi'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_save_use, "field 'tvSaveUse' and method 'onViewClicked'");
    target.tvSaveUse = Utils.castView(view, R.id.tv_save_use, "field 'tvSaveUse'", TextView.class);
    // Kept separately because unbind clears target.tvSaveUse but still needs the view to remove
    // its click listener.
    saveUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // A second unbind throws here, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRecycle = null;
    target.dizhi = null;
    target.tvNodizhi = null;
    target.tvSaveUse = null;

    saveUseView.setOnClickListener(null);
    saveUseView = null;
  }
}
