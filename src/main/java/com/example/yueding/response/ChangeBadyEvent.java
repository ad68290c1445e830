/*
 * Carries a single String in data, read through getData() and null until set from outside.
 */
package com.example.yueding.response;

public class ChangeBadyEvent {

    private String data;

    public String getData() {
        return data;
    }
}
