// Stand-in for Android-PickerView 4.x OptionsPickerBuilder: c() builds the options picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.d.d_2;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder extends PickerBuilder<OptionsPickerBuilder> {
    public final d_2 listener;

    public OptionsPickerBuilder(Context context, d_2 listener) {
        super(context);
        this.listener = listener;
    }

    /** build */
    public OptionsPickerView c() {
        return new OptionsPickerView(this);
    }
}
