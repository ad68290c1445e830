/*
 * Bottom sheet that asks the user to confirm a delete. It spans the full screen width and uses
 * R.style.main_menu_animStyle for its window animation. Tapping delete dismisses the sheet and
 * then calls DeleteListener.onDeleteConfirmed; cancel and any other view only dismiss it. show and
 * dismiss do nothing while the host BaseActivity is finishing or destroyed.
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;

public final class DeleteConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View rootView;
    private TextView deleteText,cancelText;
    private DeleteListener listener;

    public DeleteConfirmDialog(Context context,DeleteListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_delete, null);
        setContentView(rootView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        deleteText = (TextView)rootView.findViewById(R.id.tv_delete);
        cancelText = (TextView)rootView.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
    }

    public interface DeleteListener {
        void onDeleteConfirmed();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                // Dismiss runs before the callback, so the sheet is already closing when the
                // delete is handled. With a null listener the sheet just closes.
                dismiss();
                if (listener != null) {
                    listener.onDeleteConfirmed();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // Only tv_delete and tv_cancel are registered, so this branch is a fallback that only
            // closes the sheet.
            default:
                dismiss();
                break;
        }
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
        // Same guard as show. In that state the dismiss request does nothing.
        if (this.context != null && !((BaseActivity) this.context).isFinishing() && !((BaseActivity) this.context).isDestroyed()) {
            super.dismiss();
        }
    }
}
