/*
 * Fills three view fields of DynamicFragment from the inflated layout when constructed and clears
 * them again in unbind. It passes target and source to BaseFragment_ViewBinding before its own
 * lookups, and calls the base unbind only after its own fields are cleared.
 */
package com.example.yueding.dynamic.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.a.j;

public class DynamicFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DynamicFragment target;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view is not
    // an instance of the given class. The quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", j.class);
    target.dynamicRecycle = Utils.findRequiredViewAsType(source, R.id.dynamic_recycle, "field 'dynamicRecycle'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // The first unbind nulls this.target, so a second call lands here and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.dynamicRecycle = null;
    target.llEmpty = null;

    super.unbind();
  }
}
