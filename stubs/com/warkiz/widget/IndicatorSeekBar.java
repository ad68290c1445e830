// Stand-in for IndicatorSeekBar 2.1: a seek bar with tick marks, tick texts, a thumb and a bubble showing the progress; dragging reports whole-number progress.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {
    private float max = 100, min, progress;
    private int tickCount;
    private float tickMarksSize, tickTextsSize, thumbSize, trackProgressSize, trackBackgroundSize;
    private boolean showTickTexts, roundedCorners;
    private String[] tickTexts;
    private int tickTextsColor = Color.GRAY, indicatorColor = Color.DKGRAY, indicatorTextColor = Color.WHITE;
    private int thumbColor = Color.DKGRAY, trackProgressColor = Color.DKGRAY, trackBackgroundColor = Color.LTGRAY;
    private int indicatorType;
    private Drawable thumbDrawable;
    private OnSeekChangeListener listener;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * This constructor can be reached only through the builder; the library's view also has public
     * constructors, so it can be inflated from XML.
     */
    IndicatorSeekBar(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        tickMarksSize = 10 * density;
        tickTextsSize = 13 * density;
        thumbSize = 14 * density;
        trackProgressSize = trackBackgroundSize = 2 * density;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    private float indicatorHeight() {
        return indicatorType == 0 ? 0 : tickTextsSize + 12 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbSize / 2;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbSize / 2;
    }

    private float thumbX() {
        return trackLeft() + (trackRight() - trackLeft()) * (max == min ? 0 : (progress - min) / (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = indicatorHeight() + Math.max(thumbSize, tickMarksSize) + (showTickTexts ? tickTextsSize * 1.6f : 0);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + indicatorHeight() + Math.max(thumbSize, tickMarksSize) / 2;
        float left = trackLeft(), right = trackRight(), x = thumbX();
        paint.setStrokeCap(roundedCorners ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setColor(trackBackgroundColor);
        paint.setStrokeWidth(trackBackgroundSize);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(trackProgressColor);
        paint.setStrokeWidth(trackProgressSize);
        canvas.drawLine(left, y, x, y, paint);
        paint.setTextSize(tickTextsSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < tickCount; i++) {
            float tickX = tickCount == 1 ? left : left + (right - left) * i / (tickCount - 1);
            paint.setColor(tickX <= x ? trackProgressColor : trackBackgroundColor);
            canvas.drawCircle(tickX, y, tickMarksSize / 2, paint);
            if (showTickTexts && tickTexts != null && i < tickTexts.length) {
                paint.setColor(tickTextsColor);
                canvas.drawText(tickTexts[i], tickX, y + Math.max(thumbSize, tickMarksSize) / 2 + tickTextsSize * 1.3f, paint);
            }
        }
        if (thumbDrawable != null) {
            thumbDrawable.setBounds((int) (x - thumbSize / 2), (int) (y - thumbSize / 2), (int) (x + thumbSize / 2), (int) (y + thumbSize / 2));
            thumbDrawable.draw(canvas);
        } else {
            paint.setColor(thumbColor);
            canvas.drawCircle(x, y, thumbSize / 2, paint);
        }
        // Every nonzero type draws the same rounded bubble here; the library draws a circular
        // bubble, a rounded rectangle, a plain rectangle or a custom view, depending on the type.
        if (indicatorType != 0) {
            String text = String.valueOf(getProgress());
            float half = paint.measureText(text) / 2 + 6 * density;
            paint.setColor(indicatorColor);
            RectF bubble = new RectF(x - half, getPaddingTop(), x + half, getPaddingTop() + indicatorHeight() - 2 * density);
            canvas.drawRoundRect(bubble, 4 * density, 4 * density, paint);
            paint.setColor(indicatorTextColor);
            canvas.drawText(text, x, bubble.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            // The thumb stays where it is released; with tick marks set, the library moves the
            // thumb and the progress to the nearest tick.
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        return false;
    }

    private void seekTo(float x) {
        float fraction = Math.max(0, Math.min(1, (x - trackLeft()) / (trackRight() - trackLeft())));
        int value = Math.round(min + fraction * (max - min));
        if (value != getProgress()) {
            progress = value;
            invalidate();
            if (listener != null) listener.onSeeking(new SeekParams(this, value, true));
        }
    }

    public static class Builder {
        private final IndicatorSeekBar bar;

        Builder(Context context) {
            bar = new IndicatorSeekBar(context);
        }

        private float dp(int value) {
            return value * bar.density;
        }

        public Builder max(float max) { bar.max = max; return this; }

        public Builder min(float min) { bar.min = min; return this; }

        public Builder progress(float progress) { bar.progress = progress; return this; }

        public Builder tickCount(int count) { bar.tickCount = count; return this; }

        public Builder tickMarksSize(int size) { bar.tickMarksSize = dp(Math.min(size, 10)); return this; }

        public Builder showTickTexts(boolean show) { bar.showTickTexts = show; return this; }

        public Builder trackRoundedCorners(boolean rounded) { bar.roundedCorners = rounded; return this; }

        public Builder tickTextsArray(String[] texts) { bar.tickTexts = texts; return this; }

        public Builder tickTextsColor(int color) { bar.tickTextsColor = color; return this; }

        public Builder tickTextsSize(int sp) { bar.tickTextsSize = sp * bar.getResources().getDisplayMetrics().scaledDensity; return this; }

        public Builder thumbDrawable(Drawable drawable) { bar.thumbDrawable = drawable; return this; }

        /** capped at 30dp */
        public Builder thumbSize(int size) { bar.thumbSize = dp(Math.min(size, 30)); return this; }

        public Builder indicatorColor(int color) { bar.indicatorColor = color; return this; }

        public Builder indicatorTextColor(int color) { bar.indicatorTextColor = color; return this; }

        /** 0 shows none; any other type shows a rounded bubble */
        public Builder showIndicatorType(int type) { bar.indicatorType = type; return this; }

        public Builder thumbColor(int color) { bar.thumbColor = color; return this; }

        public Builder trackProgressColor(int color) { bar.trackProgressColor = color; return this; }

        public Builder trackProgressSize(int size) { bar.trackProgressSize = dp(size); return this; }

        public Builder trackBackgroundColor(int color) { bar.trackBackgroundColor = color; return this; }

        public Builder trackBackgroundSize(int size) { bar.trackBackgroundSize = dp(size); return this; }

        public IndicatorSeekBar build() {
            bar.progress = Math.max(bar.min, Math.min(bar.max, bar.progress));
            return bar;
        }
    }
}
