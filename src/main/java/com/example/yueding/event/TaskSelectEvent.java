package com.example.yueding.event;

import com.example.yueding.response.BadyTaskInfoBean;

/**
 * Task plus its list position, both stored without checks.
 */
public final class TaskSelectEvent {
    public BadyTaskInfoBean.DataBean task;
    public int position;

    public TaskSelectEvent(BadyTaskInfoBean.DataBean task, int position) {
        this.task = task;
        this.position = position;
    }
}
