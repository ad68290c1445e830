// Stand-in for binIoter GuideView Guide (obfuscated name): the shown guide; takes the mask's keys and touches and dismisses it.
package com.binioter.guideview;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class e implements View.OnKeyListener, View.OnTouchListener {
    public d a;
    public MaskView b;
    public c_2[] c;
    private f.b_2 callback;
    private f.OnSlideListener slideListener;
    private float downY;

    public void setCallback(f.b_2 callback) {
        this.callback = callback;
    }

    public void setOnSlideListener(f.OnSlideListener listener) {
        slideListener = listener;
    }

    /** dismiss */
    public void a() {
        // Unlike the library, which plays the configured exit animation before removing the mask,
        // this stub removes the mask at once and then calls the dismiss callback.
        if (b == null || b.getParent() == null) {
            return;
        }
        ((ViewGroup) b.getParent()).removeView(b);
        b = null;
        if (callback != null) callback.a();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && a != null && a.n) {
            a();
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (slideListener != null && Math.abs(dy) > 30 * v.getResources().getDisplayMetrics().density) {
                slideListener.onSlide(dy < 0);
            }
            if (a != null && a.n) a();
        }
        return true;
    }
}
