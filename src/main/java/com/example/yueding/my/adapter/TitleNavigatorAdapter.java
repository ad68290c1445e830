/*
 * Supplies the tab strip for a MagicIndicator CommonNavigator: one styled text title per string in
 * titles and a single rounded line indicator under the selected tab. Tapping a title moves the
 * linked ViewPager to that page. The titles list is public so callers can change its contents, and
 * NavigatorRefreshTask calls notifyChanged through the c member.
 */
package com.example.yueding.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.example.yueding.utils.DensityUtils;
import com.example.yueding.widget.CustomPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class TitleNavigatorAdapter extends CommonNavigatorAdapter {
    private Context context;
    public List<String> titles;
    ViewPager viewPager;

    public TitleNavigatorAdapter(List<String> titles, ViewPager viewPager, Context context) {
        this.titles = titles;
        this.context = context;
        this.viewPager = viewPager;
    }

    @Override
    public final int getCount() {
        // A null titles list yields zero tabs instead of an exception, so the adapter can be built
        // before titles are loaded.
        if (titles == null) {
            return 0;
        }
        return titles.size();
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, final int position) {
        SimplePagerTitleView simplePagerTitleView = new CustomPagerTitleView(context);
        // Normal and selected colours are set to the same value, so the text colour does not
        // change on selection and the indicator line marks the current tab.
        simplePagerTitleView.setNormalColor(Color.parseColor("#2A3642"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#2A3642"));
        simplePagerTitleView.setTextSize(16);
        simplePagerTitleView.setText(titles.get(position));

        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // position is the final parameter captured by this listener, so each title keeps
                // its own page index; tapping tab 2 calls setCurrentItem(2).
                viewPager.setCurrentItem(position);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY gives the line a fixed 18dp width whatever the title width, 3dp tall with
        // 3dp rounded ends; the interpolators make the leading edge accelerate and the trailing
        // edge decelerate during swipes.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(DensityUtils.dpToPx(context, 3));
        indicator.setLineWidth(DensityUtils.dpToPx(context, 18));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#FFE100"));
        return indicator;
    }

}
