/*
 * Binds the image, title, date and recommend views of a RecommendListAdapter.RecommendVH row by id
 * from the source view, and clears them in unbind. The constructor fails if any of the four ids is
 * absent or belongs to a view of another class.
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

public class RecommendListAdapter$RecommendVH_ViewBinding implements Unbinder {
  private RecommendListAdapter.RecommendVH target;

  @UiThread
  public RecommendListAdapter$RecommendVH_ViewBinding(RecommendListAdapter.RecommendVH target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListAdapter.RecommendVH target = this.target;
    // A binding can be unbound only once; the null target marks it as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvRecommend = null;
  }
}
