/*
 * Wraps one DataBean that pairs a CommentResponse.DataBean with an int score and a boolean
 * is_first.
 */
package com.example.yueding.response;

public class DynamicDetailComResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CommentResponse.DataBean dataBean;
        private int score;
        /**
         * Declared boolean, so it defaults to false, and its getter is named isIs_first() after
         * the field.
         */
        private boolean is_first;

        public CommentResponse.DataBean getDataBean() {
            return dataBean;
        }

        public int getScore() {
            return score;
        }

        public boolean isIs_first() {
            return is_first;
        }
    }
}
