/*
 * Shows a list of addresses as RecyclerView rows, each with a name and phone line, a full address
 * line, a select icon and a delete icon. onBindViewHolder fills a row from the list entry at its
 * position and attaches click handlers. A tap on the row goes to the ItemClickListener, while the
 * two icons go through AddressActionClickListener to the shared AddressActionCallback with an
 * action code. The row whose id matches selectedId shows yes_zhifu and every other row shows
 * no_zhifu. The list and selectedId are public and are read at each bind, so callers change them
 * and then refresh, for instance through RefreshAllRows.
 */
package com.example.yueding.my.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yueding.R;
import com.example.yueding.response.AddressListBean;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, held by the reference the caller passed in, so changes made outside show up on
     * the next bind.
     */
    public List<AddressListBean.DataBean> addresses;
    private Context context;
    ItemClickListener itemClickListener;

    AddressActionCallback addressActionCallback;
    /**
     * Compared with each entry's id in string form at every bind, so it must be non-null before
     * any row binds.
     */
    public String selectedId;
    
    public SelectAddressAdapter(Context context, List<AddressListBean.DataBean> addresses, AddressActionCallback addressActionCallback, String selectedId) {
        this.context = context;
        this.addressActionCallback = addressActionCallback;
        this.addresses = addresses;
        this.selectedId = selectedId;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so the list must be non-null before the
        // RecyclerView lays out.
        return addresses.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.select_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The listener is called without a null check, so setOnItemClickListener must run before
        // any row can be tapped; the position reported is the one captured at this bind.
        viewHolder.itemView.setOnClickListener(v -> {
            itemClickListener.onItemClick(position);
        });
        // Two spaces separate name and phone, e.g. name "A" and phone "123" give "A  123".
        viewHolder.namePhone.setText(addresses.get(position).getName()+"  "+addresses.get(position).getPhone());
        // Province, city and district are joined by single spaces, and the street address follows
        // the district with no gap, e.g. "P", "C", "D", "X" give "P C DX".
        viewHolder.address.setText(addresses.get(position).getProvince()+" "+addresses.get(position).getCity()+" "+addresses.get(position).getDistrict()+addresses.get(position).getAddress());
        // "1" is passed for the delete button, "0" for the select button
        viewHolder.addressDelect.setOnClickListener(new AddressActionClickListener(context, position, "1"));
        // A new listener is made at each bind so the position it reports belongs to the data now
        // shown in this recycled row.
        viewHolder.selectImage.setOnClickListener(new AddressActionClickListener(context, position, "0"));
        // getId() is joined with an empty string to get its text form; an entry matches only when
        // that text equals selectedId exactly.
        if (selectedId.equals(addresses.get(position).getId() + "")) {
            viewHolder.selectImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.yes_zhifu));
        } else {
            viewHolder.selectImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.no_zhifu));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_image)
        ImageView selectImage;
        @BindView(R.id.name_phone)
        TextView namePhone;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.address_delect)
        ImageView addressDelect;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }


    public interface AddressActionCallback {
        void onAddressAction(int pos,String action);
    }

    /**
     * Keeps the row position and action code fixed at bind time and passes both to the adapter's
     * addressActionCallback when the icon is tapped.
     */
    final class AddressActionClickListener implements View.OnClickListener {
        Context context;
        int position;
        String action;

        public AddressActionClickListener(Context _context,int _position,String action){
            this.context = _context;
            this.position = _position;
            this.action = action;
        }

        @Override
        public final void onClick(View v) {
            addressActionCallback.onAddressAction(this.position,action);
        }
    }

    // Refreshes the whole address list when run
    public static final class RefreshAllRows implements Runnable {
        /**
         * Adapter to refresh. As a Runnable, the refresh can be posted to a Handler or a view so
         * that notifyDataSetChanged runs on the main thread.
         */
        final SelectAddressAdapter adapter;

        public RefreshAllRows(SelectAddressAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void run() {
            adapter.notifyDataSetChanged();
        }
    }
}
