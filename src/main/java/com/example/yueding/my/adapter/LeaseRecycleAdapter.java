/*
 * Binds points-mall goods to rows showing a picture, a title and a score, and reports taps by
 * position. setItems swaps the list and redraws every row. setOnItemClickListener installs the tap
 * callback, and until it is called taps do nothing. The LeaseListener passed to the constructor is
 * kept in a field.
 */
package com.example.yueding.my.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.response.GoodsShopResPonse;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

/**
 * Goods of the points mall, two to a row: picture, title and price in points.
 */
public class LeaseRecycleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<GoodsShopResPonse.DataBean.ListBean> items;
    /**
     * LeaseListener declares no methods; the constructor stores it here.
     */
    private LeaseListener listener;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private LeaseItemClickListener itemClickListener;

    public interface LeaseListener {
    }

    public interface LeaseItemClickListener {
        void onItemClick(int position);
    }

    static class LeaseVH extends RecyclerView.ViewHolder {
        ImageView ivGoods;
        TextView tvTitle;
        TextView tvScore;

        public LeaseVH(@NonNull View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvScore = itemView.findViewById(R.id.tv_score);
        }
    }

    public LeaseRecycleAdapter(Context context, List<GoodsShopResPonse.DataBean.ListBean> items, LeaseListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * items must be non-null, since getItemCount calls size on it.
     */
    public void setItems(List<GoodsShopResPonse.DataBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(LeaseItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeaseVH(LayoutInflater.from(context).inflate(R.layout.item_lease, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LeaseVH vh = (LeaseVH) holder;
        GlideImageLoader2.loadPlaceholderImage(context, items.get(position).getPic(), vh.ivGoods);
        vh.tvTitle.setText(items.get(position).getTitle());
        // Appends the unit to the score, for example 100 becomes "100积分".
        vh.tvScore.setText(items.get(position).getScore() + "积分");
        // The listener receives the position the row had at bind time.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });
    }
}
