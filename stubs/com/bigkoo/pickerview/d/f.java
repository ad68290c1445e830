// Stand-in for Android-PickerView 4.x OnTimeSelectListener (obfuscated name): told the chosen date.
package com.bigkoo.pickerview.d;

import java.util.Date;

public interface f {
    void a(Date date);
}
