package com.example.yueding.event;

import com.example.yueding.response.BadyTaskInfoBean;

/**
 * Task plus the id of the task group it was in before (0 for a task that is new to the list).
 */
public final class TaskSelectEvent {
    public BadyTaskInfoBean.DataBean task;
    public int previousTypeId;

    public TaskSelectEvent(BadyTaskInfoBean.DataBean task, int previousTypeId) {
        this.task = task;
        this.previousTypeId = previousTypeId;
    }
}
