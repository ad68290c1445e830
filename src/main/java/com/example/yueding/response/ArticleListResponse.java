/*
 * Holds a list of articles, each with an id, ctime, title, url and a pic_str list of strings.
 */
package com.example.yueding.response;

import java.util.List;

public class ArticleListResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ctime;
        private int id;
        /**
         * Because this is a list, an article may carry any number of picture strings, including
         * none.
         */
        private List<String> pic_str;
        private String title;
        private String url;

        public String getCtime() {
            return ctime;
        }

        public int getId() {
            return id;
        }

        public List<String> getPic_str() {
            return pic_str;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
