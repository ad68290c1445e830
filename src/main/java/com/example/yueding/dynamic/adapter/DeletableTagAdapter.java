/*
 * Renders each tag as a row holding text and a delete icon, inflated fresh for every position, and
 * sends a tap on the icon to an optional listener along with that tag's index. The adapter never
 * removes the tag itself; changing the data and refreshing is left to whoever handles the
 * callback. Both view fields are overwritten on every getView call, so they only point at the most
 * recently built tag.
 */
package com.example.yueding.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yueding.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/*
 * 封装删除按钮，设置可删除文字标签的适配器
 * */
public final class DeletableTagAdapter extends TagAdapter {
    private Context context;
    private TagFlowLayout tagLayout;

    private TextView tagContent;
    private ImageView deleteButton;

    /**
     * Public and unset by default; while it is null, taps on a delete icon do nothing.
     */
    public OnTagDeleteListener listener;

    public interface OnTagDeleteListener{
        void onDelete(int index);
    }

    public DeletableTagAdapter(Context context, List<String> datas, TagFlowLayout tagLayout) {
        super(datas);

        this.context = context;
        this.tagLayout = tagLayout;
    }

    @Override
    public final View getView(FlowLayout parent, final int position, Object t) {
        LinearLayout container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_cuohao_tag_flowlayout, tagLayout, false);
        tagContent = container.findViewById(R.id.tv_content);
        deleteButton = container.findViewById(R.id.iv_delete);
        // 设置标签内容
        tagContent.setText(String.valueOf(t));
        // 设置删除图标点击事件
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The index is the position captured when this view was built, so it no longer
                    // matches if the list changes and the views are not rebuilt.
                    listener.onDelete(position);
                }
            }
        });
        return container;
    }

}
