/*
 * Assigns ArticleDetailActivity's annotated fields to views found in its layout and forwards
 * clicks on the recommend view to onViewClicked. unbind undoes all of this and can run only once.
 */
package com.example.yueding.nurture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
	private ArticleDetailActivity target;

	private View recommendView;

	@UiThread
	public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		// One lookup serves both as the tvRecommend field and as the click source; it is kept in
		// recommendView so unbind can remove the listener later.
		view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
		target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
		recommendView = view;
		// A debouncing listener drops clicks that come in quick succession, so a double tap does
		// not send two save requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked();
			}
		});
		target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
		target.webviewProgress = Utils.findRequiredViewAsType(source, R.id.webview_progress, "field 'webviewProgress'", ProgressBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ArticleDetailActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.tvTitle = null;
		target.tvDate = null;
		target.tvRecommend = null;
		target.webContent = null;
		target.webviewProgress = null;

		// The listener is removed through the saved view, because the activity's field has just
		// been set to null.
		recommendView.setOnClickListener(null);
		recommendView = null;
	}
}
