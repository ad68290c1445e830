/*
 * Holds two public strings, first and second, each assigned as passed.
 */
package com.example.yueding.event;

public final class TwoStringEvent {
    public String first;
    public String second;

    public TwoStringEvent(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
