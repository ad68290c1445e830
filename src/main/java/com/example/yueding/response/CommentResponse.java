/*
 * Lists DataBean entries under data, each with author fields, text, ctime and the ids member_id
 * and pid. All fields are read-only and default to 0 or null.
 */
package com.example.yueding.response;

import java.util.List;

public class CommentResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * DynamicDetailComResponse reuses this class, so any field added here also appears in that
     * response's nested dataBean.
     */
    public static class DataBean {

        private String ctime;
        private String head_pic;
        private int id;
        private String info;
        private int member_id;
        private String nickname;
        private int pid;
        private String reply_name;
        private int sex;

        public String getCtime() {
            return ctime;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPid() {
            return pid;
        }

        public String getReply_name() {
            return reply_name;
        }

        public int getSex() {
            return sex;
        }
    }
}
