// Stand-in for binIoter GuideView Common (obfuscated name): a view's bounds in window coordinates less the parent's offset.
package com.binioter.guideview;

import android.graphics.Rect;
import android.view.View;

public class b_2 {
    public static Rect a(View view, int parentX, int parentY) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0] - parentX;
        int top = location[1] - parentY;
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
