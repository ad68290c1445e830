/*
 * Holds two option lists: class_list of id and title pairs, and relation_list of relation groups.
 */
package com.example.yueding.response;

import java.util.List;

public class BabyConfigResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ClassListBean> class_list;
        private List<RelationListBean> relation_list;

        public List<ClassListBean> getClass_list() {
            return class_list;
        }

        public List<RelationListBean> getRelation_list() {
            return relation_list;
        }

        /**
         * One flat option made of an id and a title.
         */
        public static class ClassListBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * A group is a relation label over a list of ListBean entries, each of which is again an
         * id with a relation string, so these options are two levels deep.
         */
        public static class RelationListBean {

            private List<ListBean> list;
            private String relation;

            public List<ListBean> getList() {
                return list;
            }

            public String getRelation() {
                return relation;
            }

            public static class ListBean {

                private int id;
                private String relation;

                public int getId() {
                    return id;
                }

                public String getRelation() {
                    return relation;
                }
            }
        }
    }
}
