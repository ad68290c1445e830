/*
 * Attaches the audio player and its container for an audio row to the holder, after the text-row
 * binding has filled the shared fields. unbind clears these two fields first, then calls the
 * parent, which clears the shared ones and is the step that must come last.
 */
package com.example.yueding.dynamic.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.widget.videoplayer.JzvdStdMp3;
import com.example.yueding.widget.videoplayer.PlayerContainer;

public class DynamicListAdapter$Mp3VH_ViewBinding extends DynamicListAdapter$TextVH_ViewBinding {
    private DynamicListAdapter.Mp3VH target;

    @UiThread
    public DynamicListAdapter$Mp3VH_ViewBinding(DynamicListAdapter.Mp3VH target, View source) {
        super(target, source);

        this.target = target;

        target.jzvdMp3 = Utils.findRequiredViewAsType(source, R.id.jzvd_mp3, "field 'jzvdMp3'", JzvdStdMp3.class);
        target.llMp3Container = Utils.findRequiredViewAsType(source, R.id.ll_mp3_container, "field 'llMp3Container'", PlayerContainer.class);
    }

    @Override
    public void unbind() {
        DynamicListAdapter.Mp3VH target = this.target;
        // Clearing the reference right after this check is what lets a repeated unbind be caught
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jzvdMp3 = null;
        target.llMp3Container = null;

        super.unbind();
    }
}
