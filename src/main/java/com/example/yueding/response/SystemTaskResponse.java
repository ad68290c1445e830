/*
 * Describes a group of tasks: the outer class only scopes the nested types, DataBean pairs a title
 * with its task list, and each TaskListBean holds one task's display fields and its win and lose
 * scores. Both nested types are Serializable, so a DataBean can be serialized whole.
 */
package com.example.yueding.response;

import java.io.Serializable;
import java.util.List;

public class SystemTaskResponse {

    /**
     * Serializing this writes the list's elements too, so TaskListBean must also be Serializable
     * or the write throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private List<TaskListBean> task_list;
        private String title;

        public List<TaskListBean> getTask_list() {
            return task_list;
        }

        public String getTitle() {
            return title;
        }

        public static class TaskListBean implements Serializable {

            private String color;
            private int icon_id;
            private String icon_link;
            private int id;
            private String info;
            private int lose_score;
            private int state_id;
            private int task_id;
            private String title;
            private int type_id;
            private int win_score;
            /**
             * Defaults to false; with task_id it is one of only two fields with a setter, so
             * callers can mark a task after it is built.
             */
            private boolean is_check;

            public String getColor() {
                return color;
            }

            public int getIcon_id() {
                return icon_id;
            }

            public String getIcon_link() {
                return icon_link;
            }

            public int getId() {
                return id;
            }

            public String getInfo() {
                return info;
            }

            public int getLose_score() {
                return lose_score;
            }

            public int getState_id() {
                return state_id;
            }

            public int getTask_id() {
                return task_id;
            }

            /**
             * Overwrites task_id only; id is a separate field and keeps its value.
             */
            public void setTask_id(int task_id) {
                this.task_id = task_id;
            }

            public String getTitle() {
                return title;
            }

            public int getType_id() {
                return type_id;
            }

            public int getWin_score() {
                return win_score;
            }

            public boolean isIs_check() {
                return is_check;
            }

            public void setIs_check(boolean is_check) {
                this.is_check = is_check;
            }
        }
    }
}
