/*
 * Holds a list of entries, each with baby_id, nickname, head_pic, sex and is_check.
 */
package com.example.yueding.response;

import java.util.List;

public class BabyListResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int baby_id;
        private String head_pic;
        /**
         * An int, and the only field with a setter, so callers can change it on the held entry
         * without a new reply.
         */
        private int is_check;
        private String nickname;
        private int sex;

        public int getBaby_id() {
            return baby_id;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getIs_check() {
            return is_check;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }
    }
}
