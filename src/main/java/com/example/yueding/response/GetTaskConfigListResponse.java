/*
 * Describes task configuration under data as three lists: icons with id and link, states with id
 * and title, and types with id and title. Every class here implements Serializable, so the whole
 * response, lists included, can go through Java serialization as long as the List implementations
 * filled in are serializable too.
 */
package com.example.yueding.response;

import java.io.Serializable;
import java.util.List;

public class GetTaskConfigListResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<IconListBean> icon_list;
        private List<StateListBean> state_list;
        private List<TypeListBean> type_list;

        public List<IconListBean> getIcon_list() {
            return icon_list;
        }

        public List<StateListBean> getState_list() {
            return state_list;
        }

        public List<TypeListBean> getType_list() {
            return type_list;
        }

        /**
         * Has setters like TypeListBean, so its items can be created or edited in code.
         * StateListBean below has none and stays as loaded.
         */
        public static class IconListBean implements Serializable {

            private int id;
            private String link;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }

        /**
         * Read-only: id and title stay 0 and null unless filled from outside.
         */
        public static class StateListBean implements Serializable {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class TypeListBean implements Serializable {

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
}
