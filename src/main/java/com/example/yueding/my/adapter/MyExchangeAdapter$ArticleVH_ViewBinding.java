/*
 * Wires the six views of one exchange-list row into the fields of a MyExchangeAdapter.ArticleVH by
 * looking each one up by id in the source view, and releases them again in unbind. The constructor
 * must run on the UI thread, and unbind may be called only once per binding.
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

public class MyExchangeAdapter$ArticleVH_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private MyExchangeAdapter.ArticleVH target;

  @UiThread
  public MyExchangeAdapter$ArticleVH_ViewBinding(MyExchangeAdapter.ArticleVH target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout has no view with that id or the view is not of the
    // given class; the string names the field in that error.
    target.book_title = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'book_title'", TextView.class);
    target.book_jifen = Utils.findRequiredViewAsType(source, R.id.book_jifen, "field 'book_jifen'", TextView.class);
    target.book_fuhuo_details = Utils.findRequiredViewAsType(source, R.id.book_fuhuo_details, "field 'book_fuhuo_details'", TextView.class);
    target.book_money = Utils.findRequiredViewAsType(source, R.id.book_money, "field 'book_money'", TextView.class);
    target.book_kuaidi = Utils.findRequiredViewAsType(source, R.id.book_kuaidi, "field 'book_kuaidi'", TextView.class);
    target.book_image = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'book_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExchangeAdapter.ArticleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.book_title = null;
    target.book_jifen = null;
    target.book_fuhuo_details = null;
    target.book_money = null;
    target.book_kuaidi = null;
    target.book_image = null;
  }
}
