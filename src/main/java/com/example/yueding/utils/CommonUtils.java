/*
 * Static helpers for Android views and text, sharing no state: phone-number matching, clipboard
 * copy, recolouring a shape background, shrinking and greying parts of a string around its first
 * '.' and '/', and picking a colour string at random from a resource array.
 */
package com.example.yueding.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.example.yueding.R;

public final class CommonUtils {
    /**
     * Null or empty input gives false; otherwise the whole string must be one of the listed
     * three-character prefixes followed by exactly eight digits.
     */
    public static boolean isValidPhone(String phone) {
        return TextUtils.isEmpty(phone) ? false : (phone.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$"));
    }

    public static boolean copyToClipboard(Context context, String text) {
        try {
            // Any exception, including one from a null manager, is swallowed and reported as
            // false.
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
            ClipData clipData = ClipData.newPlainText("Label", text);
            clipboardManager.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setViewBackgroundColor(View view, int color) {
        // The background must already be a GradientDrawable, or the cast throws. A null background
        // throws. mutate() gives this view its own state, so rows sharing the drawable keep their colours.
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground().mutate();
        gradientDrawable.setColor(color);
        view.setBackground(gradientDrawable);
    }

    public static SpannableString highlightText(String text) {
        SpannableString spannableString = new SpannableString(text);
        RelativeSizeSpan relativeSizeSpan1 = new RelativeSizeSpan(0.6F);
        RelativeSizeSpan relativeSizeSpan2 = new RelativeSizeSpan(0.8F);
        RelativeSizeSpan relativeSizeSpan3 = new RelativeSizeSpan(0.8F);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#8A8A8A"));
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE and 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Ranges use the
        // first '.' and the first '/', so setSpan throws if the '/' comes before the '.'.
        if (text.contains(".") && text.contains("/")) {
            spannableString.setSpan(relativeSizeSpan1, 0, 1, 17);
            spannableString.setSpan(relativeSizeSpan2, text.indexOf("."), text.indexOf("/"), 33);
            spannableString.setSpan(relativeSizeSpan3, text.indexOf("/"), text.length(), 33);
            spannableString.setSpan(foregroundColorSpan, text.indexOf("/"), text.length(), 33);
        }
        // This block also runs when both marks are present; setting the same span object again
        // moves it, so in "9.90/kg" relativeSizeSpan2 ends up covering all of ".90/kg".
        if (text.contains(".")) {
            spannableString.setSpan(relativeSizeSpan1, 0, 1, 17);
            spannableString.setSpan(relativeSizeSpan2, text.indexOf("."), text.length(), 33);
        }
        return spannableString;
    }

    public static String randomTaskColor(Context context) {
        String[] arrayOfString = context.getResources().getStringArray(R.array.task_color);
        // Math.random() is in [0,1), so i runs from 1 to 10. With 5 colours, i of 1–4 picks
        // entries 0–3 and i of 5–10 falls back to entry 0. An empty array throws.
        int i = (int) (Math.random() * 10.0D + 1.0D);
        return (i > 0 && i < arrayOfString.length) ? arrayOfString[i - 1] : arrayOfString[0];
    }
}
