/*
 * Binds the four view fields of BaoBaoNameAdapter's view holder (name text, head image, card
 * layout and add-button image) by id from the item's root view. Each lookup fails if the view is
 * missing or has the wrong type. unbind nulls every field and drops the holder reference, so a
 * second unbind call throws.
 */
package com.example.yueding.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class BaoBaoNameAdapter$ArticleVH_ViewBinding implements Unbinder {
  private BaoBaoNameAdapter.ArticleVH target;

  @UiThread
  public BaoBaoNameAdapter$ArticleVH_ViewBinding(BaoBaoNameAdapter.ArticleVH target, View source) {
    this.target = target;

    // Ids must exist in baobao_item, the layout this holder is inflated from.
    target.baobao_name = Utils.findRequiredViewAsType(source, R.id.baobao_name, "field 'baobao_name'", TextView.class);
    target.bady_image = Utils.findRequiredViewAsType(source, R.id.bady_image, "field 'bady_image'", ImageView.class);
    target.bady_layout = Utils.findRequiredViewAsType(source, R.id.bady_layout, "field 'bady_layout'", ConstraintLayout.class);
    target.my_addbady = Utils.findRequiredViewAsType(source, R.id.my_addbady, "field 'my_addbady'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoBaoNameAdapter.ArticleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind reach the exception above.
    this.target = null;

    target.baobao_name = null;
    target.bady_image = null;
    target.bady_layout = null;
    target.my_addbady = null;
  }
}
