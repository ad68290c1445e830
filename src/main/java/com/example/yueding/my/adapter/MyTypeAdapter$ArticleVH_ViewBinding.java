/*
 * Binds the three views of a MyTypeAdapter.ArticleVH row, the type name, the image and
 * tv_xiaoxi_number, by id from the source view, and clears them in unbind. A missing or wrongly
 * typed view makes the constructor fail, and a second unbind throws because target is already
 * null.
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

public class MyTypeAdapter$ArticleVH_ViewBinding implements Unbinder {
  private MyTypeAdapter.ArticleVH target;

  @UiThread
  public MyTypeAdapter$ArticleVH_ViewBinding(MyTypeAdapter.ArticleVH target, View source) {
    this.target = target;

    target.type_name = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'type_name'", TextView.class);
    target.type_image = Utils.findRequiredViewAsType(source, R.id.type_image, "field 'type_image'", ImageView.class);
    target.tv_xiaoxi_number = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi_number, "field 'tv_xiaoxi_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTypeAdapter.ArticleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the holder.
    this.target = null;

    target.type_name = null;
    target.type_image = null;
    target.tv_xiaoxi_number = null;
  }
}
