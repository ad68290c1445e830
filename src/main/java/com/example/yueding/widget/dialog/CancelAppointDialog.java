/*
 * Yes/no confirmation dialog, centered at nine tenths of the screen width with wrapped height and
 * a transparent background. Yes dismisses and then calls onConfirm, while no only dismisses. show
 * and dismiss are skipped while the BaseActivity context is finishing or destroyed.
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

public final class CancelAppointDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView yesView, noView;
    private View contentView;
    private CancelAppointListener listener;

    public CancelAppointDialog(Context context, CancelAppointListener listener) {
        super(context, R.style.easy_dialog_style1);
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_appoint, null);
        setContentView(contentView);
        // A tap outside does not close it, so the buttons are the intended way out; setCancelable
        // is left at its default.
        this.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Example: a 720-pixel-wide screen gives 720 / 10 * 9 = 648.
        layoutParams.width = this.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        noView = contentView.findViewById(R.id.tv_no);
        yesView = contentView.findViewById(R.id.tv_yes);
        noView.setOnClickListener(this);
        yesView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                if (listener != null) {
                    dismiss();
                }
                dismiss();
                break;
            case R.id.tv_yes:
                // With a listener set, the dialog is dismissed before onConfirm runs; without one,
                // yes only dismisses.
                if (listener != null) {
                    dismiss();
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
        // Returns early for a null context or an activity that is finishing or destroyed.
        if (context == null || ((BaseActivity) context).isFinishing() || ((BaseActivity) context).isDestroyed()) {
            return;
        }
        super.show();
    }

    @Override
    public final void dismiss() {
        // The same guard makes dismiss a no-op while the activity is going away.
        if (context == null || ((BaseActivity) context).isFinishing() || ((BaseActivity) context).isDestroyed()) {
            return;
        }
        super.dismiss();
    }

    /**
     * Called only from the yes button.
     */
    public interface CancelAppointListener {
        void onConfirm();
    }
}
