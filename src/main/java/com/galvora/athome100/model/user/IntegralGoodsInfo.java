/*
 * Holds one page of goods that can be exchanged for points, plus the total count across all pages.
 * RowsBean is Serializable and holds only Strings and one int, so a whole row fits in an extra;
 * the outer page class is not Serializable. The points cost is an int while the money price is a
 * String, so the two need different handling before they are compared or added.
 */
package com.galvora.athome100.model.user;

import java.io.Serializable;
import java.util.List;

/**
 * One page of goods that can be exchanged for points, plus the total count.
 */
public class IntegralGoodsInfo {

    /**
     * Total across all pages. rows holds only the current page.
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
     * Serializable because it is passed to IntegralGoodsDetailActivity as the "goodsinfo" extra.
     */
    public static class RowsBean implements Serializable {

        /**
         * The goods code as text, kept exactly as received.
         */
        private String goods_code;
        private String goods_name;
        private String descs;
        private String header_img_url;
        /**
         * Points needed for the exchange.
         */
        private int goods_score;
        /**
         * The money price as a String. It is separate from goods_score, and nothing here links the
         * two.
         */
        private String goods_price;
        /**
         * Carried with the row unchanged. This class makes no check on it.
         */
        private String com_code;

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

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getHeader_img_url() {
            return header_img_url;
        }

        public void setHeader_img_url(String header_img_url) {
            this.header_img_url = header_img_url;
        }

        public int getGoods_score() {
            return goods_score;
        }

        public void setGoods_score(int goods_score) {
            this.goods_score = goods_score;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getCom_code() {
            return com_code;
        }

        public void setCom_code(String com_code) {
            this.com_code = com_code;
        }
    }
}
