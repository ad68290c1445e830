/*
 * Customises the JZVideo standard player for a detail screen, with its own layout, play and pause
 * icons, and a total-duration label set by the caller. init finds the extra time view after the
 * superclass has built the layout, and setUpWithTotalTime loads the source and fills in the
 * duration. Each changeUiTo method sets the visibility of the controls for one player state and
 * then refreshes the start button through updateStartImage, except pause-clear. In every state
 * here the top container and the bottom progress bar stay hidden.
 */
package com.example.yueding.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.yueding.R;
import com.example.yueding.YueDingApplication;

/**
 * Videoplayer
 */

public class DynamicDatailVideoPlayer extends JzvdStd {
    private Context context;
    private TextView tvVideoTime;

    public DynamicDatailVideoPlayer(Context context) {
        super(context);
        this.context = context;
    }

    public DynamicDatailVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // This is a static JZVD flag, so turning it off applies to every player in the process,
        // not just this one.
        Jzvd.SAVE_PROGRESS = false;
        // tv_video_time comes from this class's own layout, so it can only be found after
        // super.init has inflated that layout; it starts hidden.
        tvVideoTime = findViewById(R.id.tv_video_time);
        setmIsVideoTimeShow(false);
    }

    public void setmIsVideoTimeShow(boolean show) {
        tvVideoTime.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * URLs starting with http are replaced by the value returned from the application's image
     * loader call, and other sources are passed on unchanged. A null url throws at startsWith.
     * totalTime is shown exactly as given, so the caller formats it.
     */
    public final void setUpWithTotalTime(String url, String title, final String totalTime) {

        if (url.startsWith("http"))
            url = YueDingApplication.getImageLoader(context).a(url);

        // 调用父类的setUp
        super.setUp(url, title, 0);
        totalTimeTextView.setText(totalTime);
    }

    @Override
    public void changeUiToNormal() {
        // Normal, preparing and complete set each view directly so that tvVideoTime can be hidden
        // as well; the thumbnail stays visible over the idle player.
        Log.e("JZVD", "changeUiToNormal");
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
        thumbImageView.setVisibility(View.VISIBLE);
        tvVideoTime.setVisibility(View.GONE);
        bottomProgressBar.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
        updateStartImage();
    }

    @Override
    public void changeUiToPreparing() {
        Log.e("JZVD", "changeUiToPreparing");
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        // The only difference from normal is that the loading spinner shows while the source
        // prepares.
        loadingProgressBar.setVisibility(View.VISIBLE);
        thumbImageView.setVisibility(View.VISIBLE);
        tvVideoTime.setVisibility(View.GONE);
        bottomProgressBar.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingShow() {
        Log.e("JZVD", "changeUiToPlayingShow");
        // Arguments follow the library order: top, bottom, start button, loading, thumbnail,
        // bottom progress, retry. The thumbnail is INVISIBLE rather than GONE, so it keeps its
        // layout space during playback.
        setAllControlsVisiblity(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE,
                View.INVISIBLE, View.GONE, View.GONE);
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingClear() {
        Log.e("JZVD", "changeUiToPlayingClear");
        // The clear variants hide only the start button so the video plays unobstructed; the
        // bottom bar stays visible.
        setAllControlsVisiblity(View.GONE, View.VISIBLE, View.INVISIBLE, View.GONE,
                View.INVISIBLE, View.GONE, View.GONE);
        updateStartImage();
    }

    @Override
    public void changeUiToPauseShow() {
        Log.e("JZVD", "changeUiToPauseShow");
        setAllControlsVisiblity(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE,
                View.INVISIBLE, View.GONE, View.GONE);
        updateStartImage();
    }

    @Override
    public void changeUiToPauseClear() {
        Log.e("JZVD", "changeUiToPauseClear");
        // Unlike the other state methods, this one does not call updateStartImage, so the start
        // button keeps its previous icon.
        setAllControlsVisiblity(View.GONE, View.VISIBLE, View.INVISIBLE, View.GONE,
                View.INVISIBLE, View.GONE, View.GONE);
    }

    @Override
    public void changeUiToComplete() {
        Log.e("JZVD", "changeUiToComplete");
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
        thumbImageView.setVisibility(View.VISIBLE);
        tvVideoTime.setVisibility(View.GONE);
        bottomProgressBar.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
        updateStartImage();
    }

    @Override
    public void changeUiToError() {
        Log.e("JZVD", "changeUiToError");
        // Error uses the same visibility as playing-show; updateStartImage then hides the start
        // button for the error state.
        setAllControlsVisiblity(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE,
                View.INVISIBLE, View.GONE, View.GONE);
        updateStartImage();
    }

    @Override
    public void updateStartImage() {
        Log.e("JZVD", "updateStartImage() currentState = " + state);

        // 4: 播放中
        if (state == 4) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.mipmap.dynamic_detail_video_pause);
            replayTextView.setVisibility(View.GONE);
        // 7: 出错
        } else if (state == 7) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.mipmap.dynamic_detail_video_play);
            replayTextView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId() {
        // This layout must contain tv_video_time and the views JzvdStd looks up, because init
        // finds them by id.
        return R.layout.dynamic_detail_jzvd_std;
    }
}
