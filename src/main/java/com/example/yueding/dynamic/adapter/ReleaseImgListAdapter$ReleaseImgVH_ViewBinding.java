/*
 * Looks up the image, delete overlay and add button by id inside an image row and assigns them to
 * the holder's fields, throwing if any view is missing or has another type. unbind drops the
 * holder reference and nulls all three fields; a second call throws an IllegalStateException
 * because the reference is already gone.
 */
package com.example.yueding.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class ReleaseImgListAdapter$ReleaseImgVH_ViewBinding implements Unbinder {
  private ReleaseImgListAdapter.ReleaseImgVH target;

  @UiThread
  public ReleaseImgListAdapter$ReleaseImgVH_ViewBinding(ReleaseImgListAdapter.ReleaseImgVH target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseImgListAdapter.ReleaseImgVH target = this.target;
    // This null check makes a repeated unbind fail instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.rlDelete = null;
    target.rlAdd = null;
  }
}
