/*
 * Shows tasks as selectable cards of head image and title, and lets each tap flip a task's
 * selection. The selection lives in each task's select flag. onBindViewHolder paints the card from
 * that flag, and the click handler flips the flag and repaints the same views at once, without a
 * notify call. Because the flag is stored on the entries, a later bind of the same position shows
 * the toggled state.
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
import com.example.yueding.response.TaskListResponse;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Its entries carry the select flag that both binding and clicks read and write.
     */
    List<TaskListResponse.DataBean> tasks;
    ItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskLsitVH vh = (TaskLsitVH) holder;
        GlideImageLoader2.loadImage(context, tasks.get(position).getHeadUrl(), vh.ivHead);
        vh.tvTitle.setText(tasks.get(position).getTaskName());
        // Every bind sets both the mark's visibility and the card color, since a recycled card may
        // still carry the other state.
        if (tasks.get(position).isSelect()) {
            vh.ivSelectDuihao.setVisibility(View.VISIBLE);
            vh.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.task_item_seletc_bg));
        } else {
            vh.ivSelectDuihao.setVisibility(View.GONE);
            vh.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.task_item_noseletc_bg));

        }
        // Toggle the selection state of the task and update its look
        vh.itemView.setOnClickListener(v -> {
            // The flag is read again at tap time rather than fixed at bind, so repeated taps
            // alternate: unselected, selected, unselected.
            if (tasks.get(position).isSelect()) {
                tasks.get(position).setSelect(false);
                // Repaints directly so the change shows without notifyDataSetChanged; the
                // visibility and colors match those chosen in onBindViewHolder for the same state.
                vh.ivSelectDuihao.setVisibility(View.GONE);
                vh.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.task_item_noseletc_bg));
            } else {
                // The new state is written into the entry before repainting, so the entry and the
                // card stay in step if this row is rebound later.
                tasks.get(position).setSelect(true);
                vh.ivSelectDuihao.setVisibility(View.VISIBLE);
                vh.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.task_item_seletc_bg));
            }
        });
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskLsitVH(LayoutInflater.from(context).inflate(R.layout.item_task, parent, false));
    }


    public interface ItemClickListener {
    }

    static class TaskLsitVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cardview)
        CardView cardView;
        @BindView(R.id.iv_select_duihao)
        ImageView ivSelectDuihao;

        public TaskLsitVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
