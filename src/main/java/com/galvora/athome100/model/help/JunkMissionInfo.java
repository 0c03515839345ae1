/*
 * Holds one page of supply/demand posts. totalCount is the overall total and junkmissions holds
 * only this page, so the list can be shorter than the total and paging compares the two. Each post
 * is a flat junkmission record whose accessors store and return values unchanged. Only the inner
 * record is Serializable, so a single post can travel as an extra but the page wrapper cannot.
 */
package com.galvora.athome100.model.help;

import java.io.Serializable;
import java.util.List;

/**
 * One page of supply/demand posts plus the total.
 */
public class JunkMissionInfo {

    /**
     * Total across all pages, not the list size. For example, totalCount 25 with 20 posts loaded
     * means more remain.
     */
    private int totalCount;
    /**
     * Null until setJunkmissions is called. The lower-case element type is the nested class below.
     */
    private List<junkmission> junkmissions;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<junkmission> getJunkmissions() {
        return junkmissions;
    }

    public void setJunkmissions(List<junkmission> junkmissions) {
        this.junkmissions = junkmissions;
    }

    /**
     * Passed to the detail screen as a Serializable extra. type 0 buy, 1 sell;
     * final_state 0 published, 1 taken down.
     */
    public static class junkmission implements Serializable {

        /**
         * A numeric id here, unlike ZoomBean's text row id.
         */
        private int rowsid;
        /**
         * Only 0 and 1 carry a meaning, but other values are stored as they are, with no check.
         */
        private int type;
        /**
         * Stored without a check; any value other than 0 or 1 has no defined meaning here.
         */
        private int final_state;
        private String goods_name;
        private String goods_descs;
        /**
         * The price is text and keeps whatever formatting it arrives with, so parse it before
         * doing any arithmetic.
         */
        private String price;
        /**
         * The date is kept as raw text; no parsing or time zone is applied.
         */
        private String createdate;
        private String cus_openid;
        private String cus_name;
        private String cus_sex;
        private String cus_phone;
        private String header_img_url;
        /**
         * Three fixed image slots rather than a list, so display code must check each slot on its
         * own.
         */
        private String img_url_1;
        private String img_url_2;
        private String img_url_3;

        public int getRowsid() {
            return rowsid;
        }

        public void setRowsid(int rowsid) {
            this.rowsid = rowsid;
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

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_descs() {
            return goods_descs;
        }

        public void setGoods_descs(String goods_descs) {
            this.goods_descs = goods_descs;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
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

        public String getImg_url_1() {
            return img_url_1;
        }

        public void setImg_url_1(String img_url_1) {
            this.img_url_1 = img_url_1;
        }

        public String getImg_url_2() {
            return img_url_2;
        }

        public void setImg_url_2(String img_url_2) {
            this.img_url_2 = img_url_2;
        }

        public String getImg_url_3() {
            return img_url_3;
        }

        public void setImg_url_3(String img_url_3) {
            this.img_url_3 = img_url_3;
        }
    }
}
