/*
 * Models a page of orders: a total count and a list of rows, with each row pairing an order-header
 * bean with its line-item beans. All classes are Serializable beans whose accessors store and
 * return fields unchanged. The row and item shapes mirror the nested classes of OrderInfo.
 * However, this header types the customer fields and exp_descs as String and exp_type as int where
 * OrderInfo uses Object, and it adds order_goods_num and order_type. The nested class names repeat
 * OrderInfo's, so imports and qualified names must pick the right outer class.
 */
package com.galvora.athome100.model.order;

import java.io.Serializable;
import java.util.List;

public class OrderListInfo implements Serializable{

    /**
     * Nothing ties totalCount to rows. A value of 37 with a 10-element list is accepted, so code
     * must not assume that totalCount equals rows.size().
     */
    private int totalCount;
    /**
     * Stored by reference as given. It is null if never set, so iteration needs a null check.
     */
    private List<Orderinfos> rows;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<Orderinfos> getRows() {
        return rows;
    }

    public void setRows(List<Orderinfos> rows) {
        this.rows = rows;
    }

    /**
     * One order in the list. Unlike OrderInfo, there is no outer wrapper with its own order code,
     * so a row's order code is read from the header through getOrder_obj().getOrder_code().
     */
    public static class Orderinfos implements Serializable{

        private OrderObjBean order_obj;
        /**
         * Items are held in the list as given, and nothing checks that their order_code values
         * match the header's.
         */
        private List<ListArrBean> list_arr;

        public OrderObjBean getOrder_obj() {
            return order_obj;
        }

        public void setOrder_obj(OrderObjBean order_obj) {
            this.order_obj = order_obj;
        }

        public List<ListArrBean> getList_arr() {
            return list_arr;
        }

        public void setList_arr(List<ListArrBean> list_arr) {
            this.list_arr = list_arr;
        }

        /**
         * Order header for a list row. Its remaining Object fields accept any value, so readers
         * must check the runtime type before casting. Serialization also requires those values to
         * be Serializable.
         */
        public static class OrderObjBean implements Serializable{

            /**
             * An int, so an unset row id reads as 0.
             */
            private int rowsid;
            private String order_code;
            private String wxcode;
            private String com_code;
            private String pro_code;
            /**
             * Kept as a string with no parsing or format check in this class.
             */
            private String createdate;
            private String openid;
            /**
             * The customer fields are String here but Object in OrderInfo's header, so copying
             * from that class needs an explicit conversion. For example, String.valueOf would turn
             * a null reference into the four-letter text "null" rather than leaving the field
             * null.
             */
            private String cus_tel;
            private String cus_name;
            private String cus_address;
            /**
             * Prices are strings, so arithmetic on them requires parsing, and nothing here
             * validates that they are numeric.
             */
            private String price_orl;
            private String price_real;
            private String price_duce;
            /**
             * exp_type is an int here, so an unset type reads as 0, while exp_descs next to it is
             * a String that stays null until set.
             */
            private int exp_type;
            private String exp_descs;
            private Object exp_usercode;
            private Object final_exp_date;
            private Object final_date;
            private Object pay_type;
            /**
             * The state ints take any value without a range check, and an unset state reads as 0.
             */
            private int pay_state;
            private int final_state;
            private int acc_state;
            /**
             * order_goods_num is set on its own and is not computed from list_arr. Nothing checks
             * it against the number of items or the sum of their goods_num, so for items with
             * goods_num 2 and 3 the field may still hold any value rather than 5.
             */
            private int order_goods_num;
            /**
             * order_type is free text; this class defines no set of allowed values for it.
             */
            private String order_type;
            private String header_img_url;

            public int getOrder_goods_num() {
                return order_goods_num;
            }

            public void setOrder_goods_num(int order_goods_num) {
                this.order_goods_num = order_goods_num;
            }

            public String getHeader_img_url() {
                return header_img_url;
            }

            public void setHeader_img_url(String header_img_url) {
                this.header_img_url = header_img_url;

            }
            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public int getRowsid() {
                return rowsid;
            }

            public void setRowsid(int rowsid) {
                this.rowsid = rowsid;
            }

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

            public String getPro_code() {
                return pro_code;
            }

            public void setPro_code(String pro_code) {
                this.pro_code = pro_code;
            }

            public String getCreatedate() {
                return createdate;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            public String getOpenid() {
                return openid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public String getCus_tel() {
                return cus_tel;
            }

            public void setCus_tel(String cus_tel) {
                this.cus_tel = cus_tel;
            }

            public String getCus_name() {
                return cus_name;
            }

            public void setCus_name(String cus_name) {
                this.cus_name = cus_name;
            }

            public String getCus_address() {
                return cus_address;
            }

            public void setCus_address(String cus_address) {
                this.cus_address = cus_address;
            }

            public String getPrice_orl() {
                return price_orl;
            }

            public void setPrice_orl(String price_orl) {
                this.price_orl = price_orl;
            }

            public String getPrice_real() {
                return price_real;
            }

            public void setPrice_real(String price_real) {
                this.price_real = price_real;
            }

            public String getPrice_duce() {
                return price_duce;
            }

            public void setPrice_duce(String price_duce) {
                this.price_duce = price_duce;
            }

            public int getExp_type() {
                return exp_type;
            }

            public void setExp_type(int exp_type) {
                this.exp_type = exp_type;
            }

            public String getExp_descs() {
                return exp_descs;
            }

            public void setExp_descs(String exp_descs) {
                this.exp_descs = exp_descs;
            }

            public Object getExp_usercode() {
                return exp_usercode;
            }

            public void setExp_usercode(Object exp_usercode) {
                this.exp_usercode = exp_usercode;
            }

            public Object getFinal_exp_date() {
                return final_exp_date;
            }

            public void setFinal_exp_date(Object final_exp_date) {
                this.final_exp_date = final_exp_date;
            }

            public Object getFinal_date() {
                return final_date;
            }

            public void setFinal_date(Object final_date) {
                this.final_date = final_date;
            }

            public Object getPay_type() {
                return pay_type;
            }

            public void setPay_type(Object pay_type) {
                this.pay_type = pay_type;
            }

            public int getPay_state() {
                return pay_state;
            }

            public void setPay_state(int pay_state) {
                this.pay_state = pay_state;
            }

            public int getFinal_state() {
                return final_state;
            }

            public void setFinal_state(int final_state) {
                this.final_state = final_state;
            }

            public int getAcc_state() {
                return acc_state;
            }

            public void setAcc_state(int acc_state) {
                this.acc_state = acc_state;
            }
        }

        /**
         * One line item in a list row, with the same fields as OrderInfo's item bean. Its
         * order_code, wxcode, pro_code, com_code and header_img_url are separate copies of header
         * values and are not synchronised with them.
         */
        public static class ListArrBean implements Serializable{

            /**
             * Item row id, separate from the header's rowsid.
             */
            private int rowsid;
            private String order_code;
            private String goods_code;
            /**
             * goods_num is an int while goods_price_dis and goods_price_all are strings, so
             * combining them needs parsing, and no relation between them is checked.
             */
            private int goods_num;
            private String goods_price_dis;
            private String goods_price_all;
            private String goods_title;
            private String goods_name;
            private String header_img_url;
            private String goods_x;
            private String goods_y;
            private String goods_z;
            private String wxcode;
            private String pro_code;
            private String com_code;
            /**
             * The per-item acc_state and return_state are independent of the header's acc_state.
             * Changing one leaves the others unchanged, and an unset value reads as 0.
             */
            private int acc_state;
            private int return_state;

            public int getRowsid() {
                return rowsid;
            }

            public void setRowsid(int rowsid) {
                this.rowsid = rowsid;
            }

            public String getOrder_code() {
                return order_code;
            }

            public void setOrder_code(String order_code) {
                this.order_code = order_code;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public void setGoods_code(String goods_code) {
                this.goods_code = goods_code;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_price_dis() {
                return goods_price_dis;
            }

            public void setGoods_price_dis(String goods_price_dis) {
                this.goods_price_dis = goods_price_dis;
            }

            public String getGoods_price_all() {
                return goods_price_all;
            }

            public void setGoods_price_all(String goods_price_all) {
                this.goods_price_all = goods_price_all;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getHeader_img_url() {
                return header_img_url;
            }

            public void setHeader_img_url(String header_img_url) {
                this.header_img_url = header_img_url;
            }

            public String getGoods_x() {
                return goods_x;
            }

            public void setGoods_x(String goods_x) {
                this.goods_x = goods_x;
            }

            public String getGoods_y() {
                return goods_y;
            }

            public void setGoods_y(String goods_y) {
                this.goods_y = goods_y;
            }

            public String getGoods_z() {
                return goods_z;
            }

            public void setGoods_z(String goods_z) {
                this.goods_z = goods_z;
            }

            public String getWxcode() {
                return wxcode;
            }

            public void setWxcode(String wxcode) {
                this.wxcode = wxcode;
            }

            public String getPro_code() {
                return pro_code;
            }

            public void setPro_code(String pro_code) {
                this.pro_code = pro_code;
            }

            public String getCom_code() {
                return com_code;
            }

            public void setCom_code(String com_code) {
                this.com_code = com_code;
            }

            public int getAcc_state() {
                return acc_state;
            }

            public void setAcc_state(int acc_state) {
                this.acc_state = acc_state;
            }

            public int getReturn_state() {
                return return_state;
            }

            public void setReturn_state(int return_state) {
                this.return_state = return_state;
            }
        }
    }
}
