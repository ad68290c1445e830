/*
 * Wraps one String in data, returned as-is by getData() and null if never set.
 */
package com.example.yueding.response;

public class DataStringResponse {

    private String data;

    public String getData() {
        return data;
    }
}
