/*
 * Holds one record: id, nickname, head_pic and class_title, plus the int fields age, day, score,
 * sex, zan_num and is_family.
 */
package com.example.yueding.response;

public class BabyInfoResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Getters only. Every numeric field is a Java int, so any number left unset reads as 0.
     */
    public static class DataBean {

        private int age;
        private String class_title;
        private int day;
        private String head_pic;
        private int id;
        /**
         * Kept as an int like sex, so callers compare numbers rather than test a boolean.
         */
        private int is_family;
        private String nickname;
        private int score;
        private int sex;
        private int zan_num;

        public int getAge() {
            return age;
        }

        public String getClass_title() {
            return class_title;
        }

        public int getDay() {
            return day;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getId() {
            return id;
        }

        public int getIs_family() {
            return is_family;
        }

        public String getNickname() {
            return nickname;
        }

        public int getScore() {
            return score;
        }

        public int getSex() {
            return sex;
        }

        public int getZan_num() {
            return zan_num;
        }
    }
}
