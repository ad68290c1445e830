/*
 * Carries one mutable int count, set by the constructor unchecked.
 */
package com.example.yueding.event;

public final class CountEvent {
    public int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
