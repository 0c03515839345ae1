/*
 * Holds one page of carpool missions. totalCount is the overall total and peers holds only this
 * page, so paging compares the two. Each peer is a flat record of order data, trip time, seat and
 * party counts and the poster's details. Its accessors store and return values unchanged, and no
 * counts are computed here. Only the inner record is Serializable.
 */
package com.galvora.athome100.model.help;

import java.io.Serializable;
import java.util.List;

/**
 * One page of carpool missions plus the total.
 */
public class PeersMissionInfo {

    /**
     * Total across all pages, not the list size. For example, totalCount 30 with 20 loaded means
     * more pages remain.
     */
    private int totalCount;
    /**
     * Null until setPeers is called. The lower-case element type is the nested class below.
     */
    private List<peer> peers;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<peer> getPeers() {
        return peers;
    }

    public void setPeers(List<peer> peers) {
        this.peers = peers;
    }

    /**
     * Passed to the detail screen as a Serializable extra. type 0 passenger, 1 car
     * owner; final_state 0 published, 1 finished; cnt is the seats left.
     */
    public static class peer implements Serializable {

        /**
         * The numeric id is separate from the text order_code below.
         */
        private int rowsid;
        /**
         * Kept as text, so any leading zeros or letters survive.
         */
        private String order_code;
        /**
         * Only 0 and 1 carry a meaning; other values are stored without a check.
         */
        private int type;
        /**
         * No check ties this field to cnt, so a finished post may still show seats left.
         */
        private int final_state;
        /**
         * Text, so parse it before doing any arithmetic.
         */
        private String price;
        private String descs;
        private String address;
        /**
         * The trip time is raw text, separate from createdate, which holds when the post was made.
         */
        private String traffic_time;
        private String createdate;
        /**
         * Seats left are stored rather than computed, and nothing here keeps cnt consistent with
         * the three party counts below.
         */
        private int cnt;
        /**
         * Three int head counts that default to 0 until set.
         */
        private int cnt_person;
        private int cnt_child;
        private int cnt_baby;
        /**
         * A String rather than a boolean, so any yes or no meaning depends on the text it holds.
         */
        private String gravida;
        private String cus_openid;
        private String cus_name;
        private String cus_sex;
        /**
         * Unlike mission, peer carries the poster's phone.
         */
        private String cus_phone;
        private String header_img_url;
        /**
         * Only an openid is kept for the other party; peer has no get_name, unlike mission.
         */
        private String get_openid;

        public int getRowsid() {
            return rowsid;
        }

        public void setRowsid(int rowsid) {
            this.rowsid = rowsid;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getFinal_state() {
            return final_state;
        }

        public void setFinal_state(int final_state) {
            this.final_state = final_state;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTraffic_time() {
            return traffic_time;
        }

        public void setTraffic_time(String traffic_time) {
            this.traffic_time = traffic_time;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }

        public int getCnt_person() {
            return cnt_person;
        }

        public void setCnt_person(int cnt_person) {
            this.cnt_person = cnt_person;
        }

        public int getCnt_child() {
            return cnt_child;
        }

        public void setCnt_child(int cnt_child) {
            this.cnt_child = cnt_child;
        }

        public int getCnt_baby() {
            return cnt_baby;
        }

        public void setCnt_baby(int cnt_baby) {
            this.cnt_baby = cnt_baby;
        }

        public String getGravida() {
            return gravida;
        }

        public void setGravida(String gravida) {
            this.gravida = gravida;
        }

        public String getCus_openid() {
            return cus_openid;
        }

        public void setCus_openid(String cus_openid) {
            this.cus_openid = cus_openid;
        }

        public String getCus_name() {
            return cus_name;
        }

        public void setCus_name(String cus_name) {
            this.cus_name = cus_name;
        }

        public String getCus_sex() {
            return cus_sex;
        }

        public void setCus_sex(String cus_sex) {
            this.cus_sex = cus_sex;
        }

        public String getCus_phone() {
            return cus_phone;
        }

        public void setCus_phone(String cus_phone) {
            this.cus_phone = cus_phone;
        }

        public String getHeader_img_url() {
            return header_img_url;
        }

        public void setHeader_img_url(String header_img_url) {
            this.header_img_url = header_img_url;
        }

        public String getGet_openid() {
            return get_openid;
        }

        public void setGet_openid(String get_openid) {
            this.get_openid = get_openid;
        }
    }
}
