/*
 * Binds the head image, look text and name text of one baby row into the holder's fields, and
 * clears them on unbind.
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

public class CreateBabyAdapter$BabyVN_ViewBinding implements Unbinder {
  private CreateBabyAdapter.BabyVN target;

  @UiThread
  public CreateBabyAdapter$BabyVN_ViewBinding(CreateBabyAdapter.BabyVN target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or its view has another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBabyAdapter.BabyVN target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvLook = null;
    target.tvName = null;
  }
}
