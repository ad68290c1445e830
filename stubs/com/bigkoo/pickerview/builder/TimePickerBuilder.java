// Stand-in for Android-PickerView 4.x TimePickerBuilder: c() builds the date picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.d.f;
import com.bigkoo.pickerview.f.c_2;

public class TimePickerBuilder extends PickerBuilder<TimePickerBuilder> {
    public final f listener;

    public TimePickerBuilder(Context context, f listener) {
        super(context);
        this.listener = listener;
    }

    /** build */
    public c_2 c() {
        return new c_2(this);
    }
}
