/*
 * Binds the activity's views by id when constructed and sends clicks on six of them to its
 * onViewClicked. Each required view is looked up in the source view and cast to the field's type.
 * The clickable views are also kept in their own fields so unbind can remove their listeners.
 * unbind clears the target reference first, so a second call fails at once, and then nulls every
 * view field on the target.
 */
package com.example.yueding.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class BianJiCustomActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; null marks the bindings as already released.
     */
    private BianJiCustomActivity target;

    /**
     * Kept apart from the target's fields so unbind can still detach listeners after those fields
     * are nulled.
     */
    private View viewDelectImage;
    private View viewRightImage;
    private View viewLeftImage;
    private View viewShibaiLeftImage;
    private View viewShibaiRightImage;
    private View viewTvSave;

    @UiThread
    public BianJiCustomActivity_ViewBinding(final BianJiCustomActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException when the layout lacks the id, naming
        // the field and method given in the description string.
        view = Utils.findRequiredView(source, R.id.delect_image, "field 'delectImage' and method 'onViewClicked'");
        target.delectImage = Utils.castView(view, R.id.delect_image, "field 'delectImage'", ImageView.class);
        viewDelectImage = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks and passes the view on to
        // onViewClicked, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step, for views that need
        // only a field and no click handler.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edRwname = Utils.findRequiredViewAsType(source, R.id.ed_rwname, "field 'edRwname'", EditText.class);
        target.edRwcontent = Utils.findRequiredViewAsType(source, R.id.ed_rwcontent, "field 'edRwcontent'", EditText.class);
        target.imageRecycle = Utils.findRequiredViewAsType(source, R.id.image_recycle, "field 'imageRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onViewClicked'");
        target.leftImage = Utils.castView(view, R.id.left_image, "field 'leftImage'", ImageView.class);
        viewLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_image, "field 'rightImage' and method 'onViewClicked'");
        target.rightImage = Utils.castView(view, R.id.right_image, "field 'rightImage'", ImageView.class);
        viewRightImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shibai_left_image, "field 'shibaiLeftImage' and method 'onViewClicked'");
        target.shibaiLeftImage = Utils.castView(view, R.id.shibai_left_image, "field 'shibaiLeftImage'", ImageView.class);
        viewShibaiLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShibaiGrade = Utils.findRequiredViewAsType(source, R.id.tv_shibai_grade, "field 'tvShibaiGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shibai_right_image, "field 'shibaiRightImage' and method 'onViewClicked'");
        target.shibaiRightImage = Utils.castView(view, R.id.shibai_right_image, "field 'shibaiRightImage'", ImageView.class);
        viewShibaiRightImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dkpcRecycle = Utils.findRequiredViewAsType(source, R.id.dkpc_recycle, "field 'dkpcRecycle'", RecyclerView.class);
        target.rwlxRecycle = Utils.findRequiredViewAsType(source, R.id.rwlx_recycle, "field 'rwlxRecycle'", RecyclerView.class);
        target.tvRwlx = Utils.findRequiredViewAsType(source, R.id.tv_rwlx, "field 'tvRwlx'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BianJiCustomActivity target = this.target;
        // This check runs before anything else, so calling unbind twice throws instead of using a
        // null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields drops its references to the views; the activity later checks
        // edRwname to tell whether it has been unbound.
        target.delectImage = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.edRwname = null;
        target.edRwcontent = null;
        target.imageRecycle = null;
        target.leftImage = null;
        target.tvGrade = null;
        target.rightImage = null;
        target.shibaiLeftImage = null;
        target.tvShibaiGrade = null;
        target.shibaiRightImage = null;
        target.dkpcRecycle = null;
        target.rwlxRecycle = null;
        target.tvRwlx = null;

        // Listeners are removed through the kept view fields, because the target's copies were
        // just set to null.
        viewDelectImage.setOnClickListener(null);
        viewDelectImage = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewLeftImage.setOnClickListener(null);
        viewLeftImage = null;
        viewRightImage.setOnClickListener(null);
        viewRightImage = null;
        viewShibaiLeftImage.setOnClickListener(null);
        viewShibaiLeftImage = null;
        viewShibaiRightImage.setOnClickListener(null);
        viewShibaiRightImage = null;
    }
}
