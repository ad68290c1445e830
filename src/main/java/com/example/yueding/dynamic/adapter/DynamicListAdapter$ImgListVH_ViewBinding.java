/*
 * Attaches the single-image view and the image grid of an image-list row to its holder, on top of
 * the shared row views. The constructor first lets the text-row binding fill the header, content,
 * tag and counter fields, then finds these two views by id. unbind clears its own two fields
 * before handing off to the parent, which clears the rest.
 */
package com.example.yueding.dynamic.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.example.yueding.R;

public class DynamicListAdapter$ImgListVH_ViewBinding extends DynamicListAdapter$TextVH_ViewBinding {
    private DynamicListAdapter.ImgListVH target;

    @UiThread
    public DynamicListAdapter$ImgListVH_ViewBinding(DynamicListAdapter.ImgListVH target, View source) {
        super(target, source);

        this.target = target;

        target.ivImgOne = Utils.findRequiredViewAsType(source, R.id.iv_img_one, "field 'ivImgOne'", ImageView.class);
        target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'imgRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DynamicListAdapter.ImgListVH target = this.target;
        // A null target means unbind already ran, so a second call throws rather than clearing a
        // holder that has been let go.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImgOne = null;
        target.imgRecyclerView = null;

        super.unbind();
    }
}
