package com.example.yueding.home.adapter;

/**
 * Redraws every row; run it on the main thread, as RecyclerView requires.
 */
public final class FriendGroupAdapter$2 implements Runnable {
  final FriendGroupAdapter adapter;

  public FriendGroupAdapter$2(FriendGroupAdapter adapter) {
    this.adapter = adapter;
  }

  public final void run() {
    this.adapter.notifyDataSetChanged();
  }
}
