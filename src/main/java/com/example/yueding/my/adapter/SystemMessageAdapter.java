/*
 * Shows system messages as rows of title, content and date, with the title color telling unread
 * messages from read ones. The message list is public and is the caller's own list. addItems
 * appends a batch and clearMessages empties it, each followed by a full refresh. Row taps report
 * the bound position to itemClickListener when one is set.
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
import com.example.yueding.response.SysMessageResponse;

import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, so addItems and clearMessages change the caller's list too; it must be a
     * mutable list for them to work.
     */
    public List<SysMessageResponse.DataBean> messages;
    public ItemClickListener itemClickListener;

    public SystemMessageAdapter(Context context, List<SysMessageResponse.DataBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SysVH(LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SysVH vh = (SysVH) holder;
        vh.tvTitle.setText(messages.get(position).getTitle());
        vh.tvContent.setText(messages.get(position).getInfo());
        // An is_read of 0 picks allmessage_item_text1; any other value picks
        // allmessage_item_text2.
        if (messages.get(position).getIs_read() == 0) {
            vh.tvTitle.setTextColor(context.getResources().getColor(R.color.allmessage_item_text1));
        } else {
            vh.tvTitle.setTextColor(context.getResources().getColor(R.color.allmessage_item_text2));
        }
        vh.tvDate.setText(messages.get(position).getCtime());
        // The null check lets the adapter work with no listener set; the position reported is the
        // one captured at bind time.
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(position);
        });
    }

    static class SysVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_look_detail)
        TextView tvLookDetail;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public SysVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    public void addItems(List<SysMessageResponse.DataBean> items) {
        messages.addAll(items);
        // Redraws every row, not just the new ones; with 10 rows and 5 items added, all 15 rebind.
        notifyDataSetChanged();
    }

    public void clearMessages() {
        // Empties the list in place, so the caller's reference becomes empty too, then redraws to
        // show no rows.
        messages.clear();
        notifyDataSetChanged();
    }
}
