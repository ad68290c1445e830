package com.example.yueding.event;

/**
 * Four strings for the clock-in dialog, in the order the receiver shows them.
 */
public final class TaskFinishEvent {
    public String title;
    public String message;
    public String detail;
    public String note;

    public TaskFinishEvent(String title, String message, String detail, String note) {
        this.title = title;
        this.message = message;
        this.detail = detail;
        this.note = note;
    }
}
