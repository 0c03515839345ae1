/*
 * Holds one result of goods rows: a totalCount, an endtime string and a list of RowsBean entries.
 * RowsBean is a flat record of item text, codes, counts and three option values, each behind a
 * getter and setter with no logic. Nothing here keeps totalCount equal to rows.size(), because the
 * two are set separately.
 */
package com.galvora.athome100.model.supermarket;

import java.util.List;

public class NewGoodsInfo {

    private int totalCount;
    /**
     * This endtime is separate from RowsBean.endtime, and setting one never updates the other.
     */
    private String endtime;
    /**
     * rows is null until set and is returned as the same list reference, so edits made through the
     * getter change this object's list.
     */
    private List<RowsBean> rows;

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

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

    public static class RowsBean {

        private String endtime;
        private int id;
        /**
         * wxcode is an int here, while PaymentOrderInfo, AddGoodsInfo and
         * SocialNearbyInfo.StoreArrBean keep wxcode as a String, so passing it between them needs
         * a conversion such as String.valueOf.
         */
        private int wxcode;
        private String goods_code;
        private String name;
        private String title;
        /**
         * price_descs and price_default are both strings, so no numeric check or conversion
         * happens when they are set.
         */
        private String price_descs;
        private String price_default;
        private String send_descs;
        private String keyword;
        /**
         * type_code and type_code_son are two separate strings, and nothing here checks that one
         * belongs under the other.
         */
        private String type_code;
        private String type_code_son;
        private String header_img_url;
        private String pro_code;
        private String com_code;
        /**
         * createdate is an Object, so its runtime type depends on what filled it and needs a check
         * before any cast.
         */
        private Object createdate;
        /**
         * fav_type and fav_descs are independent strings with no check that they agree.
         */
        private String fav_type;
        private String fav_descs;
        /**
         * mon_cnt, status, is_collect, xyz_cnt and goods_num are ints that read as 0 when never
         * set, so 0 covers both an explicit zero and absence.
         */
        private int mon_cnt;
        private int status;
        private int is_collect;
        /**
         * xyz_cnt is stored on its own and is not computed from goods_x, goods_y and goods_z.
         */
        private int xyz_cnt;
        private int goods_num;
        /**
         * goods_x, goods_y and goods_z share their names with setters in AddGoodsInfo, so copying
         * a row into one means calling setGoods_x, setGoods_y and setGoods_z with these values.
         */
        private String goods_x;
        private String goods_y;
        private String goods_z;

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getXyz_cnt() {
            return xyz_cnt;
        }

        public void setXyz_cnt(int xyz_cnt) {
            this.xyz_cnt = xyz_cnt;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getWxcode() {
            return wxcode;
        }

        /**
         * Stores the int as given with no range check, so negative values are kept.
         */
        public void setWxcode(int wxcode) {

            this.wxcode = wxcode;
        }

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

        public String getSend_descs() {
            return send_descs;
        }

        public void setSend_descs(String send_descs) {
            this.send_descs = send_descs;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getType_code() {
            return type_code;
        }

        public void setType_code(String type_code) {
            this.type_code = type_code;
        }

        public String getType_code_son() {
            return type_code_son;
        }

        public void setType_code_son(String type_code_son) {
            this.type_code_son = type_code_son;
        }

        public String getHeader_img_url() {
            return header_img_url;
        }

        public void setHeader_img_url(String header_img_url) {
            this.header_img_url = header_img_url;
        }

        public String getPro_code() {
            return pro_code;
        }

        public void setPro_code(String pro_code) {
            this.pro_code = pro_code;
        }

        public String getCom_code() {
            return com_code;
        }

        public void setCom_code(String com_code) {
            this.com_code = com_code;
        }

        public Object getCreatedate() {
            return createdate;
        }

        public void setCreatedate(Object createdate) {
            this.createdate = createdate;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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
    }
}
