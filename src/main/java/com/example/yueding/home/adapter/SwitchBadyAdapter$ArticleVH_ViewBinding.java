/*
 * Connects the tick, avatar and name views of a baby row to the fields of
 * SwitchBadyAdapter.ArticleVH. The constructor finds each view by ID and stores it. unbind nulls
 * the fields and drops the holder, and a second call throws.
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

public class SwitchBadyAdapter$ArticleVH_ViewBinding implements Unbinder {
  private SwitchBadyAdapter.ArticleVH target;

  @UiThread
  public SwitchBadyAdapter$ArticleVH_ViewBinding(SwitchBadyAdapter.ArticleVH target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong class makes this lookup throw.
    target.duigou_image = Utils.findRequiredViewAsType(source, R.id.duigou_image, "field 'duigou_image'", ImageView.class);
    target.author_image = Utils.findRequiredViewAsType(source, R.id.author_image, "field 'author_image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchBadyAdapter.ArticleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.duigou_image = null;
    target.author_image = null;
    target.name = null;
  }
}
