/*
 * Holds one page of reviews for a goods item. totalCount is the overall total and rows holds only
 * this page. Each RowsBean carries the reviewer, date, bought spec, text and up to three images as
 * plain strings that the accessors pass through unchanged.
 */
package com.galvora.athome100.model.order;

import java.util.List;

/**
 * One page of a goods' reviews plus the total count.
 */
public class EvaluationListInfo {

    /**
     * Total across all pages. For example, 8 with 8 rows loaded means there are no more pages.
     */
    private int totalCount;
    /**
     * Null until setRows is called, so check it before iterating.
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
     * One listed review. Unlike EvaluationInfo.Goods it has no score field, so a list row cannot
     * show a per-review score.
     */
    public static class RowsBean {

        private String cus_name;
        /**
         * The reviewer's avatar URL, under a different field name from header_img_url in the help
         * models.
         */
        private String cus_header_img_url;
        /**
         * The date is raw text with no parsing.
         */
        private String createdate;
        /**
         * The spec bought, as display text.
         */
        private String goods_info;
        private String descs;
        /**
         * Three fixed image slots rather than a list, so a row must check each slot separately.
         */
        private String img_url_1;
        private String img_url_2;
        private String img_url_3;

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

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(String goods_info) {
            this.goods_info = goods_info;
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
