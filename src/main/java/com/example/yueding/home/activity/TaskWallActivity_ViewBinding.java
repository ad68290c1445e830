/*
 * Connects TaskWallActivity's tab indicator and pager to views in the inflated layout, and clears
 * both fields again on unbind.
 */
package com.example.yueding.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskWallActivity_ViewBinding implements Unbinder {
    private TaskWallActivity target;

    /**
     * Both lookups are required; a missing id or a wrong view class throws IllegalStateException.
     */
    @UiThread
    public TaskWallActivity_ViewBinding(TaskWallActivity target, View source) {
        this.target = target;

        target.dynamicMagicIndicator = Utils.findRequiredViewAsType(source, R.id.dynamic_magic_indicator, "field 'dynamicMagicIndicator'", MagicIndicator.class);
        target.dynamicViewPager = Utils.findRequiredViewAsType(source, R.id.dynamic_view_pager, "field 'dynamicViewPager'", ViewPager.class);
    }

    /**
     * target is nulled first, so a second call throws; afterwards both activity fields are null.
     */
    @Override
    @CallSuper
    public void unbind() {
        TaskWallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dynamicMagicIndicator = null;
        target.dynamicViewPager = null;
    }
}
