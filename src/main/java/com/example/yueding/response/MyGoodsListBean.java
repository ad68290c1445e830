/*
 * Lists DataBean entries, each with title, pic, the ints money, score and pay_status, and a kd_num
 * String. All fields are read-only.
 */
package com.example.yueding.response;

import java.util.List;

public class MyGoodsListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String kd_num;
        private int money;
        /**
         * Kept as a raw int that getPay_status() returns without mapping, 0 when the field was
         * never filled.
         */
        private int pay_status;
        private String pic;
        private int score;
        private String title;

        public String getKd_num() {
            return kd_num;
        }

        public int getMoney() {
            return money;
        }

        public int getPay_status() {
            return pay_status;
        }

        public String getPic() {
            return pic;
        }

        public int getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }
    }
}
