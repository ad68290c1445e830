// Stand-in for MagicIndicator 1.6 CommonNavigator: a scrollable row of titles from the adapter with its indicator behind them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView scrollView;
    private final FrameLayout container;
    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private int current;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        container = new FrameLayout(context);
        titles = new LinearLayout(context);
        scrollView.addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) this.adapter.c.unregisterObserver(observer);
        this.adapter = adapter;
        adapter.c.registerObserver(observer);
        rebuild();
    }

    private void rebuild() {
        container.removeAllViews();
        titles.removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            titles.addView((View) adapter.getTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            container.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        container.addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        onPageSelected(Math.max(0, Math.min(current, count - 1)));
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) titles.getChildAt(index);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null) return;
        List<Rect> bounds = new ArrayList<>();
        List<Rect> texts = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View v = titles.getChildAt(i);
            Rect r = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            bounds.add(r);
            Rect text = new Rect(r);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                // Measures the content box from any TextView's paint, where the library asks
                // IMeasurablePagerTitleView titles for it and gives indicators PositionData, not
                // Rect lists.
                int w = (int) tv.getPaint().measureText(tv.getText().toString());
                int h = (int) (tv.getPaint().descent() - tv.getPaint().ascent());
                text.set(r.centerX() - w / 2, r.centerY() - h / 2, r.centerX() + w / 2, r.centerY() + h / 2);
            }
            texts.add(text);
        }
        indicator.onPositionDataProvide(bounds, texts);
        indicator.onPageScrolled(current, 0);
    }

    public void onPageScrolled(int position, float positionOffset) {
        int count = titles.getChildCount();
        if (indicator != null) indicator.onPageScrolled(position, positionOffset);
        if (positionOffset > 0 && position + 1 < count) {
            // Always passes left to right here, where the library works out the actual scroll
            // direction before calling leave and enter.
            title(position).a(position, count, positionOffset, true);
            title(position + 1).b(position + 1, count, positionOffset, true);
        }
    }

    public void onPageSelected(int position) {
        current = position;
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                title(i).onSelected(i, count);
                title(i).b(i, count, 1f, true);
            } else {
                title(i).onDeselected(i, count);
                title(i).a(i, count, 1f, true);
            }
        }
        if (indicator != null) indicator.onPageScrolled(position, 0);
        if (position < count) {
            View v = titles.getChildAt(position);
            scrollView.smoothScrollTo(v.getLeft() + v.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
    }
}
