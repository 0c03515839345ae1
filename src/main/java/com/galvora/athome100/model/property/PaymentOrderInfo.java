/*
 * Holds five string values for one payment order, each stored and returned through a plain getter
 * and setter pair with no checks or conversion.
 */
package com.galvora.athome100.model.property;

public class PaymentOrderInfo {

    private String order_code;
    private String wxcode;
    private String com_code;
    /**
     * money is kept as text, so any arithmetic or comparison needs the caller to parse it first,
     * and a value that was never set stays null.
     */
    private String money;
    private String ath_openid;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getWxcode() {
        return wxcode;
    }

    public void setWxcode(String wxcode) {
        this.wxcode = wxcode;
    }

    public String getCom_code() {
        return com_code;
    }

    public void setCom_code(String com_code) {
        this.com_code = com_code;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAth_openid() {
        return ath_openid;
    }

    public void setAth_openid(String ath_openid) {
        this.ath_openid = ath_openid;
    }
}
