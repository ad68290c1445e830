package com.example.yueding.dynamic.listener;

/**
 * Playback state events, each reported for an int position.
 */
public interface PlaybackCallback {

    void onStop(int position);

    void onProgress(int position, int progress);

    void onError(int position);

    void onLoadStart(int position);

    void onComplete(int position);

    void onPause(int position);

    void onResume(int position);

}
