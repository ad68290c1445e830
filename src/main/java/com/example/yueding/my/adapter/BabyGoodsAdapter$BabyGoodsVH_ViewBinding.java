/*
 * Binds the four view fields of BabyGoodsAdapter's view holder (image, title, card and check mark)
 * by id from the item's root view. Each lookup fails if the view is missing or has the wrong type.
 * unbind nulls every field and drops the holder reference, so a second unbind call throws.
 */
package com.example.yueding.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class BabyGoodsAdapter$BabyGoodsVH_ViewBinding implements Unbinder {
  private BabyGoodsAdapter.BabyGoodsVH target;

  @UiThread
  public BabyGoodsAdapter$BabyGoodsVH_ViewBinding(BabyGoodsAdapter.BabyGoodsVH target,
      View source) {
    this.target = target;

    // Ids must exist in item_task, the layout this holder is inflated from.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
    target.ivSelectDuihao = Utils.findRequiredViewAsType(source, R.id.iv_select_duihao, "field 'ivSelectDuihao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyGoodsAdapter.BabyGoodsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind reach the exception above.
    this.target = null;

    target.ivHead = null;
    target.tvTitle = null;
    target.cardView = null;
    target.ivSelectDuihao = null;
  }
}
