/*
 * Builds a cache key from com.b.a.o.d(url), adding "." and the extension when the last '.' follows
 * the last '/'; "x/a.mp3" gives that key plus ".mp3".
 */
package com.example.yueding.utils;

import android.text.TextUtils;

public final class UrlCacheKeyGenerator implements com.b.a.a.c_2 {
    @Override
    public final String a(String url) {
        String extension;
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // dotIndex + 6 > length leaves at most four characters after the dot.
        if (dotIndex != -1 && dotIndex > slashIndex && (dotIndex + 2) + 4 > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        } else {
            extension = "";
        }
        dotIndex = url.lastIndexOf('.');
        // long URLs are hashed whole, the same as short ones
        if (url.length() > 18 && dotIndex > 18) {
            return com.b.a.o.d(url) + (TextUtils.isEmpty(extension) ? "" : "." + extension);
        }
        String key = com.b.a.o.d(url);
        if (TextUtils.isEmpty(extension)) {
            return key;
        }
        key = key + '.' + extension;
        return key;
    }
}
