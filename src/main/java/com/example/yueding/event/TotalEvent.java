package com.example.yueding.event;

public final class TotalEvent {
    /**
     * Total stored as given, with no range check.
     */
    public int total;
    public TotalEvent(int total) {
        this.total = total;
    }
}
