/*
 * Shows a single-choice list of babies with a check mark on each entry whose is_check flag is 1.
 * The selection lives in the data: binding reads the flag and records the checked row's position.
 * A click sets the tapped entry's flag, clears the flag at the previously recorded position, and
 * rebinds the whole list so the check mark moves.
 */
package com.example.yueding.dynamic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.response.BabyListResponse;

import java.util.List;

public class DynamicReleaseBabyAdapter extends RecyclerView.Adapter{

    private Context context;
    public List<BabyListResponse.DataBean> babyList;
    /**
     * Updated both when a checked row is bound and when a row is tapped; public so callers can
     * read the selection.
     */
    public int currentCheckPos;
    /**
     * Set only while binding a checked row, so it holds whichever checked row was bound most
     * recently.
     */
    int  lastCheckPos; //记录上次选中的位置

    public DynamicReleaseBabyAdapter(Context context, List<BabyListResponse.DataBean> babyList) {
        this.context = context;
        this.babyList = babyList;
    }

    @Override
    public int getItemCount() {
        return babyList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReleaseBabyVH(LayoutInflater.from(context).inflate(R.layout.item_dynamic_release_baby, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ReleaseBabyVH vh = (ReleaseBabyVH) holder;
        vh.tvName.setText(babyList.get(position).getNickname());
        if(babyList.get(position).getIs_check() == 1){
            currentCheckPos = position;
            Log.e("DynamicReleaseBaby", "mCurrentCheckPos = " + currentCheckPos);
            lastCheckPos = position;
            vh.ivDuihao.setVisibility(View.VISIBLE);
        }else {
            vh.ivDuihao.setVisibility(View.INVISIBLE);
        }

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: entry 1 is checked and entry 3 is tapped. Entry 3's flag becomes 1,
                // entry 1's becomes 0, and the full rebind then sets both recorded positions to 3.
                currentCheckPos = position;
                babyList.get(currentCheckPos).setIs_check(1);
                babyList.get(lastCheckPos).setIs_check(0);
                // A full refresh is used because two rows change and the positions are recorded
                // again during binding.
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Holds the name text and the check-mark image, which the binding call in the constructor
     * fills in.
     */
    static class ReleaseBabyVH extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_duihao)
        ImageView ivDuihao;

        public ReleaseBabyVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
