/*
 * Shows a list of exchanged goods in a RecyclerView, one myexchange_item row per
 * MyGoodsListBean.DataBean. Rows are built in onCreateViewHolder and filled in onBindViewHolder,
 * which reads the item at the bound position for picture, title, points, money and shipping
 * status. Taps on a row's courier view go through KuaidiClickListener to the ExchangeListener
 * given at construction, carrying the position the row had when it was bound. setDataList swaps in
 * a new list and redraws every row.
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
import com.example.yueding.response.MyGoodsListBean;
import com.example.yueding.utils.CommonUtils;
import com.example.yueding.utils.GlideImageLoader2;

import java.util.List;

public class MyExchangeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Must not be null, since getItemCount and binding read it directly.
     */
    public List<MyGoodsListBean.DataBean> dataList;
    private ExchangeListener listener;

    public MyExchangeAdapter(Context context, List<MyGoodsListBean.DataBean> dataList,ExchangeListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.myexchange_item, parent, false);
        return new ArticleVH(v);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArticleVH vh = (ArticleVH) holder;
        GlideImageLoader2.loadImageWithSize(context,dataList.get(position).getPic(),vh.book_image,0f);
        vh.book_title.setText(dataList.get(position).getTitle());
        // A score of 50, for example, is shown as -50积分.
        vh.book_jifen.setText("-"+dataList.get(position).getScore()+"积分");
        vh.book_money.setText(CommonUtils.highlightText("¥ "+dataList.get(position).getMoney()));
        // Only pay_status 2 and 3 restyle the status view; with any other value its text, color
        // and background are left as they were, which for a recycled row means the previous
        // item's.
        if (dataList.get(position).getPay_status() == 2){
            vh.book_fuhuo_details.setTextColor(context.getResources().getColor(R.color.main_bottom_text_color_normal));
            vh.book_fuhuo_details.setText("未发货");
            vh.book_fuhuo_details.setBackground(context.getResources().getDrawable(R.drawable.weifahuo_shape));
        }else if (dataList.get(position).getPay_status() == 3){
            vh.book_fuhuo_details.setText("已发货");
            vh.book_fuhuo_details.setBackground(context.getResources().getDrawable(R.drawable.yifuhuo_shape));
            vh.book_fuhuo_details.setTextColor(context.getResources().getColor(R.color.white));
        }
        // A new listener is attached on every bind and replaces the one from the row's previous
        // item, so the position it reports is the one this bind saw.
        vh.book_kuaidi.setOnClickListener(new KuaidiClickListener(context,position));
    }

    /**
     * Holds the position captured at bind time and forwards clicks to the adapter's
     * ExchangeListener.
     */
    final class   KuaidiClickListener implements View.OnClickListener {

        Context context;
        int position;
        public KuaidiClickListener(Context context,
                                   int position) {
            super();
            this.context = context;
            this.position = position;
        }
        @Override
        public final void onClick(View v) {
            listener.onItemClick(position);
        }
    }

    static class ArticleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.book_title)
        TextView book_title;
        @BindView(R.id.book_jifen)
        TextView book_jifen;
        @BindView(R.id.book_fuhuo_details)
        TextView book_fuhuo_details;
        @BindView(R.id.book_money)
        TextView book_money;
        @BindView(R.id.book_kuaidi)
        TextView book_kuaidi;
        @BindView(R.id.book_image)
        ImageView book_image;
        public ArticleVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface ExchangeListener {
        void onItemClick(int pos);

    }

    /**
     * Keeps a reference to the given list instead of copying it, then redraws all rows.
     */
    public void setDataList(List<MyGoodsListBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
