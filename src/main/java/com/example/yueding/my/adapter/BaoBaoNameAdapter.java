/*
 * Shows a row of baby cards whose width is set from the screen width. The last entry in the list
 * is always drawn as an add button and its bean is never read, so callers must keep a placeholder
 * at the end. The other entries show the nickname, a head image with a default picked by sex, and
 * a background chosen by is_check. Taps on a card go to the listener's onItemClick with the
 * position, and taps on the add image go to onAddClick.
 */
package com.example.yueding.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class BaoBaoNameAdapter extends RecyclerView.Adapter {


    private List<IndexResponse.DataBean.BabyListBean> babies;
    private Context context;
    public OnBabyClickListener listener;


    public BaoBaoNameAdapter(Context context, List<IndexResponse.DataBean.BabyListBean> babies) {
        this.context = context;
        this.babies = babies;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is cast to Activity, so the adapter must be built with an Activity or this
        // throws ClassCastException.
        int screenWidth = DensityUtils.getScreenWidth((Activity) context);

        // about two and a half items visible across the screen
        int width = (int) ((screenWidth - DensityUtils.dpToPx(context, 30)) / 2.5);

        // These params replace the inflated ones, fixing the width and letting the height wrap the
        // content.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.baobao_item, parent, false);

        view.setLayoutParams(layoutParams);
        return new ArticleVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArticleVH vh = (ArticleVH) holder;
        // the last item is the "add baby" button
        if (position == babies.size() - 1) {
            vh.my_addbady.setVisibility(View.VISIBLE);
            vh.bady_layout.setVisibility(View.GONE);
        } else {
            vh.my_addbady.setVisibility(View.GONE);
            vh.bady_layout.setVisibility(View.VISIBLE);
            // Only is_check 1 gets the yellow background. Every other value gets the default card
            // background.
            if (babies.get(position).getIs_check() == 1) {
                vh.bady_layout.setBackground(context.getResources().getDrawable(R.drawable.yellow_yuanshape));
            } else {
                vh.bady_layout.setBackground(context.getResources().getDrawable(R.drawable.shape_item_dynamic_target_bg));
            }
            // Sex 2 passes the girl head resource along with the head_pic url. Any other value
            // passes the boy resource.
            if (babies.get(position).getSex() == 2) {
                GlideImageLoader2.loadImageWithResource(context, babies.get(position).getHead_pic(), R.mipmap.head_girl, vh.bady_image);
            } else {
                GlideImageLoader2.loadImageWithResource(context, babies.get(position).getHead_pic(), R.mipmap.head_boy, vh.bady_image);
            }
            vh.baobao_name.setText(babies.get(position).getNickname());
        }
        // Set on every row, including the add row. There, taps outside the add image still reach
        // onItemClick with the last position.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // Set on every row, but the image is visible only on the last one.
        vh.my_addbady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAddClick();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return babies.size();
    }

    /**
     * Appends after the current add placeholder, so the former last entry is then drawn as a baby
     * card. Calling clearBabies first replaces the whole list.
     */
    public final void addBabies(List<IndexResponse.DataBean.BabyListBean> items) {
        this.babies.addAll(items);
        notifyDataSetChanged();
    }

    public final void clearBabies() {
        this.babies.clear();
        notifyDataSetChanged();
    }


    static class ArticleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.baobao_name)
        TextView baobao_name;
        @BindView(R.id.bady_image)
        ImageView bady_image;
        @BindView(R.id.bady_layout)
        ConstraintLayout bady_layout;
        @BindView(R.id.my_addbady)
        ImageView my_addbady;

        public ArticleVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemClick receives the adapter position of the tapped row. onAddClick takes no arguments.
     */
    public interface OnBabyClickListener {
        void onItemClick(int position);

        void onAddClick();
    }


}
