/*
 * Looks up by id every view that all feed rows share (avatar, names, content, task panel, tag
 * flow, share icon, comment and like counters) and assigns each to the holder's field. unbind
 * nulls them all again. The three media-row bindings extend this one and call into it first, so
 * this class handles the shared part of every row type.
 */
package com.example.yueding.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DynamicListAdapter$TextVH_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder again; it becomes null once unbind has run.
     */
    private DynamicListAdapter.TextVH target;

    @UiThread
    public DynamicListAdapter$TextVH_ViewBinding(DynamicListAdapter.TextVH target, View source) {
        this.target = target;

        // Each lookup is a required one, so a layout that lacks any of these ids fails while the
        // holder is being built, not later when a field is first used.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
        target.tvNameAndDate = Utils.findRequiredViewAsType(source, R.id.tv_name_and_date, "field 'tvNameAndDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivTask = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'ivTask'", ImageView.class);
        target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
        target.clTaskType = Utils.findRequiredViewAsType(source, R.id.cl_task_type, "field 'clTaskType'", ConstraintLayout.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    }

    /**
     * Subclasses must call this after clearing their own fields, as all three media-row bindings
     * do; it is the call that clears the shared fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        DynamicListAdapter.TextVH target = this.target;
        // A null target means this binding was already released, so a second call throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so the check above catches any later call.
        this.target = null;

        target.ivHead = null;
        target.tvChildName = null;
        target.tvNameAndDate = null;
        target.tvContent = null;
        target.ivTask = null;
        target.tvTaskType = null;
        target.clTaskType = null;
        target.tagFlow = null;
        target.ivShare = null;
        target.tvCommentCount = null;
        target.tvZanCount = null;
    }
}
