package com.galvora.athome100.retrofit;

/**
 * Shared payload of the simple calls. Each call fills only the fields it needs and leaves the
 * rest null or 0.
 */
public class DataBean {

    /**
     * Latest app version name (getAppVersion).
     */
    private String version;
    /**
     * Name and ID number on the user's certificate (checkCirtificate).
     */
    private String name;
    private String pbk_no;
    /**
     * Wallet balance as text (getUserBalance).
     */
    private String balance;
    /**
     * Goods count in the cart (getShopingCarCount); price is the cart total there, and the amount
     * to pay after doSubmitHelp.
     */
    private int cnt;
    private String price;
    /**
     * Order created by doSubmitHelp.
     */
    private String order_code;
    /**
     * Header picture and rule text of the coupon-code page (getCouponData); the rules are
     * separated by "@".
     */
    private String img_url;
    private String text;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPbk_no() {
        return pbk_no;
    }

    public void setPbk_no(String pbk_no) {
        this.pbk_no = pbk_no;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
