/*
 * Wraps a home page IndexResponse, stored by reference as passed, null included.
 */
package com.example.yueding.event;

import com.example.yueding.response.IndexResponse;

public final class IndexDataEvent {//首页数据
    public IndexResponse indexResponse;

    public IndexDataEvent(IndexResponse indexResponse) {
        this.indexResponse = indexResponse;
    }
}
