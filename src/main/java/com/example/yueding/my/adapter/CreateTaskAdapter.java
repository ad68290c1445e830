/*
 * Shows a baby's tasks in a RecyclerView and lets the caller edit or delete them. Each row takes
 * its background colour, icon, title, description and completion and failure scores from the task
 * at its position. Edit and delete taps pass that position to the listener field. removeItem
 * deletes from the shared list and notifies the view, while addItem only notifies, so the caller
 * appends to the same list first.
 */
package com.example.yueding.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.response.BadyTaskInfoBean;
import com.example.yueding.utils.CommonUtils;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class CreateTaskAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The same list object the caller passed in; removeItem changes it directly.
     */
    private List<BadyTaskInfoBean.DataBean> tasks;

    public CreateTaskAdapter(Context context, List<BadyTaskInfoBean.DataBean> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    static class TaskVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_bianji)
        ImageView ivBianji;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_task_info)
        TextView tvTaskInfo;
        @BindView(R.id.tv_add_flower)
        TextView tvAddFlower;
        @BindView(R.id.tv_jian_flower)
        TextView tvJianFlower;

        public TaskVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskVH(LayoutInflater.from(context).inflate(R.layout.item_create_task, parent, false));
    }

    public OnTaskActionListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskVH viewHolder = (TaskVH) holder;
        //背景
        if (!TextUtils.isEmpty(tasks.get(position).getColor())) {
            // Reached only for a non-empty colour. It must be a form Color.parseColor accepts,
            // such as "#FFAA00", or binding throws.
            CommonUtils.setViewBackgroundColor(viewHolder.itemView, Color.parseColor(tasks.get(position).getColor()));
        }
        //图标
        GlideImageLoader2.loadPlaceholderImage(context, tasks.get(position).getIcon(), viewHolder.ivHead);
        //标题名称
        viewHolder.tvTaskName.setText(tasks.get(position).getTitle());
        //任务内容
        viewHolder.tvTaskInfo.setText(tasks.get(position).getInfo());

        //完成 花朵数目
        if (tasks.get(position).getWin_score() >= 0) {
            // A score of zero or more gets an explicit plus, so 3 shows 完成+3. A negative score
            // brings its own minus sign, so -2 shows 完成-2.
            viewHolder.tvAddFlower.setText("完成+" + tasks.get(position).getWin_score());
        } else {
            viewHolder.tvAddFlower.setText("完成" + tasks.get(position).getWin_score());

        }
        //失败的 花朵数目
        if (tasks.get(position).getLose_score() > 0) {
            // A lose score of 4 shows 失败+4, 0 shows 失败-0, and -4 shows 失败-4.
            viewHolder.tvJianFlower.setText("  |  失败+" + tasks.get(position).getLose_score());

        } else if(tasks.get(position).getLose_score() == 0){
            viewHolder.tvJianFlower.setText("  |  失败-" + tasks.get(position).getLose_score());

        }else {
            viewHolder.tvJianFlower.setText("  |  失败" + tasks.get(position).getLose_score());

        }
        // Both handlers capture this bind's position, which is why removeItem rebinds the rows
        // after a removed one.
        viewHolder.ivBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(position);
                }
            }
        });
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(position);
                }
            }
        });

    }

    public interface OnTaskActionListener {
        void onEdit(int position);

        void onDelete(int position);
    }

    /**
     * Removes the task from the shared list and animates its removal. If it was not the last row,
     * the rows after it are marked changed so they rebind with their new positions. Example:
     * removing position 1 of 4 leaves size 3 and refreshes positions 1 and 2.
     */
    public final void removeItem(int position) {
        tasks.remove(position);
        notifyItemRemoved(position);
        if (position != tasks.size()) {
            notifyItemRangeChanged(position, tasks.size() - position);
        }
    }

    //通知末尾新增了一项
    public final void addItem() {
        // The new task is already last, so with 5 tasks this announces an insert at 4, then marks
        // that row changed.
        notifyItemInserted(getItemCount() - 1);
        notifyItemChanged(getItemCount() - 1);
    }
}
