package com.example.yueding.event;

/**
 * Goods id stored unchecked; no range is enforced.
 */
public final class PageEvent {
    public int goodsId;

    public PageEvent(int goodsId) {
        this.goodsId = goodsId;
    }
}
