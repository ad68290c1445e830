/*
 * Lists protected children in a RecyclerView using item_my_protect_baby rows, each bound from one
 * ProtectBabyResponse.DataBean at its position. Binding loads the head picture, name, age with
 * class title and day count, and hooks taps on the head and on the cancel view to the listener.
 * The list given at construction is kept and changed in place by refreshData and removeItem, and
 * both redraw every row afterwards.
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
import com.example.yueding.response.ProtectBabyResponse;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class MyProtectBabyAdapter extends RecyclerView.Adapter {
    private Context context;
    public List<ProtectBabyResponse.DataBean> dataList;
    /**
     * Neither the constructor nor a setter sets this; callers assign it directly, and until then
     * taps are ignored.
     */
    public ProtectBabyListener listener;

    public MyProtectBabyAdapter(Context context, List<ProtectBabyResponse.DataBean> dataList) {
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
        View v = LayoutInflater.from(context).inflate(R.layout.item_my_protect_baby, parent, false);
        return new ProtectVH(v);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ProtectVH vh = (ProtectVH) holder;
        // Sex 2 loads the head picture with the head_girl resource; every other value, including
        // 0, uses head_boy.
        if (dataList.get(position).getSex() == 2) {
            GlideImageLoader2.loadImageWithResource(context, dataList.get(position).getHead_pic(), R.mipmap.head_girl, vh.ivHead);
        } else {
            GlideImageLoader2.loadImageWithResource(context, dataList.get(position).getHead_pic(), R.mipmap.head_boy, vh.ivHead);
        }
        vh.tvName.setText(dataList.get(position).getNickname());
        // For age 6 and class title A this reads 6岁 A.
        vh.tvAge.setText(dataList.get(position).getAge() + "岁 "+dataList.get(position).getClass_title());
        // Concatenating with an empty string hands setText a String whatever type getDay returns.
        vh.tvDate.setText(dataList.get(position).getDay() + "");

        // position is final so these listeners can capture it; it is the position at bind time and
        // is renewed when a redraw rebinds the row.
        vh.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        vh.tvCancelProtect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(position);
                }
            }
        });
    }

    static class ProtectVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_cancel_protect)
        TextView tvCancelProtect;

        public ProtectVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface ProtectBabyListener {
        void onItemClick(int pos);

        void onCancelClick(int position);
    }

    public void refreshData(List<ProtectBabyResponse.DataBean> data) {
        // Clears and refills the constructor's list instead of replacing it, so any other holder
        // of that list sees the new contents.
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException; the full redraw rebinds
        // every row so the positions captured by click listeners shift to match.
        dataList.remove(position);
        notifyDataSetChanged();
    }
}
