/*
 * Holds one address object with the same fields as an AddressListBean entry.
 */
package com.example.yueding.response;

public class AddressThisBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Unlike AddressListBean.DataBean, this class is not Serializable, so it cannot be put into an
     * Intent as a Serializable extra as it stands.
     */
    public static class DataBean {

        private String address;
        private String city;
        private String district;
        private int id;
        private String name;
        private String phone;
        private String province;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }
    }
}
