/*
 * Shows received comments, replies and likes in a RecyclerView, one row per entry of the shared
 * items list. onCreateViewHolder inflates the row, and the holder binds its views through
 * ButterKnife. onBindViewHolder then fills the row from the entry at that position: colours follow
 * the read state, the action text follows pid, and the preview of the original post follows type.
 * Row taps reach the public listener field as positions.
 */
package com.example.yueding.my.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.example.yueding.response.ComAndReplayResponse;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

/**
 * 收到的评论回复
 */
public class CommentReplayAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference and public, so the caller may change it but must then notify the adapter.
     * getItemCount reads its size, so it must not be null.
     */
    public List<ComAndReplayResponse.DataBean> items;
    static class ComRepVH extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_dynamic_content)
        TextView tvDynamicContent;
        @BindView(R.id.iv_dynamic_img)
        ImageView ivDynamicImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        public ComRepVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public CommentReplayAdapter(Context context, List<ComAndReplayResponse.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ComRepVH(LayoutInflater.from(context).inflate(R.layout.item_comment_replay,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ComRepVH viewHolder = (ComRepVH) holder;
        //头像
        if (items.get(position).getSex() == 2){
            GlideImageLoader2.loadImageWithResource(context,items.get(position).getHead_pic(),R.mipmap.head_women,viewHolder.ivHead);
        }else {
            GlideImageLoader2.loadImageWithResource(context,items.get(position).getHead_pic(),R.mipmap.head_man,viewHolder.ivHead);
        }
        StringBuffer titleBUffer = new StringBuffer();
        // The nickname is HTML-escaped before it is wrapped in markup, so characters like < or &
        // show as text. A null nickname becomes the text "null" through String.valueOf.
        titleBUffer.append("<font color=\"#3C64A1\">"+TextUtils.htmlEncode(String.valueOf(items.get(position).getNickname()))+"</font>");
        // is_read 0 draws the action text black and any other value grey. pid 1 means reply, 0
        // comment and 2 like; any other pid leaves only the nickname.
        if (items.get(position).getIs_read() == 0){//未读
            if (items.get(position).getPid() == 1){//回复
                titleBUffer.append("<font color=\"#000000\">"+"回复"+"</font>");
            }else if(items.get(position).getPid() == 0 ){//评论
                titleBUffer.append("<font color=\"#000000\">"+"评论了你的动态"+"</font>");
            }else if (items.get(position).getPid() == 2){//点赞
                titleBUffer.append("<font color=\"#000000\">"+"赞了你的动态"+"</font>");
            }
        }else {//已读
            if (items.get(position).getPid() == 1){//回复
                titleBUffer.append("<font color=\"#8a8a8a\">"+"回复"+"</font>");
            }else if(items.get(position).getPid() == 0 ){//评论
                titleBUffer.append("<font color=\"#8a8a8a\">"+"评论了你的动态"+"</font>");

            }else if (items.get(position).getPid() == 2){//点赞
                titleBUffer.append("<font color=\"#8a8a8a\">"+"赞了你的动态"+"</font>");

            }
        }
        //名字
        viewHolder.tvName.setText(Html.fromHtml(titleBUffer.toString()));

        // Empty or null info hides the content line. Visibility is set in both branches because a
        // recycled holder keeps the state of an earlier row.
        if (TextUtils.isEmpty(items.get(position).getInfo())){
            viewHolder.tvContent.setVisibility(View.GONE);
        }else {
            //评论内容
            if (items.get(position).getIs_read() == 0){//未读
                viewHolder.tvContent.setTextColor(Color.parseColor("#000000"));//未读
            }else {
                viewHolder.tvContent.setTextColor(Color.parseColor("#8a8a8a"));//已读

            }
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            viewHolder.tvContent.setText(items.get(position).getInfo());
        }
        //评论或者赞当时的时间
        viewHolder.tvDate.setText(items.get(position).getCtime());

        //原动态内容
        viewHolder.tvDynamicContent.setVisibility(View.GONE);
        // All preview views are hidden first so a recycled row does not keep another type's image,
        // play icon or text; each branch then shows only its own views.
        viewHolder.ivDynamicImg.setVisibility(View.GONE);//图片
        viewHolder.ivPlay.setVisibility(View.GONE);//是否显示播放按钮
        // Types 1 and 3 load media_pic with loadImageWithSize at 5.0F, and type 2 uses
        // loadMp3Thumb. Types 1 and 2 also show the play icon. Any other type shows act_info as
        // text.
        if (items.get(position).getType() == 1){
            //视频动态
            viewHolder.ivDynamicImg.setVisibility(View.VISIBLE);//图片
            viewHolder.ivPlay.setVisibility(View.VISIBLE);//是否显示播放按钮
            GlideImageLoader2.loadImageWithSize(context, items.get(position).getMedia_pic(), viewHolder.ivDynamicImg,5.0F);
        }else if (items.get(position).getType() == 2){
            //音频动态
            viewHolder.ivDynamicImg.setVisibility(View.VISIBLE);//图片
            viewHolder.ivPlay.setVisibility(View.VISIBLE);//是否显示播放按钮
            GlideImageLoader2.loadMp3Thumb(context,items.get(position).getMedia_pic(),viewHolder.ivDynamicImg);
        }else if (items.get(position).getType() == 3){
            viewHolder.ivDynamicImg.setVisibility(View.VISIBLE);//图片
            GlideImageLoader2.loadImageWithSize(context,items.get(position).getMedia_pic(), viewHolder.ivDynamicImg,5.0F);
        }else {
            //纯文本
            viewHolder.tvDynamicContent.setVisibility(View.VISIBLE);
            viewHolder.tvDynamicContent.setText(items.get(position).getAct_info());
        }
        // A fresh handler is set on each bind. It reports this bind's position and does nothing
        // while listener is null.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    public interface OnReplayItemClickListener{
        void onItemClick(int position);
    }

    public OnReplayItemClickListener listener;
}
