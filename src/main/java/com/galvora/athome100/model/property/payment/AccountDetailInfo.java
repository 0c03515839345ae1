package com.galvora.athome100.model.property.payment;

/**
 * One utility account. A negative money is the amount to pay, zero or more the balance.
 */
public class AccountDetailInfo {

    private String picoid;
    private String account;
    private double money;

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

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
