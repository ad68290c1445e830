/*
 * Connects the five view fields of an ExChangeAdapter.ArticleVH to views found by id inside a row
 * view, and later releases them. The constructor fills each field, and unbind nulls all five and
 * may run once per binding.
 */
package com.example.yueding.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class ExChangeAdapter$ArticleVH_ViewBinding implements Unbinder {
  private ExChangeAdapter.ArticleVH target;

  @UiThread
  public ExChangeAdapter$ArticleVH_ViewBinding(ExChangeAdapter.ArticleVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, and it puts the quoted field name into that error message.
    target.exchangeIamge = Utils.findRequiredViewAsType(source, R.id.exchange_iamge, "field 'exchangeIamge'", ImageView.class);
    target.exchangeTitle = Utils.findRequiredViewAsType(source, R.id.exchange_title, "field 'exchangeTitle'", TextView.class);
    target.exchangeContent = Utils.findRequiredViewAsType(source, R.id.exchange_content, "field 'exchangeContent'", TextView.class);
    target.tvCandyNum = Utils.findRequiredViewAsType(source, R.id.tv_candy_num, "field 'tvCandyNum'", TextView.class);
    target.relative_layout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relative_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExChangeAdapter.ArticleVH target = this.target;
    // A null target means unbind already ran. The local copy lets the fields be cleared after the
    // target reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeIamge = null;
    target.exchangeTitle = null;
    target.exchangeContent = null;
    target.tvCandyNum = null;
    target.relative_layout = null;
  }
}
