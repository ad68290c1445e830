package com.example.yueding.event;

/**
 * Stored unchecked, so negative or out-of-range values pass through.
 */
public final class PositionEvent {

    public int position;
    public PositionEvent(int position) {
        this.position = position;
    }
}
