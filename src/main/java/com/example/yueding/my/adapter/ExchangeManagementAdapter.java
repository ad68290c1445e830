/*
 * Binds a list of exchange goods to title tiles, colours the selected tile, and reports taps by
 * position. The host sets items and selectedId through the setters, each of which redraws the
 * whole list. Taps reach the host through the public itemClickListener field.
 */
package com.example.yueding.my.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.response.BadyGoodsListDhxBean;
import com.example.yueding.utils.CommonUtils;

import java.util.List;

/**
 * Grid of exchange goods; the one whose id is selectedId is drawn in the highlight colour.
 */
public class ExchangeManagementAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BadyGoodsListDhxBean.DataBean> items;
    /**
     * Stays 0 until setSelectedId is called, and a value of 0 highlights nothing.
     */
    private int selectedId;
    /**
     * Public field; while it is null, taps are ignored.
     */
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ExchangeVH extends RecyclerView.ViewHolder {
        TextView exchangeTitle;

        public ExchangeVH(@NonNull View itemView) {
            super(itemView);
            exchangeTitle = itemView.findViewById(R.id.exchange_title);
        }
    }

    public ExchangeManagementAdapter(Context context, List<BadyGoodsListDhxBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the list reference and redraws every row. The list must be non-null, because
     * getItemCount calls size on it.
     */
    public void setItems(List<BadyGoodsListDhxBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Matched against item ids, not positions. For example, selectedId 7 highlights whichever row
     * has id 7.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExchangeVH(LayoutInflater.from(context).inflate(R.layout.exchange_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ExchangeVH vh = (ExchangeVH) holder;
        // The "add" tile has id 0, so it is never highlighted while a real item is selected.
        boolean selected = selectedId != 0 && items.get(position).getId() == selectedId;
        CommonUtils.setViewBackgroundColor(vh.itemView, context.getResources().getColor(selected ? R.color.hot_act_daojishi : R.color.article_detail_date));
        vh.exchangeTitle.setText(items.get(position).getTitle());
        // position is captured at bind time, so the listener gets the index the row had when it
        // was last bound.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });
    }
}
