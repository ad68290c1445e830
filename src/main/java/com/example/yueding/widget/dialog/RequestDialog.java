/*
 * Holds a static RequestDialog instance, which dismissCurrent closes and clears. onCancel logs the
 * cancellation under the tag "RequestDialog".
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class RequestDialog extends Dialog implements DialogInterface.OnCancelListener {
    private volatile static RequestDialog instance;

    protected RequestDialog() {

        super(null);

    }

    private WeakReference<Context> contextRef;

    @Override
    public void onCancel(DialogInterface dialog) {
        Log.e("RequestDialog", "onCancel()");
        contextRef.get();
    }

    /**
     * Closes the dialog only if it is showing. instance is set to null in every case, so a later
     * call finds nothing to close.
     */
    public synchronized static void dismissCurrent() {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        instance = null;
    }

}
