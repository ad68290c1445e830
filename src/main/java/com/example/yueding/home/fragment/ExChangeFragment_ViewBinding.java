/*
 * Finds the fragment's grid, empty-state layout and add button in the inflated view and assigns
 * them to its fields, then clears them again on unbind. Each lookup fails with its quoted field
 * description if the id is missing or the view has another type.
 */
package com.example.yueding.home.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;

public class ExChangeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ExChangeFragment target;

  @UiThread
  public ExChangeFragment_ViewBinding(ExChangeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.exchangeRecycle = Utils.findRequiredViewAsType(source, R.id.exchange_recycle, "field 'exchangeRecycle'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_add_renwu = Utils.findRequiredViewAsType(source, R.id.tv_add_renwu, "field 'tv_add_renwu'", TextView.class);
  }

  @Override
  public void unbind() {
    ExChangeFragment target = this.target;
    // A second unbind throws instead of passing quietly, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeRecycle = null;
    target.ll_empty = null;
    target.tv_add_renwu = null;

    super.unbind();
  }
}
