/*
 * RecyclerView adapter that inflates permission_item rows into ArticleVH holders and gives each
 * bound row a click handler that checks for a listener. The row count comes from the items list.
 * Each holder's views are bound by ButterKnife when the holder is built.
 */
package com.example.yueding.home.adapter;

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

import java.util.List;

public class PermissionSettingsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ArticleListResponse.DataBean> items;
    OnItemClickListener listener;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With attachToRoot false, the parent only supplies layout params and the RecyclerView
        // adds the row itself.
        return new ArticleVH(LayoutInflater.from(context).inflate(R.layout.permission_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ArticleVH vh = (ArticleVH) holder;
        // Each rebind of a recycled holder replaces that row's previous click handler.
        vh.itemView.setOnClickListener(v -> {
            if (listener!=null){
                // OnItemClickListener declares no callback
            }
        });
    }

    @Override
    public int getItemCount() {
        // A missing or empty list simply shows no rows.
        return items == null ? 0 : items.size();
    }

    static class ArticleVH extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.duigou_image)
        ImageView duigou_image;


        public ArticleVH(@NonNull View itemView) {
            super(itemView);
            // The returned Unbinder is not kept, so the fields stay set for the holder's whole
            // life.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface  OnItemClickListener{


    }




}
