/*
 * Lists DataBean entries under data, each an id with a link String, both read-only. It has the
 * same shape as GetTaskConfigListResponse.DataBean.IconListBean but is a separate type.
 */
package com.example.yueding.response;

import java.util.List;

public class IconBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String link;

        public int getId() {
            return id;
        }

        public String getLink() {
            return link;
        }
    }
}
