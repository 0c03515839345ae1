/*
 * Models a single order as a three-level Serializable tree. The top object holds an order code and
 * a wrapper, and the wrapper holds one order-header bean and a list of line-item beans. Every type
 * is a plain field-and-accessor bean with no logic, so all values pass through unchanged. Each
 * nested class implements Serializable because Java serialization of an OrderInfo follows every
 * reference it reaches, and a non-serializable object found along the way makes the write fail
 * with NotSerializableException. The header and item classes share many field names with the
 * like-named nested classes of OrderListInfo, but they are distinct types.
 */
package com.galvora.athome100.model.order;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable{

    /**
     * The same order code can also appear in the header bean and in each line item. Nothing here
     * keeps these copies equal, so code that updates one must update the others.
     */
    private String order_code;
    /**
     * Reading the header takes two hops, getOrder_obj().getOrder_obj(), and either hop returns
     * null if it was never set.
     */
    private OrderObjBeanX order_obj;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public OrderObjBeanX getOrder_obj() {
        return order_obj;
    }

    public void setOrder_obj(OrderObjBeanX order_obj) {
        this.order_obj = order_obj;
    }

    /**
     * Groups the header with its line items. Its own field is also named order_obj, which is why
     * the two-hop path to the header repeats the name.
     */
    public static class OrderObjBeanX implements Serializable{

        private OrderObjBean order_obj;
        /**
         * The list is stored by reference exactly as passed to the setter. It can be null or
         * empty, so callers that iterate it need a null check.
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
         * Order header. Fields declared as Object accept any value, so readers must check the
         * runtime type before casting. When the header is serialized, each such value must itself
         * be Serializable or the write fails.
         */
        public static class OrderObjBean implements Serializable{

            private String order_code;
            private String wxcode;
            private String com_code;
            private String pro_code;
            /**
             * Kept as a string; this class neither parses nor validates its format.
             */
            private String createdate;
            private String openid;
            /**
             * These three fields are Object here, whereas the OrderListInfo header declares
             * cus_tel, cus_name and cus_address as String. Code that moves data between the two
             * classes must convert the values rather than assign them directly.
             */
            private Object cus_tel;
            private Object cus_name;
            private Object cus_address;
            /**
             * The three price fields are strings, so any arithmetic, such as comparing price_real
             * with price_orl, needs them parsed to numbers first. Nothing here checks that they
             * are numeric or consistent with each other.
             */
            private String price_orl;
            private String price_real;
            private String price_duce;
            /**
             * exp_type is Object in this header but int in the OrderListInfo header, so a value
             * read here cannot be passed straight to that setter without conversion.
             */
            private Object exp_type;
            private Object exp_descs;
            private Object exp_usercode;
            private Object final_exp_date;
            private Object final_date;
            private Object pay_type;
            /**
             * The three state ints accept any value, and this class has no mapping from codes to
             * meanings. An unset state reads as 0, which cannot be told apart from an explicit 0.
             */
            private int pay_state;
            private int final_state;
            private int acc_state;
            private String header_img_url;
            /**
             * rowsid is an int, so a missing value reads as 0 rather than null.
             */
            private int rowsid;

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

            public Object getCus_tel() {
                return cus_tel;
            }

            public void setCus_tel(Object cus_tel) {
                this.cus_tel = cus_tel;
            }

            public Object getCus_name() {
                return cus_name;
            }

            public void setCus_name(Object cus_name) {
                this.cus_name = cus_name;
            }

            public Object getCus_address() {
                return cus_address;
            }

            public void setCus_address(Object cus_address) {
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

            public Object getExp_type() {
                return exp_type;
            }

            public void setExp_type(Object exp_type) {
                this.exp_type = exp_type;
            }

            public Object getExp_descs() {
                return exp_descs;
            }

            public void setExp_descs(Object exp_descs) {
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

            public String getHeader_img_url() {
                return header_img_url;
            }

            public void setHeader_img_url(String header_img_url) {
                this.header_img_url = header_img_url;
            }
        }

        /**
         * One line item of the order. It repeats order_code, wxcode, pro_code, com_code and
         * header_img_url from the header, but these are independent fields that nothing keeps in
         * step.
         */
        public static class ListArrBean implements Serializable{

            private String order_code;
            private String goods_code;
            /**
             * goods_num is an int while the two price fields are strings. The strings must be
             * parsed before any arithmetic with goods_num, and no relation among the three is
             * enforced.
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
             * acc_state and return_state belong to this item and are separate from the header's
             * acc_state; setting one does not change the other, and an unset value reads as 0.
             */
            private int acc_state;
            private int return_state;
            /**
             * This item's rowsid is independent of the header's rowsid; nothing relates the two.
             */
            private int rowsid;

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
