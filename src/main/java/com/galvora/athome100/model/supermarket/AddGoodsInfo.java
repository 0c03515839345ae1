/*
 * Collects the fields for adding one goods item, set one at a time through setters. It has no
 * getters, so its private values can only be read back by reflection.
 */
package com.galvora.athome100.model.supermarket;

public class AddGoodsInfo {

    private String goods_code;
    private String openid;
    /**
     * goods_num is an int and defaults to 0 if setGoods_num is never called, while every other
     * field defaults to null.
     */
    private int goods_num;
    /**
     * Both prices are strings, so nothing here checks that they parse as numbers or that one
     * relates to the other.
     */
    private String goods_price_dis;
    private String goods_price_all;
    private String goods_name;
    private String goods_title;
    private String header_img_url;
    /**
     * goods_x, goods_y and goods_z are free text, and nothing here ties them to the choices listed
     * in a GoodsSpecification.
     */
    private String goods_x;
    private String goods_y;
    private String goods_z;
    private String wxcode;
    private String pro_code;
    private String com_code;

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setGoods_price_dis(String goods_price_dis) {
        this.goods_price_dis = goods_price_dis;
    }

    public void setGoods_price_all(String goods_price_all) {
        this.goods_price_all = goods_price_all;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public void setHeader_img_url(String header_img_url) {
        this.header_img_url = header_img_url;
    }

    public void setGoods_x(String goods_x) {
        this.goods_x = goods_x;
    }

    public void setGoods_y(String goods_y) {
        this.goods_y = goods_y;
    }

    public void setGoods_z(String goods_z) {
        this.goods_z = goods_z;
    }

    public void setWxcode(String wxcode) {
        this.wxcode = wxcode;
    }

    public void setPro_code(String pro_code) {
        this.pro_code = pro_code;
    }

    public void setCom_code(String com_code) {
        this.com_code = com_code;
    }
}
