/*
 * Builds a dialog whose only content is a full-size ViewPager; each page makes its own ImageView
 * on demand and hands the address to GlideImageLoader2. The constructor does not show the dialog;
 * callers show it through the public dialog field.
 */
package com.example.yueding.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.yueding.R;

import java.util.List;

/**
 * Full-screen image browser: one page per address, opened at the tapped position. A tap closes it.
 */
public class ImagePreviewDialog {
    public Dialog dialog;

    public ImagePreviewDialog(Activity activity, final List<String> addresses, String type, int position, String title) {
        dialog = new Dialog(activity, R.style.DialogTheme);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list gives no pages instead of a crash.
                return addresses == null ? 0 : addresses.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                GlideImageLoader2.loadImage(container.getContext(), addresses.get(index), image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the dialog field at click time; it is assigned before the adapter
                        // is set.
                        dialog.dismiss();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // Pages past the offscreen limit are removed here and rebuilt, loading the image
                // again, when swiped back.
                container.removeView((View) object);
            }
        });
        // Must follow setAdapter, since ViewPager ignores it without an adapter; the index is
        // clamped, so position 5 with 3 addresses opens the last page.
        pager.setCurrentItem(position);
        dialog.setContentView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
