/*
 * Holds one DataBean with the int ids baby_id and member_id and the Strings phone and token, all
 * read-only.
 */
package com.example.yueding.response;

public class LoginResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int baby_id;
        private int member_id;
        private String phone;
        /**
         * Null until filled, and getToken() returns it unchanged.
         */
        private String token;

        public int getBaby_id() {
            return baby_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }
    }
}
