package com.galvora.athome100.model.property.payment;

/**
 * One saved utility account. protype is "100" water, "200" electricity or "300" gas;
 * picoid is the name of the company.
 */
public class PaymentAccountInfo {

    private int rowsid;
    private String protype;
    private String picoid;
    private String account;

    public int getRowsid() {
        return rowsid;
    }

    public void setRowsid(int rowsid) {
        this.rowsid = rowsid;
    }

    public String getProtype() {
        return protype;
    }

    public void setProtype(String protype) {
        this.protype = protype;
    }

    public String getPicoid() {
        return picoid;
    }

    public void setPicoid(String picoid) {
        this.picoid = picoid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
