/*
 * Carries a list of system message entries, each with id, title, info, ctime, an is_read flag held
 * as an int and a page number, all read through getters.
 */
package com.example.yueding.response;

import java.util.List;

public class SysMessageResponse {

    /**
     * Null until filled; getData returns this list itself, so a caller that changes it changes
     * this response.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ctime;
        private int id;
        private String info;
        private int is_read;
        private int page;
        private String title;

        public String getCtime() {
            return ctime;
        }

        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public int getIs_read() {
            return is_read;
        }

        public int getPage() {
            return page;
        }

        public String getTitle() {
            return title;
        }
    }
}
