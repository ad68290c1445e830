/*
 * Connects the type_textview field of an EditChannelAdapter.ArticleVH to the TextView with id
 * type_textview inside a row view, and later releases it. The constructor fills the field, and
 * unbind clears it and may run only once.
 */
package com.example.yueding.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class EditChannelAdapter$ArticleVH_ViewBinding implements Unbinder {
  private EditChannelAdapter.ArticleVH target;

  @UiThread
  public EditChannelAdapter$ArticleVH_ViewBinding(EditChannelAdapter.ArticleVH target,
      View source) {
    this.target = target;

    target.type_textview = Utils.findRequiredViewAsType(source, R.id.type_textview, "field 'type_textview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditChannelAdapter.ArticleVH target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_textview = null;
  }
}
