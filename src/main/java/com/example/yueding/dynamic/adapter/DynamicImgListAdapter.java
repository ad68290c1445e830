/*
 * Shows images from a list of URL strings in a RecyclerView, one ImgListVH per URL.
 * onCreateViewHolder inflates the item_img row. onBindViewHolder loads the URL at that position
 * into the row's ImageView through GlideImageLoader2 and reports taps by position to the public
 * SelectionCallback, which callers assign directly and may leave null.
 */
package com.example.yueding.dynamic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.dynamic.listener.SelectionCallback;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class DynamicImgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> imageUrls;
    private Context context;

    public DynamicImgListAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public SelectionCallback itemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImgListVH(LayoutInflater.from(context).inflate(R.layout.item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ImgListVH vh = (ImgListVH) holder;
        GlideImageLoader2.loadImageWithSize(context, imageUrls.get(position), vh.ivImg, 5.0F);
        // The tap reports the position from bind time; with no callback set, taps do nothing.
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The URL list is held by reference, so the caller's changes show only after a notify
        // call.
        return imageUrls.size();
    }

    static class ImgListVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ImgListVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
