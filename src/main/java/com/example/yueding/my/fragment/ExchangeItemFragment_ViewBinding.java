/*
 * Butter Knife binding that sets the fragment's exchangeRecycle when it is built and sets it to
 * null on unbind. A second unbind throws IllegalStateException. Once the field is null,
 * ExchangeItemFragment.onSuccess ignores any network responses that arrive later.
 */
package com.example.yueding.my.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;

public class ExchangeItemFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ExchangeItemFragment target;

  @UiThread
  public ExchangeItemFragment_ViewBinding(ExchangeItemFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.exchangeRecycle = Utils.findRequiredViewAsType(source, R.id.exchange_recycle, "field 'exchangeRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExchangeItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeRecycle = null;

    super.unbind();
  }
}
