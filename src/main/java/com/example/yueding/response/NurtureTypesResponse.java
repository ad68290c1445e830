/*
 * Lists id and title pairs under data. Each DataBean is Serializable and read-only, while the
 * outer holder is not Serializable.
 */
package com.example.yueding.response;

import java.io.Serializable;
import java.util.List;

public class NurtureTypesResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
