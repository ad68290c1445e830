/*
 * Finds the activity's views by id and stores them in its fields. It wires the cancel, complete
 * and create-tag views to onViewClicked through debouncing click listeners. unbind nulls every
 * field and detaches those listeners; it can run once, because a second call finds target already
 * null and throws.
 */
package com.example.yueding.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TuiJianTagsActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    private TuiJianTagsActivity target;

    @UiThread
    public TuiJianTagsActivity_ViewBinding(TuiJianTagsActivity target, View source) {
        this.target = target;

        View view;
        // The three clickable views are also stored in this class's own fields so that unbind can
        // detach their listeners.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        this.cancelView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // one has been handled, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        this.completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handling are looked up and cast in one step; a missing required view
        // makes the lookup throw.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        target.tfSelectTag = Utils.findRequiredViewAsType(source, R.id.tf_select_tag, "field 'tfSelectTag'", TagFlowLayout.class);
        target.rlTuijian = Utils.findRequiredViewAsType(source, R.id.rl_tuijian, "field 'rlTuijian'", RelativeLayout.class);
        target.tfTuijianTag = Utils.findRequiredViewAsType(source, R.id.tf_tuijian_tag, "field 'tfTuijianTag'", TagFlowLayout.class);
        target.llCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_create_tag, "field 'tvCreateTag' and method 'onViewClicked'");
        target.tvCreateTag = Utils.castView(view, R.id.tv_create_tag, "field 'tvCreateTag'", TextView.class);
        this.createTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        target.tfMoreTag = Utils.findRequiredViewAsType(source, R.id.tf_more_tag, "field 'tfMoreTag'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TuiJianTagsActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's etSearch and ivCancel checks detect the unbound
        // state.
        target.ivCancel = null;
        target.tvComplete = null;
        target.etSearch = null;
        target.llSelect = null;
        target.tfSelectTag = null;
        target.rlTuijian = null;
        target.tfTuijianTag = null;
        target.llCreate = null;
        target.tvCreateTag = null;
        target.llMore = null;
        target.tfMoreTag = null;

        // Each listener is detached before the view reference is dropped.
        cancelView.setOnClickListener(null);
        cancelView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        createTagView.setOnClickListener(null);
        createTagView = null;
    }

    /**
     * Stored by the constructor only so that unbind can remove their click listeners.
     */
    private View cancelView;
    private View completeView;
    private View createTagView;
}
