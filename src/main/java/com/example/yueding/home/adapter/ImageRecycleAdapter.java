/*
 * RecyclerView adapter for a list of selectable icons. Each row loads an icon from its link and
 * gets a highlighted background when its id equals selectedId. Taps report the row position to an
 * optional itemClickListener. setSelectedId stores a new id and rebinds all rows, which moves the
 * highlight.
 */
package com.example.yueding.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.response.GetTaskConfigListResponse;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class ImageRecycleAdapter extends RecyclerView.Adapter {
    private Context context;
    public List<GetTaskConfigListResponse.DataBean.IconListBean> items;
    public OnItemClickListener itemClickListener;
    /**
     * Id of the highlighted icon, compared with each item's getId. A value that matches no item
     * leaves every row unhighlighted.
     */
    private int selectedId;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    static class ArticleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;


        public ArticleVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    public ImageRecycleAdapter(Context context,List<GetTaskConfigListResponse.DataBean.IconListBean> items, int selectedId) {
        this.context = context;
        this.items = items;
        this.selectedId = selectedId;
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleVH(LayoutInflater.from(context).inflate(R.layout.image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ArticleVH vh = (ArticleVH) holder;

        // For example, with selectedId 5 the item whose id is 5 gets the yellow_4shape background
        // and every other row gets the white bordered shape. The background is set on each bind,
        // so recycled views do not keep an old highlight.
        if (selectedId==items.get(position).getId())
        {
            vh.image.setBackground(context.getResources().getDrawable(R.drawable.yellow_4shape));
        }else
        {
            vh.image.setBackground(context.getResources().getDrawable(R.drawable.shape_write_4corner_1width));
        }

        GlideImageLoader2.loadImageWithResource(context,items.get(position).getLink(),R.mipmap.tubiao_moren,vh.image);

        // The position is captured at bind time and passed unchanged to the listener.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });

    }
    public final void setSelectedId(int id)
    {
        this.selectedId = id;
        // A full rebind is needed because the old and new selected rows are not tracked by
        // position.
        notifyDataSetChanged();
    }

    public static final class RefreshAllRows implements Runnable {
        final ImageRecycleAdapter adapter;

        public RefreshAllRows(ImageRecycleAdapter adapter) {
            this.adapter = adapter;
        }

        public final void run() {
            this.adapter.notifyDataSetChanged();
        }
    }
}
