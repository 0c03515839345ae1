/*
 * Holds one page of community store goods together with the overall totalCount. RowsBean is
 * Serializable and has only String and int fields, so one row can be passed to another screen as
 * an extra; the page wrapper cannot be passed that way. Each row pairs the goods data with
 * cus_name and cus_header_img_url and with the praise flag and its counter. A change to the praise
 * state has to update is_best and goods_best_cnt together, or the flag and the count disagree.
 */
package com.galvora.athome100.model.store;

import java.io.Serializable;
import java.util.List;

/**
 * One page of community store goods plus the total.
 */
public class SocialStoreInfo {

    /**
     * Total across all pages, while rows holds only the current page.
     */
    private int totalCount;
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
     * Passed to the goods and pay screens as a Serializable extra. is_best is 1 when
     * the user praised the goods, goods_best_cnt the number of praises.
     */
    public static class RowsBean implements Serializable {

        /**
         * The goods code is a String, so any leading zeros or non-digit characters are kept
         * exactly as received.
         */
        private String goods_code;
        private String goods_name;
        private String goods_descs;
        /**
         * The price is a String, so parse it before any arithmetic. The ShopingCar rows hold their
         * prices as doubles instead.
         */
        private String goods_price;
        /**
         * A single picture address. It stays null when none was set.
         */
        private String goods_img_1;
        private String cus_name;
        private String cus_header_img_url;
        /**
         * Flipping this flag moves goods_best_cnt by one in the same step. For example, is_best 0
         * with a count of 5 becomes is_best 1 with a count of 6.
         */
        private int is_best;
        private int goods_best_cnt;

        public String getGoods_code() {
            return goods_code;
        }

        public void setGoods_code(String goods_code) {
            this.goods_code = goods_code;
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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_img_1() {
            return goods_img_1;
        }

        public void setGoods_img_1(String goods_img_1) {
            this.goods_img_1 = goods_img_1;
        }

        public String getCus_name() {
            return cus_name;
        }

        public void setCus_name(String cus_name) {
            this.cus_name = cus_name;
        }

        public String getCus_header_img_url() {
            return cus_header_img_url;
        }

        public void setCus_header_img_url(String cus_header_img_url) {
            this.cus_header_img_url = cus_header_img_url;
        }

        public int getIs_best() {
            return is_best;
        }

        public void setIs_best(int is_best) {
            this.is_best = is_best;
        }

        public int getGoods_best_cnt() {
            return goods_best_cnt;
        }

        public void setGoods_best_cnt(int goods_best_cnt) {
            this.goods_best_cnt = goods_best_cnt;
        }
    }
}
