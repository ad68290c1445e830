// Stand-in for Android-PickerView 4.x OnOptionsSelectListener (obfuscated name): told the chosen option's index.
package com.bigkoo.pickerview.d;

public interface d_2 {
    void a(int options1);
}
