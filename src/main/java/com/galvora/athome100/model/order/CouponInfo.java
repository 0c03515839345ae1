/*
 * Holds one coupon's data as plain mutable fields, each with a getter and setter. No method
 * computes, checks or converts anything, so any rule about the values is left to the code that
 * fills and reads the object. Money amounts are kept as strings and must be parsed before they can
 * be compared. The expiry exists as an int and as a string, and each is set separately.
 */
package com.galvora.athome100.model.order;

public class CouponInfo {
    private String coupon_code;// 本地id
    private String openid;// 持有人
    private String descs;// 描述
    /**
     * Nothing links this int to end_date_str: setting one leaves the other as it was, so a caller
     * that changes the expiry must set both.
     */
    private int end_date;// 有效期
    /**
     * Held as text, like money, so a threshold check such as a cart total against min_money needs
     * both values parsed to numbers first; a null or non-numeric value is not rejected here.
     */
    private String min_money;// 满 min_money 可用
    /**
     * Any int is accepted here and in is_global and is_canuse, and the 1/0 meanings in the
     * comments are not enforced. An unset flag reads as 0.
     */
    private int is_goods_global;// 是否支持商品,1=支持，0=不支持
    private int is_global;// 是否支持公众号，1=支持，0=不支持
    private String money;// 币值
    private int is_canuse;// 是否可用于当前的购物车商品列表
    private String msg_canuse;// 故障原因
    private String coupon_code_en;// 优惠券随机提取码（加密）
    private String random_code;
    private String end_date_str;

    public String getEnd_date_str() {
        return end_date_str;
    }

    public void setEnd_date_str(String end_date_str) {
        this.end_date_str = end_date_str;
    }

    public String getRandom_code() {
        return random_code;
    }

    public void setRandom_code(String random_code) {
        this.random_code = random_code;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public int getEnd_date() {
        return end_date;
    }

    public void setEnd_date(int end_date) {
        this.end_date = end_date;
    }

    public String getMin_money() {
        return min_money;
    }

    public void setMin_money(String min_money) {
        this.min_money = min_money;
    }

    public int getIs_goods_global() {
        return is_goods_global;
    }

    public void setIs_goods_global(int is_goods_global) {
        this.is_goods_global = is_goods_global;
    }

    public int getIs_global() {
        return is_global;
    }

    public void setIs_global(int is_global) {
        this.is_global = is_global;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getIs_canuse() {
        return is_canuse;
    }

    public void setIs_canuse(int is_canuse) {
        this.is_canuse = is_canuse;
    }

    public String getMsg_canuse() {
        return msg_canuse;
    }

    public void setMsg_canuse(String msg_canuse) {
        this.msg_canuse = msg_canuse;
    }

    public String getCoupon_code_en() {
        return coupon_code_en;
    }

    public void setCoupon_code_en(String coupon_code_en) {
        this.coupon_code_en = coupon_code_en;
    }
}
