/*
 * Binds the four views of EditInfoActivity. The head, sex and birthday views also get click
 * listeners that forward to onViewClicked, and they are kept in fields so unbind can remove those
 * listeners. ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap
 * does not open two pickers.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind.
     */
    private EditInfoActivity target;

    /**
     * Views that carry listeners, kept only so unbind can detach them.
     */
    private View viewIvHead;
    private View viewTvSex;
    private View viewTvBirthday;

    @UiThread
    public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the view is absent, and castView then checks its type.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        viewIvHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The name field gets no listener, so it has no stored view.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        viewTvSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        viewTvBirthday = view;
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
        EditInfoActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.etName = null;
        target.tvSex = null;
        target.tvBirthday = null;

        // The listeners refer to the activity, so removing them lets the views drop that
        // reference.
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewTvSex.setOnClickListener(null);
        viewTvSex = null;
        viewTvBirthday.setOnClickListener(null);
        viewTvBirthday = null;
    }
}
