/*
 * Adapts Glide to the picker library's ImageLoader interface; thumbnails and previews use the same
 * load call, and the cache hook does nothing.
 */
package com.example.yueding.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Glide loading for the album picker's grid and preview.
 */
public final class GlideImageLoader implements ImageLoader {
    @Override
    public final void loadImage(ImageView imageView, String imagePath) {
        // When the view's context is an Activity, Glide ties the request to that Activity's
        // lifecycle.
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public final void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public final void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }
}
