/*
 * Declares no members of its own and only scopes the nested Bean, an id and title pair with
 * setters, so instances can be built and changed in code.
 */
package com.example.yueding.response;

public class GetTaskConfig {

    public static class Bean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
