/*
 * Holds one option entry: the x, y and z values, a separate value string, a goods code, an image
 * URL, price text, rowsid and goods_num.
 */
package com.galvora.athome100.model.supermarket;

public class GoodsSpecificationInfo {

    /**
     * rowsid and goods_num are the only ints, and both read as 0 until set, so a zero count cannot
     * be told apart from a missing one.
     */
    private int rowsid;
    /**
     * value_x, value_y and value_z are not checked here against any list of allowed choices.
     */
    private String value_x;
    private String value_z;
    private String value_y;
    private String goods_code;
    private String value;
    private String header_img_url;
    /**
     * price is text, so it keeps whatever formatting it was given and must be parsed before any
     * calculation or numeric comparison.
     */
    private String price;

    private   int goods_num;

    public int getRowsid() {
        return rowsid;
    }

    public void setRowsid(int rowsid) {
        this.rowsid = rowsid;
    }

    public String getValue_x() {
        return value_x;
    }

    public void setValue_x(String value_x) {
        this.value_x = value_x;
    }

    public String getValue_y() {
        return value_y;
    }

    public void setValue_y(String value_y) {
        this.value_y = value_y;
    }

    public String getValue_z() {
        return value_z;
    }

    public void setValue_z(String value_z) {
        this.value_z = value_z;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHeader_img_url() {
        return header_img_url;
    }

    public void setHeader_img_url(String header_img_url) {
        this.header_img_url = header_img_url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
