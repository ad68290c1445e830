package com.example.yueding.event;

import com.example.yueding.response.BadyTaskInfoBean;

/**
 * Updated task plus its list position, both stored without checks.
 */
public final class TaskUpdateEvent {
    public BadyTaskInfoBean.DataBean task;
    public int position;

    public TaskUpdateEvent(BadyTaskInfoBean.DataBean task, int position) {
        this.task = task;
        this.position = position;
    }
}
