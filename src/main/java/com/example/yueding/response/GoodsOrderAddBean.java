/*
 * Wraps one String in data, read through getData() and null until set.
 */
package com.example.yueding.response;

public class GoodsOrderAddBean {

    private String data;

    public String getData() {
        return data;
    }
}
