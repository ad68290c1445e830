/*
 * Turns each item of an untyped list into a TextView tag for a TagFlowLayout. The superclass holds
 * the list and calls getView for each item.
 */
package com.example.yueding.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.yueding.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public final class TaskEditTagAdapter extends com.zhy.view.flowlayout.TagAdapter {
    private Context context;
    private TagFlowLayout tagLayout;

    public TaskEditTagAdapter(Context context, List list, TagFlowLayout tagLayout) {
        super(list);
        this.context = context;
        this.tagLayout = tagLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object data) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.taskeditpop_item, tagLayout, false);
        // String.valueOf shows a null item as "null" instead of throwing.
        tv.setText(String.valueOf(data));
        return tv;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void a(int position, View view) {
        super.a(position, view);
    }
}
