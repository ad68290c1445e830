/*
 * Lists task configuration choices as text rows and highlights the one whose id equals the
 * selected id. Taps report the tapped index through a public listener field. A tap does not change
 * the selection. The highlight moves only when the caller calls setSelectedId, which rebinds every
 * row.
 */
package com.example.yueding.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.response.GetTaskConfig;

import java.util.List;

public class TextRecycleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<GetTaskConfig.Bean> items;
    public OnTextItemClickListener listener;
    private int selectedId;

    public TextRecycleAdapter(Context context, List<GetTaskConfig.Bean> items, int selectedId) {
        this.context = context;
        this.items = items;
        this.selectedId=selectedId;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ArticleVH(LayoutInflater.from(context).inflate(R.layout.recycle_textitem, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ArticleVH vh = (ArticleVH) holder;
        vh.textview.setText(items.get(i).getTitle());
        // The selected id is compared with each item's id. For example, with selectedId 4, the
        // item with id 4 gets the yellow shape and every other item gets the stroked shape. Both
        // branches set a background, so recycled rows are always reset.
        if (selectedId==items.get(i).getId()){
            vh.textview.setBackground(context.getResources().getDrawable(R.drawable.yellow_yuanshape));
        }else {
            vh.textview.setBackground(context.getResources().getDrawable(R.drawable.shape_write_yuan_1stoke));

        }
        // The index captured at bind time is reported. Taps are ignored while listener is null.
        vh.itemView.setOnClickListener(v -> {
            if (listener!=null){
                listener.onItemClick(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The items list must not be null.
        return items.size();
    }
    public final void setSelectedId(int _selectedId) {
        selectedId = _selectedId;
        // A full rebind is used because both the old and the new selected rows must change their
        // background.
        notifyDataSetChanged();
    }

    static class ArticleVH extends RecyclerView.ViewHolder {

        @BindView(R.id.textview)
        TextView textview;

        public ArticleVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnTextItemClickListener{
        void onItemClick(int index);
    }

}
