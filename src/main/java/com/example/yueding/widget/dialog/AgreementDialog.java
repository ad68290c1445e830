/*
 * Shows a modal agreement prompt. Its body text comes from the R.string.yinsi resource and has two
 * tappable ranges, each colored and underlined, and each opens XieYiActivity with a different
 * "type" extra. The constructor builds the whole view once. The two buttons go through onClick,
 * which reports the choice to the OnAgreementListener and then closes the dialog. show and dismiss
 * act only while the owning BaseActivity is neither finishing nor destroyed, so the Context passed
 * in must be a BaseActivity or those casts throw ClassCastException.
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.my.activity.XieYiActivity;

public final class AgreementDialog extends Dialog implements View.OnClickListener {

    /**
     * Callback for the user's choice: onAgree for the tv_yes button and onDisagree for tv_no. The
     * dialog dismisses itself after either call.
     */
    public interface OnAgreementListener{
        void onAgree();
        void onDisagree();
    }

    private Context context;
    private OnAgreementListener listener;

    private View rootView;
    private Button cancelButton;
    private Button confirmButton;
    private TextView agreementText;

    /**
     * Public entry point; it delegates to the private constructor, where all view setup happens.
     */
    public AgreementDialog(Context context, OnAgreementListener listener) {
        this(context,listener,(byte)0);
    }

    private AgreementDialog(Context context,OnAgreementListener listener, byte b) {
        super(context, R.style.easy_dialog_style1);
        this.context = context;
        this.listener = listener;

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_xieyi, null);
        setContentView(rootView);
        // With both outside taps and the back key disabled, the dialog can only be closed through
        // the two buttons, so every normal close goes through onClick.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        // These IDs must match the views in dialog_xieyi, and tv_no and tv_yes must be Buttons, or
        // the casts fail.
        cancelButton = (Button) rootView.findViewById(R.id.tv_no);
        confirmButton = (Button) rootView.findViewById(R.id.tv_yes);
        agreementText = (TextView) rootView.findViewById(R.id.textview);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        TextView view = agreementText;
        SpannableString spanableInfo = new SpannableString(this.context.getResources().getString(R.string.yinsi));
        // The offsets are character positions in the yinsi string: 41 to 56 opens type 1 and 57 to
        // 63 opens type 2, end exclusive. If the string text changes these must be updated, and a
        // string shorter than 63 characters makes setSpan throw.
        spanableInfo.setSpan(new UserAgreementSpan(), 41, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new PrivacyPolicySpan(), 57, 63, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //noinspection ResourceAsColor
        spanableInfo.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.main_bottom_text_color_pressed)), 41, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.main_bottom_text_color_pressed)), 57, 63, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new UnderlineSpan(), 41, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new UnderlineSpan(), 57, 63, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight color stops the TextView from painting a colored block over a
        // link while it is pressed.
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(this.context.getResources().getColor(android.R.color.transparent));
        }
        view.setText(spanableInfo);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan, so
        // neither range would respond.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_no:
                if (listener != null) {
                    listener.onDisagree();
                }
                dismiss();
                break;
            case R.id.tv_yes:
                if (listener != null) {
                    listener.onAgree();
                }
                dismiss();
                break;
            // Only the two buttons have this listener, but any other view ID still closes the
            // dialog without notifying the listener.
            default:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // Showing a dialog on a finishing or destroyed activity fails, so the call is skipped in
        // that case. A null context also falls through to the silent return.
        if(context != null && !((BaseActivity)context).isFinishing()
                && !((BaseActivity)context).isDestroyed()){
            super.show();
        }else{
            return;
        }
    }

    @Override
    public void dismiss() {
        // Same guard as show, so a dismiss that arrives after the activity is closing is ignored.
        if(context != null && !((BaseActivity)context).isFinishing()
                && !((BaseActivity)context).isDestroyed()){
            super.dismiss();
        }else{
            return;
        }
    }
    /**
     * Inner class, so it can read the dialog's context to start XieYiActivity with type 1.
     */
    class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            //点击文字后执行的操作
            Intent intent=new Intent(context, XieYiActivity.class);
            intent.putExtra("type",1);
            context.startActivity(intent);
        }
    }
    /**
     * Same as UserAgreementSpan, but sends type 2 for the second range.
     */
    class PrivacyPolicySpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            //点击文字后执行的操作
            Intent intent=new Intent(context,XieYiActivity.class);
            intent.putExtra("type",2);
            context.startActivity(intent);
        }
    }
}
