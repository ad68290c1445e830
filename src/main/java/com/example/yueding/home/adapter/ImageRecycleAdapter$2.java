package com.example.yueding.home.adapter;

/**
 * Redraws every row; run it on the main thread, as RecyclerView requires.
 */
public final class ImageRecycleAdapter$2 implements Runnable {
  final ImageRecycleAdapter adapter;

  public ImageRecycleAdapter$2(ImageRecycleAdapter adapter) {
    this.adapter = adapter;
  }

  public final void run() {
    this.adapter.notifyDataSetChanged();
  }
}
