/*
 * Connects the ten views of a task-wall row to the fields of TaskWallNextAdapter.ArticleVH. The
 * constructor finds each view by ID in the inflated row and stores it in the holder. unbind nulls
 * every field and drops the holder, so a second call throws. Any missing ID, or a view of another
 * class, makes the matching lookup throw during construction.
 */
package com.example.yueding.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class TaskWallNextAdapter$ArticleVH_ViewBinding implements Unbinder {
  private TaskWallNextAdapter.ArticleVH target;

  @UiThread
  public TaskWallNextAdapter$ArticleVH_ViewBinding(TaskWallNextAdapter.ArticleVH target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.image_a = Utils.findRequiredViewAsType(source, R.id.image_a, "field 'image_a'", ImageView.class);
    target.tv_monthtimes = Utils.findRequiredViewAsType(source, R.id.tv_monthtimes, "field 'tv_monthtimes'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.bianji_img = Utils.findRequiredViewAsType(source, R.id.bianji_img, "field 'bianji_img'", ImageView.class);
    target.delect_image = Utils.findRequiredViewAsType(source, R.id.delect_image, "field 'delect_image'", ImageView.class);
    // The field is a plain View, so no class check is made, only presence.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskWallNextAdapter.ArticleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.image_a = null;
    target.tv_monthtimes = null;
    target.tv_content = null;
    target.image = null;
    target.bianji_img = null;
    target.delect_image = null;
    target.view = null;
    target.layout = null;
    target.tv_score = null;
  }
}
