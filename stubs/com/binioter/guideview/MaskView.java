// Stand-in for binIoter GuideView MaskView: dims the screen but for a hole over the target and places the components beside it.
package com.binioter.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

public class MaskView extends ViewGroup {
    /** mask paint */
    public final Paint a = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** padding, then left, top, right and bottom padding */
    public int b, c, d, e, f;
    /** overlay target */
    public boolean g;
    /** corner */
    public int h;
    /** style: 0 rounded rectangle, 1 circle */
    public int i;
    private final Rect target = new Rect();

    /** LayoutParams of a component: a anchor (1 left, 2 top, 3 right, 4 bottom, 5 over), b position (16 start, 32 center, 48 end), c/d offsets */
    public static class a_2 extends ViewGroup.LayoutParams {
        public int a = 4, b = 32, c, d;

        public a_2() {
            super(WRAP_CONTENT, WRAP_CONTENT);
        }
    }

    public MaskView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setTargetRect(Rect rect) {
        target.set(rect);
        invalidate();
    }

    private RectF hole() {
        RectF r = new RectF(target);
        if (b != 0) r.inset(-b, -b);
        else r.set(r.left - c, r.top - d, r.right + e, r.bottom + f);
        return r;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        measureChildren(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        RectF hole = hole();
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            a_2 p = child.getLayoutParams() instanceof a_2 ? (a_2) child.getLayoutParams() : new a_2();
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            boolean vertical = p.a == 2 || p.a == 4;
            float start = vertical ? hole.left : hole.top, end = vertical ? hole.right : hole.bottom;
            int size = vertical ? w : h;
            float along = p.b == 16 ? start : p.b == 48 ? end - size : (start + end - size) / 2;
            float x, y;
            switch (p.a) {
                case 1: x = hole.left - w; y = along; break;
                case 2: x = along; y = hole.top - h; break;
                case 3: x = hole.right; y = along; break;
                case 5: x = hole.centerX() - w / 2f; y = hole.centerY() - h / 2f; break;
                default: x = along; y = hole.bottom; break;
            }
            child.layout((int) x + p.c, (int) y + p.d, (int) x + p.c + w, (int) y + p.d + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!g && !target.isEmpty()) {
            RectF hole = hole();
            if (i == 1) path.addCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2, Path.Direction.CW);
            else path.addRoundRect(hole, h, h, Path.Direction.CW);
        }
        canvas.drawPath(path, a);
    }
}
