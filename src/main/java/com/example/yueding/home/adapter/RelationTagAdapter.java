/*
 * Feeds relation options into a TagFlowLayout, turning each one into a TextView chip and
 * highlighting the chip whose id matches the selected value given at construction. The superclass
 * keeps the list and calls getView for each item. The selection cannot change after construction
 * because no setter exists.
 */
package com.example.yueding.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.response.BabyConfigResponse;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

 public final class RelationTagAdapter extends com.zhy.view.flowlayout.TagAdapter {
    private Context context;
    private TagFlowLayout tagLayout;
    private String selectedValue;

    public RelationTagAdapter(Context context, List<BabyConfigResponse.DataBean.RelationListBean.ListBean> list, TagFlowLayout tagLayout, String _selectedValue) {
        super(list);
        this.context = context;
        this.tagLayout = tagLayout;
        selectedValue = _selectedValue;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object data) {
        // Inflating against tagLayout without attaching gives the chip its layout params, and the
        // flow layout adds it.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.select_relations_item, tagLayout, false);
        BabyConfigResponse.DataBean.RelationListBean.ListBean listBean = (BabyConfigResponse.DataBean.RelationListBean.ListBean) data;
        tv.setText(listBean.getRelation());
        // The id is turned into a string before comparing, so id 3 becomes "3" and matches a
        // selectedValue of "3". A null selectedValue leaves every chip grey.
        if(selectedValue != null && selectedValue.equals(listBean.getId()+"")){
            tv.setBackground(context.getResources().getDrawable(R.drawable.yellow_yuanshape));
        }else{
            tv.setBackground(context.getResources().getDrawable(R.drawable.shape_grey_1width));
        }
        return tv;
    }

    /**
     * Only delegates to the superclass and adds no behaviour.
     */
    @Override
    public void a(int position, View view) {
        super.a(position, view);
    }

    /**
     * Like a, only delegates to the superclass.
     */
    @Override
    public void b(int position, View view) {
        super.b(position, view);
    }
}
