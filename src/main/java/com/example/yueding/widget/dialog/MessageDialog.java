/*
 * Builds and shows a one-button system alert with the given title and message.
 */
package com.example.yueding.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.example.yueding.base.BaseActivity;

/**
 * Used only through showAlert. The built alert is not kept once showAlert returns.
 */
public final class MessageDialog extends Dialog {
    protected MessageDialog() {
        super(null);
    }

    public static void showAlert(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // The single positive button uses the caller's listener. setCancelable(false) stops back
        // from closing the alert, so that button is the only way out.
        builder.setPositiveButton("确定", listener);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // The alert is built anyway but shown only while the BaseActivity context is alive.
        if (context != null &&  !((BaseActivity) context).isFinishing() && !((BaseActivity) context).isDestroyed()) {
            dialog.show();
        }
    }
}
