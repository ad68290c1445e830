/*
 * Holds a list of goods, each with an id, link, title and is_add flag.
 */
package com.example.yueding.response;

import java.util.List;

public class BabyGoodsResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String link;
        private String title;
        /**
         * Only is_add has a setter, so a holder can mark an entry as added or not in place.
         */
        private boolean is_add;

        public int getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIs_add() {
            return is_add;
        }

        public void setIs_add(boolean is_add) {
            this.is_add = is_add;
        }
    }
}
