package com.example.yueding.event;

import com.example.yueding.response.BadyTaskInfoBean;

/**
 * Updated task plus what to do with it: 1 appends it, 2 updates the entries with its id.
 */
public final class TaskUpdateEvent {
    public BadyTaskInfoBean.DataBean task;
    public int mode;

    public TaskUpdateEvent(BadyTaskInfoBean.DataBean task, int mode) {
        this.task = task;
        this.mode = mode;
    }
}
