package com.example.yueding.event;

import com.example.yueding.response.DynamicDetailResponse;

/**
 * Carries the id, list position and detail data. The data is kept by reference and may be null.
 */
public final class DynamicDetailEvent {
    public String dynamicId;
    public int position;
    public DynamicDetailResponse.DataBean data;

    public DynamicDetailEvent(String dynamicId, int position, DynamicDetailResponse.DataBean data) {
        this.dynamicId = dynamicId;
        this.position = position;
        this.data = data;
    }
}
