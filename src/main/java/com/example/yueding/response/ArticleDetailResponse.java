/*
 * Holds one article's ctime, title, url and is_save flag.
 */
package com.example.yueding.response;

public class ArticleDetailResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String ctime;
        private String title;
        private String url;
        /**
         * The only field with a setter, so the flag can be changed on the held object without a
         * new reply. Its boolean getter is named isIs_save.
         */
        private boolean is_save;

        public String getCtime() {
            return ctime;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public boolean isIs_save() {
            return is_save;
        }

        public void setIs_save(boolean is_save) {
            this.is_save = is_save;
        }
    }
}
