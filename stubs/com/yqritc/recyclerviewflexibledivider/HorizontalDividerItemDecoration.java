// Stand-in for recyclerview-flexibledivider 1.4 HorizontalDividerItemDecoration: a coloured line under each item; its Builder is a_2 (a() shows the last divider too, a(int) colour, b() build).
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final boolean showLast;

    HorizontalDividerItemDecoration(a_2 builder) {
        paint.setColor(builder.color);
        size = builder.size;
        showLast = builder.showLast;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        return position != RecyclerView.NO_POSITION && (showLast || position < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                int top = child.getBottom() + (int) child.getTranslationY();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            }
        }
    }

    public static class a_2 {
        /**
         * With no colour set, this stub paints light grey; the library instead draws the theme's
         * android:listDivider drawable unless a colour, paint or drawable is given.
         */
        int color = Color.LTGRAY;
        final int size;
        boolean showLast;

        public a_2(Context context) {
            size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        }

        /** showLastDivider */
        public a_2 a() {
            showLast = true;
            return this;
        }

        /** color */
        public a_2 a(int color) {
            this.color = color;
            return this;
        }

        /** build */
        public HorizontalDividerItemDecoration b() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
