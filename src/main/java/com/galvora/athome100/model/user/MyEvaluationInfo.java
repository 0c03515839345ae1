/*
 * Plain data holders with getters and setters and no logic. The outer object pairs a total with a
 * list of RowsBean entries, and each RowsBean carries the fields of one review. Nothing validates,
 * converts or copies values, so callers get back exactly the numbers and references that were set,
 * and unset fields read as null or 0.
 */
package com.galvora.athome100.model.user;

import java.util.List;

/**
 * One page of the reviews the user wrote plus the total count.
 */
public class MyEvaluationInfo {

    private int totalCount;
    /**
     * Null until setRows is called, and the list passed in is stored as is, so later changes made
     * to that list also show through getRows.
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

        private String goods_name;
        private String createdate;
        /**
         * Stars given, shown on a RatingBar.
         */
        private int goods_score;
        private String descs;
        /**
         * The three image slots are separate fields rather than a list, so code that shows them
         * must check each one for null on its own.
         */
        private String img_url_1;
        private String img_url_2;
        private String img_url_3;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public int getGoods_score() {
            return goods_score;
        }

        public void setGoods_score(int goods_score) {
            this.goods_score = goods_score;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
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
