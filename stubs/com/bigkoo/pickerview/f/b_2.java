// Stand-in for Android-PickerView 4.x OptionsPickerView (obfuscated name): one wheel of options; submit hands back the chosen index.
package com.bigkoo.pickerview.f;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's picker, which can show up to three linked scrolling wheels, this stub shows
 * a single Android NumberPicker and reports only the first index.
 */
public class b_2 extends BasePickerView {
    private List<?> items = new ArrayList<>();
    private int selected;
    private NumberPicker wheel;

    public b_2(OptionsPickerBuilder options) {
        super(options);
    }

    /** setPicker */
    public void a(List<?> items) {
        this.items = items;
    }

    /** setSelectOptions */
    public void b(int option1) {
        selected = option1;
    }

    @Override
    protected View createPicker() {
        wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (!items.isEmpty()) {
            String[] labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setWrapSelectorWheel(false);
            wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        }
        return wheel;
    }

    @Override
    protected void onSubmit() {
        if (!items.isEmpty()) {
            ((OptionsPickerBuilder) options).listener.a(wheel.getValue());
        }
    }
}
