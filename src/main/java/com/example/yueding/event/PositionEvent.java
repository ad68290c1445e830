/*
 * Carries one task id as its only field, stored unchecked.
 */
package com.example.yueding.event;

public final class PositionEvent {

    public int taskId;
    public PositionEvent(int taskId) {
        this.taskId = taskId;
    }
}
