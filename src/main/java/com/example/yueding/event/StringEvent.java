/*
 * Carries one string value, stored exactly as passed, null included.
 */
package com.example.yueding.event;

public final class StringEvent {//字符串
    public String value;

    public StringEvent(String value) {
        this.value = value;
    }
}
