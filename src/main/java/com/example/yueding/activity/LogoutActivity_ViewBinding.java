/*
 * Binds LogoutActivity's tvBtn to the view with id tv_btn and sends its clicks to the no-argument
 * onViewClicked through a debouncing listener; unbind undoes both and may run only once.
 */
package com.example.yueding.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class LogoutActivity_ViewBinding implements Unbinder {
    private LogoutActivity target;
    private View tvBtnView;

    @UiThread
    public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
        this.target = target;

        View view;
        // If tv_btn is missing from the layout, findRequiredView fails with a message naming the
        // field and method. The raw view is also kept in tvBtnView so that unbind can remove its
        // listener.
        target.tvBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'"), R.id.tv_btn, "field 'tvBtn'", TextView.class);
        tvBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoutActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBtn = null;

        tvBtnView.setOnClickListener(null);
        tvBtnView = null;
    }
}
