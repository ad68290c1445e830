/*
 * Supplies text-only tag views for the dynamic list's flow layout, inflating a fresh view for each
 * position and showing each item's string form.
 */
package com.example.yueding.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.yueding.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/*
* 设置动态标签样式的适配器
* */
public final class TagTextAdapter extends TagAdapter {

    private Context context;
    private TagFlowLayout tagLayout;

    public TagTextAdapter(Context context, List<String> datas, TagFlowLayout tagLayout) {
        super(datas);

        this.context = context;
        this.tagLayout = tagLayout;
    }

    @Override
    public final View getView(FlowLayout parent, int position, Object t) {
        // Inflating against the tag layout without attaching applies its layout parameters and
        // leaves placement to the flow layout.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_synamic_list_tag_flowlayout, tagLayout, false);
        // 设置标签内容
        tv.setText(String.valueOf(t));
        return tv;
    }

}
