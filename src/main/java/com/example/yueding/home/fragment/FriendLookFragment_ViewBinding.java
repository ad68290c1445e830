/*
 * Binds the application list and the empty-state layout of FriendLookFragment from the inflated
 * view, failing with the quoted description if either id is missing, and sets them to null on
 * unbind.
 */
package com.example.yueding.home.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;

public class FriendLookFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FriendLookFragment target;

  @UiThread
  public FriendLookFragment_ViewBinding(FriendLookFragment target, View source) {
    super(target, source);

    this.target = target;

    target.apply_recycle = Utils.findRequiredViewAsType(source, R.id.apply_recycle, "field 'apply_recycle'", RecyclerView.class);
    target.no_qinyoutuan = Utils.findRequiredViewAsType(source, R.id.no_qinyoutuan, "field 'no_qinyoutuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendLookFragment target = this.target;
    // Setting target to null first makes any repeated unbind throw rather than clear the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_recycle = null;
    target.no_qinyoutuan = null;

    super.unbind();
  }
}
