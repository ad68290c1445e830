/*
 * Shows a full-width popup that lists the given tags in a flow layout and reports the position of
 * the tapped tag to a callback. The constructor does all the setup: it inflates the layout, builds
 * the tag adapter over the list and sends each tag click to the listener. Because of this, the
 * tags and the listener must be supplied when the popup is created.
 */
package com.example.yueding.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.yueding.R;
import com.example.yueding.home.adapter.TaskEditTagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 添加任务唤起的自定义弹框
 */

public final class TaskEditPopup extends PopupWindow {
    Context context;
    /**
     * Holds the TagClickListener that tag taps are sent to; it must be non-null, or the click
     * handler throws NullPointerException.
     */
    TagClickListener commentPopup;
    List<String> tags;
    TagFlowLayout tagLayout;
    TaskEditTagAdapter tagAdapter;
    private View contentView;

    public TaskEditPopup(Context context,List<String> tags, TagClickListener commentPopup) {
        super(context);
        this.context = context;
        this.tags = tags;
        this.commentPopup = commentPopup;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_taskedit, null);
        setContentView(contentView);
        tagLayout = contentView.findViewById(R.id.tag_flow);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.task_edit_pop);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_item_dynamic_comment_bg));
        // The adapter is given the caller's list and the flow layout it fills.
        tagAdapter = new TaskEditTagAdapter(context,tags,tagLayout);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener(new TagFlowLayout.b_2() {
            @Override
            public boolean a(int position) {
                // Passes the tag's index in the list to the listener; the popup stays open
                // afterwards.
                TaskEditPopup.this.commentPopup.onTagSelected(position);

                return false;
            }
        });
    }

    public interface TagClickListener {
        void onTagSelected(int position);
    }

}
