/*
 * Describes a main page result: one DataBean with a baby_id String, the BabyInfoBean details of
 * one baby, a list of BabyListBean summaries, and a TaskListBean holding a score and a list of
 * TaskListBeanX tasks. All fields are read-only. Only BabyInfoBean implements Serializable, so it
 * is the one part that can go through Java serialization by itself.
 */
package com.example.yueding.response;

import java.io.Serializable;
import java.util.List;

public class IndexResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A String here, while BabyInfoBean.id and BabyListBean.baby_id are ints. Matching them
         * needs a conversion, for example comparing String.valueOf(id) with this value, and a null
         * baby_id matches nothing.
         */
        private String baby_id;
        private BabyInfoBean baby_info;
        private List<BabyListBean> baby_list;
        private TaskListBean task_list;

        public String getBaby_id() {
            return baby_id;
        }

        public BabyInfoBean getBaby_info() {
            return baby_info;
        }

        public List<BabyListBean> getBaby_list() {
            return baby_list;
        }

        public TaskListBean getTask_list() {
            return task_list;
        }

        /**
         * Serializable with only int and String fields, so an instance can be serialized whole.
         */
        public static class BabyInfoBean implements Serializable {

            /**
             * age is stored beside birthday, and no code here derives one from the other, so the
             * two hold whatever values were filled in.
             */
            private int age;
            private String birthday;
            private int class_id;
            private String class_title;
            private int goods_set;
            private String head_pic;
            private int id;
            private String nickname;
            private String relation;
            private int relation_id;
            private int score;
            private int sex;

            public int getAge() {
                return age;
            }

            public String getBirthday() {
                return birthday;
            }

            public int getClass_id() {
                return class_id;
            }

            public String getClass_title() {
                return class_title;
            }

            public int getGoods_set() {
                return goods_set;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getRelation() {
                return relation;
            }

            public int getRelation_id() {
                return relation_id;
            }

            public int getScore() {
                return score;
            }

            public int getSex() {
                return sex;
            }
        }

        public static class BabyListBean {

            private int baby_id;
            private String head_pic;
            /**
             * Kept as a raw int that getIs_check() returns for callers to test, 0 by default.
             */
            private int is_check;
            private String nickname;
            private int sex;

            public int getBaby_id() {
                return baby_id;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public int getIs_check() {
                return is_check;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSex() {
                return sex;
            }
        }

        public static class TaskListBean {

            private int score;
            /**
             * Shares its name with DataBean.task_list but holds a List of the nested
             * TaskListBeanX, while DataBean.task_list holds this TaskListBean object.
             */
            private List<TaskListBeanX> task_list;

            public int getScore() {
                return score;
            }

            public List<TaskListBeanX> getTask_list() {
                return task_list;
            }

            public static class TaskListBeanX {

                private String info;
                private String link;
                /**
                 * An int that is 0 when the field was never filled.
                 */
                private int num;
                private String title;

                public String getInfo() {
                    return info;
                }

                public String getLink() {
                    return link;
                }

                public int getNum() {
                    return num;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
