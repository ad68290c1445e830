// Stand-in for Lichenwei-Dev ImagePicker 2.x picking screen: a grid of the device's images (and a camera cell) to tick, up to the limit; done hands back the paths.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_CAMERA = 7;
    protected final ArrayList<String> images = new ArrayList<>();
    protected final ArrayList<String> selected = new ArrayList<>();
    private TextView done;
    private int cellSize;

    protected int maxCount() {
        return a_2.maxCount;
    }

    protected boolean showCamera() {
        return a_2.showCamera;
    }

    protected String title() {
        return TextUtils.isEmpty(a_2.title) ? "Images" : a_2.title;
    }

    protected List<String> preselected() {
        return a_2.imagePaths;
    }

    protected void loadThumb(ImageView view, String path) {
        if (a_2.imageLoader != null) {
            a_2.imageLoader.loadImage(view, path);
        } else {
            decodeInto(view, path);
        }
    }

    protected void decodeInto(ImageView view, String path) {
        view.setImageBitmap(decodeThumb(path, cellSize));
    }

    protected void deliver(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(a_2.EXTRA_SELECT_IMAGES, paths));
        finish();
    }

    private static Bitmap decodeThumb(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (size > 0 && Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (preselected() != null) selected.addAll(preselected());
        findImages();
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
        int padding = cellSize / 10;
        TextView titleView = new TextView(this);
        titleView.setText(title());
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(padding, padding, padding, padding);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
        done = new TextView(this);
        done.setTextColor(Color.WHITE);
        done.setPadding(padding, padding, padding, padding);
        done.setOnClickListener(v -> deliver(new ArrayList<>(selected)));
        bar.addView(done);
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new GridAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> {
            int index = showCamera() ? position - 1 : position;
            if (index < 0) {
                openCamera();
                return;
            }
            String path = images.get(index);
            if (!selected.remove(path)) {
                if (maxCount() == 1) selected.clear();
                if (selected.size() < maxCount()) selected.add(path);
            }
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            updateDone();
        });
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void updateDone() {
        done.setText("OK (" + selected.size() + "/" + maxCount() + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void findImages() {
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                addImage(cursor.getString(0));
            }
        } catch (RuntimeException ignored) {
            // no media provider: the folders below still count
        }
        // The stub also walks the DCIM and Pictures folders for image files, in addition to the
        // media store; the library lists only what the media store returns.
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) scan(file);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp") || name.endsWith(".gif")) addImage(file.getPath());
        }
    }

    private void addImage(String path) {
        if (path != null && new File(path).isFile() && !images.contains(path)) images.add(path);
    }

    protected void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        // Only the small preview bitmap that the camera app returns in "data" is saved here,
        // because no output file goes with the capture intent; the library passes a file for the
        // camera to write, which keeps the photo at full size.
        Bitmap photo = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (photo == null) {
            if (getIntent().getBooleanExtra("TAKE", false)) finish();
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            File file = File.createTempFile("IMG_", ".jpg", dir != null ? dir : getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            if (maxCount() == 1) selected.clear();
            selected.add(file.getPath());
            deliver(new ArrayList<>(selected));
        } catch (IOException e) {
            finish();
        }
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + (showCamera() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(ImagePickerActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(-1, cellSize));
            int index = showCamera() ? position - 1 : position;
            if (index < 0) {
                TextView camera = new TextView(ImagePickerActivity.this);
                camera.setText("Camera");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.GRAY);
                cell.addView(camera, new FrameLayout.LayoutParams(-1, -1));
                return cell;
            }
            ImageView image = new ImageView(ImagePickerActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
            loadThumb(image, images.get(index));
            CheckBox check = new CheckBox(ImagePickerActivity.this);
            check.setClickable(false);
            check.setFocusable(false);
            check.setChecked(selected.contains(images.get(index)));
            cell.addView(check, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
            return cell;
        }
    }
}
