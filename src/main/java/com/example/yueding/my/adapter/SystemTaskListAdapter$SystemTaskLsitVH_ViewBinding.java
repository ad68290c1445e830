/*
 * Looks up the head image, title, CardView and select mark of a task row and stores them in a
 * SystemTaskListAdapter.SystemTaskLsitVH. unbind nulls those fields so the holder no longer keeps
 * the views. Each binding is single use: once unbind has run, a second call throws
 * IllegalStateException.
 */
package com.example.yueding.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class SystemTaskListAdapter$SystemTaskLsitVH_ViewBinding implements Unbinder {
    private SystemTaskListAdapter.SystemTaskLsitVH holder;

    @UiThread
    public SystemTaskListAdapter$SystemTaskLsitVH_ViewBinding(SystemTaskListAdapter.SystemTaskLsitVH holder, View source) {
        this.holder = holder;
        holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Found by the id cardview and cast to CardView; a layout with another view class at that
        // id fails at bind time.
        holder.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
        holder.ivSelectDuihao = Utils.findRequiredViewAsType(source, R.id.iv_select_duihao, "field 'ivSelectDuihao'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemTaskListAdapter.SystemTaskLsitVH holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored holder before its fields is what makes a repeated unbind reach the
        // exception above.
        this.holder = null;
        holder.ivHead = null;
        holder.tvTitle = null;
        holder.cardView = null;
        holder.ivSelectDuihao = null;
    }
}
