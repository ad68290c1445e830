/*
 * Nested scroll view that passes the new vertical offset to one registered listener on each scroll
 * change, so other views can react to how far the content has scrolled. Only y is passed; the
 * horizontal offset and the old values are dropped.
 */
package com.example.yueding.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class ObservableScrollView extends NestedScrollView {
    private ScrollViewListener scrollViewListener = null; //定义监听接口
    public ObservableScrollView(@NonNull Context context) {
        super(context);
    }

    public ObservableScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The listener is optional; with none set, scrolling behaves as in the base class.
        if (scrollViewListener != null) {
            scrollViewListener.onScrolled(y);
        }
    }

    public interface ScrollViewListener {
        void onScrolled(int y);
    }

    // 设置滑动距离监听
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        // There is one slot: a second call replaces the earlier listener, and passing null stops
        // notifications.
        this.scrollViewListener = scrollViewListener;
    }
}
