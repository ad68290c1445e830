/*
 * Draws a button whose compound drawable and text are centred together as one block, not with the
 * drawable pinned to the edge. Each draw measures the text, adds the drawable's intrinsic width
 * and the drawable padding, and shifts the canvas so that block sits in the middle.
 */
package com.example.yueding.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 居中显示的Button
 */

public class DrawableLeftCenterButton extends AppCompatButton {
    public DrawableLeftCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The left drawable is used, or the right one (index 2) when there is no left one. With
        // neither, only the text width and the padding count.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft == null) {
                drawableLeft = drawables[2];
            }
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = 0;
            if (drawableLeft != null) {
                drawableWidth = drawableLeft.getIntrinsicWidth();
            }
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // The right padding takes all the width the block doesn't need, so the text is laid
            // out flush against the drawable. The translate then moves the block by half that
            // spare width. Example: width 300, text 80, icon 24 and padding 16 give a body of 120,
            // right padding 180 and a shift of 90.
            setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }

    /**
     * Sets the drawable on the left with its intrinsic bounds and redraws, which runs the centring
     * in onDraw again.
     */
    public void setDwawableLeft(Drawable drawable) {
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        invalidate();
    }

}
