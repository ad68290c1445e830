/*
 * Confirmation shown after an exchange. It is four fifths of the screen wide and is not closed by
 * outside touches. Tapping the sure text posts an UpdateEvent on the default EventBus, so every
 * registered UpdateEvent subscriber is notified, and then the dialog closes. Only show is guarded
 * against a finishing or destroyed activity.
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
import com.example.yueding.event.UpdateEvent;

import org.greenrobot.eventbus.EventBus;

public final class ExchangeSuccessDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View rootView;
    private TextView contentText,sureText;
    public ExchangeSuccessDialog(Context context) {
        super(context, R.style.easy_dialog_style1);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.changesucces_dialog, null);
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is four fifths of the screen after integer division: 1080/5 = 216, times 4 = 864
        // px.
        lp.width = (this.context.getResources().getDisplayMetrics().widthPixels / 5) * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        contentText = (TextView)rootView.findViewById(R.id.tv_exchange_content);
        sureText = (TextView)rootView.findViewById(R.id.tv_exchange_sure);
        sureText.setOnClickListener(this);
    }


    @Override
    public final void onClick(View v) {
        // The event is posted only for tv_exchange_sure. dismiss runs after the switch for any
        // clicked view, so the event goes out before the dialog closes.
        switch (v.getId()) {
            case R.id.tv_exchange_sure:
                EventBus.getDefault().post(new UpdateEvent());
                break;

        }
        dismiss();
    }

    @Override
    public final void show() {
        // Skipped while the BaseActivity context is finishing or destroyed.
        if (this.context != null && !((BaseActivity) this.context).isFinishing() && !((BaseActivity) this.context).isDestroyed()) {
            super.show();
        }
    }
}
