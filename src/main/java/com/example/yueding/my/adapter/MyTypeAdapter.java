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

/**
 * A fixed menu built from parallel icon and name arrays. Only the third entry shows an
 * unread-count badge.
 */
public class MyTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Must be at least as long as names. getItemCount uses names.length, and binding indexes both
     * arrays by position.
     */
    int[] imageIds;
    String[] names;
    public TypeListener listener;
    /**
     * Public so the owner can set it. Rows show a new value only after the adapter is notified.
     */
    public int unreadCount;

    public MyTypeAdapter(Context context, int[] imageIds, String[] names) {
        this.context = context;
        this.imageIds = imageIds;
        this.unreadCount = 0;
        this.names = names;
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.type_item, parent, false);
        return new ArticleVH(v);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ArticleVH vh = (ArticleVH) holder;
        vh.type_image.setImageResource(imageIds[position]);
        vh.type_name.setText(names[position]);
        // The count badge belongs to the third entry only
        if (position == 2){
            // A count of zero hides the badge completely rather than showing "0".
            if (unreadCount == 0){
                vh.tv_xiaoxi_number.setVisibility(View.GONE);
            }else{
                vh.tv_xiaoxi_number.setVisibility(View.VISIBLE);
                // Counts above 99 collapse to "99+": 150 shows "99+", while 42 shows "42".
                if (unreadCount > 99){
                    vh.tv_xiaoxi_number.setText("99+");
                }else{
                    vh.tv_xiaoxi_number.setText(unreadCount+"");
                }
            }
        }

        // The listener is read at click time, so one assigned after binding still receives taps.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                listener.onItemClick(position);
                }
            }
        });
    }

    static class ArticleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.type_name)
        TextView type_name;
        @BindView(R.id.type_image)
        ImageView type_image;
        @BindView(R.id.tv_xiaoxi_number)
        TextView tv_xiaoxi_number;
        public ArticleVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface TypeListener {
        void onItemClick(int pos);
    }

}
