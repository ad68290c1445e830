/*
 * Binds the single image view of an ImgListVH by looking up R.id.iv_img in the row view, and
 * clears it in unbind(). A second unbind() throws, because the holder was already set to null.
 */
package com.example.yueding.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class DynamicImgListAdapter$ImgListVH_ViewBinding implements Unbinder {
  private DynamicImgListAdapter.ImgListVH target;

  @UiThread
  public DynamicImgListAdapter$ImgListVH_ViewBinding(DynamicImgListAdapter.ImgListVH target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicImgListAdapter.ImgListVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
