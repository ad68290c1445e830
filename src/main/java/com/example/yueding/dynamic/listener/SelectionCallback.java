/*
 * Passes the position of a selected item to its implementer.
 */
package com.example.yueding.dynamic.listener;

public interface SelectionCallback {

    void onSelected(int position);

}
