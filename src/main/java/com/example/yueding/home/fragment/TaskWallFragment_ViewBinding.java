/*
 * Connects TaskWallFragment's annotated fields to views in the inflated layout and sends clicks on
 * the more image to onViewClicked; unbind undoes each assignment and listener so the fragment
 * holds no views after teardown.
 */
package com.example.yueding.home.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskWallFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TaskWallFragment target;

  /**
   * Kept so unbind can remove the click listener even after the target's own field has been set to
   * null.
   */
  private View moreImageView;

  @UiThread
  public TaskWallFragment_ViewBinding(final TaskWallFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.dynamicMagicIndicator = Utils.findRequiredViewAsType(source, R.id.dynamic_magic_indicator, "field 'dynamicMagicIndicator'", MagicIndicator.class);
    target.dynamic_view_pager_fragment = Utils.findRequiredViewAsType(source, R.id.dynamic_view_pager_fragment, "field 'dynamic_view_pager_fragment'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.more_image, "field 'more_image' and method 'onViewClicked'");
    target.more_image = Utils.castView(view, R.id.more_image, "field 'more_image'", ImageView.class);
    moreImageView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one burst of taps opens one
    // popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tab_linear = Utils.findRequiredViewAsType(source, R.id.tab_linear, "field 'tab_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskWallFragment target = this.target;
    // Calling unbind a second time throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicMagicIndicator = null;
    target.dynamic_view_pager_fragment = null;
    target.more_image = null;
    target.tab_linear = null;

    moreImageView.setOnClickListener(null);
    moreImageView = null;

    // The base class clears its own bindings only after this class has released the fragment's
    // views.
    super.unbind();
  }
}
