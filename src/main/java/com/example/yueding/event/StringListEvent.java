/*
 * Keeps a string list by reference, so later changes to it stay visible.
 */
package com.example.yueding.event;

import java.util.List;

public final class StringListEvent {//字符串队列
    public List<String> values;

    public StringListEvent(List<String> values) {
        this.values = values;
    }
}
