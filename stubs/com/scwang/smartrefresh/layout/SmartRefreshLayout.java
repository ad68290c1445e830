// Stand-in for SmartRefreshLayout 1.x: holds its content (and an optional header/footer child), pulls to refresh or load more, calls the listeners and springs back when finished.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;
import com.scwang.smartrefresh.layout.c.e;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, j {
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private d_2 refreshListener;
    private b_2 loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled;
    private boolean loadMoreSet;
    private RefreshState state = RefreshState.None;
    private float downY;
    private boolean dragging;
    private int offset;
    private ValueAnimator animator;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** setOnRefreshListener */
    public void a(d_2 listener) {
        refreshListener = listener;
    }

    /** setOnLoadMoreListener; enables load-more unless it was set by hand */
    public void a(b_2 listener) {
        loadMoreListener = listener;
        loadMoreEnabled |= !loadMoreSet && listener != null;
    }

    /** setOnRefreshLoadMoreListener */
    public void a(e listener) {
        a((d_2) listener);
        a((b_2) listener);
    }

    /** setEnableLoadMore */
    public void a(boolean enabled) {
        loadMoreSet = true;
        loadMoreEnabled = enabled;
    }

    /** setEnableRefresh */
    public void b(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** finishRefresh */
    public void h() {
        finish(RefreshState.Refreshing, header);
    }

    /** finishLoadMore */
    public void i() {
        finish(RefreshState.Loading, footer);
    }

    /** autoRefresh: starts a refresh once the layout is shown */
    public void j() {
        post(() -> {
            if (refreshEnabled && state == RefreshState.None) {
                startRefresh();
            }
        });
    }

    @Override
    public void c(boolean enabled) {
        b(enabled);
    }

    @Override
    public void b(d_2 listener) {
        a(listener);
    }

    @Override
    public void b(b_2 listener) {
        a(listener);
    }

    @Override
    public void o() {
        h();
    }

    @Override
    public void m() {
        i();
    }

    private int height(RefreshInternal part) {
        int h = part == null ? 0 : part.getView().getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        if (header != null && old != newState) header.onStateChanged(this, old, newState);
        if (footer != null && old != newState) footer.onStateChanged(this, old, newState);
    }

    /**
     * Headers and footers here never get onInitialized or onReleased; the library calls both.
     */
    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateTo(height(header));
        if (header != null) header.onStartAnimator(this, height(header), height(header) * 2);
        if (refreshListener != null) refreshListener.n_();
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateTo(-height(footer));
        if (footer != null) footer.onStartAnimator(this, height(footer), height(footer) * 2);
        if (loadMoreListener != null) loadMoreListener.a();
    }

    private void finish(RefreshState busy, RefreshInternal part) {
        if (state != busy) {
            return;
        }
        int delay = part == null ? 0 : part.onFinish(this, true);
        postDelayed(() -> {
            if (state == busy) {
                setState(RefreshState.None);
                animateTo(0);
            }
        }, delay);
    }

    private void moveTo(int value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
        RefreshInternal part = value >= 0 ? header : footer;
        if (part != null) {
            part.onMoving(dragging, Math.abs(value) / (float) height(part), Math.abs(value), height(part), height(part) * 2);
        }
    }

    private void animateTo(int target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, target).setDuration(250);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private static boolean canScroll(View v, int direction) {
        if (v.getVisibility() != VISIBLE) return false;
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || content == null || state != RefreshState.None) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            dragging = dy > touchSlop && refreshEnabled && !canScroll(content, -1)
                    || dy < -touchSlop && loadMoreEnabled && !canScroll(content, 1);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state == RefreshState.Refreshing || state == RefreshState.Loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) ((ev.getY() - downY) / 2);
                if (dy > 0 && refreshEnabled && !canScroll(content, -1)) {
                    dragging = true;
                    moveTo(dy);
                    setState(dy >= height(header) ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (dy < 0 && loadMoreEnabled && !canScroll(content, 1)) {
                    dragging = true;
                    moveTo(dy);
                    setState(RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.PullUpToLoad && -offset >= height(footer)) {
                    startLoadMore();
                } else {
                    setState(RefreshState.None);
                    animateTo(0);
                }
                return true;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No default header or footer is made when the children hold none; the library adds its
        // own, so here a pull moves only the content.
        content = null;
        header = null;
        footer = null;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader || child instanceof RefreshFooter) {
                if (child instanceof RefreshHeader) header = (RefreshHeader) child;
                else footer = (RefreshFooter) child;
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else if (content == null) {
                content = child;
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentHeight = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(),
                    getPaddingTop() + content.getMeasuredHeight());
        }
        if (header != null) {
            header.getView().layout(0, -header.getView().getMeasuredHeight(), width, 0);
        }
        if (footer != null) {
            footer.getView().layout(0, height, width, height + footer.getView().getMeasuredHeight());
        }
    }
}
