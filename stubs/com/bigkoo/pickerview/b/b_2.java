// Stand-in for Android-PickerView 4.x TimePickerBuilder under its obfuscated name.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.d.f;

public class b_2 extends TimePickerBuilder {
    public b_2(Context context, f listener) {
        super(context, listener);
    }
}
