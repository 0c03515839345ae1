/*
 * Holds the result of one order check: a price block, a status block, a temporary order code and a
 * rowsid_arr string. Each of the two nested blocks pairs a title with a list of strings, and each
 * is null until set.
 */
package com.galvora.athome100.model.supermarket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckOrderInfo {

    private PriceObjBean price_obj;
    private String tmp_order_code;
    private StatusObjBean status_obj;
    /**
     * rowsid_arr is held as one String, while the sibling price_arr and status_arrX are lists of
     * strings.
     */
    private String rowsid_arr;

    public String getTmp_order_code() {
        return tmp_order_code;
    }

    public void setTmp_order_code(String tmp_order_code) {
        this.tmp_order_code = tmp_order_code;
    }

    public PriceObjBean getPrice_obj() {
        return price_obj;
    }

    public void setPrice_obj(PriceObjBean price_obj) {
        this.price_obj = price_obj;
    }

    public StatusObjBean getStatus_obj() {
        return status_obj;
    }

    public void setStatus_obj(StatusObjBean status_obj) {
        this.status_obj = status_obj;
    }

    public String getRowsid_arr() {
        return rowsid_arr;
    }

    public void setRowsid_arr(String rowsid_arr) {
        this.rowsid_arr = rowsid_arr;
    }

    public static class PriceObjBean {

        private String title;
        private List<String> price_arr;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getPrice_arr() {
            return price_arr;
        }

        public void setPrice_arr(List<String> price_arr) {
            this.price_arr = price_arr;
        }
    }

    public static class StatusObjBean {

        private String title;
        /**
         * The annotation makes Gson read and write this field under the JSON key status_arr.
         * Renaming the Java field therefore leaves the wire format unchanged, but removing the
         * annotation would make Gson use status_arrX as the key instead.
         */
        @SerializedName("status_arr")
        private List<String> status_arrX;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getStatus_arrX() {
            return status_arrX;
        }

        public void setStatus_arrX(List<String> status_arrX) {
            this.status_arrX = status_arrX;
        }
    }
}
