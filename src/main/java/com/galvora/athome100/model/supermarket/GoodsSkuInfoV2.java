/*
 * Holds the option data for one goods item in three parts. xyz_obj lists the choices on three
 * axes, each with a title. xyz_default gives one preselected entry, and price_arr gives the priced
 * entries. Each entry carries value_x, value_y and value_z strings plus price, image URL, rowsid,
 * goods_code and goods_num. No code here links an entry's values to the axis lists or checks that
 * xyz_default appears in price_arr; callers must enforce both.
 */
package com.galvora.athome100.model.supermarket;

import java.util.List;

public class GoodsSkuInfoV2 {

    private XyzObjBean xyz_obj;
    private XyzDefaultBean xyz_default;
    /**
     * price_arr is null until set, and an empty list means no entries, so a lookup by x, y and z
     * values must handle both cases.
     */
    private List<PriceArrBean> price_arr;

    public XyzObjBean getXyz_obj() {
        return xyz_obj;
    }

    public void setXyz_obj(XyzObjBean xyz_obj) {
        this.xyz_obj = xyz_obj;
    }

    public XyzDefaultBean getXyz_default() {
        return xyz_default;
    }

    public void setXyz_default(XyzDefaultBean xyz_default) {
        this.xyz_default = xyz_default;
    }

    public List<PriceArrBean> getPrice_arr() {
        return price_arr;
    }

    public void setPrice_arr(List<PriceArrBean> price_arr) {
        this.price_arr = price_arr;
    }

    /**
     * Has the same fields as GoodsSpecification but is a separate type, so one cannot be passed
     * where the other is expected without copying each field.
     */
    public static class XyzObjBean {

        private String array_y_title;
        private String array_x_title;
        private String array_z_title;
        /**
         * array_x, array_y and array_z are independent lists of any length, and any of them may be
         * null if never set; nothing here requires all three to be filled.
         */
        private List<String> array_x;
        private List<String> array_y;
        private List<String> array_z;

        public String getArray_x_title() {
            return array_x_title;
        }

        public void setArray_x_title(String array_x_title) {
            this.array_x_title = array_x_title;
        }

        public String getArray_y_title() {
            return array_y_title;
        }

        public void setArray_y_title(String array_y_title) {
            this.array_y_title = array_y_title;
        }

        public String getArray_z_title() {
            return array_z_title;
        }

        public void setArray_z_title(String array_z_title) {
            this.array_z_title = array_z_title;
        }

        public List<String> getArray_x() {
            return array_x;
        }

        public void setArray_x(List<String> array_x) {
            this.array_x = array_x;
        }

        public List<String> getArray_y() {
            return array_y;
        }

        public void setArray_y(List<String> array_y) {
            this.array_y = array_y;
        }

        public List<String> getArray_z() {
            return array_z;
        }

        public void setArray_z(List<String> array_z) {
            this.array_z = array_z;
        }
    }

    /**
     * XyzDefaultBean has exactly the fields of PriceArrBean and of GoodsSpecificationInfo, yet the
     * three types share no supertype, so copying between them means setting each of the nine
     * fields by hand.
     */
    public static class XyzDefaultBean {

        /**
         * price is a String, so comparing entries by price needs parsing first; compared as text,
         * "12.5" sorts before "9".
         */
        private String price;
        private String header_img_url;
        /**
         * rowsid and goods_num are ints and read as 0 when they were never set.
         */
        private int rowsid;
        private String goods_code;
        private String value_x;
        private String value_z;
        private String value_y;
        /**
         * value is a separate string from value_x, value_y and value_z, and this class does not
         * build it from the others.
         */
        private String value;
        private int goods_num;

        public int getRowsid() {
            return rowsid;
        }

        public void setRowsid(int rowsid) {
            this.rowsid = rowsid;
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
    }

    /**
     * One element of price_arr, held as its own object apart from xyz_default, so changing one
     * does not affect the other even when they describe the same option.
     */
    public static class PriceArrBean {

        private String price;
        private String header_img_url;
        private int rowsid;
        private String goods_code;
        private String value_x;
        private String value_z;
        private String value_y;
        private String value;
        /**
         * goods_num defaults to 0 when unset, which reads the same as an explicit zero.
         */
        private int goods_num;

        public int getRowsid() {
            return rowsid;
        }

        public void setRowsid(int rowsid) {
            this.rowsid = rowsid;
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
    }
}
