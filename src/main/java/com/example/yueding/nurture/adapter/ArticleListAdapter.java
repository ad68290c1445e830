/*
 * Feeds a RecyclerView with article rows, each showing a title and date plus, depending on the
 * item's picture list, one wide image, a row of three images, or no image. Item clicks are passed
 * by position to an optional OnItemClickListener set through the public field. The context must be
 * an Activity, because image widths are worked out from the screen width.
 */
package com.example.yueding.nurture.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.response.ArticleListResponse;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

/**
 * 文章列表适配器
 */
public class ArticleListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list is used as passed in, and getItemCount reads its size on every call.
     */
    public List<ArticleListResponse.DataBean> items;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    public OnItemClickListener itemClickListener;

    public ArticleListAdapter(Context context, List<ArticleListResponse.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent so layout params apply, but not attached to it; the
        // RecyclerView attaches the row itself.
        return new ArticleVH(LayoutInflater.from(context).inflate(R.layout.item_article_list,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ArticleVH vh = (ArticleVH) viewHolder;
        vh.tvTitle.setText(items.get(position).getTitle());
        vh.tvDate.setText(items.get(position).getCtime());
        // One or two pictures take the single wide-image layout, and only the first picture is
        // shown.
        if (items.get(position).getPic_str() != null && items.get(position).getPic_str().size() < 3
                && items.get(position).getPic_str().size() > 0) {
            vh.iv1.setVisibility(View.VISIBLE);
            vh.clIv.setVisibility(View.GONE);
            // The width is the screen width minus 30dp and the height is 4/7 of it. For example, a
            // 1080 px screen at density 3 loses 90 px, giving 990 px wide and 990/7*4 = 565.7,
            // cast to 565 px high.
            float ivWidth = DensityUtils.getScreenWidth((Activity) context) - DensityUtils.dp2px(context, 30.0F);
            ViewGroup.LayoutParams layoutParams = vh.iv1.getLayoutParams();
            layoutParams.width = (int) ivWidth;
            layoutParams.height = (int) (ivWidth / 7.0F * 4.0F);
            vh.iv1.setLayoutParams(layoutParams);
            GlideImageLoader2.loadImageWithSize(context, items.get(position).getPic_str().get(0), vh.iv1, 5.0F);
        } else if (items.get(position).getPic_str() != null && items.get(position).getPic_str().size() >= 3) {
            vh.clIv.setVisibility(View.VISIBLE);
            vh.iv1.setVisibility(View.GONE);
            // Each image is a third of the screen width minus 48dp and 4/5 as tall. For example,
            // (1080 − 144) / 3 = 312 px wide and 249.6, cast to 249 px high.
            float ivWidth = (DensityUtils.getScreenWidth((Activity) context) - DensityUtils.dp2px(context, 48.0F)) / 3.0F;
            ViewGroup.LayoutParams params1 = vh.iv31.getLayoutParams();
            ViewGroup.LayoutParams params2 = vh.iv32.getLayoutParams();
            ViewGroup.LayoutParams params3 = vh.iv33.getLayoutParams();
            params1.width = (int) (ivWidth);
            params1.height = (int) (ivWidth / 5.0F * 4.0F);
            params2.width = (int) (ivWidth);
            params2.height = (int) (ivWidth / 5.0F * 4.0F);
            params3.width = (int) (ivWidth);
            params3.height = (int) (ivWidth / 5.0F * 4.0F);
            vh.iv31.setLayoutParams(params1);
            vh.iv32.setLayoutParams(params2);
            vh.iv33.setLayoutParams(params3);
            GlideImageLoader2.loadImageWithSize(context, items.get(position).getPic_str().get(0), vh.iv31, 5.0F);
            GlideImageLoader2.loadImageWithSize(context, items.get(position).getPic_str().get(1), vh.iv32, 5.0F);
            GlideImageLoader2.loadImageWithSize(context, items.get(position).getPic_str().get(2), vh.iv33, 5.0F);
        } else {
            vh.clIv.setVisibility(View.GONE);
            vh.iv1.setVisibility(View.GONE);
        }
        // A fresh listener is set on every bind and reports the position that this bind received.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Holds one row's views, which ButterKnife assigns in the constructor.
     */
    static class ArticleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_3_1)
        ImageView iv31;
        @BindView(R.id.iv_3_2)
        ImageView iv32;
        @BindView(R.id.iv_3_3)
        ImageView iv33;
        @BindView(R.id.cl_iv)
        ConstraintLayout clIv;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ArticleVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
