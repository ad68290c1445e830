/*
 * Holds one record of content, date, jiafang_name and yifang_name, all of them strings.
 */
package com.example.yueding.response;

public class AppointmentResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Has getters only, so callers read the record but never change it.
     */
    public static class DataBean {

        private String content;
        private String date;
        private String jiafang_name;
        private String yifang_name;

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getJiafang_name() {
            return jiafang_name;
        }

        public String getYifang_name() {
            return yifang_name;
        }
    }
}
