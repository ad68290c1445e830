/*
 * Connects the image, title, content, note and look views of a FriendLookAdapter.ArticleVH to
 * views found by id in a row view, and clears them on unbind. A lookup throws if its id is missing
 * from the layout or the view has the wrong type.
 */
package com.example.yueding.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class FriendLookAdapter$ArticleVH_ViewBinding implements Unbinder {
  private FriendLookAdapter.ArticleVH target;

  @UiThread
  public FriendLookAdapter$ArticleVH_ViewBinding(FriendLookAdapter.ArticleVH target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    // tvLook is the view whose tap FriendLookAdapter reports to its item click listener.
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendLookAdapter.ArticleVH target = this.target;
    // unbind works only once, and a null target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvBeizhu = null;
    target.tvLook = null;
  }
}
