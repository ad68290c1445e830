/*
 * Shows system tasks as cards of icon and title, marking checked tasks with the ivSelectDuihao
 * image and a different card color. The checked state is read from each task's is_check flag at
 * bind time and is never changed here. Taps only report the position to itemClickListener, so the
 * owner must update the flag and refresh for the look to change. Icons are loaded through
 * GlideImageLoader2.loadPlaceholderImage.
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
import com.example.yueding.response.SystemTaskResponse;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class SystemTaskListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's list, held by reference; rows show changes to it only after a notify call.
     */
    private List<SystemTaskResponse.DataBean.TaskListBean> tasks;
    public ItemClickListener itemClickListener;

    public SystemTaskListAdapter(Context context, List<SystemTaskResponse.DataBean.TaskListBean> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SystemTaskLsitVH vh = (SystemTaskLsitVH) holder;
        GlideImageLoader2.loadPlaceholderImage(context, tasks.get(position).getIcon_link(), vh.ivHead);
        vh.tvTitle.setText(tasks.get(position).getTitle());
        // Both branches set visibility and color, because a recycled card may still show the other
        // state.
        if (tasks.get(position).isIs_check()) {
            vh.ivSelectDuihao.setVisibility(View.VISIBLE);
            vh.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.task_item_seletc_bg));
        } else {
            vh.ivSelectDuihao.setVisibility(View.GONE);
            vh.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.task_item_noseletc_bg));

        }
        // The click only reports the bound position; nothing on screen changes until the listener
        // updates the data and the adapter is notified.
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null)
                 itemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read without a check.
        return tasks.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SystemTaskLsitVH(LayoutInflater.from(context).inflate(R.layout.item_task, parent, false));
    }

    public interface ItemClickListener {
        void onItemClick( int pos);
    }

    static class SystemTaskLsitVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cardview)
        CardView cardView;
        @BindView(R.id.iv_select_duihao)
        ImageView ivSelectDuihao;

        public SystemTaskLsitVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
