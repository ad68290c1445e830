/*
 * Holds task groups, each an id and a title over a list of task entries.
 */
package com.example.yueding.response;

import java.io.Serializable;
import java.util.List;

public class AllTaskResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, and its task_list elements are Serializable too, so a whole group can travel
     * in an Intent extra.
     */
    public static class DataBean implements Serializable {

        private int id;
        private List<BadyTaskInfoBean.DataBean> task_list;
        private String title;

        public int getId() {
            return id;
        }

        public List<BadyTaskInfoBean.DataBean> getTask_list() {
            return task_list;
        }

        public String getTitle() {
            return title;
        }
    }
}
