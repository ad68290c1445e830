/*
 * Shows a baby's task list as cards and switches between a normal mode and an edit mode. In edit
 * mode, edit and delete icons appear and whole-row taps are ignored. onBindViewHolder reads the
 * task at the position to choose a completed layout (score shown) or an open one (icon and task
 * colour). Row taps go to itemClickListener, and icon taps go to the OnTaskActionListener given at
 * construction. setMode and RefreshAllRows both rebind every row through notifyDataSetChanged.
 */
package com.example.yueding.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.home.HomeMarkerInterface;
import com.example.yueding.response.BadyTaskListResponse;
import com.example.yueding.utils.CommonUtils;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class TaskWallNextAdapter extends RecyclerView.Adapter implements HomeMarkerInterface {
    public List<BadyTaskListResponse.DataBean.TaskListBean> tasks;
    Context context;
    /**
     * A mode of 0 is normal. Any other value is edit mode.
     */
    int mode = 0;
    private OnTaskActionListener actionListener;

    public interface OnTaskActionListener {
        void onActionClick(int position, int type);
    }

    public TaskWallNextAdapter(Context context, List<BadyTaskListResponse.DataBean.TaskListBean> tasks, OnTaskActionListener actionListener) {
        this.context = context;
        this.tasks = tasks;
        this.actionListener = actionListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TaskWallNextAdapter.ArticleVH(LayoutInflater.from(context).inflate(R.layout.taskwall_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        ArticleVH vh = (ArticleVH) holder;
        // Every visibility is set in both branches, so a recycled holder never keeps the last
        // mode's state.
        if (mode == 0) {
            vh.bianji_img.setVisibility(View.GONE);
            vh.delect_image.setVisibility(View.GONE);
            vh.view.setVisibility(View.VISIBLE);
            vh.tv_monthtimes.setVisibility(View.VISIBLE);
        } else {
            vh.bianji_img.setVisibility(View.VISIBLE);
            vh.delect_image.setVisibility(View.VISIBLE);
            vh.view.setVisibility(View.GONE);
            vh.tv_monthtimes.setVisibility(View.GONE);
        }


        //item点击事件
        vh.itemView.setOnClickListener(v -> {

            // A row tap is reported only in mode 0 and only when a listener is set. It passes the
            // position captured at bind time together with that task's is_win.
            if (itemClickListener != null && mode == 0) {

                itemClickListener.onItemClick(i, tasks.get(i).getIs_win());

            }


        });

        // An is_win of 1 selects the completed layout: the icon is hidden, the score is shown and
        // the fixed background colour is used.
        if (tasks.get(i).getIs_win() == 1) {
            vh.tv_monthtimes.setText(tasks.get(i).getWin_num());
            vh.image.setVisibility(View.GONE);
            vh.tv_score.setVisibility(View.VISIBLE);
            // Scores get a sign. For example, 5 shows "+5" and -3 shows "-3", while 0 shows "-0".
            if (tasks.get(i).getScore()==0){
                vh.tv_score.setText("-0");
            }
            if (tasks.get(i).getScore()>0){
                vh.tv_score.setText("+"+tasks.get(i).getScore());
            }
            if (tasks.get(i).getScore()<0){
                vh.tv_score.setText(""+tasks.get(i).getScore());
            }
           CommonUtils.setViewBackgroundColor(vh.layout,context.getResources().getColor(R.color.article_detail_date));
        } else {

            // Color.parseColor throws on a string it cannot parse. When the colour is empty, the
            // background is left untouched, so it keeps whatever the recycled holder last had.
            if (!TextUtils.isEmpty(tasks.get(i).getColor()))
            {
                CommonUtils.setViewBackgroundColor(vh.layout,Color.parseColor(tasks.get(i).getColor()));
            }
            vh.tv_monthtimes.setText("打卡");
            vh.image.setVisibility(View.VISIBLE);
            vh.tv_score.setVisibility(View.GONE);

        }

        GlideImageLoader2.loadImageWithResource(context, tasks.get(i).getIcon(), R.mipmap.video, vh.image);
        //任务名子
        vh.tv_title.setText(tasks.get(i).getTitle());
        //任务说明
        vh.tv_content.setText(tasks.get(i).getInfo());

        // Action type 1 is sent for the edit icon and 2 for the delete icon.
        vh.bianji_img.setOnClickListener(new TaskActionClickListener(context, i, 1));
        vh.delect_image.setOnClickListener(new TaskActionClickListener(context, i, 2));

        //是否为1行还是2行动态规范大小
        vh.tv_title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A two-line title gives image_a a height of 110dp. Any other line count gives
                // 86dp.
                if (vh.tv_title.getLineCount() == 2) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtils.dpToPx(context, 110));
                    vh.image_a.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtils.dpToPx(context, 86));
                    vh.image_a.setLayoutParams(layoutParams);
                }
                //回调回调之后remove掉
                if (vh.tv_title.getLineCount() > 0) {

                    vh.tv_title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // The tasks list must not be null.
        return tasks.size();
    }

    /**
     * 编辑点击器
     */
    final class TaskActionClickListener implements View.OnClickListener {

        /**
         * Holds the row position and action type fixed at bind time and passes both to the
         * adapter's actionListener on click.
         */
        Context context;
        int position;
        int actionType;

        public TaskActionClickListener(Context context, int position, int actionType) {
            this.context = context;
            this.position = position;
            this.actionType = actionType;
        }

        @Override
        public void onClick(View view) {
            // actionListener is not null-checked, so it must be supplied to the constructor before
            // the icons can be tapped.
            actionListener.onActionClick(position, actionType);
        }
    }

    /**
     * 切换编辑
     *
     * @param _mode
     */
    public final void setMode(int _mode) {
        // Any non-zero value enables edit mode. The rebind then toggles the icons and click
        // handling on every visible row.
        mode = _mode;
        notifyDataSetChanged();
    }

    static class ArticleVH extends RecyclerView.ViewHolder {

        @BindView(R.id.delect_image)
        ImageView delect_image;
        @BindView(R.id.bianji_img)
        ImageView bianji_img;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.image_a)
        ImageView image_a;
        @BindView(R.id.tv_monthtimes)
        TextView tv_monthtimes;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_score)
        TextView tv_score;

        public ArticleVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Public field for the caller to set. While it is null, row taps do nothing.
     */
    public OnTaskItemClickListener itemClickListener;

    public interface OnTaskItemClickListener {
        void onItemClick(int position, int isDo);
    }

    /**
     * Wraps a full refresh as a Runnable, so it can be handed to anything that runs one, such as
     * View.post.
     */
    public static final class RefreshAllRows implements Runnable {
        final TaskWallNextAdapter adapter;

        public RefreshAllRows(TaskWallNextAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void run() {
            adapter.notifyDataSetChanged();
        }
    }
}
