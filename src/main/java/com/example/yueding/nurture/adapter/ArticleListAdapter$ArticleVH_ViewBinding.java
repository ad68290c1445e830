/*
 * Assigns the seven views of one article-list row to ArticleVH's fields by id, and unbind sets
 * them all back to null, throwing if it is called twice.
 */
package com.example.yueding.nurture.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class ArticleListAdapter$ArticleVH_ViewBinding implements Unbinder {
    private ArticleListAdapter.ArticleVH target;

    @UiThread
    public ArticleListAdapter$ArticleVH_ViewBinding(ArticleListAdapter.ArticleVH target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.iv31 = Utils.findRequiredViewAsType(source, R.id.iv_3_1, "field 'iv31'", ImageView.class);
        target.iv32 = Utils.findRequiredViewAsType(source, R.id.iv_3_2, "field 'iv32'", ImageView.class);
        target.iv33 = Utils.findRequiredViewAsType(source, R.id.iv_3_3, "field 'iv33'", ImageView.class);
        target.clIv = Utils.findRequiredViewAsType(source, R.id.cl_iv, "field 'clIv'", ConstraintLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleListAdapter.ArticleVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so any later unbind throws instead of clearing the
        // fields a second time.
        this.target = null;

        target.tvTitle = null;
        target.iv1 = null;
        target.iv31 = null;
        target.iv32 = null;
        target.iv33 = null;
        target.clIv = null;
        target.tvDate = null;
    }
}
