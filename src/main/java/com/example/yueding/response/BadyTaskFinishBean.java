/*
 * Holds act_id, score and score_add for one finished task.
 */
package com.example.yueding.response;

public class BadyTaskFinishBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int act_id;
        /**
         * score is an int while score_add is a String, so the two cannot be added directly.
         */
        private int score;
        private String score_add;

        public int getAct_id() {
            return act_id;
        }

        public int getScore() {
            return score;
        }

        public String getScore_add() {
            return score_add;
        }
    }
}
