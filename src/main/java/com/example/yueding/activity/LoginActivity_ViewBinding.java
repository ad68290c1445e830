/*
 * Butter Knife binding for LoginActivity. The constructor finds the two agreement text views and
 * the two login buttons, stores them in the activity's fields, and sends clicks on all four to the
 * single onViewClicked(View), which branches on the view id. Each view is also kept here so unbind
 * can clear its listener. unbind nulls the activity's fields and can succeed only once.
 */
package com.example.yueding.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * One saved view per click target, kept only so that unbind can remove its listener.
     */
    private View usedXiyiView;
    private View privateXiyiView;
    private View wxLoginView;
    private View phoneLoginView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout; the message names both the
        // field and the click method that need the view.
        view = Utils.findRequiredView(source, R.id.tv_used_xiyi, "field 'tvUsedXiyi' and method 'onViewClicked'");
        // castView checks the view's type before assigning it: the two agreement ids must be
        // TextViews and the two login ids must be Buttons.
        target.tvUsedXiyi = Utils.castView(view, R.id.tv_used_xiyi, "field 'tvUsedXiyi'", TextView.class);
        usedXiyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view through so onViewClicked can switch on its id; the four
                // listeners differ only in which view they are attached to.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private_xiyi, "field 'tvPrivateXieyi' and method 'onViewClicked'");
        target.tvPrivateXieyi = Utils.castView(view, R.id.tv_private_xiyi, "field 'tvPrivateXieyi'", TextView.class);
        privateXiyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx_login, "field 'tvWxLogin' and method 'onViewClicked'");
        target.tvWxLogin = Utils.castView(view, R.id.tv_wx_login, "field 'tvWxLogin'", Button.class);
        wxLoginView = view;
        // The debounce stops a quick double tap from starting two WeChat login attempts and two
        // cid-polling threads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onViewClicked'");
        target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", Button.class);
        phoneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUsedXiyi = null;
        target.tvPrivateXieyi = null;
        target.tvWxLogin = null;
        target.tvPhoneLogin = null;

        // Clearing each listener drops the anonymous listener's reference to the activity.
        usedXiyiView.setOnClickListener(null);
        usedXiyiView = null;
        privateXiyiView.setOnClickListener(null);
        privateXiyiView = null;
        wxLoginView.setOnClickListener(null);
        wxLoginView = null;
        phoneLoginView.setOnClickListener(null);
        phoneLoginView = null;
    }
}
