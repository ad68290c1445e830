package com.example.yueding.my.adapter;

// Refreshes the whole address list when run
public final class SelectAddressAdapter$2 implements Runnable {
    final SelectAddressAdapter adapter;

    public SelectAddressAdapter$2(SelectAddressAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Rebinds every row, so each row's selection image is checked against selectedId again.
     */
    @Override
    public final void run() {
        adapter.notifyDataSetChanged();
    }
}
