/*
 * Bottom sheet that lets the user pick one of two visibility scopes. Tapping a row shows that
 * row's check image, hides the other one, and calls onScopeSelected with scope 1 or 2 plus a
 * matching label string. The dialog does not close itself on a choice, so the caller decides when
 * to dismiss it. show and dismiss are guarded against a finishing or destroyed BaseActivity, so
 * the Context must be a BaseActivity.
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;

public final class PrivacyChoiceDialog extends Dialog{


    /**
     * Receives the numeric scope, 1 for the gk row and 2 for the qyt row, together with the
     * display label for that scope.
     */
    public interface OnPrivacyChoiceListener{
        void onScopeSelected(int scope, String str);
    }

    private View rootView;

    private Context context;
    private OnPrivacyChoiceListener listener;

    private ImageView qytImage;
    private ImageView gkImage;

    private LinearLayout qytLayout;
    private LinearLayout gkLayout;

    public PrivacyChoiceDialog(Context context, OnPrivacyChoiceListener listener) {
        this(context,listener,(byte)0);
    }

    /**
     * The listener is used without a null check in both row handlers, so it must not be null.
     */
    private PrivacyChoiceDialog(Context context, OnPrivacyChoiceListener listener,byte b) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;

        // 加载View
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_skyk, null);
        setContentView(rootView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);// 底部
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle); // 添加动画
        // Full screen width and content height, so the sheet spans the bottom edge at the height
        // of its rows.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 初始化组件
        qytImage = (ImageView) rootView.findViewById(R.id.qyt_image);
        gkLayout = (LinearLayout) rootView.findViewById(R.id.gk_linear);
        qytLayout = (LinearLayout) rootView.findViewById(R.id.qyt_linear);
        gkImage = (ImageView) rootView.findViewById(R.id.gk_image);

        gkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two check images are switched so that only one is visible. Until the first
                // tap, which one shows depends on the layout.
                gkImage.setVisibility(View.VISIBLE);
                qytImage.setVisibility(View.INVISIBLE);
                // The dialog stays open after a choice, so the user can switch back and forth.
                // Each tap reports again, even when the same row is tapped twice.
                listener.onScopeSelected(1,"公开");
            }
        });

        qytLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qytImage.setVisibility(View.VISIBLE);
                gkImage.setVisibility(View.INVISIBLE);
                listener.onScopeSelected(2,"亲友团");
            }
        });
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
}
