/*
 * Wraps one system message's detail in a data object holding its title, ctime and content_url as
 * strings.
 */
package com.example.yueding.response;

public class SysMesDetailResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content_url;
        /**
         * Kept as the text it arrives as; nothing here parses it into a time.
         */
        private String ctime;
        private String title;

        public String getContent_url() {
            return content_url;
        }

        public String getCtime() {
            return ctime;
        }

        public String getTitle() {
            return title;
        }
    }
}
