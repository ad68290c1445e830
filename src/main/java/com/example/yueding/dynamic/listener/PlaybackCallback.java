package com.example.yueding.dynamic.listener;

/**
 * Taps on a feed row, each reported with the row's position.
 */
public interface PlaybackCallback {

    void onItemClick(int position);

    void onGridImageClick(int position, int index);

    void onLikeClick(int position);

    void onAvatarClick(int position);

    void onSingleImageClick(int position);

    void onCommentClick(int position);

    void onShareClick(int position);

}
