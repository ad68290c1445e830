/*
 * Binds PhoneLoginActivity's four fields by id and routes clicks on iv_back and tv_next to
 * onViewClicked(View) through debouncing listeners. tvTitle and etPhone are bound without
 * listeners. unbind nulls the fields, removes both listeners and throws if it runs twice.
 */
package com.example.yueding.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    private PhoneLoginActivity target;
    private View ivBackView;
    private View tvNextView;

    @UiThread
    public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
        this.target = target;

        View view;
        // The uncast view is kept for its listener and for clearing that listener in unbind;
        // binding fails if iv_back is missing or is not an ImageView.
        target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);

        // tv_next is cast to Button, matching the field type in PhoneLoginActivity.
        target.tvNext = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'"), R.id.tv_next, "field 'tvNext'", Button.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneLoginActivity target = this.target;
        // A null target is what marks an unbind that has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etPhone = null;
        target.tvNext = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
