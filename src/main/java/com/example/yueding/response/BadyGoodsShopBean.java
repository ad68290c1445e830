/*
 * Holds a list of goods, each with an id, title, info, score, num, color and icon.
 */
package com.example.yueding.response;

import java.util.List;

public class BadyGoodsShopBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * color and icon are kept as the strings received.
         */
        private String color;
        private String icon;
        private int id;
        private String info;
        /**
         * The only field with a setter, so a screen can change the count on the held entry.
         */
        private int num;
        private int score;
        private String title;

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }
    }
}
