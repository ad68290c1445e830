/*
 * Pairs an int code with a message string; both fields stay public and mutable.
 */
package com.example.yueding.event;

public final class IntStringEvent {
    public int code;
    public String message;

    public IntStringEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
