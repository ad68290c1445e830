/*
 * RecyclerView adapter whose rows each show an icon, a title, an info text and a score, on a
 * background color chosen from the item's num and color fields. The list is kept as given by the
 * constructor or by setDataList, which rebinds every row. Taps report the row position through
 * itemClickListener, which callers may leave null. RefreshAllRows wraps a full refresh as a
 * Runnable.
 */
package com.example.yueding.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.response.BadyGoodsShopBean;
import com.example.yueding.utils.CommonUtils;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class ExChangeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This must be non-null, because getItemCount and onBindViewHolder read it without a check.
     */
    public List<BadyGoodsShopBean.DataBean> items;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    static class ArticleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_layout)
        RelativeLayout relative_layout;
        @BindView(R.id.exchange_iamge)
        ImageView exchangeIamge;
        @BindView(R.id.exchange_title)
        TextView exchangeTitle;
        @BindView(R.id.exchange_content)
        TextView exchangeContent;
        @BindView(R.id.tv_candy_num)
        TextView tvCandyNum;


        public ArticleVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    public ExChangeAdapter(Context context,List<BadyGoodsShopBean.DataBean> items) {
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
        return new ArticleVH(LayoutInflater.from(context).inflate(R.layout.exchange_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ArticleVH vh = (ArticleVH) holder;
        // The first matching case wins. A num of 0 gives the article_detail_date color; otherwise
        // an empty or null color string gives hot_act_daojishi; otherwise the item's own string,
        // such as "#FF8800", is parsed. Color.parseColor throws IllegalArgumentException on a
        // string it cannot read.
        if (items.get(position).getNum()==0)
        {
            CommonUtils.setViewBackgroundColor(vh.relative_layout,context.getResources().getColor(R.color.article_detail_date));
        }else if (TextUtils.isEmpty(items.get(position).getColor()))
        {
            CommonUtils.setViewBackgroundColor(vh.relative_layout,context.getResources().getColor(R.color.hot_act_daojishi));
        }else
        {
            CommonUtils.setViewBackgroundColor(vh.relative_layout,Color.parseColor(items.get(position).getColor()));
        }

        // The captured position is the one at bind time. setDataList rebinds every row, so the
        // captured positions are renewed after the list is swapped.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });
        GlideImageLoader2.loadImageWithResource(context,items.get(position).getIcon(),R.mipmap.video,vh.exchangeIamge);
        vh.exchangeTitle.setText(items.get(position).getTitle());
        vh.exchangeContent.setText(items.get(position).getInfo());
        // Appending an empty string turns the score into a String, so the CharSequence setText is
        // called and not an overload that takes an int.
        vh.tvCandyNum.setText(items.get(position).getScore()+"");

    }

    public void setDataList(List<BadyGoodsShopBean.DataBean> items) {
        this.items = items;
        // notifyDataSetChanged rebinds all rows, since the adapter cannot tell which items
        // changed.
        notifyDataSetChanged();
    }

    /**
     * Wraps notifyDataSetChanged in a Runnable, so a full refresh can be handed to code that runs
     * Runnables, such as a Handler.
     */
    public static final class RefreshAllRows implements Runnable {
        final ExChangeAdapter adapter;

        public RefreshAllRows(ExChangeAdapter adapter) {
            this.adapter = adapter;
        }

        public final void run() {
            this.adapter.notifyDataSetChanged();
        }
    }
}
