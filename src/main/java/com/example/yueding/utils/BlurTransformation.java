/*
 * Glide bitmap transformation that shrinks the source by an integer sampling factor and then blurs
 * the smaller copy with BitmapBlur. The transform draws the source scaled down into a pooled
 * ARGB_8888 bitmap before blurring, so the radius acts on downsampled pixels. Equality, hash and
 * disk-cache key are all built from radius and sampling, so Glide caches each configuration
 * separately.
 */
package com.example.yueding.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import java.security.MessageDigest;

import image.effects.blur.util.internal.BitmapBlur;

public final class BlurTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private static int defaultRadius = 25;
    private static int defaultSampling = 1;

    private int radius;
    private int sampling;

    public BlurTransformation() {
        this(defaultRadius, defaultSampling);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public final Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division: a 1080x720 source with sampling 4 gives 270x180, and sampling 0 throws
        // ArithmeticException; outWidth and outHeight are ignored.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source, drawn at the origin, fit the
        // smaller bitmap, while the filter flag smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        return BitmapBlur.blur(bitmap, radius);
    }

    @Override
    public final String toString() {
        return ("BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With the defaults the radius adds 25 * 1000 and sampling adds 1 * 10 to the prefix hash.
        return ("BlurTransformation.1".hashCode() + radius * 1000 + sampling * 10);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The digest gets the prefix followed directly by the radius and sampling digits, e.g.
        // "BlurTransformation.1251" for radius 25 and sampling 1.
        messageDigest.update(("BlurTransformation.1" + radius + sampling).getBytes(CHARSET));
    }
}
