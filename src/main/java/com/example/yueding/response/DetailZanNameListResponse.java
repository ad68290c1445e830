/*
 * Lists DataBean entries, each carrying only a nickname. getData() returns the list itself, which
 * stays null until filled.
 */
package com.example.yueding.response;

import java.util.List;

public class DetailZanNameListResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
