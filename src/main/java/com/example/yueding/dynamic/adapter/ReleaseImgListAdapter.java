/*
 * Backs the post editor's image grid with a list of path strings in which the literal "add" marks
 * the add-image cell. Each bind shows either the add button or a loaded thumbnail with a delete
 * overlay, and taps on those controls go to an optional listener. The adapter changes the list
 * only through its append and clear helpers, and each is followed by a full refresh.
 */
package com.example.yueding.dynamic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

/*
* 发布动态页面的图片列表适配器
* */
public class ReleaseImgListAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<String> imagePaths;

    /**
     * Optional; while it is null, every tap does nothing.
     */
    public OnImageActionListener listener;

    public interface OnImageActionListener {
        void onDeleteClick(int position); // 删除图片点击回调
        void onAddClick(); // 添加图片点击回调
    }

    public ReleaseImgListAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReleaseImgVH(LayoutInflater.from(context).inflate(R.layout.item_release_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReleaseImgVH vh = (ReleaseImgVH) holder;

        // An exact, case-sensitive match against the sentinel; a null path throws here because
        // equals is called on it.
        if(imagePaths.get(position).equals("add")){ // "添加图片"项
            vh.rlAdd.setVisibility(View.VISIBLE);
            vh.ivImg.setVisibility(View.GONE);
            vh.rlDelete.setVisibility(View.GONE);
        }else { // 列表上的其他图片显示
            vh.rlAdd.setVisibility(View.GONE);
            vh.ivImg.setVisibility(View.VISIBLE);
            vh.rlDelete.setVisibility(View.VISIBLE);
            // Only real image entries reach the loader, so the sentinel string is never loaded as
            // a path.
            GlideImageLoader2.loadImageWithSize(context, imagePaths.get(position), vh.ivImg, 5.0F);
        }

        // 删除图片点击事件
        vh.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The position is the one captured at this bind, so it stays correct only if
                    // the list is refreshed after every change.
                    listener.onDeleteClick(position);
                }
            }
        });

        // 图片点击事件（暂无处理）
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    OnImageActionListener clickListener = listener;
                }
            }
        });

        // 添加图片点击事件
        vh.rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Listeners are attached on every bind, including on controls that are hidden,
                    // but a GONE view receives no taps, so only the visible control responds.
                    listener.onAddClick();
                }
            }
        });
    }

    static class ReleaseImgVH extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.rl_add)
        RelativeLayout rlAdd;

        public ReleaseImgVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /*
     * 添加图片
     * */
    public final void addImages(List<String> imagePaths){
        // Appends after all existing entries, including the sentinel, and mutates the list passed
        // to the constructor. Example: ["a","add"] plus ["b"] gives ["a","add","b"].
        this.imagePaths.addAll(imagePaths);
        notifyDataSetChanged();
    }

    /*
     * 清空所有图片
     * */
    public final void clearImages(){
        // Empties the caller's list in place, which also removes any add cell, so nothing is shown
        // until entries are added again.
        this.imagePaths.clear();
        notifyDataSetChanged();
    }
}
