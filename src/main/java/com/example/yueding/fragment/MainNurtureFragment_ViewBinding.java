/*
 * Looks up the three views MainNurtureFragment uses and stores them in its fields, throwing
 * IllegalStateException if any is missing or of the wrong type. unbind nulls those fields and
 * throws if it is called twice. After unbind, the fragment's null pager field makes a late network
 * response a no-op.
 */
package com.example.yueding.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainNurtureFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainNurtureFragment target;

  @UiThread
  public MainNurtureFragment_ViewBinding(MainNurtureFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvStatusba = Utils.findRequiredViewAsType(source, R.id.tv_statusba, "field 'tvStatusba'", TextView.class);
    target.nurtureMagicIndicator = Utils.findRequiredViewAsType(source, R.id.nurture_magic_indicator, "field 'nurtureMagicIndicator'", MagicIndicator.class);
    target.nurtureViewPager = Utils.findRequiredViewAsType(source, R.id.nurture_view_pager, "field 'nurtureViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainNurtureFragment target = this.target;
    // A second unbind stops here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatusba = null;
    target.nurtureMagicIndicator = null;
    target.nurtureViewPager = null;

    // The base binding is released last, the reverse of the constructor order.
    super.unbind();
  }
}
