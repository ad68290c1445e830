/*
 * Holds two public ints; the fields are declared second-first, but the constructor assigns each by
 * name.
 */
package com.example.yueding.event;

/**
 * Takes two ints in order.
 */
public final class PairIntEvent {
    public int secondValue;
    public int firstValue;
    public PairIntEvent(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
