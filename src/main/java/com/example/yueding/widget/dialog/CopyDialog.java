/*
 * Shows an order number with a copy action. Tapping the copy text puts the displayed number on the
 * system clipboard and then dismisses the dialog. Back or an outside touch cancels it. show and
 * dismiss are skipped while the host BaseActivity is finishing or destroyed.
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;

public final class CopyDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View rootView;
    private TextView copyText,orderNumText;

    public CopyDialog(Context context,String orderNum) {
        super(context, R.style.easy_dialog_style1);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.copypop, null);
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Width is nine tenths of the screen after integer division: 1080/10 = 108, times 9 = 972
        // px. The window background is then made transparent.
        getWindow().setLayout(this.context.getResources().getDisplayMetrics().widthPixels / 10 * 9, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        orderNumText = (TextView)rootView.findViewById(R.id.order_num);
        orderNumText.setText(orderNum);
        copyText = (TextView)rootView.findViewById(R.id.copy);
        copyText.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy:
                ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);//获取剪贴板管理器
                // Copies the text as it is currently shown, which is the orderNum given to the
                // constructor. It then closes through the guarded dismiss override below.
                cm.setText(orderNumText.getText().toString());
                dismiss();
                break;
        }
    }

    @Override
    public final void show() {
        // Shown only while the BaseActivity context is neither finishing nor destroyed.
        if (this.context != null && !((BaseActivity) this.context).isFinishing() && !((BaseActivity) this.context).isDestroyed()) {
            super.show();
        }
    }
    @Override
    public final void dismiss() {
        if (this.context != null && !((BaseActivity) this.context).isFinishing() && !((BaseActivity) this.context).isDestroyed()) {
            super.dismiss();
        }
    }
}
