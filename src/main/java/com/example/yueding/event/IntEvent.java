/*
 * Carries a single public int value, assigned as given without checks.
 */
package com.example.yueding.event;

public final class IntEvent {//整型
    public int value;

    public IntEvent(int value) {
        this.value = value;
    }
}
