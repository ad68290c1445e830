package com.example.yueding.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.example.yueding.base.BaseActivity;

/**
 * Used only through showAlert. The most recently built alert is kept in a static field.
 */
public final class MessageDialog extends Dialog {
    protected MessageDialog() {
        super(null);
    }

    private static AlertDialog alertDialog;

    /**
     * Single confirm button, not cancelable. The alert is built even when it is not shown, and a
     * non-null context must be a BaseActivity.
     */
    public static void showAlert(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", listener);
        builder.setCancelable(false);
        alertDialog = builder.create();
        if (context != null &&  !((BaseActivity) context).isFinishing() && !((BaseActivity) context).isDestroyed()) {
            alertDialog.show();
        }
    }
}
