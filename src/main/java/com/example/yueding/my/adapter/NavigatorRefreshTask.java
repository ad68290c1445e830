/*
 * Runnable that, when run, calls notifyChanged on the c member of the TitleNavigatorAdapter passed
 * to its constructor.
 */
package com.example.yueding.my.adapter;

public final class NavigatorRefreshTask implements Runnable {
    final TitleNavigatorAdapter adapter;

    public NavigatorRefreshTask(TitleNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.c.notifyChanged();
    }
}
