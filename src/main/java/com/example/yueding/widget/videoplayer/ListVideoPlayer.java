/*
 * A list-item video player built on the JZVD standard player. It uses its own layout with a
 * duration label and sends remote URLs through the application's proxy. Before playing from the
 * thumbnail, it checks the network. Each UI state override below calls the base version first,
 * then calls updateStartImage so the start button shows this app's play or pause icon;
 * changeUiToPauseClear is the one override that skips that refresh.
 */
package com.example.yueding.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.yueding.R;
import com.example.yueding.YueDingApplication;

public class ListVideoPlayer extends JzvdStd {

    private Context context;
    /**
     * Duration label looked up in init; setUpVideo writes to it, so init must have run with a
     * layout that contains tv_video_time.
     */
    private TextView tvVideoTime;

    public ListVideoPlayer(Context context) {
        super(context);
        this.context = context;
    }

    public ListVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    public void init(Context context) {
        super.init(context);
        backButton.setVisibility(View.VISIBLE);
        tvVideoTime = findViewById(R.id.tv_video_time);
        SAVE_PROGRESS = false;//是否保存播放进度。
    }

    public final void setUpVideo(String videoPath, String title,String videotimes) {
        // Only paths starting with "http" go through getProxyUrl; local files and other schemes
        // reach setUp unchanged. The duration text is shown exactly as passed in, not read from
        // the media.
        super.setUp(videoPath.startsWith("http")? YueDingApplication.getImageLoader(context).getProxyUrl(videoPath):videoPath, title, 0);
        tvVideoTime.setText(videotimes);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // super.onClick has already run, so these branches add to the library's handling: a tap on
        // the video surface restarts the timer that hides the controls.
        if (i == R.id.surface_container) {
            startDismissControlViewTimer();
        } else if (i == R.id.thumb) {
            // A thumbnail tap with no data source, an empty URL map or no current URL shows the
            // no_url toast and does nothing else.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (state == Jzvd.STATE_NORMAL) {
                // From the idle state, a URL not starting with "file" or "/" counts as remote.
                // When the device is off Wi-Fi and the Wi-Fi tip has not yet been shown, the
                // dialog appears and playback does not start on this tap; otherwise playback
                // starts at once.
                if (!jzDataSource.getCurrentUrl().toString().startsWith("file") &&
                        !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                        !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                startVideo();
            } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
                // After playback has finished, a thumbnail tap only toggles the control overlay.
                onClickUiToggle();
            }
        }
    }

    @Override
    public int getLayoutId() {
        // list_jzvd must provide the tv_video_time view that init looks up.
        return R.layout.list_jzvd;
    }

    @Override
    public void changeUiToNormal() {
        Log.e("JZVD", "changeUiToNormal");
        super.changeUiToNormal();
        updateStartImage();
    }

    @Override
    public void changeUiToPreparing() {
        Log.e("JZVD", "changeUiToPreparing");
        super.changeUiToPreparing();
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingShow() {
        Log.e("JZVD", "changeUiToPlayingShow");
        super.changeUiToPlayingShow();
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingClear() {
        Log.e("JZVD", "changeUiToPlayingClear");
        super.changeUiToPlayingClear();
        updateStartImage();
    }

    @Override
    public void changeUiToPauseShow() {
        Log.e("JZVD", "changeUiToPauseShow");
        super.changeUiToPauseShow();
        updateStartImage();
    }

    @Override
    public void changeUiToPauseClear() {
        Log.e("JZVD", "changeUiToPauseClear");
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToComplete() {
        Log.e("JZVD", "changeUiToComplete");
        super.changeUiToComplete();
        updateStartImage();
    }

    @Override
    public void changeUiToError() {
        Log.e("JZVD", "changeUiToError");
        super.changeUiToError();
        updateStartImage();
    }

    @Override
    public void updateStartImage() {
        Log.e("JZVD", "updateStartImage() currentState = " + state);
        // Playing shows the pause icon. Error hides the start button but keeps its space
        // (INVISIBLE). Every other state shows the play icon. The replay label is hidden in all
        // three cases.
        if (state == Jzvd.STATE_PLAYING) {

            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.dynamic_detail_video_pause);
            replayTextView.setVisibility(View.GONE);
        } else if (state == Jzvd.STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.dynamic_detail_video_play);
            replayTextView.setVisibility(View.GONE);
        }
    }

}
