/*
 * Binds the two radar views of FollowFragment from the inflated view, failing with the quoted
 * description if either id is absent, and sets both to null on unbind.
 */
package com.example.yueding.home.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;
import com.example.yueding.widget.view.RadarView;

public class FollowFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FollowFragment target;

  @UiThread
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    super(target, source);

    this.target = target;

    target.hetj_radarview = Utils.findRequiredViewAsType(source, R.id.hetj_radarview, "field 'hetj_radarview'", RadarView.class);
    target.radarview = Utils.findRequiredViewAsType(source, R.id.radarview, "field 'radarview'", RadarView.class);
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    // Guards against a second unbind: target is cleared before the fields, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hetj_radarview = null;
    target.radarview = null;

    super.unbind();
  }
}
