/*
 * Yes/no confirmation dialog whose title view is a public field, so callers can set its text after
 * construction. It is sized like the other centered dialogs: nine tenths of the screen width,
 * wrapped height, a transparent background and no closing on outside touch. Yes calls onConfirm
 * and then dismisses, which is the reverse of CancelAppointDialog's order.
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;

public final class CancelProtectDialog extends Dialog implements View.OnClickListener {
    public Context context;
    /**
     * Bound from the layout in the constructor; callers write to it directly.
     */
    public TextView titleView;
    private TextView yesView, noView;
    private View contentView;
    private CancelProtectListener listener;

    public CancelProtectDialog(Context context, CancelProtectListener listener) {
        super(context, R.style.easy_dialog_style1);
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_protect, null);
        setContentView(contentView);
        this.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Example: a 1080-pixel-wide screen gives 1080 / 10 * 9 = 972.
        layoutParams.width = this.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        noView = contentView.findViewById(R.id.tv_no);
        yesView = contentView.findViewById(R.id.tv_yes);
        titleView = contentView.findViewById(R.id.tv_title);
        noView.setOnClickListener(this);
        yesView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                dismiss();
                break;
            case R.id.tv_yes:
                // onConfirm runs while the dialog is still showing, and the dismiss below follows
                // it.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }

    @Override
    public final void show() {
        // Skips showing for a null context or an activity that is finishing or destroyed.
        if (context == null || ((BaseActivity) context).isFinishing() || ((BaseActivity) context).isDestroyed()) {
            return;
        }
        super.show();
    }

    @Override
    public final void dismiss() {
        // Leaves the dialog as it is when the activity is finishing or destroyed.
        if (context == null || ((BaseActivity) context).isFinishing() || ((BaseActivity) context).isDestroyed()) {
            return;
        }
        super.dismiss();
    }

    /**
     * Called only from the yes button.
     */
    public interface CancelProtectListener {
        void onConfirm();
    }
}
