/*
 * Holds a reply whose data is a single int rather than an object.
 */
package com.example.yueding.response;

public class BadyGoodsFinishBean {

    private int data;

    public int getData() {
        return data;
    }
}
