/*
 * Lists babies in a RecyclerView, one row per entry of the public items list, with a head image
 * chosen by sex and the nickname. Tapping the look text passes the row's position to the listener
 * field when one is set.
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
import com.example.yueding.response.BabyListResponse;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

/**
 * 创建宝宝页面
 */
public class CreateBabyAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Kept by reference. getItemCount reads its size, so it must be non-null, and the caller
     * notifies the adapter after changing it.
     */
    public List<BabyListResponse.DataBean> items;
    public CreateBabyAdapter(Context context, List<BabyListResponse.DataBean> items) {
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
        return new BabyVN(LayoutInflater.from(context).inflate(R.layout.item_create_baby,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BabyVN viewHolder = (BabyVN) holder;
        // Sex 2 uses the girl placeholder image; every other value uses the boy one.
        if (items.get(position).getSex() == 2){
            GlideImageLoader2.loadImageWithResource(context,items.get(position).getHead_pic(),R.mipmap.head_girl,viewHolder.ivHead);
        }else {
            GlideImageLoader2.loadImageWithResource(context,items.get(position).getHead_pic(),R.mipmap.head_boy,viewHolder.ivHead);

        }
        viewHolder.tvName.setText(items.get(position).getNickname());
        // The handler is replaced on every bind and carries the position of this bind.
        viewHolder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!= null){
                    listener.onItemClick(position);
                }
            }
        });
        viewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!= null){
                }
            }
        });
    }

    /**
     * The holder's three views are bound by ButterKnife in its constructor.
     */
    static class BabyVN extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.tv_name)
        TextView tvName;
        public BabyVN(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public interface  OnBabyItemClickListener{
        void onItemClick(int position);
    }
    /**
     * Null until the caller sets it; taps on the look text are ignored until then.
     */
    public OnBabyItemClickListener listener;
}
