/*
 * Shows selectable tiles, each with an image from the bean's link and its title. The bean's is_add
 * flag drives the check mark and the card color. Binding reads the flag, and tapping a tile flips
 * the flag on the bean itself, then repaints that tile directly instead of notifying the adapter.
 * After the flip, the optional listener gets the position, so it can read the updated beans from
 * the public items list. addItems appends to the list and redraws everything.
 */
package com.example.yueding.my.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.response.BabyGoodsResponse;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class BabyGoodsAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list itself, so addItems also grows the caller's list
     * and the caller sees the toggled flags.
     */
    public List<BabyGoodsResponse.DataBean> items;
    Context context;
    /**
     * Optional. When it is null, taps only toggle the selection.
     */
    public OnItemClickListener itemClickListener;

    public BabyGoodsAdapter(Context context, List<BabyGoodsResponse.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BabyGoodsVH(LayoutInflater.from(context).inflate(R.layout.item_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BabyGoodsVH vh = (BabyGoodsVH) holder;
        GlideImageLoader2.loadImage(context, items.get(position).getLink(), vh.ivHead);
        vh.tvTitle.setText(items.get(position).getTitle());
        // Setting both states on every bind keeps a recycled holder from showing another tile's
        // check mark or color.
        if (items.get(position).isIs_add()){
            vh.ivSelectDuihao.setVisibility(View.VISIBLE);
            vh.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.task_item_seletc_bg));
        }else {
            vh.ivSelectDuihao.setVisibility(View.GONE);
            vh.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.task_item_noseletc_bg));
        }
        // The handler finds its bean by the position given to this bind.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected tiles become unselected and the reverse. Only this row's views change,
                // so no notify call is needed.
                if (items.get(position).isIs_add()){
                    items.get(position).setIs_add(false);
                    vh.ivSelectDuihao.setVisibility(View.GONE);
                    vh.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.task_item_noseletc_bg));
                }else {
                    items.get(position).setIs_add(true);
                    vh.ivSelectDuihao.setVisibility(View.VISIBLE);
                    vh.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.task_item_seletc_bg));
                }
                // Called after the flag has changed, so the listener reads the new state.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends after the existing entries, then redraws the whole list.
     */
    public final void addItems(List<BabyGoodsResponse.DataBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    static class BabyGoodsVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cardview)
        CardView cardView;
        @BindView(R.id.iv_select_duihao)
        ImageView ivSelectDuihao;


        public BabyGoodsVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
