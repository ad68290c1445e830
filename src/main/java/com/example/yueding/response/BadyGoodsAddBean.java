/*
 * Holds one record with title, info, score, max_num, icon_id and sys_goods_id.
 */
package com.example.yueding.response;

public class BadyGoodsAddBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Getters only; the int fields read 0 when they are not set.
     */
    public static class DataBean {

        private int icon_id;
        private String info;
        private int max_num;
        private int score;
        private int sys_goods_id;
        private String title;

        public int getIcon_id() {
            return icon_id;
        }

        public String getInfo() {
            return info;
        }

        public int getMax_num() {
            return max_num;
        }

        public int getScore() {
            return score;
        }

        public int getSys_goods_id() {
            return sys_goods_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
