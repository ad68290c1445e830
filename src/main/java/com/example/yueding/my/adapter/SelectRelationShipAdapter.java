/*
 * Lists relationship groups, each row showing a group title above a TagFlowLayout of that group's
 * tags. At each bind a RelationTagAdapter is built from the group's tag list and the shared
 * selectedIds string, then attached to the row's flow layout. A tag tap is reported to
 * OnRelationItemClickListener as two indexes: the group's position and the tag's position within
 * that group.
 */
package com.example.yueding.my.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.home.adapter.RelationTagAdapter;
import com.example.yueding.response.BabyConfigResponse;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SelectRelationShipAdapter extends RecyclerView.Adapter {
    public List<BabyConfigResponse.DataBean.RelationListBean> relations;
    private Context context;
    OnRelationItemClickListener itemClickListener;
    /**
     * Holds only the adapter made by the latest bind; each row keeps its own adapter through its
     * TagFlowLayout.
     */
    private RelationTagAdapter tagAdapter;
    /**
     * Passed unchanged to every RelationTagAdapter; this class never reads or alters it.
     */
    private String selectedIds;

    public SelectRelationShipAdapter(Context context, List<BabyConfigResponse.DataBean.RelationListBean> relations, String selectedIds) {
        this.context = context;
        this.relations = relations;
        this.selectedIds = selectedIds;
    }

    @Override
    public int getItemCount() {
        return relations.size();
    }

    public void setOnItemClickListener(OnRelationItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectRelationVN(LayoutInflater.from(context).inflate(R.layout.item_select_relationship, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectRelationVN vn = (SelectRelationVN) holder;
        vn.tvTitle.setText(relations.get(position).getRelation());
        // A fresh tag adapter is built on each bind, since a recycled row may now show another
        // group's tags.
        tagAdapter = new RelationTagAdapter(context, relations.get(position).getList(), vn.tagFlow, selectedIds);
        vn.tagFlow.setAdapter(tagAdapter);
        // position1 indexes the tag inside this group and position is the group row, e.g. the
        // third tag of the second group reports (1, 2).
        vn.tagFlow.setOnTagClickListener(position1 -> {
            if (itemClickListener != null) {
                itemClickListener.onTagClick(position, position1);
            }
            // The boolean result goes back to TagFlowLayout; false is returned whether or not a
            // listener is set.
            return false;
        });
    }

    public interface OnRelationItemClickListener {
        void onTagClick(int relationPosition,int  tagPosition);
    }

    static class SelectRelationVN extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tag_flow)
        TagFlowLayout tagFlow;

        public SelectRelationVN(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
