/*
 * Connects the three views of a permission row to the fields of
 * PermissionSettingsAdapter.ArticleVH. The constructor looks each view up by ID in the row and
 * stores it in the holder, and unbind clears those fields and drops the holder. ButterKnife.bind
 * in ArticleVH finds this class by its name.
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

public class PermissionSettingsAdapter$ArticleVH_ViewBinding implements Unbinder {
  private PermissionSettingsAdapter.ArticleVH target;

  @UiThread
  public PermissionSettingsAdapter$ArticleVH_ViewBinding(PermissionSettingsAdapter.ArticleVH target,
      View source) {
    this.target = target;

    // If the ID is missing from the row or the view has another class, findRequiredViewAsType
    // throws, and the message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.duigou_image = Utils.findRequiredViewAsType(source, R.id.duigou_image, "field 'duigou_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionSettingsAdapter.ArticleVH target = this.target;
    // Unbinding twice is an error, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.duigou_image = null;
  }
}
