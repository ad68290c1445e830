package com.example.yueding.home.adapter;

/**
 * Redraws every row; run it on the main thread, as RecyclerView requires.
 */
public final class ExChangeAdapter$2 implements Runnable {
  final ExChangeAdapter adapter;

  public ExChangeAdapter$2(ExChangeAdapter adapter) {
    this.adapter = adapter;
  }

  public final void run() {
    this.adapter.notifyDataSetChanged();
  }
}
