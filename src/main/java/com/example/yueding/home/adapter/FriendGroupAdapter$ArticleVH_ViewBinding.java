/*
 * Connects the avatar, name and type views of a FriendGroupAdapter.ArticleVH to views found by id
 * in a row view, and releases them on unbind. Each lookup throws if its id is absent or the view
 * has the wrong type, and names the field in the message.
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

public class FriendGroupAdapter$ArticleVH_ViewBinding implements Unbinder {
  private FriendGroupAdapter.ArticleVH target;

  @UiThread
  public FriendGroupAdapter$ArticleVH_ViewBinding(FriendGroupAdapter.ArticleVH target, View source) {
    this.target = target;

    target.qytTouxiang = Utils.findRequiredViewAsType(source, R.id.qyt_touxiang, "field 'qytTouxiang'", ImageView.class);
    target.qytName = Utils.findRequiredViewAsType(source, R.id.qyt_name, "field 'qytName'", TextView.class);
    target.qytType = Utils.findRequiredViewAsType(source, R.id.qyt_type, "field 'qytType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendGroupAdapter.ArticleVH target = this.target;
    // A second unbind finds a null target and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qytTouxiang = null;
    target.qytName = null;
    target.qytType = null;
  }
}
