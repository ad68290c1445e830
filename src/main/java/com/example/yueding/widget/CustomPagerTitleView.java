/*
 * Title view for a pager indicator that scales down and drops bold while its tab is being left,
 * and scales up and turns bold while it is being entered, on top of the base class's color
 * transition. Scale moves linearly between minScale and full size with the percent passed in, and
 * the typeface switches once that percent passes 0.7.
 */
package com.example.yueding.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CustomPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Scale reached when the tab is fully left; a value changed through setMinScale applies from
     * the next callback on.
     */
    private float minScale = 0.85f;

    public CustomPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public final void a(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 离开
        super.a(index, totalCount, leavePercent, leftToRight);
        // Example: with minScale 0.85 and leavePercent 0.5, the scale is (0.85 - 1) * 0.5 + 1 =
        // 0.925; at leavePercent 1 it reaches 0.85.
        setScaleX((minScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((minScale - 1.0f) * leavePercent + 1.0f);
        if(leavePercent > 0.7) {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public final void b(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入
        super.b(index, totalCount, enterPercent, leftToRight);
        Log.e("onEnter", "enterPercent = " + enterPercent);
        // Mirror of the leave formula: enterPercent 0 gives 0.85 and enterPercent 1 gives 1.0.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
        if(enterPercent > 0.7) {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
