/*
 * Draws a five-axis radar chart: a web of concentric pentagons, spokes from the centre to each
 * tip, a label beyond each tip, and a polygon of the values scaled by maxValue along each spoke.
 * onSizeChanged derives the centre and radius that onDraw uses. Every point is placed with the
 * same five fixed directions, so the drawing relies on five labels and at least five values. The
 * constructor fills in labels and sample values; setData and the paint setters replace what the
 * next draw uses.
 */
package com.example.yueding.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**多边形图
 */

public class RadarView extends View {

    private float centerX,centerY,radius;
    private int axisCount = 5;
    private float angleStep;
    private List<String> labels;
    private List<Double> values;

    private int pointRadius = 2;
    /**
     * The value that maps to a full spoke; values are divided by it, so larger values reach past
     * the outer pentagon.
     */
    private double maxValue = 10;

    private Paint mainPaint = new Paint(),textPaint,valuePaint;

    public RadarView(Context context) {
        this(context,null);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //初始化大多边形画笔
        mainPaint.setColor(Color.BLACK);
        mainPaint.setAntiAlias(true);
        mainPaint.setStrokeWidth(1);
        //描边类型画笔
        mainPaint.setStyle(Paint.Style.STROKE);
        //文字的画笔
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(30f);
        textPaint.setStrokeWidth(1);
        textPaint.setAntiAlias(true);// 抗锯齿
        //显示值的画笔
        valuePaint = new Paint();
        valuePaint.setColor(Color.RED);
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.FILL);

        //设置链表标签
        labels = new ArrayList<>();
        labels.add("生活");
        labels.add("学习");
        labels.add("才艺");
        labels.add("其他");
        labels.add("卫生");
        //得出需要展示多少个维度
        axisCount = labels.size();

        values = new ArrayList<>(axisCount);

        //设置链表值
        values.add(4d);
        values.add(6d);
        values.add(9d);
        values.add(8d);
        values.add(2d);

    }
    //当前view大小改变时调用的回调
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // min(w,h)/2 is integer division before the 0.8 factor. Example: w 1080, h 800 gives 400 *
        // 0.8 = 320, with the centre at (540, 400).
        radius = Math.min(w,h)/2*0.8f;
        centerX = w/2;
        centerY = h/2;
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setMainPaint(Paint mainPaint) {
        this.mainPaint = mainPaint;
        postInvalidate();
    }

    public void setTextPaint(Paint textPaint) {
        // Unlike the other setters, this one requests no redraw, so the new text paint shows on
        // the next draw; setMaxValue behaves the same way.
        this.textPaint = textPaint;
    }

    public void setValuePaint(Paint valuePaint) {
        this.valuePaint = valuePaint;
        postInvalidate();
    }

    /**
     * onDraw reads indices 0 to 4 as top, upper right, lower right, lower left and upper left, so
     * the list needs at least five entries.
     */
    public void setData(List<Double> data) {
        this.values = data;
        postInvalidate();
    }


    public void setMaxValue (float maxValue) {
        this.maxValue = maxValue;
    }

    //这里绘制，分层绘制
    @Override
    protected void onDraw(Canvas canvas) {

        //多边形,绘制5个点
        Path mPath = new Path();
        //计算角度
        angleStep = (float) (Math.PI*2/axisCount);
        Log.e("angle",angleStep+"ppp");
        //画蜘蛛网
        float r = radius/(axisCount-1);
        //画一层层的蜘蛛网(同心多边形)
        for (int j = 0;j < axisCount;j++) {
            float curR = r*j;   //这个蜘蛛网当前的高度
            mPath.reset();
            for (int i = 0; i < axisCount; i++) {
                if (i == 0) {
                    // Each ring starts at the upper-right tip and runs clockwise through lower
                    // right, lower left, upper left and top, back to upper right; close() then
                    // seals the shape.
                    mPath.moveTo((float) (centerX + curR * Math.sin(angleStep)), (float) (centerY - curR * Math.cos(angleStep))); //起点
                } else {
                    mPath.lineTo((float) (centerX + curR * Math.sin(angleStep / 2)), (float) (centerY + curR * Math.cos(angleStep / 2)));
                    mPath.lineTo((float) (centerX - curR * Math.sin(angleStep / 2)), (float) (centerY + curR * Math.cos(angleStep / 2)));
                    mPath.lineTo((float) (centerX - curR * Math.sin(angleStep)), (float) (centerY - curR * Math.cos(angleStep)));
                    mPath.lineTo(centerX,centerY - curR);
                    mPath.lineTo((float) (centerX + curR * Math.sin(angleStep)), (float) (centerY - curR * Math.cos(angleStep)));
                }
            }
            mPath.close();
            canvas.drawPath(mPath,mainPaint);
        }

        //链接
        Path linePath = new Path();
        linePath.reset();
        //右上
        linePath.moveTo(centerX,centerY);
        // Each spoke is its own moveTo/lineTo pair from the centre to a tip at full radius, so the
        // five lines are separate segments in one path.
        linePath.lineTo((float) (centerX + radius * Math.sin(angleStep)), (float) (centerY - radius * Math.cos(angleStep)));
        //右下
        linePath.moveTo(centerX,centerY);
        linePath.lineTo((float) (centerX + radius * Math.sin(angleStep / 2)), (float) (centerY + radius * Math.cos(angleStep / 2)));
        //左下
        linePath.moveTo(centerX,centerY);
        linePath.lineTo((float) (centerX - radius * Math.sin(angleStep / 2)), (float) (centerY + radius * Math.cos(angleStep / 2)));
        //左上
        linePath.moveTo(centerX,centerY);
        linePath.lineTo((float) (centerX - radius * Math.sin(angleStep)), (float) (centerY - radius * Math.cos(angleStep)));
        //正上方
        linePath.moveTo(centerX,centerY);
        linePath.lineTo(centerX,centerY - radius);
        //闭合
        linePath.close();
        canvas.drawPath(linePath,mainPaint);


        //绘制文字,注意下面角度到底是多少
        if (axisCount == labels.size()) {
            //基线到上界的距离+基线到下界的距离
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // ascent is negative, so h is the full text height; labels are offset from their tips
            // by h/5 or h.
            float h = fontMetrics.descent - fontMetrics.ascent;


            //正上方绘文字
            float nameX = centerX;
            float nameY = centerY - radius;
            // textPaint is centre-aligned, so x is the middle of the text; the top label's
            // baseline sits h/5 above the top tip.
            canvas.drawText(labels.get(0),nameX,nameY - h/5,textPaint);

            //右上
            nameX = (float) (centerX + radius * Math.sin(angleStep));
            nameY = (float) (centerY - radius * Math.cos(angleStep));
            float offset = textPaint.measureText(labels.get(1));
            canvas.drawText(labels.get(1),nameX + offset,nameY + h/5,textPaint);

            //右下
            nameX = (float) (centerX + radius * Math.sin(angleStep / 2));
            nameY =  (float) (centerY + radius * Math.cos(angleStep / 2));
            // The two bottom labels put their baseline a whole text height below their tips, so
            // the text sits under the outline.
            canvas.drawText(labels.get(2),nameX,nameY + h,textPaint);

            //左下
            nameX = (float) (centerX - radius * Math.sin(angleStep / 2));
            nameY = (float) (centerY + radius * Math.cos(angleStep / 2));
            canvas.drawText(labels.get(3),nameX,nameY + h,textPaint);

            //左上
            nameX = (float) (centerX - radius * Math.sin(angleStep));
            nameY = (float) (centerY - radius * Math.cos(angleStep));
            offset = textPaint.measureText(labels.get(1));
            canvas.drawText(labels.get(4),nameX - offset,nameY - h/5,textPaint);

        }

        //绘制显示数据
        valuePaint.setAlpha(255);
        float valueX;
        float valueY;

        Path valuePath = new Path();
        //正上方
        double percent;
        // The value is unboxed and divided by maxValue; the equality case only pins percent to 1,
        // which the division also gives. Example: 6 with maxValue 10 gives 0.6, so on a 320 px
        // radius the point lies 192 px from the centre along its spoke; 0 lands on the centre.
        if (values.get(0) != maxValue) {
            percent = values.get(0)/maxValue;
        }else {
            //使其达到顶点
            percent = 1;
        }
        valueX = centerX;
        valueY = (float) (centerY - radius * percent);
        valuePath.moveTo(valueX,valueY);
        canvas.drawCircle(valueX,valueY,pointRadius,valuePaint);
        // The top value point starts the gradient, which ends at the lower-right value point
        // recorded below.
        float gradientStartX = valueX;
        float gradientStartY = valueY;

        //右上
        if (values.get(1) != maxValue) {
            percent = values.get(1)/maxValue;
        }else {
            //使其达到顶点
            percent = 1;
        }
        valueX = (float) (centerX + radius * percent * Math.sin(angleStep));
        valueY = (float) (centerY - radius * percent * Math.cos(angleStep));
        valuePath.lineTo(valueX,valueY);
        canvas.drawCircle(valueX,valueY,pointRadius,valuePaint);
        //右下
        if (values.get(2) != maxValue) {
            percent = values.get(2)/maxValue;
        }else {
            //使其达到顶点
            percent = 1;
        }

        valueX = (float) (centerX + radius * percent * Math.sin(angleStep/2));
        valueY = (float) (centerY + radius * percent * Math.cos(angleStep/2));
        valuePath.lineTo(valueX,valueY);
        canvas.drawCircle(valueX,valueY,pointRadius,valuePaint);
        float gradientEndX = valueX;
        float gradientEndY = valueY;

        //左下
        if (values.get(3) != maxValue) {
            percent = values.get(3)/maxValue;
        }else {
            //使其达到顶点
            percent = 1;
        }
        valueX = (float) (centerX - radius * percent * Math.sin(angleStep/2));
        valueY = (float) (centerY + radius * percent *  Math.cos(angleStep/2));
        valuePath.lineTo(valueX,valueY);
        canvas.drawCircle(valueX,valueY,pointRadius,valuePaint);

        //左上
        if (values.get(4) != maxValue) {
            percent = values.get(4)/maxValue;
        }else {
            //使其达到顶点
            percent = 1;
        }
        valueX = (float) (centerX - radius * percent * Math.sin(angleStep));
        valueY = (float) (centerY - radius * percent * Math.cos(angleStep));
        valuePath.lineTo(valueX,valueY);
        canvas.drawCircle(valueX,valueY,pointRadius,valuePaint);


        //链接进行关闭
        valuePath.close();

        //描边
        valuePaint.setStyle(Paint.Style.STROKE);
        // The first pass outlines the value polygon at full alpha in valuePaint's colour.
        canvas.drawPath(valuePath,valuePaint);

        //着色，更加透明
        valuePaint.setAlpha(128);
        valuePaint.setStyle(Paint.Style.FILL);
 
        // Red at the top point fades to yellow at the lower-right point and repeats beyond them;
        // it is drawn at half alpha over the outline.
        Shader shader = new LinearGradient(gradientStartX,gradientStartY,gradientEndX,gradientEndY,Color.RED,Color.YELLOW, Shader.TileMode.REPEAT);
        // The shader is cleared from valuePaint after this draw, so later frames draw the points
        // and outline in the solid colour.
        valuePaint.setShader(shader);

        //画个path,拿valuePaint来画
        canvas.drawPath(valuePath,valuePaint);
        valuePaint.setShader(null);

    }
}
