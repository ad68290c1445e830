/*
 * Converts dp to pixels through the display metrics and reports the screen size in pixels; the
 * three alias methods and getStatusBarHeight only delegate.
 */
package com.example.yueding.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

public final class DensityUtils {
    /**
     * applyDimension multiplies dp by the display density and returns an unrounded float: at
     * density 2.75, 10 dp gives 27.5 px.
     */
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarUtils.getStatusBarHeight(activity);
    }
}
