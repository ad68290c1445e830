/*
 * Spaces a two-column grid: each item gets a top offset of twice the spacing, and the gap between
 * columns is split so each side adds one spacing.
 */
package com.example.yueding.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridTwoSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Fixed at 5 with no constructor or setter, so each instance gives a top offset of 10 and a
     * gap of 10 between columns.
     */
    private int spacing = 5;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {        // 设置每项的四个边的间隔
        outRect.top = spacing*2;
        if (parent.getChildLayoutPosition(view) % 2 == 0) {           // 左列，右边留间隔
            outRect.right = spacing;
            outRect.left = 0;
        } else if (parent.getChildLayoutPosition(view) % 2 == 1) {    // 右列，左边留间隔
            outRect.left = spacing;
            outRect.right = 0;
        }
    }
}
