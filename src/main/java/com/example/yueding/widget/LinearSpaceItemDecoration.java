/*
 * Adds vertical gaps between list items: each item gets half the spacing above and below, so
 * neighbours end up one full spacing apart, and the first item gets a full spacing on top.
 */
package com.example.yueding.widget;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    //定义一个空间变量
    public LinearSpaceItemDecoration(int spacing ) {
        //将自定义的空间大小复制给全局变量
        this.spacing = spacing;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = spacing / 2;
        outRect.bottom = spacing / 2;

        // For the first item the nested assignment sets top to spacing and bottom to half of it.
        // With spacing 11, integer division gives top 11 and bottom 5, and later items get 5 and
        // 5.
        if (parent.getChildLayoutPosition(view) == 0) {
            // 如果是第一个View，则除正常的间距以外，再添加一个间距，用来填充顶部。
            outRect.bottom = (outRect.top = spacing) / 2;
        } else {
            // 从第二个View开始，添加正常的间距。
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
        }
    }
}
