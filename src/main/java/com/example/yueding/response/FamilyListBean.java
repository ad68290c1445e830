/*
 * Lists DataBean entries under data, each describing one member by head_pic, nickname, sex,
 * relation text, ids, type and type_name, plus an int is_auth. All fields are read-only.
 */
package com.example.yueding.response;

import java.io.Serializable;
import java.util.List;

public class FamilyListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable while the outer class is not, so entries can be serialized one by one. With
     * only String and int fields, nothing inside makes serialization fail.
     */
    public static class DataBean implements Serializable {

        private String head_pic;
        /**
         * An int, not a boolean, and getIs_auth() returns the raw number for callers to test.
         */
        private int is_auth;
        private int member_id;
        private String nickname;
        private String relation;
        private int relation_id;
        private int sex;
        private int type;
        private String type_name;

        public String getHead_pic() {
            return head_pic;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRelation() {
            return relation;
        }

        public int getRelation_id() {
            return relation_id;
        }

        public int getSex() {
            return sex;
        }

        public int getType() {
            return type;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
