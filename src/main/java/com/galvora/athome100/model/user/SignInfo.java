/*
 * Pairs a total count with a list of sign-in rows, each of which holds only a creation date
 * string. There is no logic here, and rows stays null until setRows stores the list it is given.
 */
package com.galvora.athome100.model.user;

import java.util.List;

/**
 * One page of the user's daily sign-ins plus the total count.
 */
public class SignInfo {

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

        private String createdate;

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
