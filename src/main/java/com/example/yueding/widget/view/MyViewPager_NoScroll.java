/*
 * A ViewPager that stops intercepting touches on page index 1 when they land in a top band as tall
 * as the screen is wide. Child views in that band receive the gesture instead of the pager's
 * swipe.
 */
package com.example.yueding.widget.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;

public class MyViewPager_NoScroll extends ViewPager {

    /**
     * 屏幕宽度
     */
    private int screenWidthPx= 0;

    public MyViewPager_NoScroll(Context context) {
        super(context);
        initScreenWidth(context);
    }

    public MyViewPager_NoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenWidth(context);
    }

    private void initScreenWidth(Context context) {
        // 获取屏幕宽度
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display width is already in pixels: 1080 stays 1080.
        screenWidthPx = manager.getDefaultDisplay().getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ev.getY() is relative to this view. On a 1080-pixel-wide screen, a touch less than 1080
        // px below the pager's top on page 1 skips interception; elsewhere the normal ViewPager
        // rule applies.
        if (getCurrentItem() == 1 && ev.getY() < screenWidthPx) {
            // 让这个ViewPager不对touch事件进行拦截，返回false表示直接交给子view处理了。
            return false ;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
