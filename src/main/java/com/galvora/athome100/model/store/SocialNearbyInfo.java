/*
 * Groups two result lists: store_arr holds the StoreArrBean entries defined below, and help_arr
 * holds MissionInfo.mission entries from another class. Each list is kept by reference, and each
 * getter returns the same list that was set, so changes made through either side are shared.
 * Either list is null until its setter runs, so callers must check before iterating.
 */
package com.galvora.athome100.model.store;

import com.galvora.athome100.model.help.MissionInfo;

import java.util.List;

public class SocialNearbyInfo {

    /**
     * Null until setStore_arr is called, so an empty list and an unset field are two different
     * states.
     */
    private List<StoreArrBean> store_arr;

    private List<MissionInfo.mission> help_arr;

    public List<StoreArrBean> getStore_arr() {
        return store_arr;
    }

    public void setStore_arr(List<StoreArrBean> store_arr) {
        this.store_arr = store_arr;
    }

    public List<MissionInfo.mission> getHelp_arr() {
        return help_arr;
    }

    public void setHelp_arr(List<MissionInfo.mission> help_arr) {
        this.help_arr = help_arr;
    }

    /**
     * One entry of store_arr: a flat record of text, int and Object fields with plain accessors
     * and no logic tying any two fields together.
     */
    public static class StoreArrBean {

        /**
         * Unset int fields such as rowsid, status, cnt and the flag-named fields read as 0, so
         * zero also covers the case where no value was given.
         */
        private int rowsid;
        private String goods_code;
        private String goods_name;
        private String goods_descs;
        /**
         * goods_img_1 to goods_img_5 are five separate Object fields rather than a list, so
         * callers must read each slot and cast it, and any slot may be null.
         */
        private Object goods_img_1;
        private Object goods_img_2;
        private Object goods_img_3;
        private Object goods_img_4;
        private Object goods_img_5;
        private String cus_name;
        /**
         * cus_tel is stored as text, so leading characters such as zeros or a plus sign are kept
         * exactly as given.
         */
        private String cus_tel;
        private String createdate;
        /**
         * updatedate, updateusercode and updatedescs are typed Object, so their runtime type
         * depends on whatever fills them and must be checked before a cast.
         */
        private Object updatedate;
        private Object updateusercode;
        private Object updatedescs;
        private int status;
        /**
         * cnt, best_cnt and goods_best_cnt are independent ints, and nothing here keeps them
         * consistent with each other or with is_best.
         */
        private int cnt;
        /**
         * openid, wxcode and com_code are all strings here, whereas NewGoodsInfo.RowsBean holds
         * wxcode as an int, so moving values between the two needs a conversion.
         */
        private String openid;
        private String wxcode;
        private String com_code;
        /**
         * goods_price is a String, so sorting or summing prices needs parsing first; compared as
         * text, "10" sorts before "9".
         */
        private String goods_price;
        private int best_cnt;
        /**
         * Unlike the other text fields, cus_header_img_url is an Object and needs a type check
         * before it is used as text.
         */
        private Object cus_header_img_url;
        /**
         * is_best and is_collect are ints, not booleans, and this class accepts any int value for
         * them.
         */
        private int is_best;
        private int goods_best_cnt;
        private int is_collect;

        public int getRowsid() {
            return rowsid;
        }

        public void setRowsid(int rowsid) {
            this.rowsid = rowsid;
        }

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

        public Object getGoods_img_1() {
            return goods_img_1;
        }

        public void setGoods_img_1(Object goods_img_1) {
            this.goods_img_1 = goods_img_1;
        }

        public Object getGoods_img_2() {
            return goods_img_2;
        }

        public void setGoods_img_2(Object goods_img_2) {
            this.goods_img_2 = goods_img_2;
        }

        public Object getGoods_img_3() {
            return goods_img_3;
        }

        public void setGoods_img_3(Object goods_img_3) {
            this.goods_img_3 = goods_img_3;
        }

        public Object getGoods_img_4() {
            return goods_img_4;
        }

        public void setGoods_img_4(Object goods_img_4) {
            this.goods_img_4 = goods_img_4;
        }

        public Object getGoods_img_5() {
            return goods_img_5;
        }

        public void setGoods_img_5(Object goods_img_5) {
            this.goods_img_5 = goods_img_5;
        }

        public String getCus_name() {
            return cus_name;
        }

        public void setCus_name(String cus_name) {
            this.cus_name = cus_name;
        }

        public String getCus_tel() {
            return cus_tel;
        }

        public void setCus_tel(String cus_tel) {
            this.cus_tel = cus_tel;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public Object getUpdatedate() {
            return updatedate;
        }

        public void setUpdatedate(Object updatedate) {
            this.updatedate = updatedate;
        }

        public Object getUpdateusercode() {
            return updateusercode;
        }

        public void setUpdateusercode(Object updateusercode) {
            this.updateusercode = updateusercode;
        }

        public Object getUpdatedescs() {
            return updatedescs;
        }

        public void setUpdatedescs(Object updatedescs) {
            this.updatedescs = updatedescs;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getWxcode() {
            return wxcode;
        }

        public void setWxcode(String wxcode) {
            this.wxcode = wxcode;
        }

        public String getCom_code() {
            return com_code;
        }

        public void setCom_code(String com_code) {
            this.com_code = com_code;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public int getBest_cnt() {
            return best_cnt;
        }

        public void setBest_cnt(int best_cnt) {
            this.best_cnt = best_cnt;
        }

        public Object getCus_header_img_url() {
            return cus_header_img_url;
        }

        public void setCus_header_img_url(Object cus_header_img_url) {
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

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }
    }
}
