package com.example.yueding.event;

import com.example.yueding.response.DynamicDetailResponse;

/**
 * Carries the feed tab tag, list position and detail data. The data is kept by reference and may be null.
 */
public final class DynamicDetailEvent {
    public String typeTag;
    public int position;
    public DynamicDetailResponse.DataBean data;

    public DynamicDetailEvent(String typeTag, int position, DynamicDetailResponse.DataBean data) {
        this.typeTag = typeTag;
        this.position = position;
        this.data = data;
    }
}
