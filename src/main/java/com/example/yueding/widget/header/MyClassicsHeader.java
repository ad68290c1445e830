/*
 * Provides a pull-to-refresh header for the SmartRefresh layout, built in code as a centred row: a
 * looping frame animation, a 10dp gap and a status label. The layout calls onStateChanged to
 * switch between the pull, release and refreshing prompts, and onStartAnimator to start the
 * animation when refreshing begins. It calls onFinish to stop the animation, show success or
 * failure, and return the delay before the header closes. initView runs in every constructor and
 * creates the views that all these callbacks use.
 */
package com.example.yueding.widget.header;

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
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MyClassicsHeader extends LinearLayout implements RefreshHeader {

    private TextView statusText;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;

    public MyClassicsHeader(Context context) {
        super(context);
        initView(context);
    }

    public MyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);

        statusText = new TextView(context);
        loadingImage = new ImageView(context);
        loadingImage.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_anim));
        // This cast needs loading_anim to be an animation-list drawable; any other type makes the
        // constructor throw ClassCastException.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();

        // The 40dp image, the 10dp spacer and the 60dp minimum height are converted to pixels for
        // the current screen density.
        addView(loadingImage, (int) DensityUtils.dpToPx(context, 40), (int) DensityUtils.dpToPx(context, 40));
        addView(new View(context), (int) DensityUtils.dpToPx(context, 10), (int) DensityUtils.dpToPx(context, 10));
        addView(statusText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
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
        // Translate style moves the header down together with the content instead of uncovering it
        // behind the content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    /**
     * No setup is needed here, because the views are already built in the constructor.
     */
    @Override
    public final void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public final void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // Starts the frames when refreshing begins; only onFinish stops them.
        loadingAnimation.start();
    }

    @Override
    public final void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    /**
     * Drag progress is ignored: the label changes through onStateChanged, not with distance.
     */
    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public final int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The animation is stopped before the result text is set, so the finished state shows a
        // still image.
        loadingAnimation.stop();
        if (success) {
            statusText.setText("刷新成功");
        } else {
            statusText.setText("刷新失败");
        }
        // The result text stays on screen for this returned delay before the header closes.
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public final void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        // Returns false, so the layout never calls onHorizontalDrag, which is left empty.
        return false;
    }

    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState state, @NonNull RefreshState newState) {
        // None shares the pull prompt, so the label resets after the header closes.
        // ReleaseToRefresh shows once the drag passes the trigger point. Unlisted states keep the
        // last text, for example the result while the header finishes.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                statusText.setText("下拉刷新");
                break;
            case Refreshing:
                statusText.setText("正在刷新");
                break;
            case ReleaseToRefresh:
                statusText.setText("释放刷新");
                break;
            default:
                break;
        }
    }
}
