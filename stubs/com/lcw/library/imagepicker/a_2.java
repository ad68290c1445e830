// Stand-in for Lichenwei-Dev ImagePicker 2.x ImagePicker (obfuscated name): static settings, then a(Activity) opens the picker for request code 1; the result holds "selectItems".
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

public class a_2 {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    public static final int REQUEST_CODE = 1;
    private static final a_2 instance = new a_2();
    static String title;
    static boolean showCamera;
    static int maxCount = 1;
    static ArrayList<String> imagePaths = new ArrayList<>();
    static ImageLoader imageLoader;

    /** getInstance */
    public static a_2 a() {
        return instance;
    }

    /** setTitle */
    public static void a(String t) {
        title = t;
    }

    /** showCamera */
    public static void a(boolean show) {
        showCamera = show;
    }

    /** showImage(true): this picker shows images only */
    public static void b() {
    }

    /** showVideo(false): this picker shows images only */
    public static void c() {
    }

    /** setSingleType(true): this picker shows images only */
    public static void d() {
    }

    /** setMaxCount */
    public static void a(int count) {
        maxCount = count;
    }

    /** setImagePaths: the paths shown as already chosen */
    public static void a(ArrayList<String> paths) {
        imagePaths = paths;
    }

    /** setImageLoader */
    public static void a(ImageLoader loader) {
        imageLoader = loader;
    }

    /** start */
    public static void a(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), REQUEST_CODE);
    }
}
