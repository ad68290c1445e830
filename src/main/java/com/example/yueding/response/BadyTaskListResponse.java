/*
 * Holds a task list result: one DataBean under data with a score, a title and a list of
 * TaskListBean entries, each carrying display fields and several int counters. Every member is
 * read through a getter only. No code here assigns any field, so each getter returns its type's
 * default (0 or null) until the fields are filled from outside.
 */
package com.example.yueding.response;

import java.util.List;

public class BadyTaskListResponse {

    /**
     * Null until set from outside. getData() hands back this reference without a check, so callers
     * must test it before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int score;
        /**
         * getTask_list() returns this list itself, not a copy, so changes a caller makes are seen
         * by every later reader of the same DataBean.
         */
        private List<TaskListBean> task_list;
        private String title;

        public int getScore() {
            return score;
        }

        public List<TaskListBean> getTask_list() {
            return task_list;
        }

        public String getTitle() {
            return title;
        }

        public static class TaskListBean {

            private String color;
            private String icon;
            private int id;
            private String info;
            /**
             * Kept as an int rather than a boolean, and getIs_win() returns the raw number, so
             * callers decide how to read each value.
             */
            private int is_win;
            private int lose_score;
            private int score;
            private String title;
            /**
             * Stored as a String, unlike the int score fields beside it, so callers that need a
             * number must parse it and handle null or non-numeric text.
             */
            private String win_num;
            private int win_score;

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

            public int getIs_win() {
                return is_win;
            }

            public int getLose_score() {
                return lose_score;
            }

            public int getScore() {
                return score;
            }

            public String getTitle() {
                return title;
            }

            public String getWin_num() {
                return win_num;
            }

            public int getWin_score() {
                return win_score;
            }
        }
    }
}
