/*
 * Attaches the video player and its container for a video row to the holder, after the text-row
 * binding has filled the fields every row shares. unbind mirrors this order in reverse: it clears
 * the two video fields, then defers to the parent for the shared fields.
 */
package com.example.yueding.dynamic.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.widget.videoplayer.ListVideoPlayer;
import com.example.yueding.widget.videoplayer.PlayerContainer;

public class DynamicListAdapter$Mp4VH_ViewBinding extends DynamicListAdapter$TextVH_ViewBinding {
    private DynamicListAdapter.Mp4VH target;

    @UiThread
    public DynamicListAdapter$Mp4VH_ViewBinding(DynamicListAdapter.Mp4VH target, View source) {
        super(target, source);

        this.target = target;

        target.jzVideoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video_player, "field 'jzVideoPlayer'", ListVideoPlayer.class);
        target.llPlayerContainer = Utils.findRequiredViewAsType(source, R.id.ll_player_container, "field 'llPlayerContainer'", PlayerContainer.class);
    }

    @Override
    public void unbind() {
        DynamicListAdapter.Mp4VH target = this.target;
        // Throws on a second unbind, because the reference was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jzVideoPlayer = null;
        target.llPlayerContainer = null;

        super.unbind();
    }
}
