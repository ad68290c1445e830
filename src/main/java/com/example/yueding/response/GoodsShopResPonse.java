/*
 * Holds one DataBean with a list of ListBean items and one MemberInfoBean. Each ListBean has id,
 * money, pic, score and title. The MemberInfoBean has goods_num, head_pic, nickname, score and
 * sex. All fields are read-only.
 */
package com.example.yueding.response;

import java.io.Serializable;
import java.util.List;

public class GoodsShopResPonse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private MemberInfoBean member_info;

        public List<ListBean> getList() {
            return list;
        }

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        /**
         * Only ListBean implements Serializable, so a single item can go through Java
         * serialization alone, while MemberInfoBean and the outer classes cannot.
         */
        public static class ListBean implements Serializable {

            private int id;
            /**
             * money and score are separate ints that nothing here links. Because money is an int,
             * it holds whole numbers only and cannot store a fractional amount.
             */
            private int money;
            private String pic;
            private int score;
            private String title;

            public int getId() {
                return id;
            }

            public int getMoney() {
                return money;
            }

            public String getPic() {
                return pic;
            }

            public int getScore() {
                return score;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class MemberInfoBean {

            private int goods_num;
            private String head_pic;
            private String nickname;
            /**
             * Held on MemberInfoBean, separate from each ListBean's score, and nothing in this
             * class compares the two.
             */
            private int score;
            private int sex;

            public int getGoods_num() {
                return goods_num;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public int getScore() {
                return score;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
