package com.example.yueding.event;

public final class MessageEvent {
    public String content;
    /**
     * Plain int with no set of allowed values checked here.
     */
    public int type;
    public MessageEvent(String content, int type) {
        this.content = content;
        this.type = type;
    }
}
