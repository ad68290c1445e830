/*
 * Six-box verification code input. Typing goes into one EditText whose text is cleared after each
 * change, while the characters entered are kept in the codes list and shown one per TextView. The
 * text watcher either appends what was typed or, for input of six or more characters such as a
 * paste, replaces the list with those characters. It then redraws the boxes and sends the joined
 * code to the edit-complete listener once six entries exist. The delete-key listener removes the
 * last entry and redraws, and the list is the only state the two listeners share.
 */
package com.example.yueding.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yueding.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 手机验证码输入控件，最多输入6位验证码
 */
public class PhoneCode extends RelativeLayout {

    /**
     * Display boxes in order; box n shows entry n-1 of codes, or an empty string when there is no
     * such entry.
     */
    private TextView code1View, code2View, code3View, code4View, code5View, code6View;
    private EditText codeInput;
    /**
     * One entry per box; the text watcher and the key listener both read this list, and the text
     * watcher also replaces it.
     */
    private List<String> codes = new ArrayList<>();
    private InputMethodManager inputMethodManager;
    private Context context;
    private OnInputListener inputListener;
    private OnEditCompleteListener editCompleteListener;

    public PhoneCode(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        this.inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Inflating with this as the root attaches the layout as children of this RelativeLayout,
        // so the findViewById calls below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.phone_code, this);
        bindViews(view);
        setListeners();
    }

    private void bindViews(View view) {
        code1View = view.findViewById(R.id.tv_code1);
        code2View = view.findViewById(R.id.tv_code2);
        code3View = view.findViewById(R.id.tv_code3);
        code4View = view.findViewById(R.id.tv_code4);
        code5View = view.findViewById(R.id.tv_code5);
        code6View = view.findViewById(R.id.tv_code6);
        codeInput = view.findViewById(R.id.et_code);
        // Focus goes to the input at construction so that typing lands in it.
        codeInput.requestFocus();
        codeInput.setLongClickable(true);
    }

    private void setListeners() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s != null && s.length() > 0) {
                    // Clearing the field calls afterTextChanged again with empty text, which the
                    // length check above ignores. Keeping the field empty means each keystroke
                    // arrives as a fresh change.
                    codeInput.setText("");
                    // Once six entries exist, more input is dropped; the field has already been
                    // cleared above.
                    if(codes.size() < 6) {
                        String content = s.toString().trim();
                        if (content.length() >= 6) {
                            // Example: a pasted "123456" splits into six one-character entries. If
                            // the split yields more than six entries, the first one is removed
                            // once.
                            List<String> tempList = Arrays.asList(content.split(""));
                            codes = new ArrayList<>(tempList);
                            if(codes != null && codes.size() > 6) {
                                codes.remove(0);
                            }
                            if(editCompleteListener != null) {
                                // Sends the first six entries joined as one string, for example
                                // "123456".
                                editCompleteListener.onEditComplete(codes.get(0) + codes.get(1) + codes.get(2) +
                                        codes.get(3) + codes.get(4) + codes.get(5));
                            }
                        } else {
                            // A single keystroke adds one entry, and the joined code is sent when
                            // that entry brings the count to six.
                            codes.add(content);
                            if(codes.size() >= 6 && editCompleteListener != null) {
                                editCompleteListener.onEditComplete(codes.get(0) + codes.get(1) + codes.get(2) +
                                        codes.get(3) + codes.get(4) + codes.get(5));
                            }
                        }
                        // Redraws all six boxes from the list and blanks the boxes past its end.
                        // For example, with three entries, boxes four to six show "".
                        String code1 = codes.size() > 0 ? codes.get(0) : "";
                        String code2 = codes.size() >= 2 ? codes.get(1) : "";
                        String code3 = codes.size() >= 3 ? codes.get(2) : "";
                        String code4 = codes.size() >= 4 ? codes.get(3) : "";
                        String code5 = codes.size() >= 5 ? codes.get(4) : "";
                        String code6 = codes.size() >= 6 ? codes.get(5) : "";
                        code1View.setText(code1);
                        code2View.setText(code2);
                        code3View.setText(code3);
                        code4View.setText(code4);
                        code5View.setText(code5);
                        code6View.setText(code6);
                        if (inputListener != null) {
                            if (codes.size() == 6) {
                                getPhoneCode();
                            }
                        }
                    }
                }
            }
        });
        codeInput.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of the delete key is handled; the key-up reaches the final
                // return false.
                if (codes != null && KeyEvent.KEYCODE_DEL == keyCode
                        && event.getAction() == KeyEvent.ACTION_DOWN) {// 监听删除按键，删除后显示前一个格子的数字
                    if (codes.size() > 0) {
                        // Removes the last entry: with "1", "2", "3" entered, box three becomes
                        // blank and the code reads "12".
                        codes.remove(codes.size() - 1);
                        String code1 = codes.size() > 0 ? codes.get(0) : "";
                        String code2 = codes.size() >= 2 ? codes.get(1) : "";
                        String code3 = codes.size() >= 3 ? codes.get(2) : "";
                        String code4 = codes.size() >= 4 ? codes.get(3) : "";
                        String code5 = codes.size() >= 5 ? codes.get(4) : "";
                        String code6 = codes.size() >= 6 ? codes.get(5) : "";
                        code1View.setText(code1);
                        code2View.setText(code2);
                        code3View.setText(code3);
                        code4View.setText(code4);
                        code5View.setText(code5);
                        code6View.setText(code6);
                        if (inputListener != null) {
                            if (codes.size() == 6) {
                                getPhoneCode();
                            }
                        }
                        // The event is consumed only when an entry was removed; with an empty list
                        // the key passes on to the EditText.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void setOnInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Joins all entries in order, so it returns "" when nothing has been entered and can return
     * fewer than six characters.
     */
    public String getPhoneCode() {
        StringBuilder phoneCode = new StringBuilder();
        for (String code : codes) {
            phoneCode.append(code);
        }
        return phoneCode.toString();
    }

    public void setOnEditCompleteListener(OnEditCompleteListener editCompleteListener) {
        this.editCompleteListener = editCompleteListener;
    }

    public interface OnInputListener {

    }

    /**
     * Receives the joined code once input reaches six entries.
     */
    public interface OnEditCompleteListener {
        void onEditComplete(String code);
    }

}
