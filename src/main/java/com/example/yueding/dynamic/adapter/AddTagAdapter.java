/*
 * Builds each tag chip in the flow layout as a plain text view and adds a leading plus icon to the
 * final entry of the supplied list, so that entry reads as an add-tag button. The adapter keeps
 * the caller's list only to work out which position is last, so the caller must place that entry
 * at the end.
 */
package com.example.yueding.dynamic.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.yueding.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/*
* 发布动态页面标签流布局
* 仅显示文字，最后一项显示加标签样式
* */
public final class AddTagAdapter extends TagAdapter {

    private Context context;
    private TagFlowLayout tagLayout;
    private List<String> tags;

    public AddTagAdapter(Context context, List<String> datas, TagFlowLayout tagLayout) {
        super(datas);

        this.context = context;
        this.tagLayout = tagLayout;
        this.tags = datas;
    }

    @Override
    public final View getView(FlowLayout parent, int position, Object t) {
        // Inflating against the tag layout without attaching it gives the view that layout's
        // parameters and leaves attaching the view to the flow layout.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_dynamic_release_nocheck_flow, tagLayout, false);
        // 设置标签内容
        tv.setText(String.valueOf(t));
        /*设置加号*/
        if(position == tags.size() - 1){
            // Only the position equal to size minus one gets the icon: with three tags, position 2
            // has it, and an empty list builds no views at all.
            Drawable addDrawable = context.getResources().getDrawable(R.mipmap.add_tag);
            tv.setCompoundDrawablesWithIntrinsicBounds( addDrawable,null, null, null);
        }
        return tv;
    }

}
