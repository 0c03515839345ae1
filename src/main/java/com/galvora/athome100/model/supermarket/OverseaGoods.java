/*
 * Plain data holder for a goods listing: a total count plus a list of row records, each made of
 * String fields and one int, read and written only through getters and setters. Nothing here
 * validates, converts or derives any value, and a new instance starts with a count of 0 and a null
 * list.
 */
package com.galvora.athome100.model.supermarket;

import java.util.List;

public class OverseaGoods {

    /**
     * Stored independently of rows, so nothing keeps it equal to rows.size(); a listing can report
     * a count that differs from the number of rows it holds.
     */
    private int totalCount;
    /**
     * Stays null until setRows is called, so callers must null-check before iterating.
     */
    private List<RowsBean> rows;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes the list changes this
     * object's rows too.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the given reference as-is and accepts null, which puts the object back in its initial
     * no-rows state.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so rows can be created and filled without an enclosing OverseaGoods
     * instance.
     */
    public static class RowsBean {

        /**
         * Each String field starts as null and stays null unless its setter is called.
         */
        private String goods_code;
        private String name;
        private String title;
        /**
         * Both price fields are text, so any comparison or arithmetic needs the caller to parse
         * them first.
         */
        private String price_descs;
        private String price_default;
        private String header_img_url;
        private String fav_type;
        private String fav_descs;
        private String goods_x;
        private String goods_y;
        private String goods_z;
        private String type_code;
        /**
         * Primitive int that defaults to 0, so an unset value cannot be told apart from a real
         * zero.
         */
        private int mon_cnt;

        public String getGoods_code() {
            return goods_code;
        }

        public void setGoods_code(String goods_code) {
            this.goods_code = goods_code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice_descs() {
            return price_descs;
        }

        public void setPrice_descs(String price_descs) {
            this.price_descs = price_descs;
        }

        public String getPrice_default() {
            return price_default;
        }

        public void setPrice_default(String price_default) {
            this.price_default = price_default;
        }

        public String getHeader_img_url() {
            return header_img_url;
        }

        public void setHeader_img_url(String header_img_url) {
            this.header_img_url = header_img_url;
        }

        public String getFav_type() {
            return fav_type;
        }

        public void setFav_type(String fav_type) {
            this.fav_type = fav_type;
        }

        public String getFav_descs() {
            return fav_descs;
        }

        public void setFav_descs(String fav_descs) {
            this.fav_descs = fav_descs;
        }

        public int getMon_cnt() {
            return mon_cnt;
        }

        public void setMon_cnt(int mon_cnt) {
            this.mon_cnt = mon_cnt;
        }

        public String getGoods_x() {
            return goods_x;
        }

        public void setGoods_x(String goods_x) {
            this.goods_x = goods_x;
        }

        public String getGoods_y() {
            return goods_y;
        }

        public void setGoods_y(String goods_y) {
            this.goods_y = goods_y;
        }

        public String getGoods_z() {
            return goods_z;
        }

        public void setGoods_z(String goods_z) {
            this.goods_z = goods_z;
        }

        public String getType_code() {
            return type_code;
        }

        public void setType_code(String type_code) {
            this.type_code = type_code;
        }
    }
}
