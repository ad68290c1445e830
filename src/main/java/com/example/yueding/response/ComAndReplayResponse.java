/*
 * Describes a list of entries under data, each DataBean holding author details, text, timestamps
 * and ids. Every field is read-only except is_read, which setIs_read() can change in place after
 * loading.
 */
package com.example.yueding.response;

import java.util.List;

public class ComAndReplayResponse {

    /**
     * Null until filled. getData() returns this list itself, so callers share it and can modify
     * it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String act_info;
        private int action_id;
        private String ctime;
        private String head_pic;
        private int id;
        private String info;
        /**
         * The one mutable field of DataBean. setIs_read() overwrites it on this object only, so
         * the change lasts only as long as this instance is kept in memory.
         */
        private int is_read;
        private String media_pic;
        private String nickname;
        /**
         * Held as a String, not an int like id and pid, so it must be compared or passed on as
         * text.
         */
        private String page_last_id;
        private int pid;
        private int sex;
        private int type;

        public String getAct_info() {
            return act_info;
        }

        public int getAction_id() {
            return action_id;
        }

        public String getCtime() {
            return ctime;
        }

        public String getHead_pic() {
            return head_pic;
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

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getMedia_pic() {
            return media_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPage_last_id() {
            return page_last_id;
        }

        public int getPid() {
            return pid;
        }

        public int getSex() {
            return sex;
        }

        public int getType() {
            return type;
        }
    }
}
