/*
 * Pairs a total bill count with a list of rows. Each row holds a bill title, an amount and a
 * creation date, all as strings.
 */
package com.galvora.athome100.model.user.wallet;

import java.util.List;

/**
 * One page of the wallet's bills plus the total count.
 */
public class AccountRecording {

    private int totalCount;
    /**
     * Null until setRows is called, and the passed list is kept rather than copied.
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

        /**
         * Bill title shown in the list, e.g. a withdrawal.
         */
        private String bill_type;
        /**
         * Held as a String, so it is shown exactly as given and must be parsed before any
         * arithmetic or numeric sorting.
         */
        private String money;
        private String createdate;

        public String getBill_type() {
            return bill_type;
        }

        public void setBill_type(String bill_type) {
            this.bill_type = bill_type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
