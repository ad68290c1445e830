/*
 * Wraps a WxLoginResponse by reference; the constructor accepts null without any check.
 */
package com.example.yueding.event;

import com.example.yueding.response.WxLoginResponse;

public final class WxLoginEvent {
    public WxLoginResponse wxLoginResponse;

    public WxLoginEvent(WxLoginResponse wxLoginResponse) {
        this.wxLoginResponse = wxLoginResponse;
    }
}
