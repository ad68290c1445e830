/*
 * Describes one item under data: media addresses and tags as String lists, author and baby
 * details, timestamps, and the counts comment_num and zan_num. It has the same fields as
 * DynamicListResponse.DataBean, but only comment_num, is_zan and zan_num have setters. Those three
 * are therefore the only values that can change after loading, and all others stay as received.
 */
package com.example.yueding.response;

import java.util.List;

public class DynamicDetailResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int baby_id;
        private String baby_pic;
        private String babyname;
        private int comment_num;
        private String ctime;
        private String icon_pic;
        private int id;
        private String info;
        private int is_zan;
        /**
         * getMedia_address() returns this list itself, not a copy. It is null when the field was
         * never filled, so callers must check before iterating.
         */
        private List<String> media_address;
        private String media_pic;
        private String media_time;
        private int member_id;
        private String nickname;
        private String relation;
        private int sex;
        /**
         * Shared the same way as media_address: edits made through the returned list change this
         * bean.
         */
        private List<String> tag_str;
        private int type;
        private String url;
        private int zan_num;

        public int getBaby_id() {
            return baby_id;
        }

        public String getBaby_pic() {
            return baby_pic;
        }

        public String getBabyname() {
            return babyname;
        }

        public int getComment_num() {
            return comment_num;
        }

        /**
         * Replaces the stored count outright. A caller that adds a comment must read
         * getComment_num() first and write back the new total, for example 3 becomes 4.
         */
        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public String getCtime() {
            return ctime;
        }

        public String getIcon_pic() {
            return icon_pic;
        }

        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public int getIs_zan() {
            return is_zan;
        }

        /**
         * is_zan and zan_num are set separately, so a caller that flips is_zan must also adjust
         * zan_num itself to keep the two in step.
         */
        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public List<String> getMedia_address() {
            return media_address;
        }

        public String getMedia_pic() {
            return media_pic;
        }

        public String getMedia_time() {
            return media_time;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRelation() {
            return relation;
        }

        public int getSex() {
            return sex;
        }

        public List<String> getTag_str() {
            return tag_str;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getZan_num() {
            return zan_num;
        }

        public void setZan_num(int zan_num) {
            this.zan_num = zan_num;
        }
    }
}
