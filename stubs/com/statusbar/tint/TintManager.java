// Stand-in for a status-bar tint manager (as SystemBarTintManager does): a coloured view behind the translucent status bar.
package com.statusbar.tint;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TintManager {
    private final Activity activity;
    private View tintView;

    public TintManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The view is added whether or not the status bar is translucent; SystemBarTintManager checks
     * that flag first.
     */
    public void enableTint() {
        if (tintView != null) return;
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        tintView = new View(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(tintView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
    }

    public void setTintColor(int color) {
        if (tintView != null) tintView.setBackgroundColor(color);
    }
}
