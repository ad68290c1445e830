/*
 * Wraps a tag reply: the outer data object holds the tag strings, also named data, and an is_ok
 * flag, so tags are read as getData().getData().
 */
package com.example.yueding.response;

import java.util.List;

public class TagsResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> data;
        private boolean is_ok;

        public List<String> getData() {
            return data;
        }

        public boolean isIs_ok() {
            return is_ok;
        }
    }
}
