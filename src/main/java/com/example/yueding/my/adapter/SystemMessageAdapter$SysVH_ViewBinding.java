/*
 * Binds the title, content, look-detail and date TextViews of a system message row into a
 * SystemMessageAdapter.SysVH, and unbind releases them. Each lookup throws, naming the quoted
 * field, when the id is missing from the row or the view is not a TextView.
 */
package com.example.yueding.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class SystemMessageAdapter$SysVH_ViewBinding implements Unbinder {
    private SystemMessageAdapter.SysVH holder;

    @UiThread
    public SystemMessageAdapter$SysVH_ViewBinding(SystemMessageAdapter.SysVH holder, View source) {
        this.holder = holder;
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        holder.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
        holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMessageAdapter.SysVH holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored holder is cleared before its fields, so a second unbind hits the null check
        // and throws rather than passing silently.
        this.holder = null;
        holder.tvTitle = null;
        holder.tvContent = null;
        holder.tvLookDetail = null;
        holder.tvDate = null;
    }
}
