/*
 * Binds CreateTaskFragment's recyclerView and rlNoData fields to views in the inflated layout and
 * clears them on unbind; BaseFragment_ViewBinding handles the base class's part.
 */
package com.example.yueding.my.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;

public class CreateTaskFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CreateTaskFragment target;

    @UiThread
    public CreateTaskFragment_ViewBinding(CreateTaskFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so
        // layout mismatches surface at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CreateTaskFragment target = this.target;
        // A second unbind throws; after the first, the nulled fields are what
        // CreateTaskFragment.onSuccess checks to skip late responses.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rlNoData = null;

        super.unbind();
    }
}
