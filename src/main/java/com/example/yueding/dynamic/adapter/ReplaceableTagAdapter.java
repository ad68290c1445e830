/*
 * Displays tags as plain text views and lets the caller swap the whole tag set at once.
 * replaceData refills the list given at construction in place, so the caller's own list changes
 * too, and then calls the inherited b().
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

public final class ReplaceableTagAdapter extends TagAdapter {

    private List<String> tags;
    private Context context;
    private TagFlowLayout tagLayout;

    public ReplaceableTagAdapter(Context context, List<String> datas, TagFlowLayout tagLayout) {
        super(datas);
        this.tags = datas;
        this.context = context;
        this.tagLayout = tagLayout;

    }

    @Override
    public final View getView(FlowLayout parent, int position, Object t) {
        // Each position gets a freshly inflated view that is laid out against the tag layout but
        // not attached to it.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_dynamic_release_flowlayout, tagLayout, false);
        // 设置标签内容
        tv.setText(String.valueOf(t));
        return tv;
    }

    /**
     * Both overrides only pass their arguments through to the inherited methods.
     */
    @Override
    public final void a(int position, View view) {
        super.a(position, view);
    }

    @Override
    public final void b(int position, View view) {
        super.b(position, view);
    }

    /*
     * 替换数据
     * */
    public final void replaceData(List<String> newDatas){
        // Clearing and refilling keeps the same list object; if the same list is passed as
        // newDatas, it is emptied before addAll runs and ends up empty.
        this.tags.clear();
        this.tags.addAll(newDatas);
        b();
    }
}
