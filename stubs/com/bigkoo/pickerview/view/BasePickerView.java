// Stand-in for Android-PickerView 4.x BasePickerView: a dialog with cancel and submit over the picker.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.PickerBuilder;

/**
 * Unlike the library, which adds a non-dialog picker to the activity's root view and slides it in,
 * this stub always opens a plain Dialog with no animation and only moves it to the bottom or the
 * centre.
 */
public abstract class BasePickerView {
    protected final PickerBuilder<?> options;
    private Dialog dialog;

    protected BasePickerView(PickerBuilder<?> options) {
        this.options = options;
    }

    protected abstract View createPicker();

    protected abstract void onSubmit();

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        int padding = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    /** show */
    public void c() {
        dialog = new Dialog(options.context);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        FrameLayout bar = new FrameLayout(options.context);
        bar.addView(button(options.cancelText, options.cancelColor, v -> dialog.dismiss()),
                new FrameLayout.LayoutParams(-2, -2, Gravity.START));
        bar.addView(button(options.submitText, options.submitColor, v -> {
            onSubmit();
            dialog.dismiss();
        }), new FrameLayout.LayoutParams(-2, -2, Gravity.END));
        root.addView(bar);
        root.addView(createPicker(), new LinearLayout.LayoutParams(-1, -2));
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.getWindow().setGravity(options.dialog ? Gravity.CENTER : Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
