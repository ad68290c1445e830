/*
 * Lists DataBean entries under data, each describing one baby by baby_id, nickname, head_pic, sex,
 * age, class_title and an int day. All fields are read-only and default to 0 or null.
 */
package com.example.yueding.response;

import java.util.List;

public class ProtectBabyResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int age;
        private int baby_id;
        private String class_title;
        /**
         * day and age are separate ints that nothing here derives from each other, so each is
         * shown as received.
         */
        private int day;
        private String head_pic;
        private String nickname;
        private int sex;

        public int getAge() {
            return age;
        }

        public int getBaby_id() {
            return baby_id;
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

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }
    }
}
