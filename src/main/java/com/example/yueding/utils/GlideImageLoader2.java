package com.example.yueding.utils;

import android.content.Context;
import android.widget.ImageView;

import com.example.yueding.R;

public final class GlideImageLoader2 {
    /**
     * Rounds all four corners with a radius passed through DensityUtils.dp2px for this context.
     * The same drawable goes to both a and b.
     */
    private static com.bumptech.glide.e.e buildOptions(Context context, int radius) {
        com.bumptech.glide.e.e requestOptions = new com.bumptech.glide.e.e();
        return requestOptions.a(R.drawable.shape_default_img).b(R.drawable.shape_default_img).a(new com.bumptech.glide.load.h(new com.bumptech.glide.load.m[]{new RoundedCornersTransform(DensityUtils.dp2px(context, radius), RoundedCornersTransform.CornerType.ALL)}), true).a(false);
    }

    private static com.bumptech.glide.e.e buildDefaultOptions() {
        return new com.bumptech.glide.e.e().a(R.mipmap.richang_image).b(R.mipmap.richang_image).c().a(false);
    }

    private static com.bumptech.glide.e.e buildResourceOptions(int resId) {
        // The same resId is passed to both a and b, so the caller's resource fills both slots.
        return (new com.bumptech.glide.e.e()).a(resId).b(resId).c().a(false).b(com.bumptech.glide.load.d.a.k.e, new com.bumptech.glide.load.d.a.i());
    }

    private static com.bumptech.glide.e.e buildMp3ThumbOptions(Context context) {
        com.bumptech.glide.e.e requestOptions = new com.bumptech.glide.e.e();
        // Blur and rounded corners share one array, so both apply to a single load. The corner
        // radius is 500 before dp2px.
        com.bumptech.glide.load.h multiTransformation = new com.bumptech.glide.load.h(new com.bumptech.glide.load.m[]{new BlurTransformation(15, 1), new RoundedCornersTransform(DensityUtils.dp2px(context, 500.0F), RoundedCornersTransform.CornerType.ALL)});
        return requestOptions.a(multiTransformation).a(R.mipmap.default_mp3_thumb).b(R.mipmap.default_mp3_thumb);
    }

    /**
     * The radius is cast to int before conversion, so 4.7 becomes 4.
     */
    public static void loadImageWithSize(Context context, Object model, ImageView imageView, float radius) {
        com.bumptech.glide.c_2.b(context).a(model).a(buildOptions(context, (int) radius)).a(imageView);
    }

    public static void loadImage(Context context, Object model, ImageView imageView) {
        com.bumptech.glide.c_2.b(context).a(model).a(buildDefaultOptions()).a(imageView);
    }

    public static void loadPlaceholderImage(Context context, Object model, ImageView imageView) {
        com.bumptech.glide.c_2.b(context).a(model).a(buildResourceOptions(R.mipmap.richang_image)).a(imageView);
    }

    public static void loadImageWithResource(Context context, Object model, int resId, ImageView imageView) {
        com.bumptech.glide.c_2.b(context).a(model).a(buildResourceOptions(resId)).a(imageView);
    }

    public static void loadMp3Thumb(Context context, Object model, ImageView imageView) {
        com.bumptech.glide.c_2.b(context).a(model).a(buildMp3ThumbOptions(context)).a(imageView);
    }
}
