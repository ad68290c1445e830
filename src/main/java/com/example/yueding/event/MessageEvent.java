/*
 * Carries a file path and a duration in seconds; the constructor assigns both, unchecked, and the
 * path may be null.
 */
package com.example.yueding.event;

public final class MessageEvent {
    public String filePath;
    /**
     * The clip's length in seconds.
     */
    public int duration;
    public MessageEvent(String filePath, int duration) {
        this.filePath = filePath;
        this.duration = duration;
    }
}
