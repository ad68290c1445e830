/*
 * Describes one selectable task row with a head image address, a task name and a select flag; the
 * outer class only scopes DataBean.
 */
package com.example.yueding.response;

public class TaskListResponse {

    public static class DataBean {

        private String headUrl;
        private String taskName;
        private boolean select;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getTaskName() {
            return taskName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
