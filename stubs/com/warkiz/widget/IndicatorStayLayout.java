// Stand-in for IndicatorSeekBar 2.1 IndicatorStayLayout: holds a seek bar whose indicator always shows.
package com.warkiz.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class IndicatorStayLayout extends LinearLayout {
    public IndicatorStayLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void attachTo(IndicatorSeekBar seekBar) {
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
