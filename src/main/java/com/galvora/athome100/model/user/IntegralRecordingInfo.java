/*
 * Holds one page of points records and the overall total. Each row keeps the amount in score as an
 * int and whether the points were earned or spent in type.
 */
package com.galvora.athome100.model.user;

import java.util.List;

/**
 * One page of the user's points records plus the total count.
 */
public class IntegralRecordingInfo {

    /**
     * Total across all pages, not rows.size().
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

    public static class RowsBean {

        /**
         * 0 = points earned, 1 = points spent.
         */
        private int type;
        /**
         * Points moved by this record. Read it together with type to know the direction: type 1
         * with a score of 20 reads as 20 points spent.
         */
        private int score;
        private String descs;
        /**
         * The date as a plain string, not parsed here.
         */
        private String createdate;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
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
    }
}
