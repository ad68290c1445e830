/*
 * Holds one DataBean with version text, a path, an info message and an int state, all read-only.
 */
package com.example.yueding.response;

public class GetVersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String info;
        private String path;
        /**
         * An int returned as-is by getState(), and 0 when no value was loaded.
         */
        private int state;
        private String version;

        public String getInfo() {
            return info;
        }

        public String getPath() {
            return path;
        }

        public int getState() {
            return state;
        }

        public String getVersion() {
            return version;
        }
    }
}
