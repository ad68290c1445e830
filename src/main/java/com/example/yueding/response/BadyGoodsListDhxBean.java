/*
 * Holds a list of id and title pairs.
 */
package com.example.yueding.response;

import java.util.List;

public class BadyGoodsListDhxBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * ExchangeManagementAdapter highlights the entry whose id equals its selectedId and shows its
     * title. The title has a setter, but the id does not.
     */
    public static class DataBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
