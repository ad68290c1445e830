/*
 * Holds an int code and a String msg, both read-only, with code defaulting to 0 and msg to null.
 */
package com.example.yueding.response;

public class CommenResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
