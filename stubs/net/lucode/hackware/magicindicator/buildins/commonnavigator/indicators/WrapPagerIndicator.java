// Stand-in for MagicIndicator 1.6 WrapPagerIndicator: a filled rounded box around the current title's text that slides to the next.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float horizontalPadding, verticalPadding;
    private List<Rect> texts;

    public WrapPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalPadding = 10 * density;
        verticalPadding = 6 * density;
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titles, List<Rect> texts) {
        this.texts = texts;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        if (texts == null || texts.isEmpty()) return;
        // Clamps past the last text to it, where the library imitates a position beyond the list.
        Rect cur = texts.get(Math.min(position, texts.size() - 1));
        Rect next = texts.get(Math.min(position + 1, texts.size() - 1));
        box.set(cur.left + (next.left - cur.left) * positionOffset - horizontalPadding, cur.top - verticalPadding,
                cur.right + (next.right - cur.right) * positionOffset + horizontalPadding, cur.bottom + verticalPadding);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(box, box.height() / 2, box.height() / 2, paint);
    }
}
