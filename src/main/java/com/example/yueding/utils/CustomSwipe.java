/*
 * SwipeRefreshLayout that stops intercepting a gesture once it turns out to be mainly horizontal,
 * so horizontally scrolling children keep receiving it. A down event records the start point, move
 * events compare the travelled distances against the touch slop, and up or cancel clears the flag
 * for the next gesture.
 */
package com.example.yueding.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

// 自定义SwipeRefreshLayout，水平滑动时不拦截触摸事件
public class CustomSwipe extends SwipeRefreshLayout {
    // 是否水平移动
    private boolean horizontalMove;
    /**
     * Scaled touch slop in pixels from the device configuration; smaller movements never count as
     * horizontal.
     */
    private final int touchSlop;
    // 起始时Y值
    private float startY;
    // 起始时X值
    private float startX;

    public CustomSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 获取按下时Y值
                this.startY = ev.getY();
                // 获取按下时X值
                this.startX = ev.getX();
            // ACTION_DOWN falls through into this reset, so every new gesture starts with
            // horizontalMove false.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //如果水平移动则不拦截
                if (horizontalMove)
                    return false;
                // 获取当前Y值
                final float endY = ev.getY();
                // 获取当前X值
                final float endX = ev.getX();
                // X轴移动距离
                final float xDistance = Math.abs(endX - this.startX);
                // Y轴移动距离
                final float yDistance = Math.abs(endY - this.startY);
                // E.g. with a slop of 24, a move of 30px in x and 10px in y counts as horizontal,
                // and the flag then stays set until up or cancel.
                if (xDistance > (float) this.touchSlop && xDistance > yDistance) {
                    // 水平移动
                    horizontalMove = true;
                    return false;
                }
        }
        // Vertical or undecided moves go to the parent so pull-to-refresh still works.
        return super.onInterceptTouchEvent(ev);
    }
}
