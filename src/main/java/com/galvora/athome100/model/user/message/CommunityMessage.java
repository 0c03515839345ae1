/*
 * Pairs a total message count with the current list of rows. Each RowsBean holds a title, a body
 * and a creation date string, all null until they are set.
 */
package com.galvora.athome100.model.user.message;

import java.util.List;

/**
 * One page of the community's messages plus the total count.
 */
public class CommunityMessage {

    private int totalCount;
    /**
     * Stored by reference exactly as passed to setRows, and null before that call.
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

        private String title;
        private String content;
        private String createdate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
