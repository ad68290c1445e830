/*
 * Shows short toasts through a single static Toast reference, but only while the given
 * BaseActivity is neither finishing nor destroyed.
 */
package com.example.yueding.utils;

import android.content.Context;
import android.widget.Toast;

import com.example.yueding.base.BaseActivity;

public final class ToastUtils {
    private static Toast toast;
    private static Context appContext;

    public static void showToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            // After the first call, each call builds a fresh Toast and replaces the stored one.
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        if (context != null)
        {
            // context must be a BaseActivity; any other Context type makes this cast throw
            // ClassCastException.
            if (!((BaseActivity) context).isFinishing() && !((BaseActivity) context).isDestroyed()) {
                toast.show();
            }
        }
    }
}
