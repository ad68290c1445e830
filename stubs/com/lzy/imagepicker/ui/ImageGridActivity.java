// Stand-in for jeasonlzy ImagePicker 0.6 ImageGridActivity: the picking grid with this picker's settings; extra "TAKE" opens the camera at once; result code 1004 with "extra_result_items".
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.lcw.library.imagepicker.ImagePickerActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends ImagePickerActivity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            openCamera();
        }
    }

    @Override
    protected int maxCount() {
        return ImagePicker.getInstance().c;
    }

    @Override
    protected boolean showCamera() {
        return ImagePicker.getInstance().e;
    }

    @Override
    protected String title() {
        return "Images";
    }

    @Override
    protected List<String> preselected() {
        return null;
    }

    @Override
    protected void loadThumb(ImageView view, String path) {
        if (ImagePicker.getInstance().k != null) {
            ImagePicker.getInstance().k.displayImage(this, path, view, view.getWidth(), view.getHeight());
        } else {
            decodeInto(view, path);
        }
    }

    /**
     * The crop, rectangle, output-size and style settings on ImagePicker are never read, so a
     * single pick with crop on returns the raw path; the library opens its crop screen first.
     */
    @Override
    protected void deliver(ArrayList<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            ImageItem item = new ImageItem();
            item.path = path;
            items.add(item);
        }
        setResult(RESULT_CODE_ITEMS, new Intent().putExtra(EXTRA_RESULT_ITEMS, items));
        finish();
    }
}
