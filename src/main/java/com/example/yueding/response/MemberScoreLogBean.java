/*
 * Lists DataBean entries under data, each an info text, an int score and a ctime String, all
 * read-only.
 */
package com.example.yueding.response;

import java.util.List;

public class MemberScoreLogBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String info;
        /**
         * A plain int with no sign rule, so negative values are held as given.
         */
        private int score;
        private String ctime;

        public String getInfo() {
            return info;
        }

        public int getScore() {
            return score;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
