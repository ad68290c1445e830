/*
 * Holds one DataBean describing a single item by icon, info, title and the ints max_num, num and
 * score, all read-only.
 */
package com.example.yueding.response;

public class GoodsInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String icon;
        private String info;
        /**
         * max_num and num are separate ints with no check tying them together, so callers that
         * compare them must do it themselves.
         */
        private int max_num;
        private int num;
        private int score;
        private String title;

        public String getIcon() {
            return icon;
        }

        public String getInfo() {
            return info;
        }

        public int getMax_num() {
            return max_num;
        }

        public int getNum() {
            return num;
        }

        public int getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }
    }
}
