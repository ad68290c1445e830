/*
 * Wires the four views of an address row into a SelectAddressAdapter.ViewHolder, and unbind later
 * releases them. The constructor looks up each view by id under the given root and stores it in
 * the holder. unbind drops those references and may run only once per binding.
 */
package com.example.yueding.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class SelectAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private SelectAddressAdapter.ViewHolder holder;

    @UiThread
    public SelectAddressAdapter$ViewHolder_ViewBinding(SelectAddressAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the row
        // or the view found is not of the given class.
        holder.selectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'selectImage'", ImageView.class);
        holder.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
        holder.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        holder.addressDelect = Utils.findRequiredViewAsType(source, R.id.address_delect, "field 'addressDelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddressAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored holder is cleared before its fields, so any later unbind fails the null check
        // above instead of clearing twice.
        this.holder = null;
        holder.selectImage = null;
        holder.namePhone = null;
        holder.address = null;
        holder.addressDelect = null;
    }
}
