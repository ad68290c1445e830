/*
 * Holds one task's details: title, info, color, icon and icon_id; the ids id, sys_task_id, type_id
 * and state_id; and the scores win_score and lose_score.
 */
package com.example.yueding.response;

import java.io.Serializable;

public class BadyTaskInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, which lets AddTaskActivity receive a list of these through the
     * "uploadTaskList" extra and lets AllTaskResponse groups carry them in task_list. Unlike the
     * other reply classes here, every one of its eleven fields has a setter, so a task can be set
     * up field by field.
     */
    public static class DataBean implements Serializable {

        private String color;
        private String icon;
        private int icon_id;
        /**
         * id and sys_task_id are separate fields, so an entry's own id and its sys_task_id are
         * kept apart.
         */
        private int id;
        private String info;
        /**
         * lose_score and win_score are plain ints, and no sign is enforced on them here.
         */
        private int lose_score;
        private int state_id;
        private int sys_task_id;
        private String title;
        private int type_id;
        private int win_score;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getIcon_id() {
            return icon_id;
        }

        public void setIcon_id(int icon_id) {
            this.icon_id = icon_id;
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

        public int getLose_score() {
            return lose_score;
        }

        public void setLose_score(int lose_score) {
            this.lose_score = lose_score;
        }

        public int getState_id() {
            return state_id;
        }

        public void setState_id(int state_id) {
            this.state_id = state_id;
        }

        public int getSys_task_id() {
            return sys_task_id;
        }

        public void setSys_task_id(int sys_task_id) {
            this.sys_task_id = sys_task_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public int getWin_score() {
            return win_score;
        }

        public void setWin_score(int win_score) {
            this.win_score = win_score;
        }
    }
}
