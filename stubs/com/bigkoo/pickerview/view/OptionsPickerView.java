// Stand-in for Android-PickerView 4.x OptionsPickerView under its real name (the app uses both names).
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.f.b_2;

public class OptionsPickerView extends b_2 {
    public OptionsPickerView(OptionsPickerBuilder options) {
        super(options);
    }
}
