/*
 * Connects FollowExchangeActivity's five view fields to the views with matching ids in source, and
 * clears them again. The constructor stores each looked-up view on target. unbind nulls the same
 * fields and works only once.
 */
package com.example.yueding.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FollowExchangeActivity_ViewBinding implements Unbinder {
  private FollowExchangeActivity target;

  @UiThread
  public FollowExchangeActivity_ViewBinding(FollowExchangeActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view is not of the given class.
    target.friend_indicator = Utils.findRequiredViewAsType(source, R.id.friend_indicator, "field 'friend_indicator'", MagicIndicator.class);
    target.friendViewpager = Utils.findRequiredViewAsType(source, R.id.friend_viewpager, "field 'friendViewpager'", ViewPager.class);
    target.badyImage = Utils.findRequiredViewAsType(source, R.id.bady_image, "field 'badyImage'", ImageView.class);
    target.badyName = Utils.findRequiredViewAsType(source, R.id.bady_name, "field 'badyName'", TextView.class);
    target.badyCandy = Utils.findRequiredViewAsType(source, R.id.bady_candy, "field 'badyCandy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind reaches the null check above and
    // throws.
    this.target = null;

    target.friend_indicator = null;
    target.friendViewpager = null;
    target.badyImage = null;
    target.badyName = null;
    target.badyCandy = null;
  }
}
