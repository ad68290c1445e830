/*
 * Butter Knife binding that looks up the indicator, the pager, the avatar image and the name text
 * by id, casts them and stores them on FriendsGroupActivity. unbind nulls them again. No click
 * listeners are attached here.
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

public class FriendsGroupActivity_ViewBinding implements Unbinder {
  private FriendsGroupActivity target;

  @UiThread
  public FriendsGroupActivity_ViewBinding(FriendsGroupActivity target, View source) {
    this.target = target;

    target.friendIndicator = Utils.findRequiredViewAsType(source, R.id.friend_indicator, "field 'friendIndicator'", MagicIndicator.class);
    target.friendViewpager = Utils.findRequiredViewAsType(source, R.id.friend_viewpager, "field 'friendViewpager'", ViewPager.class);
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.author_image, "field 'authorImage'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsGroupActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendIndicator = null;
    target.friendViewpager = null;
    target.authorImage = null;
    target.authorName = null;
  }
}
