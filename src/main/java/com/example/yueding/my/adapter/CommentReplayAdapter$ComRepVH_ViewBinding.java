/*
 * Looks up the seven views of one comment-reply row under the given source view and stores them in
 * the holder's fields, then releases them again on unbind. The constructor must run before the
 * holder reads any field, and unbind may run only once per binding.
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

public class CommentReplayAdapter$ComRepVH_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Unbind sets it to null, which marks this binding as cleared.
   */
  private CommentReplayAdapter.ComRepVH target;

  @UiThread
  public CommentReplayAdapter$ComRepVH_ViewBinding(CommentReplayAdapter.ComRepVH target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the stated class; otherwise it
    // throws, naming the quoted field in the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvDynamicContent = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_content, "field 'tvDynamicContent'", TextView.class);
    target.ivDynamicImg = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_img, "field 'ivDynamicImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplayAdapter.ComRepVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvDynamicContent = null;
    target.ivDynamicImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvDate = null;
    target.ivPlay = null;
  }
}
