/*
 * Describes a list under data of DataBean items that have the same fields as
 * DynamicDetailResponse.DataBean. Unlike that class, nearly every field here has a setter, so
 * items can be built or edited in code as well as read. getData() returns the list itself, so an
 * edit to an item is visible wherever the same list is held.
 */
package com.example.yueding.response;

import java.util.List;

public class DynamicListResponse {

    /**
     * The outer class has no setter for this field, so code using it can change the list's
     * contents through getData() but cannot swap the list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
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
         * setMedia_address() stores the caller's list reference rather than a copy, so later
         * changes to that list also change this item.
         */
        private List<String> media_address;
        private String media_pic;
        private String media_time;
        private int member_id;
        private String nickname;
        private String relation;
        private int sex;
        /**
         * Shared the same way as media_address: setTag_str() keeps the list it is passed, and
         * getTag_str() returns that same list.
         */
        private List<String> tag_str;
        private int type;
        private String url;
        private int zan_num;

        public int getBaby_id() {
            return baby_id;
        }

        /**
         * The setters do no checking, so any int, including 0 or a negative value, is stored as
         * given.
         */
        public void setBaby_id(int baby_id) {
            this.baby_id = baby_id;
        }

        public String getBaby_pic() {
            return baby_pic;
        }

        public void setBaby_pic(String baby_pic) {
            this.baby_pic = baby_pic;
        }

        public String getBabyname() {
            return babyname;
        }

        public void setBabyname(String babyname) {
            this.babyname = babyname;
        }

        public int getComment_num() {
            return comment_num;
        }

        /**
         * Overwrites the count rather than adding to it. To record one more comment, a caller
         * reads, say, 5 and writes 6.
         */
        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getIcon_pic() {
            return icon_pic;
        }

        public void setIcon_pic(String icon_pic) {
            this.icon_pic = icon_pic;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getIs_zan() {
            return is_zan;
        }

        /**
         * Changing is_zan does not touch zan_num, so a caller that toggles one must update the
         * other to keep them consistent.
         */
        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public List<String> getMedia_address() {
            return media_address;
        }

        public void setMedia_address(List<String> media_address) {
            this.media_address = media_address;
        }

        public String getMedia_pic() {
            return media_pic;
        }

        public void setMedia_pic(String media_pic) {
            this.media_pic = media_pic;
        }

        public String getMedia_time() {
            return media_time;
        }

        public void setMedia_time(String media_time) {
            this.media_time = media_time;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public List<String> getTag_str() {
            return tag_str;
        }

        public void setTag_str(List<String> tag_str) {
            this.tag_str = tag_str;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getZan_num() {
            return zan_num;
        }

        public void setZan_num(int zan_num) {
            this.zan_num = zan_num;
        }
    }
}
