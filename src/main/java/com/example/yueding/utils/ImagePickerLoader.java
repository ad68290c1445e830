/*
 * Adapter for the image picker's loader interface that sends both thumbnail and preview display to
 * GlideImageLoader2 with a fixed 5.0f argument, ignoring the requested width and height.
 */
package com.example.yueding.utils;

import android.app.Activity;
import android.widget.ImageView;

/**
 * ImagePicker使用的图片加载器
 */
public final class ImagePickerLoader implements com.lzy.imagepicker.a.a_2 {
    @Override
    public final void displayImage(final Activity activity, final String path, final ImageView imageView, final int width, final int height) {
        GlideImageLoader2.loadImageWithSize(activity, path, imageView, 5.0f);
    }

    @Override
    public final void displayImagePreview(final Activity activity, final String path, final ImageView imageView, final int width, final int height) {
        GlideImageLoader2.loadImageWithSize(activity, path, imageView, 5.0f);
    }

    @Override
    public final void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }
}
