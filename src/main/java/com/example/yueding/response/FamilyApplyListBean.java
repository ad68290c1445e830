/*
 * Lists DataBean entries under data, each holding id, member_id, sender details and the texts
 * msg_info and title. All fields are read-only.
 */
package com.example.yueding.response;

import java.io.Serializable;
import java.util.List;

public class FamilyApplyListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only DataBean implements Serializable, so a single entry can go through Java serialization
     * while the outer FamilyApplyListBean cannot. Every field is a String or an int, so nothing
     * nested blocks it.
     */
    public static class DataBean implements Serializable {

        private String head_pic;
        private int id;
        private int member_id;
        private String msg_info;
        private String nickname;
        private int sex;
        private String title;

        public String getHead_pic() {
            return head_pic;
        }

        public int getId() {
            return id;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getMsg_info() {
            return msg_info;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getTitle() {
            return title;
        }
    }
}
