/*
 * Holds one DataBean of member details: names, birthday, head_pic, phone, relation, sex, the
 * counts baby_num and save_num, and a boolean openid. All are read-only.
 */
package com.example.yueding.response;

import java.io.Serializable;

public class MemberInfoResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable while the outer class is not, so the DataBean can be serialized on its own, and
     * every field in it is a primitive or a String.
     */
    public static class DataBean implements Serializable {

        private String baby_nickname;
        private int baby_num;
        private String birthday;
        private String head_pic;
        private String nickname;
        private String phone;
        private String relation;
        private int save_num;
        private int sex;
        /**
         * Declared boolean, so it holds only true or false, read with isOpenid() and false by
         * default.
         */
        private boolean openid;

        public String getBaby_nickname() {
            return baby_nickname;
        }

        public int getBaby_num() {
            return baby_num;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getRelation() {
            return relation;
        }

        public int getSave_num() {
            return save_num;
        }

        public int getSex() {
            return sex;
        }

        public boolean isOpenid() {
            return openid;
        }
    }
}
