/*
 * Loads any Glide model into an ImageView through five public entry points. Each pairs
 * Glide.with(context), which ties the request to that context's lifecycle, with RequestOptions
 * built fresh by a private builder. The builders differ in their placeholder and error images and
 * in their transformation: rounded corners, centre crop plus circle crop, or blur followed by
 * rounding. The memory cache stays enabled in every builder that sets it.
 */
package com.example.yueding.utils;

import android.content.Context;
import android.widget.ImageView;

import com.example.yueding.R;

public final class GlideImageLoader2 {
    /**
     * Rounds all four corners with a radius passed through DensityUtils.dp2px for this context.
     * The same drawable goes to both placeholder and error.
     */
    private static com.bumptech.glide.request.RequestOptions buildOptions(Context context, int radius) {
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        return requestOptions.placeholder(R.drawable.shape_default_img).error(R.drawable.shape_default_img).transform(new com.bumptech.glide.load.MultiTransformation(new com.bumptech.glide.load.Transformation[]{new RoundedCornersTransform(DensityUtils.dp2px(context, radius), RoundedCornersTransform.CornerType.ALL)})).skipMemoryCache(false);
    }

    private static com.bumptech.glide.request.RequestOptions buildDefaultOptions() {
        // Centre-crops without rounding and shows richang_image both while loading and on failure.
        return new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.richang_image).error(R.mipmap.richang_image).centerCrop().skipMemoryCache(false);
    }

    private static com.bumptech.glide.request.RequestOptions buildResourceOptions(int resId) {
        // The same resId is passed to both placeholder and error, so the caller's resource fills both slots.
        return (new com.bumptech.glide.request.RequestOptions()).placeholder(resId).error(resId).centerCrop().skipMemoryCache(false).circleCrop();
    }

    private static com.bumptech.glide.request.RequestOptions buildMp3ThumbOptions(Context context) {
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        // MultiTransformation runs its list in order, so the rounding is applied to the already
        // blurred bitmap.
        com.bumptech.glide.load.MultiTransformation multiTransformation = new com.bumptech.glide.load.MultiTransformation(new com.bumptech.glide.load.Transformation[]{new BlurTransformation(15, 1), new RoundedCornersTransform(DensityUtils.dp2px(context, 500.0F), RoundedCornersTransform.CornerType.ALL)});
        return requestOptions.transform(multiTransformation).placeholder(R.mipmap.default_mp3_thumb).error(R.mipmap.default_mp3_thumb);
    }

    public static void loadImageWithSize(Context context, Object model, ImageView imageView, float radius) {
        // The float radius is truncated before the dp conversion, so 4.9 becomes 4dp.
        com.bumptech.glide.Glide.with(context).load(model).apply(buildOptions(context, (int) radius)).into(imageView);
    }

    public static void loadImage(Context context, Object model, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(model).apply(buildDefaultOptions()).into(imageView);
    }

    public static void loadPlaceholderImage(Context context, Object model, ImageView imageView) {
        // Same as loadImageWithResource with richang_image fixed as the fallback, so the result is
        // circle-cropped.
        com.bumptech.glide.Glide.with(context).load(model).apply(buildResourceOptions(R.mipmap.richang_image)).into(imageView);
    }

    public static void loadImageWithResource(Context context, Object model, int resId, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(model).apply(buildResourceOptions(resId)).into(imageView);
    }

    public static void loadMp3Thumb(Context context, Object model, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(model).apply(buildMp3ThumbOptions(context)).into(imageView);
    }
}
