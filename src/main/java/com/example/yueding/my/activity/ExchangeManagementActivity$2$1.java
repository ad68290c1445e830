package com.example.yueding.my.activity;

import android.view.View;

final class ExchangeManagementActivity$2$1 implements View.OnClickListener {
	final ExchangeManagementActivity$2 adapter;

	final int i;

	ExchangeManagementActivity$2$1(ExchangeManagementActivity$2 adapter, int i) {
		this.adapter = adapter;
		this.i = i;
	}

	@Override
	public void onClick(View view) {
		adapter.activity.friendViewpager.setCurrentItem(i);
	}
}
