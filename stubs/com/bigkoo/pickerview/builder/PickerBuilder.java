// Stand-in for Android-PickerView 4.x: the settings both picker builders share, under the obfuscated names the app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

public abstract class PickerBuilder<T extends PickerBuilder<T>> {
    public final Context context;
    public String submitText = "OK";
    public String cancelText = "Cancel";
    public int submitColor = Color.BLUE;
    public int cancelColor = Color.GRAY;
    public int bgColor = Color.WHITE;
    public boolean outSideCancelable;
    public boolean dialog;

    PickerBuilder(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** setSubmitText */
    public T a(String text) { submitText = text; return self(); }

    /** setCancelText */
    public T b(String text) { cancelText = text; return self(); }

    /** setOutSideCancelable(true) */
    public T a() { outSideCancelable = true; return self(); }

    /** setSubmitColor */
    public T a(int color) { submitColor = color; return self(); }

    /** setCancelColor */
    public T b(int color) { cancelColor = color; return self(); }

    /** setBgColor */
    public T c(int color) { bgColor = color; return self(); }

    /** isDialog(true): shown in the middle instead of at the bottom */
    public T b() { dialog = true; return self(); }
}
