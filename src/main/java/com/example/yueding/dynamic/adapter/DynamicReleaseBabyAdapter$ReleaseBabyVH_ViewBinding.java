/*
 * Connects the baby row holder's check-mark image and name text to views looked up by id in the
 * row, and fails at once if either view is absent or has the wrong type. unbind nulls both fields
 * and the stored holder, so a second call throws because the holder reference is already gone.
 */
package com.example.yueding.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class DynamicReleaseBabyAdapter$ReleaseBabyVH_ViewBinding implements Unbinder {
  private DynamicReleaseBabyAdapter.ReleaseBabyVH target;

  @UiThread
  public DynamicReleaseBabyAdapter$ReleaseBabyVH_ViewBinding(
      DynamicReleaseBabyAdapter.ReleaseBabyVH target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing.
    target.ivDuihao = Utils.findRequiredViewAsType(source, R.id.iv_duihao, "field 'ivDuihao'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicReleaseBabyAdapter.ReleaseBabyVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDuihao = null;
    target.tvName = null;
  }
}
