/*
 * Connects the single image field of an ImageRecycleAdapter.ArticleVH to the ImageView with id
 * image in a row view, and clears it on unbind, which may run only once. The lookup throws if that
 * id is missing or the view is not an ImageView.
 */
package com.example.yueding.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class ImageRecycleAdapter$ArticleVH_ViewBinding implements Unbinder {
  private ImageRecycleAdapter.ArticleVH target;

  @UiThread
  public ImageRecycleAdapter$ArticleVH_ViewBinding(ImageRecycleAdapter.ArticleVH target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageRecycleAdapter.ArticleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
