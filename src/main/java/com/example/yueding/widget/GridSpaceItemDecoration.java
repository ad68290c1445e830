/*
 * Spaces items in a three-column grid so the outer columns sit flush with the edges and the gaps
 * widen toward the inside, with a doubled top gap from the second row on.
 */
package com.example.yueding.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing ;
    //定义一个空间变量
    public GridSpaceItemDecoration(int spacing) {
        //将自定义的空间大小复制给全局变量
        this.spacing = spacing;
    }

    //获取Item的偏移位置，让每个Item设置指定的内边距
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {        // 设置每项的四个边的间隔
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.top = spacing;
        outRect.bottom = spacing;
        // Example with spacing 4: position 0 gets left 0 and right 8, position 1 keeps 4 and 4,
        // and position 2 gets left 8 and right 0. Positions 3 and higher get top 8.
        if (parent.getChildLayoutPosition(view) % 3 == 0) {           // 每行第一项，左边不留间隔，右边间隔大
            outRect.left = 0;
            outRect.right = spacing*2;
        } else if (parent.getChildLayoutPosition(view) % 3 == 2) {    // 每行第三项，右边不留间隔，左边间隔大
            outRect.left = spacing*2;
            outRect.right = 0;
        }
        if (parent.getChildLayoutPosition(view) >= 3) {               // 第一行以下的项，上间隔大
            outRect.top = spacing*2;
        }
    }
}
