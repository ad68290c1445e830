/*
 * Glide transformation that first center-crops the image to the target size through CenterCrop,
 * then redraws the cropped bitmap inside a rounded-rectangle path so the corners picked by
 * CornerType are rounded with one radius. drawRoundRect builds and fills the path. equals,
 * hashCode and updateDiskCacheKey all derive from the radius and the corner type, so Glide's
 * memory and disk caches tell configurations apart.
 */
package com.example.yueding.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 图片圆角转换器
 */
public final class RoundedCornersTransform extends com.bumptech.glide.load.resource.bitmap.CenterCrop {
    //圆角半径
    private float radius;
    //圆角位置
    private CornerType cornerType;

    /**
     * Computed once and written first into every disk-cache key.
     */
    private static final byte[] idBytes = "com.bumptech.glideGlideRoundedCornersTransform.1".getBytes(CHARSET);

    public RoundedCornersTransform(float radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    public final Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The cropped result sets the size of the rounded bitmap, so rounding happens at the final
        // output size.
        Bitmap noRoundedBitmap = super.transform(pool, toTransform, outWidth, outHeight);

        if (null == noRoundedBitmap) {
            return null;
        }

        int width = noRoundedBitmap.getWidth();
        int height = noRoundedBitmap.getHeight();

        // Reuses a pooled bitmap of the cropped size, falling back to a new one if the pool
        // returns null.
        Bitmap roundedBitmap = pool.get(noRoundedBitmap.getWidth(), noRoundedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (null == roundedBitmap) {
            roundedBitmap = Bitmap.createBitmap(noRoundedBitmap.getWidth(), noRoundedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(roundedBitmap);

        Paint paint = new Paint();
        // The shader fills the path with the cropped pixels at the same coordinates; pixels
        // outside the path are not drawn.
        paint.setShader(new BitmapShader(noRoundedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Anti-aliasing smooths the curved corner edges.
        paint.setAntiAlias(true);

        Path path = new Path();

        // Path.addRoundRect reads eight values, an x/y radius pair per corner in the order
        // top-left, top-right, bottom-right, bottom-left; e.g. TOP_LEFT_BOTTOM_RIGHT fills indices
        // 0-1 and 4-5. TOP and TOP_LEFT_TOP_RIGHT give the same array, and a null cornerType
        // throws NullPointerException at the switch.
        switch (cornerType) {
            case ALL:
                drawRoundRect(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT:
                drawRoundRect(new float[]{radius, radius, 0, 0, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT:
                drawRoundRect(new float[]{0, 0, radius, radius, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM_RIGHT:
                drawRoundRect(new float[]{0, 0, 0, 0, radius, radius, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT:
                drawRoundRect(new float[]{0, 0, 0, 0, 0, 0, radius, radius}, canvas, paint, path, width, height);
                break;
            case TOP:
                drawRoundRect(new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM:
                drawRoundRect(new float[]{0, 0, 0, 0, radius, radius, radius, radius}, canvas, paint, path, width, height);
                break;
            case LEFT:
                drawRoundRect(new float[]{radius, radius, 0, 0, 0, 0, radius, radius}, canvas, paint, path, width, height);
                break;
            case RIGHT:
                drawRoundRect(new float[]{0, 0, radius, radius, radius, radius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                drawRoundRect(new float[]{radius, radius, 0, 0, radius, radius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawRoundRect(new float[]{0, 0, radius, radius, 0, 0, radius, radius}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawRoundRect(new float[]{radius, radius, radius, radius, radius, radius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawRoundRect(new float[]{0, 0, radius, radius, radius, radius, radius, radius}, canvas, paint, path, width, height);
                break;

            case TOP_LEFT_TOP_RIGHT:
                drawRoundRect(new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }

        return roundedBitmap;
    }

    /**
     * The rectangle spans the whole bitmap from the origin; addRoundRect appends to the given
     * path, and transform passes a new path on each call.
     */
    private static void drawRoundRect(float[] radii, Canvas canvas, Paint paint, Path path, int oldWidth, int oldHeight) {
        RectF rectF = new RectF(0, 0, oldWidth, oldHeight);
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public final boolean equals(Object o) {
        // Float.compare compares radii bit-exactly, so 0.0f and -0.0f differ and NaN equals NaN.
        return o instanceof RoundedCornersTransform
                && Float.compare(((RoundedCornersTransform) o).radius, radius) == 0
                && ((RoundedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public final int hashCode() {
        // The radius bits are multiplied by 31 and the ordinal by 961 (31 squared); a null type
        // adds -961.
        return "com.bumptech.glideGlideRoundedCornersTransform.1".hashCode()
                + 31 * Float.floatToIntBits(radius)
                + 961 * (cornerType == null ? -1 : cornerType.ordinal());
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        // Eight bytes: four for the float radius and four for the ordinal, e.g. radius 10f with
        // ALL writes the float bits followed by 0.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius)
                .putInt(cornerType == null ? -1 : cornerType.ordinal()).array());
    }

    /**
     * Ordinals feed the hash and the disk-cache key, so reordering these constants changes every
     * stored key.
     */
    public enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT,
        TOP_LEFT_BOTTOM_RIGHT, TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT, TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT, TOP_LEFT_TOP_RIGHT
    }
}
