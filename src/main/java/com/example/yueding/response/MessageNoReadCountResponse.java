/*
 * Plain data holder shaped as a response with a code, a message and a nested DataBean. It has only
 * getters and setters and no logic. Unset int fields read as 0 and unset String fields as null, by
 * Java defaults.
 */
package com.example.yueding.response;

public class MessageNoReadCountResponse {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the counts and strings in three parallel pairs (num_sys with sys_info, num_com with
     * com_info, num_zan with zan_info), plus num_app, which has no matching string.
     */
    public static class DataBean {

        /**
         * Standalone count with no companion info string, unlike the three pairs below.
         */
        private int num_app;
        private String sys_info;
        private String com_info;
        private String zan_info;
        private int num_sys;
        private int num_com;
        private int num_zan;

        public int getNum_app() {
            return num_app;
        }

        public void setNum_app(int num_app) {
            this.num_app = num_app;
        }

        public String getSys_info() {
            return sys_info;
        }

        public void setSys_info(String sys_info) {
            this.sys_info = sys_info;
        }

        public String getCom_info() {
            return com_info;
        }

        public void setCom_info(String com_info) {
            this.com_info = com_info;
        }

        public String getZan_info() {
            return zan_info;
        }

        public void setZan_info(String zan_info) {
            this.zan_info = zan_info;
        }

        public int getNum_sys() {
            return num_sys;
        }

        public void setNum_sys(int num_sys) {
            this.num_sys = num_sys;
        }

        public int getNum_com() {
            return num_com;
        }

        public void setNum_com(int num_com) {
            this.num_com = num_com;
        }

        public int getNum_zan() {
            return num_zan;
        }

        public void setNum_zan(int num_zan) {
            this.num_zan = num_zan;
        }
    }
}
