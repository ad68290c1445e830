/*
 * Hides the soft keyboard for the window holding the given EditText, and does nothing if no input
 * method manager is returned.
 */
package com.example.yueding.utils;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils {
    public static void hideKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
