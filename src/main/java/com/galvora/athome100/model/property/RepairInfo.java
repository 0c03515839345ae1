/*
 * Holds one page of repair orders as a list of RowsBean, together with totalCount, the size of the
 * whole result across pages. RowsBean implements Serializable and has only int and String fields,
 * so one row can be put into an extra as it is. The outer page class is not Serializable, so only
 * single rows can travel that way and the page cannot. The accessors store and return values
 * unchanged, with no parsing of dates or states.
 */
package com.galvora.athome100.model.property;

import java.io.Serializable;
import java.util.List;

/**
 * One page of repair orders plus the total.
 */
public class RepairInfo {

    /**
     * Total across all pages, not rows.size(). A page of 10 rows can come with a totalCount of 35.
     */
    private int totalCount;
    /**
     * Rows of the current page only. It is null until set, so check it before iterating.
     */
    private List<RowsBean> rows;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Passed to the detail screen as a Serializable extra.
     * state is a string ("0" pending, "1" in progress, "2" done).
     */
    public static class RowsBean implements Serializable {

        private int rowsid;
        /**
         * The state is a String, unlike the int state in SuggestInfo, so it must be matched with
         * equals("1"). Comparing it to the int 1 does not compile.
         */
        private String state;
        /**
         * type_code, acc_state and score are ints, so a value that was never set reads as 0 and
         * not as null.
         */
        private int type_code;
        private int acc_state;
        private int score;
        private String descs;
        /**
         * createdate and create_time are two separate strings. Neither is parsed here, so any
         * format handling falls to the caller.
         */
        private String createdate;
        private String create_time;
        private String cus_address;
        private String handle_name;
        private String handle_tel;
        /**
         * Four fixed picture slots. An unused slot stays null, so count the pictures by checking
         * each slot, since there is no length to read.
         */
        private String img_url1;
        private String img_url2;
        private String img_url3;
        private String img_url4;

        public int getRowsid() {
            return rowsid;
        }

        public void setRowsid(int rowsid) {
            this.rowsid = rowsid;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getType_code() {
            return type_code;
        }

        public void setType_code(int type_code) {
            this.type_code = type_code;
        }

        public int getAcc_state() {
            return acc_state;
        }

        public void setAcc_state(int acc_state) {
            this.acc_state = acc_state;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCus_address() {
            return cus_address;
        }

        public void setCus_address(String cus_address) {
            this.cus_address = cus_address;
        }

        public String getHandle_name() {
            return handle_name;
        }

        public void setHandle_name(String handle_name) {
            this.handle_name = handle_name;
        }

        public String getHandle_tel() {
            return handle_tel;
        }

        public void setHandle_tel(String handle_tel) {
            this.handle_tel = handle_tel;
        }

        public String getImg_url1() {
            return img_url1;
        }

        public void setImg_url1(String img_url1) {
            this.img_url1 = img_url1;
        }

        public String getImg_url2() {
            return img_url2;
        }

        public void setImg_url2(String img_url2) {
            this.img_url2 = img_url2;
        }

        public String getImg_url3() {
            return img_url3;
        }

        public void setImg_url3(String img_url3) {
            this.img_url3 = img_url3;
        }

        public String getImg_url4() {
            return img_url4;
        }

        public void setImg_url4(String img_url4) {
            this.img_url4 = img_url4;
        }
    }
}
