/*
 * A FrameLayout that can force an aspect ratio. When both mHeight and mWidth are nonzero, it keeps
 * the offered width, sets the height to width times mHeight over mWidth, and measures its first
 * child to exactly that size. Otherwise it measures like a plain FrameLayout.
 */
package com.example.yueding.widget.videoplayer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerContainer extends FrameLayout {
    private float mHeight;
    private float mWidth;
    public PlayerContainer(@NonNull Context context) {
        super(context);
    }
    public PlayerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public PlayerContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHeight != 0 && mWidth != 0) {
            //再次调整大小后的宽度
            int width = MeasureSpec.getSize(widthMeasureSpec);
            //再次调整大小后的高度
            int height = (int) (width * mHeight / mWidth);
            setMeasuredDimension(width, height);
            if (getChildCount() > 0) {
                int widthSpect = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                int heightSpect = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                // Only child 0 is measured in this branch; any further children get no measure
                // call here.
                getChildAt(0).measure(widthSpect, heightSpect);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
