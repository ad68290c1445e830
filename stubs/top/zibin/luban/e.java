// Stand-in for Luban 1.1.5: compresses each image into the target folder off the main thread and calls back on the main thread with each file.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class e {
    private static final int LONG_SIDE = 1280;

    /** with */
    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** Builder; the app sets b (target dir), c (least size in KB), e_3 (listener) and f (predicate) directly. */
    public static class a_2 {
        public final Context a;
        public String b;
        public int c = 100;
        public f e_3;
        public b_2 f;
        private final List<String> paths = new ArrayList<>();

        a_2(Context context) {
            a = context;
        }

        /** load */
        public a_2 a(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** launch */
        public void a() {
            final Handler main = new Handler(Looper.getMainLooper());
            for (final String path : paths) {
                // Starts one thread per path, so files compress in parallel and callbacks may come
                // in any order, where the library runs them one by one on AsyncTask's serial
                // executor.
                new Thread(() -> {
                    main.post(() -> { if (e_3 != null) e_3.a(); });
                    try {
                        final File out = compress(path);
                        main.post(() -> { if (e_3 != null) e_3.a(out); });
                    } catch (IOException | RuntimeException ex) {
                        main.post(() -> { if (e_3 != null) e_3.b(); });
                    }
                }).start();
            }
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (f != null && !f.a(path) || source.length() <= c * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Halves the sample size until the long side would fall below 1280 px, so 5000 px
            // gives 2: 5000/2 = 2500 passes, and 5000/4 = 1250 stops. The library derives its
            // sample size from the aspect ratio.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= LONG_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            int rotation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees = rotation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : rotation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : rotation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // Without a target folder this writes straight into the cache directory, where the
            // library uses a luban_disk_cache folder inside it.
            File dir = new File(b != null ? b : a.getCacheDir().getPath());
            dir.mkdirs();
            File out = File.createTempFile("luban_", ".jpg", dir);
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            bitmap.recycle();
            return out;
        }
    }
}
