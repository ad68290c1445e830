/*
 * Feeds a RecyclerView of feed posts from a list of response items, choosing one of four row
 * layouts from each item's type code. Every row holder derives from TextVH, so binding first fills
 * the shared header, text, tag or task, comment, like and share views for all rows, then adds the
 * image grid, audio player or video player for the richer types. Clicks are forwarded with the
 * bound position to the public itemListener, which may be null; likes are also toggled on the item
 * in place. The list given to the constructor is kept as is, and addData, clearData and removeItem
 * change it and notify the view.
 */
package com.example.yueding.dynamic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.example.yueding.dynamic.listener.PlaybackCallback;
import com.example.yueding.dynamic.listener.SelectionCallback;
import com.example.yueding.my.activity.BabyHomePageActivity;
import com.example.yueding.response.DynamicListResponse;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.widget.GridSpaceItemDecoration;
import com.example.yueding.widget.videoplayer.JzvdStdMp3;
import com.example.yueding.widget.videoplayer.ListVideoPlayer;
import com.example.yueding.widget.videoplayer.PlayerContainer;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class DynamicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Rows are read from this list by position on every bind and click, so changes to it need a
     * matching notify call.
     */
    public List<DynamicListResponse.DataBean> dataList;
    /**
     * Receives avatar, comment, like, share, row, single-image and grid-image taps; every handler
     * checks it for null, so rows still render and likes still toggle when none is set.
     */
    public PlaybackCallback itemListener;

    /**
     * adapter 根据数据判断使用以下哪个 type  将position 确定holder 类型
     */
    private static int textType = 4;
    /**
     * These view type numbers equal the response's type codes, so getItemViewType maps code 3 to
     * 3, 2 to 2 and 1 to 1.
     */
    private static int imgListType = 3;
    private static int mp3Type = 2;
    private static int mp4Type = 1;

    /**
     * Overwritten by each bind that needs one, so each holds whichever adapter was created last,
     * not one per row.
     */
    private TagTextAdapter tagAdapter;
    private DynamicImgListAdapter imgListAdapter;


    /**
     * Stores the list itself, not a copy, so the adapter and the caller share one list.
     */
    public DynamicListAdapter(Context context, List<DynamicListResponse.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Unknown codes fall back to the text layout: an item with type 7 or 0 returns textType, the
     * same as type 4.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position).getType() == 4) { //纯文字 4
            return textType;
        }
        if (dataList.get(position).getType() == 3) {
            return imgListType;
        }
        if (dataList.get(position).getType() == 2) {
            return mp3Type;
        }
        if (dataList.get(position).getType() == 1) {
            return mp4Type;
        } else {
            return textType;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated against parent without attaching, so it gets the RecyclerView's
        // layout params while the RecyclerView attaches it; any view type other than 3, 2 or 1
        // gets the plain text row.
        if (viewType == imgListType) { // type = 3 ;图片
            View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_img_list, parent, false);
            ImgListVH holder = new ImgListVH(view);
            return holder;
        } else if (viewType == mp3Type) {  //type = 2;mp3语音文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_mp3, parent, false);
            return new Mp3VH(view);

        } else if (viewType == mp4Type) { //type = 1;mp4视频文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_mp4, parent, false);
            Mp4VH holder = new Mp4VH(view);
            return holder;
        } else {
            //type = 4 ;纯文字 或其他类型
            View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_text, parent, false);
            return new TextVH(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // All four holders extend TextVH, so this block binds the shared part of every row; the
        // media blocks below are separate ifs, not else-ifs, so they also run for the same holder.
        if (holder instanceof TextVH) {
            ((TextVH) holder).tvChildName.setText(dataList.get(position).getBabyname());
            ((TextVH) holder).tvNameAndDate.setText(dataList.get(position).getNickname() + "(" + dataList.get(position).getRelation() + ") " + dataList.get(position).getCtime());
            // Sex code 2 passes the girl placeholder with the baby picture; any other value,
            // including 1, passes the boy one.
            if (dataList.get(position).getSex() == 2) {//  性别 1 男孩 2 女孩 根据这个判断 宝宝头像
                GlideImageLoader2.loadImageWithResource(context, dataList.get(position).getBaby_pic(), R.mipmap.head_girl, ((TextVH) holder).ivHead);

            } else {
                GlideImageLoader2.loadImageWithResource(context, dataList.get(position).getBaby_pic(), R.mipmap.head_boy, ((TextVH) holder).ivHead);

            }
            //从 宝宝主页点击过来 不需要跳转  点击头像直接跳转到宝宝主页
            if (!(context instanceof BabyHomePageActivity)) {
                ((TextVH) holder).ivHead.setOnClickListener(new View.OnClickListener() {
                    // Only attached when the list is not shown inside BabyHomePageActivity; the
                    // position reported is the one captured at this bind.
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            itemListener .onAvatarClick(position);
                        }
                    }
                });

            }
            //文字内容为空
            if (!TextUtils.isEmpty(dataList.get(position).getInfo())) {
                ((TextVH) holder).tvContent.setVisibility(View.VISIBLE);
                ((TextVH) holder).tvContent.setText(dataList.get(position).getInfo());
            } else {
                ((TextVH) holder).tvContent.setVisibility(View.GONE);

            }
            //任务类型为空 标签
            if (TextUtils.isEmpty(dataList.get(position).getIcon_pic())) {
                // With no task icon, a non-empty tag list shows as flowing tags and an empty one
                // hides both areas; with an icon, the task panel shows only the first tag, so such
                // an item needs at least one tag or get(0) throws.
                if (dataList.get(position).getTag_str().size() == 0) {
                    ((TextVH) holder).tagFlow.setVisibility(View.GONE);
                    ((TextVH) holder).clTaskType.setVisibility(View.GONE);
                } else {
                    ((TextVH) holder).tagFlow.setVisibility(View.VISIBLE);
                    ((TextVH) holder).clTaskType.setVisibility(View.GONE);
                    tagAdapter = new TagTextAdapter(context, dataList.get(position).getTag_str(), ((TextVH) holder).tagFlow);
                    ((TextVH) holder).tagFlow.setAdapter(tagAdapter);
                }

            } else {
                ((TextVH) holder).clTaskType.setVisibility(View.VISIBLE);
                ((TextVH) holder).tagFlow.setVisibility(View.GONE);
                ((TextVH) holder).tvTaskType.setText(dataList.get(position).getTag_str().get(0));
                GlideImageLoader2.loadImageWithResource(context, dataList.get(position).getIcon_pic(), R.mipmap.video, ((TextVH) holder).ivTask);
            }
            //评论
            ((TextVH) holder).tvCommentCount.setText("" + dataList.get(position).getComment_num());
            ((TextVH) holder).tvCommentCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onCommentClick(position);
                    }
                }
            });
            //点赞数量
            ((TextVH) holder).tvZanCount.setText("" + dataList.get(position).getZan_num());
            // Like state 1 shows the pressed icon and any other value the normal one; counts go
            // through "" + before setText because an int argument would be taken as a string
            // resource id.
            if (dataList.get(position).getIs_zan() == 1) {
                ((TextVH) holder).tvZanCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.item_dynamic_zan_pressed), null, null, null);

            } else {
                ((TextVH) holder).tvZanCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.item_dynamic_zan_normal), null, null, null);
            }

            //点赞
            ((TextVH) holder).tvZanCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the item in place: liked with 5 likes becomes unliked with 4, and
                    // unliked with 5 becomes liked with 6; the view updates at once, the listener
                    // is told, then the row is rebound from the changed item.
                    if (dataList.get(position).getIs_zan() == 1) {
                        dataList.get(position).setIs_zan(0);
                        dataList.get(position).setZan_num((dataList.get(position).getZan_num() - 1));
                        ((TextVH) holder).tvZanCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.item_dynamic_zan_normal), null, null, null);
                        ((TextVH) holder).tvZanCount.setText("" + dataList.get(position).getZan_num());

                    } else {
                        dataList.get(position).setIs_zan(1);
                        dataList.get(position).setZan_num((dataList.get(position).getZan_num() + 1));
                        ((TextVH) holder).tvZanCount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.item_dynamic_zan_pressed), null, null, null);
                        ((TextVH) holder).tvZanCount.setText("" + dataList.get(position).getZan_num());
                    }
                    //点赞回调
                    if (itemListener!=null){
                        // The like callback goes through onLikeClick, with the position captured at
                        // bind time.
                        itemListener.onLikeClick(position);
                    }
                    notifyItemChanged(position);
                }
            });

            //分享
           ((TextVH) holder).ivShare.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(itemListener!=null){
                       itemListener.onShareClick(position);}
               }
           });


            //点击详情item  跳转页面

            ((TextVH) holder).itemView.setOnClickListener(new View.OnClickListener() {
                // The whole row reports a tap; taps on the avatar, comment count, like count and
                // share icon go to their own listeners instead.
                @Override
                public void onClick(View v) {
                    if(itemListener!=null){
                        itemListener.onItemClick(position);
                    }

                }
            });
        }
        if (holder instanceof ImgListVH) {
            // Exactly one image uses the large single view; zero or several go to the three-column
            // grid, which shows nothing for zero.
            if (dataList.get(position).getMedia_address().size() == 1) {
                ((ImgListVH) holder).ivImgOne.setVisibility(View.VISIBLE);
                ((ImgListVH) holder).imgRecyclerView.setVisibility(View.GONE);
                GlideImageLoader2.loadImageWithSize(context, dataList.get(position).getMedia_address().get(0), ((ImgListVH) holder).ivImgOne, 5.0F);
                ((ImgListVH) holder).ivImgOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //单张图片点击
                        if (itemListener!=null){
                            itemListener.onSingleImageClick(position);
                        }
                    }
                });

            } else {
                ((ImgListVH) holder).ivImgOne.setVisibility(View.GONE);
                ((ImgListVH) holder).imgRecyclerView.setVisibility(View.VISIBLE);
                // A new grid adapter is built from this row's addresses on every bind and replaces
                // whatever adapter the recycled grid had.
                imgListAdapter = new DynamicImgListAdapter(context, dataList.get(position).getMedia_address());
                ((ImgListVH) holder).imgRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                // Holders are reused and each addItemDecoration call stacks another spacing
                // decoration, so it is added only the first time this grid is bound.
                if (((ImgListVH) holder).imgRecyclerView.getItemDecorationCount() == 0) {
                    ((ImgListVH) holder).imgRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2));
                }
                ((ImgListVH) holder).imgRecyclerView.setAdapter(imgListAdapter);
                // Forwards both the feed position and the tapped image index to onGridImageClick.
                imgListAdapter.itemClickListener = new SelectionCallback() {
                    @Override
                    public void onSelected(int index) {
                        if (itemListener!=null){
                            itemListener.onGridImageClick(position,index);
                        }
                    }
                };
            }
        }
        // Audio rows play the first media address, show the item's duration string and use the
        // baby picture as cover, so the address list must have at least one entry.
        if (holder instanceof Mp3VH) {
            JzvdStdMp3 jzvdMp3 = ((Mp3VH) holder).jzvdMp3;
            String url = dataList.get(position).getMedia_address().get(0);
            String duration = dataList.get(position).getMedia_time();
            String thumbImageUrl = dataList.get(position).getBaby_pic();
            // Called before the new source is set, because a recycled holder's player may still
            // show the previous row's progress and time.
            jzvdMp3.resetProgressAndTime();
            jzvdMp3.setUpWithCover(url
                    , "", duration, thumbImageUrl);

        }
        // Video rows use the first media address and the item's own media picture as cover, unlike
        // audio rows, which use the baby picture.
        if (holder instanceof Mp4VH) {
            ListVideoPlayer jzVideoPlayer = ((Mp4VH) holder).jzVideoPlayer;
            String url = dataList.get(position).getMedia_address().get(0);
            String duration = dataList.get(position).getMedia_time();
            String thumbImageUrl = dataList.get(position).getMedia_pic();
            jzVideoPlayer.setUpVideo(url, "", duration);
            jzVideoPlayer.widthRatio = 3;
            jzVideoPlayer.heightRatio = 4;
            // The cover goes straight into the player's thumbnail view rather than through
            // setUpVideo.
            GlideImageLoader2.loadImageWithSize(context, thumbImageUrl, jzVideoPlayer.thumbImageView, 5.0F);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Base holder for every row type; its annotated fields are filled by id when ButterKnife.bind
     * runs in the constructor.
     */
    static class TextVH extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_child_name)
        TextView tvChildName;
        @BindView(R.id.tv_name_and_date)
        TextView tvNameAndDate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_task)
        ImageView ivTask;
        @BindView(R.id.tv_task_type)
        TextView tvTaskType;
        @BindView(R.id.cl_task_type)
        ConstraintLayout clTaskType;
        @BindView(R.id.tag_flow)
        TagFlowLayout tagFlow;
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.tv_zan_count)
        TextView tvZanCount;

        public TextVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds the single image and the image grid to the shared row views.
     */
    static class ImgListVH extends TextVH {
        @BindView(R.id.iv_img_one)
        ImageView ivImgOne;
        @BindView(R.id.img_recycler_view)
        RecyclerView imgRecyclerView;

        public ImgListVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds the audio player and its container; only the player is used when binding.
     */
    static class Mp3VH extends TextVH {
        @BindView(R.id.jzvd_mp3)
        JzvdStdMp3 jzvdMp3;
        @BindView(R.id.ll_mp3_container)
        PlayerContainer llMp3Container;

        public Mp3VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds the video player and its container; only the player is used when binding.
     */
    static class Mp4VH extends TextVH {
        @BindView(R.id.jz_video_player)
        ListVideoPlayer jzVideoPlayer;
        @BindView(R.id.ll_player_container)
        PlayerContainer llPlayerContainer;

        public Mp4VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Appends to the shared list, so the caller's list grows too; notifyDataSetChanged rebinds
     * every row, which also refreshes the positions captured in click listeners.
     */
    public final void addData(List<DynamicListResponse.DataBean> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Empties the same list object the caller passed in, then tells the view everything changed.
     */
    public final void clearData() {
        this.dataList.clear();
        notifyDataSetChanged();
    }


    /**
     * Rows below shift up but their listeners still hold old positions, so the rows from position
     * to the end are rebound: with 5 items, removing position 2 leaves 4 and rebinds positions 2
     * and 3, while removing the last item skips this because nothing follows it.
     */
    public final void removeItem(int position) {
        this.dataList.remove(position);
        this.notifyItemRemoved(position);
        if (position != this.dataList.size()) {
            this.notifyItemRangeChanged(position, this.dataList.size() - position);
        }
    }






}
