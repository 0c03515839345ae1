/*
 * Holds one page of cart lines with totalCount, plus indexOfRow, which finds a line by its rowsid
 * with a linear scan. Each RowsBean mixes server data (name, picture, three goods_ strings,
 * quantity, unit price and line total) with two flags that exist only for the screen, isselect and
 * needEdit. No method here recomputes a total, so a caller that changes a quantity or a tick must
 * adjust the prices and sums itself.
 */
package com.galvora.athome100.model.supermarket;

import java.util.List;

/**
 * One page of the user's cart plus the total count.
 */
public class ShopingCar {

    /**
     * Total across all pages, not the size of rows.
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

    /** Index of the cart line with this rowsid in rows, or -1 once it is gone. */
    public static int indexOfRow(List<RowsBean> rows, int rowsid) {
        // Scans from the front and returns the first match. If two lines share a rowsid, the later
        // one is never found. With ids 7, 9 and 12, rowsid 9 gives 1. A null list throws
        // NullPointerException at size().
        for (int k = 0; k < rows.size(); k++) {
            if (rows.get(k).getRowsid() == rowsid) {
                return k;
            }
        }
        // Reached when nothing matches, which includes an empty list. Check for -1 before passing
        // the result to get or remove.
        return -1;
    }

    public static class RowsBean {

        private int rowsid;
        private String goods_name;
        private String header_img_url;
        /**
         * goods_x, goods_y and goods_z are three free strings. No code here reads or parses them.
         */
        private String goods_x;
        private String goods_y;
        private String goods_z;
        /**
         * Quantity of the line. Nothing here recomputes goods_price_all when the quantity changes,
         * so a caller must set both. For example, 3 at a unit price of 2.5 means a line total of
         * 7.5.
         */
        private int goods_num;
        /**
         * Unit price; goods_price_all is the line total. The screens add and subtract them.
         */
        private double goods_price_dis;
        private double goods_price_all;
        /**
         * Screen state (row ticked, row in edit mode), not sent by the server.
         */
        private boolean isselect;
        /**
         * Like isselect, this starts as false on every new row.
         */
        private boolean needEdit;

        public int getRowsid() {
            return rowsid;
        }

        public void setRowsid(int rowsid) {
            this.rowsid = rowsid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getHeader_img_url() {
            return header_img_url;
        }

        public void setHeader_img_url(String header_img_url) {
            this.header_img_url = header_img_url;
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

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public double getGoods_price_dis() {
            return goods_price_dis;
        }

        public void setGoods_price_dis(double goods_price_dis) {
            this.goods_price_dis = goods_price_dis;
        }

        public double getGoods_price_all() {
            return goods_price_all;
        }

        public void setGoods_price_all(double goods_price_all) {
            this.goods_price_all = goods_price_all;
        }

        /**
         * The getter is named isIsselect, the bean-style name for a boolean field called isselect.
         */
        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }

        public boolean isNeedEdit() {
            return needEdit;
        }

        public void setNeedEdit(boolean needEdit) {
            this.needEdit = needEdit;
        }
    }
}
