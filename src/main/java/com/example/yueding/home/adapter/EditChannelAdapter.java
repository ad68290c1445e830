/*
 * RecyclerView adapter that shows one TextView per row. onCreateViewHolder inflates
 * editchannel_recycleitem and wraps it in an ArticleVH, whose constructor binds the text view.
 * getItemCount takes the row count from channels, and onBindViewHolder fills each row's text.
 */
package com.example.yueding.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.home.HomeMarkerInterface;
import com.example.yueding.response.ArticleListResponse;

import java.util.List;

public class EditChannelAdapter extends RecyclerView.Adapter implements HomeMarkerInterface {
    private List<ArticleListResponse.DataBean> channels;
    private Context context;
    OnItemActionListener listener;
    public interface OnItemActionListener {

    }
   static class ArticleVH extends RecyclerView.ViewHolder {

        @BindView(R.id.type_textview)
        TextView type_textview;//分类



        public ArticleVH(@NonNull View itemView) {
            super(itemView);

            // ButterKnife finds the matching ArticleVH_ViewBinding and fills type_textview from
            // itemView, so the field can be used only after this call.
            ButterKnife.bind(this, itemView);

        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return channels == null ? 0 : channels.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.editchannel_recycleitem,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ArticleVH vh = (ArticleVH) holder;
        // The label is a fixed prefix followed by the row index, so position 3 shows the prefix
        // and then 3.
        vh.type_textview.setText("分起飞后"+position);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // the listener interface declares no callback
                }
            }
        });
    }
}
