// Stand-in for binIoter GuideView: the listener of the guide's enter animation (the app's listener has no "shown" call, so it has nothing to tell).
package com.binioter.guideview;

import android.view.animation.Animation;

public class e$1 implements Animation.AnimationListener {
    final e guide;

    public e$1(e guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
