/*
 * Shows score-log records in a list, one row per entry, reading info, ctime and score from each.
 * setItems swaps the whole list and redraws; items must not be null, since getItemCount calls size
 * on it. A score of 0 shows as "0", with no sign.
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
import com.example.yueding.response.MemberScoreLogBean;

import java.util.List;

/**
 * One row per score record: what it was for, when, and the score change.
 */
public class IntegralRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Replaced as a whole by setItems; row i shows items.get(i).
     */
    private List<MemberScoreLogBean.DataBean> items;

    static class RecordVH extends RecyclerView.ViewHolder {
        TextView tvInfo;
        TextView tvTime;
        TextView tvScore;

        public RecordVH(@NonNull View itemView) {
            super(itemView);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvScore = itemView.findViewById(R.id.tv_score);
        }
    }

    public IntegralRecordAdapter(Context context, List<MemberScoreLogBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<MemberScoreLogBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordVH(LayoutInflater.from(context).inflate(R.layout.item_integral_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordVH vh = (RecordVH) holder;
        MemberScoreLogBean.DataBean bean = items.get(position);
        // info and ctime fill their views as received, and ctime is not reformatted.
        vh.tvInfo.setText(bean.getInfo());
        vh.tvTime.setText(bean.getCtime());
        // A gain shows its plus sign, e.g. 2 -> "+2"; a loss already carries "-".
        vh.tvScore.setText(bean.getScore() > 0 ? "+" + bean.getScore() : bean.getScore() + "");
    }
}
