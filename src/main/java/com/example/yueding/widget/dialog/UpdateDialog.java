/*
 * Update prompt that shows a version label and release notes formatted as HTML, with an update
 * button and an optional skip button. The window is set to 80 percent of the display width and
 * cannot be cancelled by the back key or an outside touch, so within this class only the skip
 * button dismisses it. The update button only notifies the listener and leaves the dialog open,
 * while skip notifies and then dismisses. show is guarded against a finishing or destroyed
 * BaseActivity; dismiss keeps the base behaviour.
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;

import java.util.EventListener;

public final class UpdateDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private Button updateButton;
    private TextView noUpdateButton, versionView, updateInfoView;
    private UpdateDialogListener listener;
    private View contentView;

    public UpdateDialog(Context context, String updateInfo, String canNoUpdate, String version) {
        super(context, R.style.easy_dialog_style1);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.up_dialog, null);
        this.setContentView(contentView);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // Example: a 1080-pixel display gives 864, and a 1081-pixel display gives 864.8, which the
        // cast cuts to 864.
        p.width = (int) (display.getWidth() * 0.8);
        this.getWindow().setAttributes(p);
        this.setCanceledOnTouchOutside(false); // 触摸弹窗以外的区域，是否可以自动关闭
        this.setCancelable(false);
        updateButton = contentView.findViewById(R.id.btn_update);
        updateButton.setOnClickListener(this);
        noUpdateButton = contentView.findViewById(R.id.btn_no_update);
        noUpdateButton.setOnClickListener(this);
        // Only the exact string "1" shows the skip button; null or any other value hides it and
        // leaves only the update button.
        if (canNoUpdate != null && canNoUpdate.equals("1")) {
            noUpdateButton.setVisibility(View.VISIBLE);
        } else {
            noUpdateButton.setVisibility(View.GONE);
        }
        updateInfoView = contentView.findViewById(R.id.tv_update_info);
        // When the notes are null or empty, the view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(updateInfo)) {
            updateInfoView.setText(Html.fromHtml(updateInfo));
        }
        versionView = contentView.findViewById(R.id.tv_banben);
        // Example: version "2.1" is shown as "V2.1".
        versionView.setText("V" + version);
    }

    /**
     * Until this is called, the update button does nothing and skip only dismisses.
     */
    public final void setOnBtnClickLinistener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // No dismiss here, so the dialog stays up after the update is requested.
            case R.id.btn_update:
                if (listener != null) {
                    listener.onUpdate();
                }
                break;
            case R.id.btn_no_update:
                if (listener != null) {
                    listener.onNoUpdate();
                }
                this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public final void show() {
        // Returns without showing when the context is null or its activity is finishing or
        // destroyed.
        if (context == null || ((BaseActivity) context).isFinishing() || ((BaseActivity) context).isDestroyed()) {
            return;
        }
        super.show();
    }

    public interface UpdateDialogListener extends EventListener {
        void onUpdate();

        void onNoUpdate();
    }
}
