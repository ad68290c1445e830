/*
 * RecyclerView adapter whose rows show people: an avatar picked by sex, the nickname with the
 * relation in parentheses, and a type name. Data comes from the constructor or from setDataList,
 * which rebinds all rows. Taps report the row position to an optional itemClickListener.
 * RefreshAllRows wraps a full refresh as a Runnable.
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
import com.example.yueding.response.FamilyListBean;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class FriendGroupAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This must be non-null, because getItemCount calls size on it directly.
     */
    public List<FamilyListBean.DataBean> items;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    static class ArticleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.qyt_touxiang)
        ImageView qytTouxiang;
        @BindView(R.id.qyt_name)
        TextView qytName;
        @BindView(R.id.qyt_type)
        TextView qytType;


        public ArticleVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    public FriendGroupAdapter(Context context,List<FamilyListBean.DataBean> items) {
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
        return new ArticleVH(LayoutInflater.from(context).inflate(R.layout.friend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ArticleVH vh = (ArticleVH) holder;

        // The position is fixed when the row is bound. Swapping the list through setDataList
        // rebinds the rows, which gives the handlers fresh positions.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });
        // A sex value of 2 selects the women's default avatar. Every other value, including 0 and
        // 1, selects the men's one.
        if (items.get(position).getSex()==2)
        {
            GlideImageLoader2.loadImageWithResource(context,items.get(position).getHead_pic(),R.mipmap.head_women,vh.qytTouxiang);
        }else
        {
            GlideImageLoader2.loadImageWithResource(context,items.get(position).getHead_pic(),R.mipmap.head_man,vh.qytTouxiang);
        }

        // For a nickname nick and a relation rel, the label reads nick(rel). Through string
        // concatenation, a null part shows as the text null.
        vh.qytName.setText(items.get(position).getNickname()+"("+items.get(position).getRelation()+")");
        vh.qytType.setText(items.get(position).getType_name());

    }

    public void setDataList(List<FamilyListBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Runnable form of a full refresh, for use where a task object is expected.
     */
    public static final class RefreshAllRows implements Runnable {
        final FriendGroupAdapter adapter;

        public RefreshAllRows(FriendGroupAdapter adapter) {
            this.adapter = adapter;
        }

        public final void run() {
            this.adapter.notifyDataSetChanged();
        }
    }
}
