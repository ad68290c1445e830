/*
 * Shows comments in a RecyclerView, one row per entry of the shared comments list, with avatar,
 * name, date, text and a delete button. onCreateViewHolder inflates the comment row into a
 * DynamicDetailComVH, and onBindViewHolder fills it from the comment at that position. Row taps
 * and delete taps go by position to an optional OnCommentClickListener set through
 * setOnItemClickListener; with no listener set they do nothing.
 */
package com.example.yueding.dynamic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.response.CommentResponse;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.PrefsUtils;

import java.util.List;

public class DynamicDetailCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and stored by reference, so the caller can edit it directly; row count and binding
     * read it live, and edits appear only after a notify call.
     */
    public List<CommentResponse.DataBean> comments;
    private Context context;


    public DynamicDetailCommentAdapter(Context context, List<CommentResponse.DataBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public interface OnCommentClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }

    OnCommentClickListener itemClickListener;

    public void setOnItemClickListener(OnCommentClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicDetailComVH(LayoutInflater.from(context).inflate(R.layout.item_dynamic_detail_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DynamicDetailComVH vh = (DynamicDetailComVH) holder;
        vh.tvName.setText(comments.get(position).getNickname());
        // Sex code 2 picks the female default avatar; any other value gets the male one.
        if (comments.get(position).getSex() == 2) {
            GlideImageLoader2.loadImageWithResource(context, comments.get(position).getHead_pic(), R.mipmap.head_women, vh.ivHead);
        } else {
            GlideImageLoader2.loadImageWithResource(context, comments.get(position).getHead_pic(), R.mipmap.head_man, vh.ivHead);
        }

        // A non-zero pid marks a reply. The text becomes "回复 name：info" as HTML, with the name in
        // a second colour. Name and info are HTML-escaped first, so a '<' in user text shows as
        // typed and does not break the markup; String.valueOf turns a null into the text "null".
        if (comments.get(position).getPid() != 0) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("<font color=\"#202020\">回复 </font>").
                    append("<font color=\"#3C5079\">" + TextUtils.htmlEncode(String.valueOf(comments.get(position).getReply_name())) + "：</font>").
                    append("<font color=\"#202020\">" + TextUtils.htmlEncode(String.valueOf(comments.get(position).getInfo())) + "</font>");
            vh.tvContent.setText(Html.fromHtml(buffer.toString()));
        } else {
            vh.tvContent.setText(comments.get(position).getInfo());
        }
        vh.ivHead.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // 头像点击暂不处理
            }
        });
        vh.tvDate.setText(comments.get(position).getCtime());
        // The delete button shows only on the user's own comments: the comment's member_id is
        // compared with the stored member_id, with -1 passed as the fallback.
        if (comments.get(position).getMember_id() == PrefsUtils.getInt2(context,"member_id",-1)) {
            vh.tvDelete.setVisibility(View.VISIBLE);
        } else {
            vh.tvDelete.setVisibility(View.GONE);

        }
        // The lambda keeps the position from bind time, so the listener gets the index the row had
        // when it was last bound.
        vh.tvDelete.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onDeleteClick(position);
            }
        });

        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    static class DynamicDetailComVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public DynamicDetailComVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
