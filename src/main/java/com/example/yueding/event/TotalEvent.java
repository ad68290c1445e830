package com.example.yueding.event;

public final class TotalEvent {
    /**
     * Position stored as given, with no range check.
     */
    public int position;
    public TotalEvent(int position) {
        this.position = position;
    }
}
