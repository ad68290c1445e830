// Stand-in for jeasonlzy ImagePicker 0.6 loader.ImageLoader (obfuscated name): how the picker shows an image.
package com.lzy.imagepicker.a;

import android.app.Activity;
import android.widget.ImageView;

public interface a_2 {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
