/*
 * Butter Knife binding for GuideActivity. The constructor looks up the annotated views in source,
 * assigns them to the activity's fields, and connects btn_back to onViewClicked through a
 * debouncing listener. unbind undoes this by clearing the fields and the click listener, and it
 * can succeed only once.
 */
package com.example.yueding.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View btnBackView;

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or the view is of
        // another type; the string passed in names the field for that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.point1 = Utils.findRequiredViewAsType(source, R.id.point1, "field 'point1'", ImageView.class);
        target.point2 = Utils.findRequiredViewAsType(source, R.id.point2, "field 'point2'", ImageView.class);
        target.point3 = Utils.findRequiredViewAsType(source, R.id.point3, "field 'point3'", ImageView.class);
        // btn_back is looked up once as a plain View. The same instance is then cast into btnBack
        // and kept in btnBackView so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackView = view;
        // The debouncing listener ignores a repeat click that arrives before the first one has
        // been handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // target also serves as the bound flag: null means unbind has already run, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.point1 = null;
        target.point2 = null;
        target.point3 = null;
        target.btnBack = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
