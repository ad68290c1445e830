package com.example.yueding.event;

/**
 * The selected exchange item: its list position, goods id and the tab it came from.
 */
public final class ExchangeRefreshEvent {
    public int position;
    public int goodsId;
    public String source;

    public ExchangeRefreshEvent(int position, int goodsId, String source) {
        this.position = position;
        this.goodsId = goodsId;
        this.source = source;
    }
}
