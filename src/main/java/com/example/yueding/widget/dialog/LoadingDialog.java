/*
 * Manages one loading dialog at a time through a static instance. showLoading dismisses any
 * visible earlier dialog, then creates and shows a new one for the given activity. dismissLoading
 * closes it and clears the instance. Every entry point is static synchronized on the class, so
 * calls from different threads do not interleave.
 */
package com.example.yueding.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;

import java.lang.ref.WeakReference;

public final class LoadingDialog extends Dialog {
    private volatile static LoadingDialog instance;
    private WeakReference<Context> contextRef = new WeakReference<Context>(null);

    private LoadingDialog(Context context) {
        super(context, R.style.request_dialog_style);
        contextRef = new WeakReference<Context>(context);
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_new_request, null);
        // The view fills the dialog. The iv_loading drawable must be an AnimationDrawable for the
        // next line's cast, and the animation is started once, at construction.
        addContentView(dialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((AnimationDrawable) ((ImageView) dialog.findViewById(R.id.iv_loading)).getDrawable()).start();
    }

    public synchronized static void showLoading(Context context) {
        replaceAndShow(context);
    }

    private synchronized static void replaceAndShow(Context context) {
        // A visible dialog from an earlier call is closed first, so repeated calls replace it
        // rather than stacking.
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        // No new dialog is made for a null or non-Activity context, or for an activity that is
        // finishing or destroyed.
        if (context == null ||  !(context instanceof Activity) ||
                ((BaseActivity) context).isFinishing() || ((BaseActivity) context).isDestroyed()) {
            return;
        }
        instance = new LoadingDialog(context);
        // Back cancels it. instance keeps pointing at the cancelled dialog until dismissLoading or
        // the next showLoading.
        instance.setCancelable(true);
        if (instance != null && !instance.isShowing() && !((Activity)context).isFinishing()) {
            instance.show();
        }
    }

    public synchronized static void dismissLoading() {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        // Cleared even when nothing was showing, so the next showLoading starts fresh.
        instance = null;
    }
}
