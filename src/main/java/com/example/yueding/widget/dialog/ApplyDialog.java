/*
 * Dialog that collects a line of text and hands it to a listener on submit. The constructor
 * inflates the layout, sizes the window to nine tenths of the screen width with wrapped height and
 * a transparent background, and routes the close and submit views to onClick. show and dismiss
 * return early when the context's activity is finishing or destroyed, which requires the context
 * to be a BaseActivity.
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;

public final class ApplyDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView submitView;
    private ImageView closeView;
    private EditText infoInput;
    private View contentView;
    private ApplyInfoListener listener;

    public ApplyDialog(Context context, ApplyInfoListener listener) {
        super(context, R.style.easy_dialog_style1);
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_apply, null);
        setContentView(contentView);
        this.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Integer math divides first: a 1080-pixel screen gives 1080 / 10 * 9 = 972, and a
        // 1085-pixel screen also gives 972 because the remainder is lost.
        layoutParams.width = this.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        closeView = contentView.findViewById(R.id.iv_close);
        submitView = contentView.findViewById(R.id.tv_yes);
        infoInput = contentView.findViewById(R.id.et_info);
        closeView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_yes:
                // An empty field does nothing and leaves the dialog open.
                if (TextUtils.isEmpty(infoInput.getText())) {
                    return;
                }
                // The listener is called before dismissing and gets the text exactly as typed,
                // untrimmed.
                if (listener != null) {
                    listener.onSubmit(infoInput.getText().toString());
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
        // A null context or an activity that is going away makes show return without opening a
        // window.
        if (context == null || ((BaseActivity) context).isFinishing() || ((BaseActivity) context).isDestroyed()) {
            return;
        }
        super.show();
    }

    @Override
    public final void dismiss() {
        // The same check makes dismiss do nothing once the activity is finishing, so the dialog is
        // not closed by this call in that state.
        if (context == null || ((BaseActivity) context).isFinishing() || ((BaseActivity) context).isDestroyed()) {
            return;
        }
        super.dismiss();
    }

    public interface ApplyInfoListener {
        void onSubmit(String info);
    }
}
