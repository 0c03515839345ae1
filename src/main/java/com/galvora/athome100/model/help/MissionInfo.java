/*
 * Holds one page of help missions. totalCount is the overall total and missions holds this page
 * only, so paging compares the list size against it. Each mission is a flat record of state, kind,
 * price, text, time and the people involved, with accessors that store values unchanged. Only the
 * inner record is Serializable.
 */
package com.galvora.athome100.model.help;

import java.io.Serializable;
import java.util.List;

/**
 * One page of help missions plus the total.
 */
public class MissionInfo {

    /**
     * Total across all pages. For example, totalCount 12 with 12 missions loaded means the list is
     * complete.
     */
    private int totalCount;
    /**
     * Null until setMissions is called. The lower-case element type is the nested class below.
     */
    private List<mission> missions;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<mission> getMissions() {
        return missions;
    }

    public void setMissions(List<mission> missions) {
        this.missions = missions;
    }

    /**
     * Passed to the detail screen as a Serializable extra. final_state 0 published,
     * 1 taken, 2 finished, 3 cancelled; tag_value 1 to 4 is the kind of help.
     */
    public static class mission implements Serializable {

        /**
         * A numeric id, an int as in junkmission.
         */
        private int rowsid;
        /**
         * Only 0 to 3 carry a meaning; nothing here rejects other values.
         */
        private int final_state;
        /**
         * Kept as an int with no range check, so values outside 1 to 4 pass through unchanged.
         */
        private int tag_value;
        /**
         * Text, not a number, so parse it before doing any calculation.
         */
        private String price;
        private String descs;
        private String address;
        /**
         * Raw text; no date parsing happens here.
         */
        private String task_time;
        private String cus_openid;
        private String cus_name;
        private String cus_sex;
        private String header_img_url;
        /**
         * A second party, kept apart from the cus_ fields. Unlike junkmission and peer, mission
         * has no phone field at all.
         */
        private String get_openid;
        private String get_name;

        public int getRowsid() {
            return rowsid;
        }

        public void setRowsid(int rowsid) {
            this.rowsid = rowsid;
        }

        public int getFinal_state() {
            return final_state;
        }

        public void setFinal_state(int final_state) {
            this.final_state = final_state;
        }

        public int getTag_value() {
            return tag_value;
        }

        public void setTag_value(int tag_value) {
            this.tag_value = tag_value;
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

        public String getTask_time() {
            return task_time;
        }

        public void setTask_time(String task_time) {
            this.task_time = task_time;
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

        public String getGet_name() {
            return get_name;
        }

        public void setGet_name(String get_name) {
            this.get_name = get_name;
        }
    }
}
