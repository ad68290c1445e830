// Stand-in for Android-PickerView 4.x TimePickerView (obfuscated name): a date picker; submit hands back the chosen day.
package com.bigkoo.pickerview.f;

import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Unlike the library's scrolling time wheels, this stub shows Android's DatePicker, so only year,
 * month and day can be chosen.
 */
public class c_2 extends BasePickerView {
    private Calendar date = Calendar.getInstance();
    private DatePicker picker;

    public c_2(TimePickerBuilder options) {
        super(options);
    }

    /** setDate */
    public void a(Calendar date) {
        this.date = date;
    }

    @Override
    protected View createPicker() {
        picker = new DatePicker(options.context);
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return picker;
    }

    @Override
    protected void onSubmit() {
        ((TimePickerBuilder) options).listener.a(
                new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()).getTime());
    }
}
