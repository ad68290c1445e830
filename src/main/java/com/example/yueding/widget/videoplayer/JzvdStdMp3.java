/*
 * Adapts the JZVideo standard player to play an audio source behind a large cover image, with its
 * own layout and icons. setUpWithCover loads the source, shows the caller's duration text and
 * loads the cover through GlideImageLoader2. The changeUiTo methods keep the bottom bar visible
 * and always hide the thumbnail and retry views. updateStartImage chooses the start icon from the
 * player state. Seek bar drags are swallowed, so the user cannot scrub.
 */
package com.example.yueding.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.yueding.R;
import com.example.yueding.YueDingApplication;
import com.example.yueding.utils.GlideImageLoader2;

/**
 * Videoplayer
 */

public class JzvdStdMp3 extends JzvdStd {
    private Context context;
    private ImageView coverImage;
    private VideoStatusListener statusListener;

    public JzvdStdMp3(Context context) {
        super(context);
        this.context = context;
    }

    public JzvdStdMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Jzvd.SAVE_PROGRESS = false;
        // The cover view comes from jz_layout_standard_mp3 and exists only after super.init has
        // inflated it.
        coverImage = (ImageView) findViewById(R.id.iv_mp3_img);
        // Zero padding and zero thumb offset let the seek bar run edge to edge with no inset at
        // either end.
        progressBar.setPadding(0, 0, 0, 0);
        progressBar.setThumbOffset(0);
    }

    /**
     * 播放声音和显示声音的大图片
     *
     * @param audioUrl
     * @param showTitle
     * @param duration
     * @param coverUrl
     */
    public final void setUpWithCover(String audioUrl, String showTitle, String duration, String coverUrl) {

        // An http URL is swapped for the value returned by the application's image loader call; a
        // null audioUrl throws here.
        if (audioUrl.startsWith("http"))
            audioUrl = YueDingApplication.getImageLoader(context).a(audioUrl);

        // 调用父类的setUp
        super.setUp(audioUrl, showTitle, 0);
        totalTimeTextView.setText(duration);
        // The cover goes into its own ImageView, because every state here hides the library's
        // thumbnail view.
        GlideImageLoader2.loadMp3Thumb(context, coverUrl, coverImage);
    }

    @Override
    public void changeUiToNormal() {
        Log.e("JZVD", "changeUiToNormal");
        setAllControlsVisiblity(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE,
                View.GONE, View.GONE, View.GONE);
        updateStartImage();
    }

    @Override
    public void changeUiToPreparing() {
        Log.e("JZVD", "changeUiToPreparing");
        // Preparing is the only state that shows the loading indicator; apart from that it matches
        // normal.
        setAllControlsVisiblity(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE,
                View.GONE, View.GONE, View.GONE);
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingShow() {
        Log.e("JZVD", "changeUiToPlayingShow");
        setAllControlsVisiblity(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE,
                View.GONE, View.GONE, View.GONE);
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingClear() {
        Log.e("JZVD", "changeUiToPlayingClear");
        // Clear variants hide only the start button; the bottom bar with progress and time stays
        // on screen.
        setAllControlsVisiblity(View.GONE, View.VISIBLE, View.INVISIBLE, View.GONE,
                View.GONE, View.GONE, View.GONE);
        updateStartImage();
    }

    @Override
    public void changeUiToPauseShow() {
        Log.e("JZVD", "changeUiToPauseShow");
        setAllControlsVisiblity(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE,
                View.GONE, View.GONE, View.GONE);
        updateStartImage();
    }

    @Override
    public void changeUiToPauseClear() {
        Log.e("JZVD", "changeUiToPauseClear");
        // No updateStartImage call here, so the icon stays as it was set when playback paused.
        setAllControlsVisiblity(View.GONE, View.VISIBLE, View.INVISIBLE, View.GONE,
                View.GONE, View.GONE, View.GONE);
    }

    @Override
    public void changeUiToComplete() {
        Log.e("JZVD", "changeUiToComplete");
        setAllControlsVisiblity(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE,
                View.GONE, View.GONE, View.GONE);
        updateStartImage();
    }

    @Override
    public void changeUiToError() {
        Log.e("JZVD", "changeUiToError");
        setAllControlsVisiblity(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE,
                View.GONE, View.GONE, View.GONE);
        updateStartImage();
    }

    @Override
    public void updateStartImage() {
        Log.e("JZVD", "updateStartImage() currentState = " + state);

        // 4: 播放中
        if (state == 4) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.mipmap.item_dynamic_pause);
            replayTextView.setVisibility(View.GONE);
        // 7: 出错
        } else if (state == 7) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.mipmap.item_dynamic_play);
            replayTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStateNormal() {
        // These overrides only delegate to JzvdStd and leave its state handling unchanged.
        super.onStateNormal();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // When playback ends, both progress bars and the elapsed-time label go back to zero, so
        // the track looks ready to start again instead of showing the finished position.
        bottomProgressBar.setProgress(0);
        progressBar.setProgress(0);
        currentTimeTextView.setText("00:00");
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard_mp3;
    }

    // 不响应进度条拖动
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Left empty like the start callback, so the superclass's drag handling does not run at either
     * end of a drag.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void setVideoStatusListener(VideoStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Empty interface; the listener is only stored by setVideoStatusListener.
     */
    public interface VideoStatusListener {

    }

}
