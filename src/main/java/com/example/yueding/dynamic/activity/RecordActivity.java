/*
 * Drives a screen that records a voice clip, plays it back, and then either discards it or posts
 * its path and length over EventBus before closing. One integer, state, holds the screen's phase;
 * recorder callbacks, MediaPlayer listeners and button taps all change it and then call
 * updateViewState, which maps it to icons, labels and the waveform view. A one-second Timer reads
 * the same state to advance and show the clock. Recorder setup, the timer and the first
 * MediaPlayer are created only in onPermissionsGranted, so onViewClicked, onResume, onPause and
 * onDestroy check for null or for an unset recorder field before using them.
 */
package com.example.yueding.dynamic.activity;

import android.Manifest;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.YueDingApplication;
import com.example.yueding.app.StoragePaths;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.event.MessageEvent;
import com.example.yueding.utils.BitmapUtils;
import com.example.yueding.utils.PermissionCallback;
import com.example.yueding.utils.PermissionRequester;
import com.example.yueding.utils.TimeFormatUtils;
import com.example.yueding.widget.dialog.LoadingDialog;
import com.example.yueding.widget.view.RecordVoiceLineView;
import com.zlw.main.recorderlib.a_2;
import com.zlw.main.recorderlib.recorder.RecordService;
import com.zlw.main.recorderlib.recorder.a.c_2;
import com.zlw.main.recorderlib.recorder.a.d_2;
import com.zlw.main.recorderlib.recorder.a.e;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecordActivity extends BaseActivity implements PermissionCallback{


    @Override
    public final int getLayoutId() {
        return R.layout.activity_record;
    }

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_complete)
    ImageView ivComplete;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * Screen phase: 0 idle, 1 recording, 2 recorder paused, 3 recording finished with a file, 4
     * playback started after prepare, 5 playback resumed, 6 playback paused, 7 playback finished
     * or failed. updateViewState has no branch for 2, so the views keep what they showed before.
     */
    int state = 0;
    /**
     * Bound shown after the slash; 600 seconds caps a recording, then onResult sets it to the
     * recorded length and onPrepared to the file's duration for playback, and a cancel restores
     * 600.
     */
    int totalSeconds = 600;
    /**
     * Seconds counted by the timer in the current phase; reset to 0 when a recording ends, when
     * playback completes, on cancel and in the recorder's no-argument callback.
     */
    int elapsedSeconds = 0;
    private Timer timer;
    private TimerTask timerTask;

    private String filePath;
    /**
     * Length in seconds sent with the file path on completion; onPrepared replaces the timer count
     * with the player's duration.
     */
    private int resultDuration;

    private RecordVoiceLineView voiceLineView;
    private MediaPlayer mediaPlayer;
    /**
     * Copy of the waveform points from recording, kept because showVoiceLine builds a new
     * RecordVoiceLineView and would otherwise lose them.
     */
    private List<Float> waveData;

    @Override
    public final void initViews() {
        super.initViews();
        setBackClickListener();
        setTitle2(R.string.record_title);
        setRightText(getResources().getString(R.string.record_title_cancel), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 初始化权限请求处理器
        permissionHelper = new PermissionRequester(this, this);
        // Grant or denial is reported through onPermissionsGranted or onPermissionsDenied; until
        // granted, the recorder, timer and player are not set up.
        permissionHelper.requestPermissionsIfNeeded();
        tvTime.setText("00:00/" + TimeFormatUtils.formatDuration(totalSeconds));

    }

    @Override
    public final void initData() {
        super.initData();
        // Recorder states map onto the screen phase; PAUSE, IDLE and RECORDING redraw the views at
        // once, while STOP only shows a loading dialog that onResult or the no-argument callback
        // dismisses.
        a_2.a().a(new e() {
            @Override
            public void a(com.zlw.main.recorderlib.recorder.b_2.b_3 recordState) {
                switch (recordState) {
                    case PAUSE:
                        state = 2;
                        updateViewState();
                        break;
                    case IDLE:
                        state = 0;
                        updateViewState();
                        break;
                    case RECORDING:
                        state = 1;
                        updateViewState();
                        break;
                    case STOP:
                        LoadingDialog.showLoading(RecordActivity.this);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void a() {
                // Dismisses the STOP dialog and returns the screen to idle with the count cleared.
                dismissLoading();
                state = 0;
                updateViewState();
                elapsedSeconds = 0;
            }
        });
        // The finished file arrives in onResult and live levels in onSoundVolume.
        a_2.a().a((c_2) this::onResult);
        a_2.a().a((d_2) this::onSoundVolume);

        // Does nothing here while mediaPlayer is still null; the player made in
        // onPermissionsGranted gets its listeners there.
        bindPlayerListeners();
    }
    private void onResult(File file){
        dismissLoading();
        state = 3;
        updateViewState();
        // The recorded count becomes the playback bound, and elapsedSeconds restarts at 0 so the
        // same timer counts playback; e.g. a stop after 37 ticks shows a bound of 37 until
        // onPrepared reads the file's duration.
        totalSeconds = elapsedSeconds;
        Log.e("RecordActivity","onResult timeString = " + elapsedSeconds);
        resultDuration = elapsedSeconds;
        elapsedSeconds = 0;
        // Playback, cancel and the completion event all read this path.
        filePath = file.getAbsolutePath();
    }
    private void onSoundVolume(int soundSize){
        Log.e("RecordActivity","soundSize = " + soundSize);
        voiceLineView.setVolume(soundSize);
    }
    @OnClick({R.id.iv_status, R.id.iv_cancel, R.id.iv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_status:
                // Tap action depends on phase: 0 hands recorder.b to RecordService.a, 1 calls
                // a_2.a().b(), 3 and 7 prepare and play the file, 4 and 5 pause, 6 resumes, and 2
                // does nothing.
                if(state == 0){
                    a_2 recorder = a_2.a();
                    // recorder.b is set only in onPermissionsGranted, so a tap before permissions
                    // are granted logs an error and returns.
                    if (recorder.b == null) {
                        com.zlw.main.recorderlib.a.c_2.e(a_2.a, "\u672a\u8fdb\u884c\u521d\u59cb\u5316");
                        return;
                    }
                    com.zlw.main.recorderlib.a.c_2.c(a_2.a, "start...");
                    RecordService.a(recorder.b);
                }else if(state == 1){
                    a_2.a().b();
                }else if(state == 3){
                    preparePlayback();
                } else if (state == 4 || state == 5) {
                    // isPlaying guards the change, so a tap that comes after playback ended leaves
                    // state as it is.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        state = 6;
                        updateViewState();
                    }
                } else if (state == 6) {
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        state = 5;
                        updateViewState();
                    }
                } else if (state == 7) {
                    // After completion or an error the player is reset and prepared again,
                    // replaying from the start; onPrepared then sets state 4.
                    preparePlayback();
                }
               break;
            case R.id.iv_cancel:
                // 删除录音
                File file = new File(filePath);
                if (file.exists()){
                    file.delete();
                }
                BitmapUtils.deleteFile(this,filePath);
                // Dropping the waveform view here means the next recording starts with a fresh
                // one.
                removeVoiceLine();

                state = 0;
                updateViewState();
                elapsedSeconds = 0;
                // Restores the recording cap that onResult and onPrepared overwrote.
                totalSeconds = 600;
                if (mediaPlayer != null) {
                    // stop() throws IllegalStateException from states where stopping is not
                    // allowed; the player is released either way.
                    try {
                        mediaPlayer.stop();
                    } catch (IllegalStateException e) {
                        // release() below frees the player in any state.
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                break;
            case R.id.iv_complete:
                // Subscribers receive the file path and the duration in seconds.
                EventBus.getDefault().post(new MessageEvent(filePath,resultDuration));
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        a_2 recorder = a_2.a();
        // recorder.b stays null until permissions are granted, so resuming before that skips
        // RecordService.
        if (recorder.b != null) {
            RecordService.c(recorder.b);
        }
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        a_2 recorder = a_2.a();
        if (recorder.b != null) {
            RecordService.d(recorder.b);
        }
        StatService.onPause(this);
    }

    private void updateViewState(){
        // Callbacks can arrive while the views are not bound, for example after unbind has nulled
        // them.
        if (ivStatus == null) return;
        if (state == 0){
            ivStatus.setImageResource(R.mipmap.record_normal);
            tvStatus.setText(getResources().getString(R.string.record_state_normal));
            ivComplete.setVisibility(View.GONE);
            ivCancel.setVisibility(View.GONE);
            if (voiceLineView != null) voiceLineView.drawing = false;
        }else if(state == 1){
            ivComplete.setVisibility(View.GONE);
            ivCancel.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.record_ing);
            tvStatus.setText(getResources().getString(R.string.record_state_ing));
            showVoiceLine();
            if (voiceLineView != null) voiceLineView.startDrawing();
        }else if (state == 3) { // 录制停止
            ivComplete.setVisibility(View.VISIBLE);
            ivCancel.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.record_pause);
            tvStatus.setText(getResources().getString(R.string.record_state_play));
            if (voiceLineView != null) voiceLineView.drawing = false;
            // showVoiceLine replaces the view on the next redraw that calls it, so the points are
            // copied out now to be replayed in state 4.
            if (waveData == null) {
                waveData = new ArrayList<>();
            }
            waveData.clear();
            waveData.addAll(voiceLineView.getmRecordDatas());
        }else if (state == 4) { // 准备播放并自动播放
            ivComplete.setVisibility(View.VISIBLE);
            ivCancel.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.record_play);
            tvStatus.setText(getResources().getString(R.string.record_state_pause));
            // A new view is attached and then given the saved points, so playback shows the
            // recording's waveform.
            showVoiceLine();
            if (voiceLineView != null) {
                voiceLineView.setRecordData(waveData); // 复用录制时的波形
                voiceLineView.startDrawing();
            }
        } else if (state == 5) { // 开始播放
            ivComplete.setVisibility(View.VISIBLE);
            ivCancel.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.record_play);
            tvStatus.setText(getResources().getString(R.string.record_state_pause));
            if(voiceLineView != null) voiceLineView.startDrawing();
        } else if (state == 6) { // 播放暂停
            ivComplete.setVisibility(View.VISIBLE);
            ivCancel.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.record_pause);
            tvStatus.setText(getResources().getString(R.string.record_state_play));
            if(voiceLineView != null) voiceLineView.drawing = false;
        } else if (state == 7) {
            ivComplete.setVisibility(View.VISIBLE);
            ivCancel.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.record_pause);
            tvStatus.setText(getResources().getString(R.string.record_state_play));
            if(voiceLineView != null) voiceLineView.drawing = false;
        }
    }

    // 准备播放逻辑
    private void preparePlayback() {
        // Created on demand because onError or a cancel may have released and nulled the previous
        // player.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            bindPlayerListeners();
        }
        try {
            // setDataSource is allowed only on an idle player; reset returns a player that already
            // has a source, has completed or was set up by onError to idle first.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            // 准备成功后会进入OnPrepared监听器
        } catch (IOException e) {
            // On failure state is not changed, so the screen keeps its icon and the next tap tries
            // again.
            e.printStackTrace();
        }
    }

    /**
     * Must run for each new MediaPlayer because listeners belong to the instance; the three
     * listener fields are shared by every player this screen creates.
     */
    private void bindPlayerListeners(){
        if (mediaPlayer != null){
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
        }
    }

    private PermissionRequester permissionHelper;

    @Override
    public final String[] getRequiredPermissions() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
        };
    }

    @Override
    public final void onPermissionsGranted() {
        // 录音组件
        a_2.a().b = YueDingApplication.getInstance();
        com.zlw.main.recorderlib.a.c_2.a = false;
        a_2.a().a(com.zlw.main.recorderlib.recorder.a_2.a_3.MP3);
        a_2.a();
        a_2.a();
        // A 16000 Hz sample rate and 8-bit PCM encoding, set on objects from
        // com.zlw.main.recorderlib.a_2.c(), are passed to a_2.a(...), and recordings go under
        // StoragePaths.recordDir.
        a_2.a(com.zlw.main.recorderlib.a_2.c().setSampleRate(16000));
        a_2.a();
        a_2.a();
        a_2.a(com.zlw.main.recorderlib.a_2.c().setEncodingConfig(AudioFormat.ENCODING_PCM_8BIT));
        a_2.a();
        a_2.a(StoragePaths.recordDir);

        // 计时器
        timer = new Timer();
        // Each tick moves to the UI thread, where state and the views are changed; the task runs
        // in every phase and branches on state.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (state == 1) { // RECORDING
                            // Post-increment shows the count before the tick: the first tick in
                            // state 1 shows 0 and leaves elapsedSeconds at 1.
                            String timeString = TimeFormatUtils.formatDuration(elapsedSeconds++);
                            tvTime.setText(timeString + "/" + TimeFormatUtils.formatDuration(totalSeconds));
                            // With the default bound of 600, the tick that raises elapsedSeconds
                            // from 599 to 600 calls a_2.a().b(), the same call a tap makes in
                            // state 1.
                            if (elapsedSeconds >= totalSeconds) {
                                a_2.a().b(); // 录制时间到
                            }
                        } else if (state == 4 || state == 5) { // 播放中
                            // Playback counts the same way but has no cap; completionListener
                            // clears the count.
                            String timeString = TimeFormatUtils.formatDuration(elapsedSeconds++);
                            tvTime.setText(timeString + "/" + TimeFormatUtils.formatDuration(totalSeconds));
                        } else if (state == 6 || state == 0){
                            String timeString = TimeFormatUtils.formatDuration(elapsedSeconds);
                            tvTime.setText(timeString + "/" + TimeFormatUtils.formatDuration(totalSeconds));
                        }
                    }
                });
            }
        };
        // Ticks every 1000 ms, the first after elapsedSeconds milliseconds.
        timer.schedule(timerTask, elapsedSeconds, 1000);
        // This player exists only once permissions are granted; preparePlayback makes another if
        // it has been released.
        mediaPlayer = new MediaPlayer();
        bindPlayerListeners();
    }

    @Override
    public final void onPermissionsDenied() {
        finish(); // 权限拒绝则退出页面
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When the helper returns true the result is consumed; otherwise it goes to the
        // superclass.
        if (permissionHelper.onRequestPermissionsResult(requestCode, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown calls a_2.a().b(), frees the player and cancels the timer so no further ticks
        // are scheduled.
        a_2.a().b();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // release() below frees the player in any state.
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (timer != null) {
            timer.cancel();
        }
    }

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // getDuration is in milliseconds and integer division drops the remainder, so 12850 ms
            // gives a bound of 12.
            totalSeconds = mediaPlayer.getDuration() / 1000;
            resultDuration = totalSeconds;
            Log.e("RecordActivity","Duration = " + totalSeconds);
            // Starting inside the prepare callback makes a tap in state 3 or 7 play at once.
            mediaPlayer.start();
            state = 4;
            updateViewState();
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Playback finished: the count is cleared for a replay, and state 7 lets the next tap
            // prepare again.
            state = 7;
            elapsedSeconds = 0;
            updateViewState();
        }
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Log.e("RecordActivity","onError");
            if (mediaPlayer != null){
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e){
                    // release() below frees the player in any state.
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // After releasing the failed player, a fresh one is given the same file so
            // playback can be tried again.
            if (filePath != null){
                mediaPlayer = new MediaPlayer();
                bindPlayerListeners();
                try {
                    mediaPlayer.setDataSource(filePath);
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            // State 7 makes the next tap call preparePlayback, which resets this new player before
            // setting the source again.
            state = 7;
            updateViewState();
            // Returning false tells MediaPlayer the error was not handled here.
            return false;
        }
    };

    private void showVoiceLine() {
        // removeVoiceLine detaches and nulls the old view, so the check below always creates a new
        // one; the recorded points survive only if copied to waveData first.
        removeVoiceLine();

        if (voiceLineView == null) {
            voiceLineView = new RecordVoiceLineView(RecordActivity.this);
        }

        if (frameLayout != null) {
            frameLayout.addView(voiceLineView);
        }
    }

    private void removeVoiceLine() {
        if (voiceLineView != null) {
            if (voiceLineView.getParent() != null) {
                ((ViewGroup) voiceLineView.getParent()).removeView(voiceLineView);
            }
            voiceLineView = null;
        }
    }
}
