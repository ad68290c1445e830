/*
 * RecyclerView adapter whose rows show an avatar chosen by sex, a content line taken from the
 * item's title, and a note with a fixed fallback when the message is empty. Tapping the tvLook
 * view reports the row position to the listener given at construction. The list is taken as given
 * and replaced through setDataList, which rebinds all rows. RefreshAllRows wraps a full refresh as
 * a Runnable.
 */
package com.example.yueding.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.response.FamilyApplyListBean;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class FriendLookAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This must be non-null, because getItemCount and onBindViewHolder use it without a check.
     */
    public List<FamilyApplyListBean.DataBean> items;
    OnItemClickListener itemClickListener;
    OnItemActionListener actionListener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public interface OnItemActionListener {
    }
    static class ArticleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_beizhu)
        TextView tvBeizhu;
        @BindView(R.id.tv_look)
        TextView tvLook;


        public ArticleVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * itemClickListener must be non-null, because the tvLook handler calls it without a null
     * check. A null listener throws NullPointerException when tvLook is tapped.
     */
    public FriendLookAdapter(Context context,List<FamilyApplyListBean.DataBean> items,OnItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleVH(LayoutInflater.from(context).inflate(R.layout.apply_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ArticleVH vh = (ArticleVH) holder;
        // Only tvLook reports a click to itemClickListener, and it passes the position from bind
        // time.
        vh.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(position);
            }
        });
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    // the listener interface declares no callback
                }
            }
        });
        // A sex value of 2 uses the women's default avatar, and any other value uses the men's.
        if (items.get(position).getSex()==2)
        {
            GlideImageLoader2.loadImageWithResource(context,items.get(position).getHead_pic(),R.mipmap.head_women,vh.image);
        }else
        {
            GlideImageLoader2.loadImageWithResource(context,items.get(position).getHead_pic(),R.mipmap.head_man,vh.image);
        }
        vh.tvContent.setText(items.get(position).getTitle());
        // TextUtils.isEmpty is true for both null and an empty string, so either case shows the
        // fixed fallback note instead of a blank.
        if (TextUtils.isEmpty(items.get(position).getMsg_info()))
        {

            vh.tvBeizhu.setText("这个人比较懒，一句留言都没有");
        }else
        {
            vh.tvBeizhu.setText(items.get(position).getMsg_info());
        }


    }

    public void setDataList(List<FamilyApplyListBean.DataBean> items) {
        this.items = items;
        // Every row is rebound, which also refreshes the positions captured by the click handlers.
        notifyDataSetChanged();
    }

    /**
     * Runnable that refreshes all rows, for callers that schedule work as Runnables.
     */
    public static final class RefreshAllRows implements Runnable {
        final FriendLookAdapter adapter;

        public RefreshAllRows(FriendLookAdapter adapter) {
            this.adapter = adapter;
        }

        public final void run() {
            this.adapter.notifyDataSetChanged();
        }
    }
}
