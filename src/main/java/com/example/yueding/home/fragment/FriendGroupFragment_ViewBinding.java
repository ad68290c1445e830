/*
 * Binds the family list and invite box of FriendGroupFragment and routes taps on the invite box to
 * its onViewClicked. The invite view is kept in yaoqingView so that unbind can remove the click
 * listener as well as clear the fragment's fields.
 */
package com.example.yueding.home.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;

public class FriendGroupFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FriendGroupFragment target;

  private View yaoqingView;

  @UiThread
  public FriendGroupFragment_ViewBinding(final FriendGroupFragment target, View source) {
    super(target, source);

    this.target = target;

    target.friendRecycle = Utils.findRequiredViewAsType(source, R.id.friend_recycle, "field 'friendRecycle'", RecyclerView.class);
    View view;
    yaoqingView = view = Utils.findRequiredView(source, R.id.yaoqing_relative, "field 'yaoqingRelative' and method 'onViewClicked'");
    target.yaoqingRelative = Utils.castView(view, R.id.yaoqing_relative, "field 'yaoqingRelative'", RelativeLayout.class);
    // ButterKnife's debouncing listener ignores further taps until the current one has been
    // handled, so a quick double tap does not open two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FriendGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendRecycle = null;
    target.yaoqingRelative = null;

    // Removing the listener stops taps from reaching a fragment whose fields are already null.
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;

    super.unbind();
  }
}
