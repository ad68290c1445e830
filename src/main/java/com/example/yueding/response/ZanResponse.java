/*
 * Wraps a reply whose data object carries an int score and an is_first flag, both read only
 * through getters.
 */
package com.example.yueding.response;

public class ZanResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int score;
        private boolean is_first;

        public int getScore() {
            return score;
        }

        public boolean isIs_first() {
            return is_first;
        }
    }
}
