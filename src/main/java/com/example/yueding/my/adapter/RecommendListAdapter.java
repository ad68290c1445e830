/*
 * Lists articles in a RecyclerView using item_recommend rows, each filled from one
 * ArticleListResponse.DataBean with title, creation time and, when present, the first picture.
 * Each row reports two kinds of tap, one on the recommend view and one anywhere else on the row,
 * to a RecommendListener with the position the row was bound at. Unlike the other adapters here it
 * offers no method to change the list after construction.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.response.ArticleListResponse;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class RecommendListAdapter extends RecyclerView.Adapter {
    private Context context;
    public List<ArticleListResponse.DataBean> dataList;
    /**
     * Assigned directly by callers; while it is null, both kinds of tap do nothing.
     */
    public RecommendListener listener;

    public RecommendListAdapter(Context context, List<ArticleListResponse.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_recommend, parent, false);
        return new RecommendVH(v);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RecommendVH vh = (RecommendVH) holder;
        vh.tvTitle.setText(dataList.get(position).getTitle());
        vh.tvDate.setText(dataList.get(position).getCtime());

        // Only the first entry of pic_str is shown; a null or empty list hides the image with GONE
        // so the row leaves no space for it.
        if (dataList.get(position).getPic_str() != null && dataList.get(position).getPic_str().size() > 0) {
            // Set back to VISIBLE on every bind because a recycled row may have been hidden for an
            // earlier item.
            vh.ivImg.setVisibility(View.VISIBLE);
            GlideImageLoader2.loadImageWithSize(context, dataList.get(position).getPic_str().get(0), vh.ivImg, 5f);
        } else {
            vh.ivImg.setVisibility(View.GONE);
        }
        vh.tvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecommendClick(position);
                }
            }
        });
        // A tap on tvRecommend is consumed by its own listener, so it reaches onRecommendClick
        // rather than onItemClick.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    static class RecommendVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_recommend)
        TextView tvRecommend;

        public RecommendVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface RecommendListener {
        void onItemClick(int pos);

        void onRecommendClick(int position);
    }


}
