/*
 * Wraps a single boolean in data, read through isData() and false until set.
 */
package com.example.yueding.response;

public class NormalBooleanResponse {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
