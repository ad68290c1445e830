/*
 * Wraps a full redraw of a MyExchangeAdapter in a Runnable so it can be handed to anything that
 * runs Runnables.
 */
package com.example.yueding.my.adapter;

public final class RefreshRunnable implements Runnable {
    final MyExchangeAdapter adapter;

    public RefreshRunnable(MyExchangeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.notifyDataSetChanged();
    }
}
