/*
 * Binds ExchangeCustomFragment's exchangeRecycle field to the exchange_recycle view and releases
 * it on unbind, on top of the base class's binding.
 */
package com.example.yueding.my.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;

public class ExchangeCustomFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ExchangeCustomFragment target;

    @UiThread
    public ExchangeCustomFragment_ViewBinding(ExchangeCustomFragment target, View source) {
        super(target, source);

        this.target = target;

        target.exchangeRecycle = Utils.findRequiredViewAsType(source, R.id.exchange_recycle, "field 'exchangeRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExchangeCustomFragment target = this.target;
        // Unbinding twice throws; the nulled exchangeRecycle is what onSuccess checks to drop
        // responses after the view is gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exchangeRecycle = null;

        super.unbind();
    }
}
