/*
 * Holds one page of coupons and the overall totalCount. In each row the amounts and the date are
 * strings, and only is_goods_global is an int.
 */
package com.galvora.athome100.model.user;

import java.util.List;

/**
 * One page of the user's coupons (getCouponList) plus the total count.
 */
public class CouponInfo {

    private int totalCount;
    /**
     * Current page only. It is null if never set.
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

    public static class RowsBean {

        private String descs;
        /**
         * The coupon value as text. Parse it before comparing it with an order total or with
         * min_money.
         */
        private String money;
        /**
         * "0" means no minimum spend.
         */
        private String min_money;
        /**
         * The expiry date as a string. No parsing or expiry check happens here.
         */
        private String end_date;
        /**
         * 1 = usable on all goods, 0 = not.
         */
        private int is_goods_global;

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMin_money() {
            return min_money;
        }

        public void setMin_money(String min_money) {
            this.min_money = min_money;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public int getIs_goods_global() {
            return is_goods_global;
        }

        public void setIs_goods_global(int is_goods_global) {
            this.is_goods_global = is_goods_global;
        }
    }
}
