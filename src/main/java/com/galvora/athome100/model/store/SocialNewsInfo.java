/*
 * Holds one page of community news rows together with totalCount, the number of items across all
 * pages. Each RowsBean carries an int rowsid, a title, a description, two date strings and two
 * picture addresses. Nothing is computed: the accessors return the fields as stored.
 */
package com.galvora.athome100.model.store;

import java.util.List;

/**
 * One page of community news plus the total.
 */
public class SocialNewsInfo {

    /**
     * Whole-result total. Comparing it with the number of rows loaded so far tells whether another
     * page exists. For example, 20 rows loaded against a totalCount of 20 means there is no
     * further page.
     */
    private int totalCount;
    /**
     * Current page only. It is null until set.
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
     * rowsid addresses the news page.
     */
    public static class RowsBean {

        private int rowsid;
        private String title;
        private String descs;
        /**
         * createdate and createdatename are separate strings, and this class derives neither from
         * the other.
         */
        private String createdate;
        private String createdatename;
        /**
         * img_url_1 has an underscore before the digit, unlike img_url1 in the repair and
         * suggestion rows, so those shapes cannot share accessors.
         */
        private String img_url_1;
        /**
         * Header picture, kept apart from the content picture img_url_1.
         */
        private String header_img_url;

        public int getRowsid() {
            return rowsid;
        }

        public void setRowsid(int rowsid) {
            this.rowsid = rowsid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getCreatedatename() {
            return createdatename;
        }

        public void setCreatedatename(String createdatename) {
            this.createdatename = createdatename;
        }

        public String getImg_url_1() {
            return img_url_1;
        }

        public void setImg_url_1(String img_url_1) {
            this.img_url_1 = img_url_1;
        }

        public String getHeader_img_url() {
            return header_img_url;
        }

        public void setHeader_img_url(String header_img_url) {
            this.header_img_url = header_img_url;
        }
    }
}
