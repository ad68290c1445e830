/*
 * ButterKnife binding that assigns the activity's nine view fields from the source view. It
 * attaches debounced click listeners to shanchu_tv and bianji_tv, and both forward to
 * onViewClicked, which tells them apart by view id. The two clickable views are kept in fields so
 * unbind can detach their listeners after nulling every bound field.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExchangeManagementActivity_ViewBinding implements Unbinder {
  private ExchangeManagementActivity target;

  /**
   * Retained only so unbind can remove the click listener set on this view.
   */
  private View viewShanchu;

  private View viewBianji;

  @UiThread
  public ExchangeManagementActivity_ViewBinding(final ExchangeManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.friendViewpager = Utils.findRequiredViewAsType(source, R.id.friend_viewpager, "field 'friendViewpager'", ViewPager.class);
    target.friend_indicator = Utils.findRequiredViewAsType(source, R.id.friend_indicator, "field 'friend_indicator'", MagicIndicator.class);
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.author_image, "field 'authorImage'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    // findRequiredView followed by castView, because the raw view is needed for the listener as
    // well as for the typed field.
    view = Utils.findRequiredView(source, R.id.shanchu_tv, "field 'shanchu_tv' and method 'onViewClicked'");
    target.shanchu_tv = Utils.castView(view, R.id.shanchu_tv, "field 'shanchu_tv'", TextView.class);
    viewShanchu = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the delete button, with onViewClicked branching on R.id.bianji_tv.
    view = Utils.findRequiredView(source, R.id.bianji_tv, "field 'bianji_tv' and method 'onViewClicked'");
    target.bianji_tv = Utils.castView(view, R.id.bianji_tv, "", TextView.class);
    viewBianji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.linear_seekbar = Utils.findRequiredViewAsType(source, R.id.linear_seekbar, "field 'linear_seekbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeManagementActivity target = this.target;
    // this.target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendViewpager = null;
    target.friend_indicator = null;
    target.authorImage = null;
    target.authorName = null;
    target.shanchu_tv = null;
    target.bianji_tv = null;
    target.coordinator = null;
    target.appbar = null;
    target.linear_seekbar = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind, and the view
    // references are dropped too.
    viewShanchu.setOnClickListener(null);
    viewShanchu = null;
    viewBianji.setOnClickListener(null);
    viewBianji = null;
  }
}
