/*
 * Lists the user's babies in a RecyclerView: each row shows an avatar, a nickname and a tick for
 * the checked baby. Row taps go to an OnBabySelectListener as positions. The list is passed at
 * construction and read on every bind and count. The listener is a public field that the caller
 * sets, and taps are ignored while it is null.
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
import com.example.yueding.response.IndexResponse;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class SwitchBadyAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<IndexResponse.DataBean.BabyListBean> babies;
    public OnBabySelectListener listener;

    public SwitchBadyAdapter(Context context, List<IndexResponse.DataBean.BabyListBean> babies) {
        this.context = context;
        this.babies = babies;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ArticleVH(LayoutInflater.from(context).inflate(R.layout.switch_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        ArticleVH vh = (ArticleVH) holder;
        // A sex value of 2 picks the girl default image. Any other value, including 0 or 1, picks
        // the boy one.
        if (babies.get(index).getSex()==2){
            GlideImageLoader2.loadImageWithResource(context, babies.get(index).getHead_pic(), R.mipmap.head_girl, vh.author_image);
        }else {
            GlideImageLoader2.loadImageWithResource(context, babies.get(index).getHead_pic(), R.mipmap.head_boy, vh.author_image);
        }
        vh.name.setText(babies.get(index).getNickname());
        // An is_check of 0 hides the tick with INVISIBLE, which keeps its space. Any other value
        // shows it.
        if (babies.get(index).getIs_check()==0){
            vh.duigou_image.setVisibility(View.INVISIBLE);
        }else {
            vh.duigou_image.setVisibility(View.VISIBLE);
        }
       // The index is captured when the row is bound, so the listener receives the position from
       // the row's last bind.
       vh.itemView.setOnClickListener(v->{
           if (listener!=null){
               listener.onItemSelected(index);
           }

        });

    }

    @Override
    public int getItemCount() {
        // The babies list must not be null, because size is called on it unchecked.
        return babies.size();
    }

    static class ArticleVH extends RecyclerView.ViewHolder {


        @BindView(R.id.duigou_image)
        ImageView duigou_image;
        @BindView(R.id.author_image)
        ImageView author_image;
        @BindView(R.id.name)
        TextView name;

        public ArticleVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
    public  interface  OnBabySelectListener{
        void onItemSelected(int position);
    }
}
