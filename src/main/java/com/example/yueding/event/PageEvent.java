package com.example.yueding.event;

/**
 * Page number stored unchecked; no base or range is enforced.
 */
public final class PageEvent {
    public int page;

    public PageEvent(int page) {
        this.page = page;
    }
}
