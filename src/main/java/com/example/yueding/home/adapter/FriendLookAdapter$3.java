package com.example.yueding.home.adapter;

/**
 * Redraws every row; run it on the main thread, as RecyclerView requires.
 */
public final class FriendLookAdapter$3 implements Runnable {
  final FriendLookAdapter adapter;

  public FriendLookAdapter$3(FriendLookAdapter adapter) {
    this.adapter = adapter;
  }

  public final void run() {
    this.adapter.notifyDataSetChanged();
  }
}
