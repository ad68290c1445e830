/*
 * Binds the five views of a comment row to the matching fields of a DynamicDetailComVH and
 * releases them again. The constructor looks each view up by id under the row's root view and
 * stores it in the holder. unbind() clears the same fields and forgets the holder, so it can run
 * only once.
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

public class DynamicDetailCommentAdapter$DynamicDetailComVH_ViewBinding implements Unbinder {
  private DynamicDetailCommentAdapter.DynamicDetailComVH target;

  @UiThread
  public DynamicDetailCommentAdapter$DynamicDetailComVH_ViewBinding(
      DynamicDetailCommentAdapter.DynamicDetailComVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the row layout and
    // the holder fields must stay in step.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailCommentAdapter.DynamicDetailComVH target = this.target;
    // A null target means unbind() already ran, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvDelete = null;
  }
}
