/*
 * Bottom sheet with three share targets and a cancel action. Every tappable view uses the dialog
 * itself as its click listener, and onClick maps the view ID to the matching OnShareListener
 * callback and then closes the sheet. show and dismiss are guarded against a finishing or
 * destroyed BaseActivity, so the Context must be a BaseActivity.
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;

public final class ShareDialog extends Dialog implements View.OnClickListener{

    /**
     * One callback per share row: ll_haoyou calls onWechatShare, ll_pengyouquan calls
     * onCircleShare and ll_copy calls onCopyShare. Cancel has no callback.
     */
    public interface OnShareListener{
        void onWechatShare();
        void onCircleShare();
        void onCopyShare();
    }


    private Context context;
    private OnShareListener listener;

    private View rootView;
    private LinearLayout haoyouLayout;
    private LinearLayout pengyouquanLayout;
    private LinearLayout copyLayout;
    private TextView cancelText;

    public ShareDialog(Context context, OnShareListener listener) {
        this(context,listener,(byte)0);
    }

    /**
     * The listener may be null; onClick checks it before each call and still closes the sheet.
     */
    private ShareDialog(Context context, OnShareListener listener,byte b) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;

        // 加载View
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_share, null);
        setContentView(rootView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);// 底部
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle); // 添加动画
        // Full width, content height, attached to the bottom edge with the menu animation.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 初始化组件
        haoyouLayout = (LinearLayout) rootView.findViewById(R.id.ll_haoyou);
        pengyouquanLayout = (LinearLayout) rootView.findViewById(R.id.ll_pengyouquan);
        copyLayout = (LinearLayout) rootView.findViewById(R.id.ll_copy);
        cancelText = (TextView) rootView.findViewById(R.id.tv_cancel);

        // 添加监听
        haoyouLayout.setOnClickListener(this);
        pengyouquanLayout.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    @Override
    public void show() {
        // Skips showing when the activity is finishing or destroyed, where showing would fail.
        if(context != null && !((BaseActivity)context).isFinishing()
                && !((BaseActivity)context).isDestroyed()){
            super.show();
        }else{
            return;
        }
    }

    @Override
    public void dismiss() {
        // Same guard as show, so a late dismiss on a closing activity is ignored.
        if(context != null && !((BaseActivity)context).isFinishing()
                && !((BaseActivity)context).isDestroyed()){
            super.dismiss();
        }else{
            return;
        }
    }

    @Override
    public void onClick(View v) {
        // Each share case notifies first and then dismisses. Because of this order the listener
        // runs while the sheet is still attached.
        switch (v.getId()){
            case R.id.ll_haoyou:
                if (listener != null) {
                    listener.onWechatShare();
                }
                dismiss();
                break;
            case R.id.ll_pengyouquan:
                if (listener != null) {
                    listener.onCircleShare();
                }
                dismiss();
                break;
            case R.id.ll_copy:
                if (listener != null) {
                    listener.onCopyShare();
                }
                dismiss();
                break;
            // Cancel only closes the sheet. Unlisted view IDs fall through the switch and do
            // nothing.
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
