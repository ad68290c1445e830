/*
 * Supplies a load-more footer for the SmartRefresh layout: a centred row holding a looping frame
 * animation, a 10dp spacer and a status label. The layout drives it through the RefreshFooter
 * callbacks. onStateChanged sets the prompt, onStartAnimator starts the animation, and onFinish
 * stops it, shows the result and returns how long to wait before the footer springs back. initView
 * builds the three fields in each constructor, and every callback that uses them relies on that
 * having run.
 */
package com.example.yueding.widget.footer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.utils.DensityUtils;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MyCliassicsFoolter extends LinearLayout implements RefreshFooter {

    private TextView title;
    private ImageView image;
    private AnimationDrawable animation;

    public MyCliassicsFoolter(Context context) {
        super(context);
        initView(context);
    }

    public MyCliassicsFoolter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyCliassicsFoolter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        title = new TextView(context);
        image = new ImageView(context);

        image.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_anim));
        // The cast works only if loading_anim inflates to an AnimationDrawable; otherwise
        // construction throws ClassCastException.
        animation = (AnimationDrawable) image.getDrawable();

        // Sizes are converted from dp, so the 40dp icon, the 10dp gap and the 60dp minimum height
        // keep their physical size across screen densities.
        addView(image, (int) DensityUtils.dpToPx(context, 40), (int) DensityUtils.dpToPx(context, 40));
        addView(new View(context), (int) DensityUtils.dpToPx(context, 10), (int) DensityUtils.dpToPx(context, 10));
        addView(title, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        setMinimumHeight((int) DensityUtils.dpToPx(context, 60));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style makes the footer slide in with the content as it is pulled up.
        return SpinnerStyle.Translate;
    }

    /**
     * Colour themes passed from the layout are ignored, so the footer keeps its default colours.
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public final void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    /**
     * Called when loading begins; the frames keep cycling until onFinish stops them.
     */
    @Override
    public final void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        animation.start();
    }

    @Override
    public final void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    /**
     * Drag distance never changes the footer; only state changes update its text.
     */
    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public final int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The animation stops first so the result text appears over a still image.
        animation.stop();
        if (success) {
            title.setText("加载成功");
        } else {
            title.setText("加载失败");
        }
        // The success or failure text stays visible for the returned delay.
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public final boolean setNoMoreData(boolean noMoreData) {
        // Returns false, reporting that this footer has no display of its own for the no-more-data
        // state.
        return false;
    }

    @Override
    public final void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        // Horizontal drag is not supported, so onHorizontalDrag is left empty.
        return false;
    }

    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState state, @NonNull RefreshState newState) {
        // None shares the idle prompt with PullUpToLoad, so the text resets once the footer has
        // closed. States not listed keep the last text, such as the result shown while the footer
        // retracts.
        switch (newState) {
            case None:
            case PullUpToLoad:
                title.setText("加载更多");
                break;
            case Loading:
                title.setText("正在加载");
                break;
            default:
                break;
        }
    }
}
