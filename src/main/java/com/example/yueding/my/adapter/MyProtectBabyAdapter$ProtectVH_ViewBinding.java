/*
 * Fills the five view fields of a MyProtectBabyAdapter.ProtectVH from one inflated row and clears
 * them in unbind. Each lookup is by id in the source view and fails at once if the id is missing
 * or the view has another class.
 */
package com.example.yueding.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class MyProtectBabyAdapter$ProtectVH_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws instead of clearing a holder twice.
   */
  private MyProtectBabyAdapter.ProtectVH target;

  @UiThread
  public MyProtectBabyAdapter$ProtectVH_ViewBinding(MyProtectBabyAdapter.ProtectVH target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCancelProtect = Utils.findRequiredViewAsType(source, R.id.tv_cancel_protect, "field 'tvCancelProtect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProtectBabyAdapter.ProtectVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no references to the views it was bound to.
    target.ivHead = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvCancelProtect = null;
  }
}
