/*
 * Modal prompt with a share button and a close image. It is nine tenths of the screen wide and
 * ignores outside touches. Each action dismisses first and then calls the matching
 * KeepPromiseListener method, onShare or onClose, if a listener was given. show and dismiss are
 * skipped while the host BaseActivity is finishing or destroyed; in that state the callbacks still
 * run but the dialog is not dismissed here.
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;

public final class KeepPromiseDialog extends Dialog {
    private Button shareButton;
    private ImageView closeImage;
    private Context context;
    private View rootView;
    private KeepPromiseListener listener;

    public KeepPromiseDialog(Context context, KeepPromiseListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_keep_promise, null);
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is nine tenths of the screen after integer division: 1080/10 = 108, times 9 = 972
        // px.
        lp.width = (this.context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        shareButton = (Button) rootView.findViewById(R.id.tv_share);
        closeImage = (ImageView) rootView.findViewById(R.id.iv_close);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Dismiss runs before onShare, so the dialog is closing before any share flow
                // starts. A null listener just closes it.
                dismiss();
                if (listener != null) {
                    listener.onShare();
                }
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Besides back, the close image is the only in-dialog way out, since outside
                // touches are ignored. It reports onClose after dismissing.
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    public interface KeepPromiseListener {
        void onShare();
        void onClose();
    }

    @Override
    public final void show() {
        // context must be a BaseActivity. show is skipped once it is finishing or destroyed.
        if (this.context != null && !((BaseActivity) this.context).isFinishing() && !((BaseActivity) this.context).isDestroyed()) {
            super.show();
        }
    }

    @Override
    public final void dismiss() {
        // Same guard as show. In that state dismiss does nothing.
        if (this.context != null && !((BaseActivity) this.context).isFinishing() && !((BaseActivity) this.context).isDestroyed()) {
            super.dismiss();
        }
    }
}
