/*
 * Builds one IndicatorSeekBar per call with values from 0 to length and labels only on the first
 * and last tick, then adds it to the given container wrapped in an IndicatorStayLayout. Progress
 * leaves as decimal text: every change goes to SeekCallback.onSeeking and the value at release
 * goes to onSeekStop. The label array, tick count and bar sit in static fields that every call
 * overwrites before use, so concurrent calls would share them.
 */
package com.example.yueding.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.LinearLayout;

import com.example.yueding.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

/**
 * IndicatorSeekBar批量封装类
 */
public final class IndicatorSeekBarHelper {

    //添加自定义刻度文字数组
    static String[] tickTexts;
    /**
     * These are shared statics that each call overwrites, so only the most recent labels stay here;
     * the bar is cleared once it has been added to its container.
     */
    static IndicatorSeekBar indicatorSeekBar;
    /**
     * Tick marks for the latest bar: one more than length, except for length 2, which gets two.
     */
    static int tickCount;

    public interface SeekCallback {
        void onSeeking(String seekingValue);
        void onSeekStop(String seekStop);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setupSeekBar(Context context, int length, LinearLayout l_container, SeekCallback callback, String unit, int progress) {
        // The first label is always "0" and the last is length, suffixed with unit only when unit
        // is "元"; a null unit throws wherever that check runs.
        switch (length) {
            case 1:
                // Length 1 gets two ticks, 0 and 1, the same count the default branch would give.
                tickTexts = new String[2];
                //初始化刻度边界文字
                if(unit.equals("元")){
                    tickTexts[0] = "0";
                    tickTexts[1] = "1"+unit;
                }else {
                    tickTexts[0] = "0";
                    tickTexts[1] = String.valueOf("1");
                }
                tickCount = 2;
                break;
            // With only length slots, length 2 gives two ticks labelled "0" and "2"; the blank
            // middle branch is never reached, so value 1 has no tick.
            case 2:
                tickTexts = new String[length];
                tickCount = length;
                for (int i = 0; i < tickTexts.length; i++) {
                    if (i == 0) {
                        tickTexts[0] = "0";
                    } else if (i == tickTexts.length - 1) {
                        if(unit.equals("元")){
                            tickTexts[i] = length +unit;
                        }else {
                            tickTexts[i] = String.valueOf(length);
                        }
                    } else {
                        tickTexts[i] = "";
                    }
                }
                break;
            default:
                // One tick per whole value: length 5 gives six ticks, "0", four blanks, then "5".
                // Length 0 gives a single "0" tick.
                tickTexts = new String[length + 1];
                tickCount = length + 1;
                for (int i = 0; i < tickTexts.length; i++) {
                    if (i == 0) {
                        tickTexts[0] = "0";
                    } else if (i == tickTexts.length -1) {
                        if(unit.equals("元")){
                            tickTexts[i] = length +unit;
                        }else {
                            tickTexts[i] = String.valueOf(length);
                        }
                    } else {
                        tickTexts[i] = "";
                    }
                }
                break;
        }
        // min(0) and max(length) set the progress range; getDrawable with a theme argument needs
        // API 21, matching the RequiresApi annotation.
        indicatorSeekBar = IndicatorSeekBar.with(context)
                .max(length)
                .min(0)
                .progress(progress)
                .tickCount(tickCount)
                .tickMarksSize(15)
                .showTickTexts(true)
                .trackRoundedCorners(true)
                .tickTextsArray(tickTexts)
                .tickTextsColor(Color.parseColor("#FF666666"))
                .tickTextsSize(15)
                .thumbDrawable(context.getResources().getDrawable(R.mipmap.huadong, null))
                .thumbSize(1000)
                .indicatorColor(context.getResources().getColor(R.color.baby_home_page_day1))
                .indicatorTextColor(Color.parseColor("#ffffff"))
                .showIndicatorType(2)
                .thumbColor(Color.parseColor("#FFFF7800"))
                .trackProgressColor(context.getResources().getColor(R.color.colorAccent))
                .trackProgressSize(4)
                .trackBackgroundColor(Color.parseColor("#FFE6E6E6"))
                .trackBackgroundSize(2)
                .build();
        // The listener captures this call's callback, so each bar keeps reporting to its own
        // callback after the static fields are overwritten or cleared.
        indicatorSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                callback.onSeeking(""+seekParams.progress);

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                callback.onSeekStop(""+indicatorSeekBar.getProgress());
            }
        });
        //将seekBar添加到你的容器中
        //通过IndicatorStayLayout让图标始终显示在整个屏幕之上
        IndicatorStayLayout indicatorStayLayout = new IndicatorStayLayout(context);
        // The bar goes into the stay layout, and only the layout is added to the container.
        indicatorStayLayout.attachTo(indicatorSeekBar);
        l_container.addView(indicatorStayLayout);
        indicatorSeekBar = null;
    }


}
