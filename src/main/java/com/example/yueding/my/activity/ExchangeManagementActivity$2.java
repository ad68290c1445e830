package com.example.yueding.my.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.example.yueding.utils.DensityUtils;
import com.example.yueding.widget.CustomPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

final class ExchangeManagementActivity$2 extends CommonNavigatorAdapter {
	final ExchangeManagementActivity activity;

	ExchangeManagementActivity$2(ExchangeManagementActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.titles == null ? 0 : activity.titles.size();
	}

	@Override
	public IPagerTitleView getTitleView(Context context, final int i) {
		SimplePagerTitleView simplePagerTitleView = new CustomPagerTitleView(activity);
		simplePagerTitleView.setNormalColor(Color.parseColor("#2A3642"));
		simplePagerTitleView.setSelectedColor(Color.parseColor("#2A3642"));
		simplePagerTitleView.setTextSize(16);
		simplePagerTitleView.setText(activity.titles.get(i));
		simplePagerTitleView.setOnClickListener(new ExchangeManagementActivity$2$1(this, i));
		return simplePagerTitleView;
	}

	@Override
	public IPagerIndicator getIndicator(Context context) {
		LinePagerIndicator indicator = new LinePagerIndicator(context);
		indicator.setMode(2);
		indicator.setLineHeight(DensityUtils.dp2px(context, 3.0f));
		indicator.setLineWidth(DensityUtils.dp2px(context, 18.0f));
		indicator.setRoundRadius(UIUtil.dip2px(context, (double) 3f));
		indicator.setStartInterpolator(new AccelerateInterpolator());
		indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
		indicator.setColors(Color.parseColor("#FFE100"));
		return indicator;
	}
}
