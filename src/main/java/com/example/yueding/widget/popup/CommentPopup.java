/*
 * Shows a full-width comment input popup above the soft keyboard and passes submitted text to a
 * listener the caller supplies. The constructor inflates the layout, applies the hint, focus,
 * animation and keyboard mode, and wires up the keyboard's send action. The caller assigns the
 * public commentListener and shows the popup. focusInput and setHint let the caller refocus the
 * field or change the hint after construction.
 */
package com.example.yueding.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yueding.R;

/**
 * 评论的弹框
 */

public final class CommentPopup extends PopupWindow {
    /**
     * Optional; while it is null, send presses are ignored.
     */
    public CommentListener commentListener;
    private Handler handler = new Handler();
    public EditText commentEdit;
    private Context context;
    private View contentView;
    private String hint;

    public CommentPopup(Context context, String hint) {

        super(context);
        this.context = context;
        this.hint = hint;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_edittext, null);
        setContentView(contentView);
        commentEdit = contentView.findViewById(R.id.et_comment);
        commentEdit.setHint(this.hint);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText inside the popup can receive keyboard input.
        setFocusable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.main_menu_animStyle);
        // ALWAYS_VISIBLE opens the keyboard together with the popup, and ADJUST_RESIZE keeps the
        // input above the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.shape_item_dynamic_comment_bg));
        commentEdit.requestFocus();
        commentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the send action is handled, and empty text is never submitted. Every path
                // returns false, and the shown code neither dismisses the popup nor clears the
                // text after a submit.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    //软键盘发送
                    if (TextUtils.isEmpty(commentEdit.getText())) {
                        return false;
                    }
                    if (commentListener != null) {
                        commentListener.onSubmit(commentEdit.getText().toString());
                    }
                }
                return false;
            }
        });
    }

    public final void focusInput() {
        commentEdit.requestFocus();
    }

    /**
     * Changes only the EditText's hint; the hint field keeps the value given to the constructor.
     */
    public final void setHint(String hint) {
        commentEdit.setHint(hint);
    }


    public interface CommentListener {
        void onSubmit(String content);//软键盘发送键提交
    }

}
