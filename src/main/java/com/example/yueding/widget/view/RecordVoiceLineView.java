/*
 * Draws a scrolling bar chart of volume. Each onDraw adds one vertically centred bar sized by
 * currentVolume. It then shifts the canvas by a growing scrollOffset, so older bars move right,
 * and drops the oldest bars once the width is full. While recording, setVolume sets the height and
 * each frame appends it to volumeData; after setRecordData, frames read that list back one entry
 * per frame and then switch to random heights. startDrawing starts a redraw loop about every 50 ms
 * that runs while drawing is true.
 */
package com.example.yueding.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.example.yueding.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RecordVoiceLineView extends View {
    private Paint paint;
    private List<Rect> rects;
    /**
     * 自定义音量条的宽度
     **/
    private float defaultBarWidth = 2;
    /**
     * 自定义音量条之间的间隔
     **/
    private float defaultBarSpacing = 5;
    /**
     * 自定义音量条的最大高度
     **/
    private float defaultMaxHeight = 100;
    /**
     * 自定义音量条的最小高度
     **/
    private float volumeOffset = 40;

    private float defaultCornerRadius = 4;
    private int defaultBarColor = 0xFFFF7800;
    private float barWidth = defaultBarWidth;
    private float barSpacing = defaultBarSpacing;
    /**
     * 音量条的绘制范围（defaultMaxHeight - defaultMinHeight）：
     **/
    private float volumeRange = defaultMaxHeight - volumeOffset;
    private float cornerRadius = defaultCornerRadius;
    private int barColor = defaultBarColor;
    private long scrollOffset = 50;
    private float currentVolume = 1;
    private int playIndex;
    private boolean playingRecord;
    private List<Float> volumeData;

    public RecordVoiceLineView(Context context) {
        super(context);
    }

    public RecordVoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RecordVoiceLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by index 0 to 4 of voiceView; the single-argument constructor skips
        // this and keeps the defaults.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.voiceView);
        barWidth = attributes.getDimension(3, defaultBarWidth);
        barSpacing = attributes.getDimension(2, defaultBarSpacing);
        // The index-0 dimension takes the place of defaultMaxHeight, so the range is that value
        // minus volumeOffset; by default 100 - 40 = 60.
        volumeRange = attributes.getDimension(0, defaultMaxHeight) - volumeOffset;
        cornerRadius = attributes.getDimension(1, defaultCornerRadius);
        barColor = attributes.getColor(4, defaultBarColor);
        attributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint == null) {
            paint = new Paint();
            paint.setColor(barColor);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(2);
        }
        if (rects == null) {
            rects = new LinkedList<>();
        }
        if (playingRecord) {
            if (playIndex <= volumeData.size() - 1) {
                currentVolume = volumeData.get(playIndex);
                Log.e("RecordVoice", "palyRecordDatasIndex = " + playIndex);
                Log.e("RecordVoice", "targetVolume = " + currentVolume);
                playIndex++;
            } else {
                // Once the recorded list is used up, (int)(Math.random()*11 + 50) gives 50 to 60.
                // With height 200 and volumeRange 60, the half-height is 100 * (10 to 20) / 60,
                // about 17 to 33 px.
                currentVolume = (getHeight() / 2) * ((int) (Math.random() * 11 + 50) - volumeOffset) / volumeRange;
            }
        } else {
            if (volumeData == null) {
                volumeData = new ArrayList<>();
            }
            // Recording stores one volume per frame, so replay at the same frame rate reproduces
            // the recorded sequence.
            volumeData.add(currentVolume);
            Log.e("RecordVoice", "mRecordDatas.add " + currentVolume);
        }
        // A bar is added when scrollOffset mod the int step is below the step. With the defaults the
        // step is 7 and 50 mod 7 = 1, so every frame adds a bar.
        if (scrollOffset % (int) (barSpacing + barWidth) < (int) (barSpacing + barWidth)) {
            // The bar spans from -barWidth-10-scrollOffset+(scrollOffset mod step) to
            // -10-scrollOffset+(same). The translate below adds scrollOffset back, so on screen
            // the bar starts just left of the edge (-11 to -9 with defaults) and moves one step
            // right each later frame.
            Rect rect = new Rect((int) (-barWidth - 10 - scrollOffset + scrollOffset % (int) (barSpacing + barWidth)), (int) (getHeight() / 2 - cornerRadius / 2 - currentVolume), (int) (-10 - scrollOffset + scrollOffset % (int) (barSpacing + barWidth)), (int) (getHeight() / 2 + cornerRadius / 2 + currentVolume));
            // With width 700 and step 7 the test is size > 102, so after the add the list tops out
            // at 103 bars.
            if (rects.size() > getWidth() / (barSpacing + barWidth) + 2) {
                rects.remove(0);
            }
            rects.add(rect);
        }
        canvas.translate(scrollOffset, 0);
        for (int i = rects.size() - 1; i >= 0; i--) {
            Log.e("444", String.valueOf(i));
            canvas.drawRect(rects.get(i), paint);
        }
        // The float step is added to a long, so each frame moves every bar right by one bar width
        // plus one gap.
        scrollOffset += barWidth + barSpacing;
        scheduleRedraw();
    }

    public boolean drawing = false;

    /**
     * Each frame schedules the next one. Clearing drawing with setmStartDraw(false) ends the loop
     * after the current frame, while setting it true does not restart it without startDrawing or
     * another redraw.
     */
    private void scheduleRedraw() {
        if (drawing) {
            postInvalidateDelayed(50);
        }
    }

    public final void startDrawing() {
        drawing = true;
        scheduleRedraw();
    }

    public void setVolume(int volume) {
        // The threshold 40 equals volumeOffset's value; above it the height scales linearly.
        // Example: height 200, volume 80 and volumeRange 60 give 100 * 40 / 60, about 66.7 px;
        // getHeight()/2 uses integer division.
        if ((volume - 40) <= 0) {
            currentVolume = 0;
        } else {
            currentVolume = (getHeight() / 2) * (volume - volumeOffset) / volumeRange;
        }
    }

    public final void setRecordData(List<Float> recordDatas) {
        // From now on, onDraw reads entries starting at the current playIndex instead of appending
        // new ones.
        volumeData = recordDatas;
        playingRecord = true;
    }

    public List<Float> getmRecordDatas() {
        return volumeData;
    }

    public void setmStartDraw(boolean mStartDraw) {
        this.drawing = mStartDraw;
    }
}
