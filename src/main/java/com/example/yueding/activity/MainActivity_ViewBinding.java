/*
 * Wires MainActivity's bound fields to views found in source and routes clicks on the four tab
 * containers to onViewClicked(View). Each lookup is required, so a missing id or wrong type fails
 * at bind time. The four clickable containers are also kept here so that unbind can remove their
 * listeners. unbind nulls every target field and may run only once.
 */
package com.example.yueding.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MainActivity target;
    /**
     * Kept only so that unbind can clear the ll_home listener.
     */
    private View homeView;
    private View jifenView;
    private View kefuView;
    private View myView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the id up in source and casts it to ImageView, failing with
        // a message naming the field if it is absent or of another type.
        target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);

        View view;
        // Lookup and cast are split so the raw view lands in view for the listener below, while
        // the field receives the LinearLayout cast.
        target.llHome = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'"), R.id.ll_home, "field 'llHome'", LinearLayout.class);
        homeView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
        // quick double tap does not switch tabs twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(view);
            }
        });

        target.imgJifen = Utils.findRequiredViewAsType(source, R.id.img_jifen, "field 'imgJifen'", ImageView.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);

        target.llJifen = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_jifen, "field 'llJifen' and method 'onViewClicked'"), R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
        jifenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.imgKefu = Utils.findRequiredViewAsType(source, R.id.img_kefu, "field 'imgKefu'", ImageView.class);
        target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);

        target.llKefu = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'"), R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
        kefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.imgMy = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
        target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);

        target.llMy = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'onViewClicked'"), R.id.ll_my, "field 'llMy'", LinearLayout.class);
        myView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Bound for MainActivity's use, with no listener attached.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.devider1 = Utils.findRequiredViewAsType(source, R.id.devider1, "field 'devider1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHome = null;
        target.tvHome = null;

        target.llHome = null;
        target.imgJifen = null;
        target.tvJifen = null;

        target.llJifen = null;
        target.imgKefu = null;
        target.tvKefu = null;

        target.llKefu = null;
        target.imgMy = null;
        target.tvMy = null;

        target.llMy = null;
        target.llBottom = null;
        target.devider1 = null;

        // Removing the listeners stops these views from calling back into the released activity.
        homeView.setOnClickListener(null);
        homeView = null;
        jifenView.setOnClickListener(null);
        jifenView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
        myView.setOnClickListener(null);
        myView = null;
    }
}
