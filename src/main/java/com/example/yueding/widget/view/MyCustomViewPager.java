package com.example.yueding.widget.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MyCustomViewPager extends ViewPager {

    public MyCustomViewPager(Context context)
    {
        super(context);
    }

    public MyCustomViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    // Measure with a very large AT_MOST height so the pager can grow with its content
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The incoming height spec is ignored. Integer.MAX_VALUE >> 2 still fits in the size bits
        // of a MeasureSpec, so the AT_MOST mode bits stay intact.
        int newHeightSepc = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeightSepc);
    }
}
