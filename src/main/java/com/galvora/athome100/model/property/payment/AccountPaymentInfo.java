/*
 * Holds one page of utility payment rows and the total count across all pages. Each row keeps its
 * type code, its date and its amount as strings.
 */
package com.galvora.athome100.model.property.payment;

import java.util.List;

/**
 * One page of utility payments plus the total.
 */
public class AccountPaymentInfo {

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

    /**
     * protype is "100" water, "200" electricity or "300" gas.
     */
    public static class RowsBean {

        /**
         * The type code is text, so match it with equals("100") and do not parse it as a number.
         */
        private String protype;
        private String createdate;
        /**
         * The amount is a String here, unlike the double money in AccountDetailInfo, so parse it
         * before adding it up.
         */
        private String money;

        public String getProtype() {
            return protype;
        }

        public void setProtype(String protype) {
            this.protype = protype;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
