// Stand-in for a bitmap blur helper (as glide-transformations' FastBlur is used): blurs a bitmap by three box-blur passes each way.
package image.effects.blur.util.internal;

import android.graphics.Bitmap;

public class BitmapBlur {
    /** Blurs the bitmap (in place when it is mutable, else a copy) and returns it. */
    public static Bitmap blur(Bitmap source, int radius) {
        Bitmap bitmap = source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, w, h, radius, 1, w);
            boxBlur(temp, pixels, h, w, radius, w, 1);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One pass along lines of length n (count lines): step is the index distance along a line, lineStep between lines. */
    private static void boxBlur(int[] in, int[] out, int n, int count, int r, int step, int lineStep) {
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + Math.max(0, Math.min(n - 1, i)) * step];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            int size = 2 * r + 1;
            for (int i = 0; i < n; i++) {
                out[base + i * step] = (a / size) << 24 | (red / size) << 16 | (g / size) << 8 | (b / size);
                int add = in[base + Math.min(n - 1, i + r + 1) * step];
                int drop = in[base + Math.max(0, i - r) * step];
                a += (add >>> 24) - (drop >>> 24);
                red += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                b += (add & 0xff) - (drop & 0xff);
            }
        }
    }
}
