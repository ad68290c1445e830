/*
 * Connects the single text view of a text row to TextRecycleAdapter.ArticleVH.textview. unbind
 * nulls that field and drops the holder, so a second unbind throws.
 */
package com.example.yueding.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class TextRecycleAdapter$ArticleVH_ViewBinding implements Unbinder {
  private TextRecycleAdapter.ArticleVH target;

  @UiThread
  public TextRecycleAdapter$ArticleVH_ViewBinding(TextRecycleAdapter.ArticleVH target, View source) {
    this.target = target;

    // Throws if the row has no such ID or if the view is not a TextView.
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextRecycleAdapter.ArticleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
  }
}
