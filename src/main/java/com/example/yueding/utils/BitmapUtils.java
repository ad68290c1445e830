package com.example.yueding.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Draws the view into a new bitmap; null while the view has no size yet.
     */
    public static Bitmap captureView(Activity activity, View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Like captureView, and also inserts the picture into the system gallery; null when either fails.
     */
    public static Bitmap saveViewBitmap(Context context, View view) {
        Bitmap bitmap = captureView((Activity) context, view);
        if (bitmap == null || MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "yueding_" + System.currentTimeMillis(), null) == null) {
            return null;
        }
        return bitmap;
    }

    public static void deleteFile(Context context, String path) {
        new File(path).delete();
    }

    /**
     * Scales a camera photo down to about 1280 px on its long side, turns it upright by its EXIF
     * orientation and writes it back as JPEG to the same path, which is returned.
     */
    public static String processImage(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1280);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int degree = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degree = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File tmp = new File(path + ".tmp");
        boolean written = false;
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            written = false;
            e.printStackTrace();
        }
        if (!written || !tmp.renameTo(new File(path))) {
            tmp.delete();
        }
        return path;
    }

    public static void processPhoto(Context context, String path) {
        processImage(context, path);
    }

    /**
     * Writes the bitmap as a new JPEG file in dir; returns its path, or null when there is no
     * bitmap or the write fails.
     */
    public static String saveBitmap(Bitmap bitmap, String dir) {
        if (bitmap == null) {
            return null;
        }
        new File(dir).mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
