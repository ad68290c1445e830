/*
 * Fills MainDynamicFragment's five view fields by id and sends camera clicks to its onViewClicked
 * through a debouncing listener. unbind undoes this by nulling the fields and removing that
 * listener, and it throws if it runs a second time. The base binding is built before the lookups
 * and unbound after them.
 */
package com.example.yueding.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainDynamicFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainDynamicFragment target;

  /**
   * This keeps the camera view after target.ivCamera is nulled, so unbind can still detach the
   * listener.
   */
  private View ivCameraView;

  @UiThread
  public MainDynamicFragment_ViewBinding(final MainDynamicFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvStatusba = Utils.findRequiredViewAsType(source, R.id.tv_statusba, "field 'tvStatusba'", TextView.class);
    target.dynamicMagicIndicator = Utils.findRequiredViewAsType(source, R.id.dynamic_magic_indicator, "field 'dynamicMagicIndicator'", MagicIndicator.class);
    target.dynamicViewPager = Utils.findRequiredViewAsType(source, R.id.dynamic_view_pager, "field 'dynamicViewPager'", ViewPager.class);
    View view;
    // The view is looked up untyped first so the same reference can be stored and given the
    // listener. castView then checks it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatusba = null;
    target.dynamicMagicIndicator = null;
    target.dynamicViewPager = null;
    target.ivCamera = null;
    target.ivRedPoint = null;

    // Detaching the listener drops the anonymous class that captures target, so the view stops
    // referring to the fragment.
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;

    super.unbind();
  }
}
