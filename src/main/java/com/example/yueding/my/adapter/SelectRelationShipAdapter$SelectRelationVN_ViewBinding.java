/*
 * Connects the title text and the TagFlowLayout of a relationship group row to a
 * SelectRelationShipAdapter.SelectRelationVN, and clears them again in unbind. Each lookup throws
 * at once, with the quoted field name, if the row lacks that id or holds a view of another type
 * there.
 */
package com.example.yueding.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectRelationShipAdapter$SelectRelationVN_ViewBinding implements Unbinder {
    private SelectRelationShipAdapter.SelectRelationVN holder;

    @UiThread
    public SelectRelationShipAdapter$SelectRelationVN_ViewBinding(SelectRelationShipAdapter.SelectRelationVN holder, View source) {
        this.holder = holder;
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRelationShipAdapter.SelectRelationVN holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the stored holder first means a repeated unbind throws instead of passing
        // silently.
        this.holder = null;
        holder.tvTitle = null;
        holder.tagFlow = null;
    }
}
