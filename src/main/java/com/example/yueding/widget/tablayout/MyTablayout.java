/*
 * Extends the support TabLayout so the minimum width of each scrollable tab is a fixed share of
 * the screen width instead of the library default. Every constructor runs the adjustment after the
 * superclass has finished, and the adjustment writes the value into TabLayout's private field by
 * reflection.
 */
package com.example.yueding.widget.tablayout;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;

public class MyTablayout extends TabLayout {
    public MyTablayout(Context context) {
        super(context);
        adjustScrollableTabMinWidth();
    }

    public MyTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        adjustScrollableTabMinWidth();
    }

    public MyTablayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adjustScrollableTabMinWidth();
    }

    /**
     * 反射调整Tab的minWidth，使之符合实际需求
     */
    private void adjustScrollableTabMinWidth() {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // Example: a screen 1080 pixels wide gives 1080 / 6.5 = 166 pixels, so about six and a
        // half tabs fit across it.
        int targetWidth = (int) (screenWidth / 6.5);
        //noinspection TryWithIdenticalCatches
        try {
            // If the library has no field with this name, or access is refused, the stack trace is
            // printed and the default minimum width stays.
            Field field = TabLayout.class.getDeclaredField("scrollableTabMinWidth");
            field.setAccessible(true);
            field.set(this, targetWidth);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch ( IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
