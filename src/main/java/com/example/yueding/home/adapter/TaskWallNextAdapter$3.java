package com.example.yueding.home.adapter;

/**
 * When run, rebinds every row of the adapter it was given, and keeps that adapter referenced until
 * this object is dropped.
 */
public final class TaskWallNextAdapter$3 implements Runnable {
    final TaskWallNextAdapter adapter;

    public TaskWallNextAdapter$3(TaskWallNextAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.notifyDataSetChanged();
    }
}
