// Stand-in for Android-PickerView 4.x OptionsPickerBuilder under its obfuscated name.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.d.d_2;

public class a_2 extends OptionsPickerBuilder {
    public a_2(Context context, d_2 listener) {
        super(context, listener);
    }
}
