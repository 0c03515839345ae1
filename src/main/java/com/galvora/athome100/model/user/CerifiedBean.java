/*
 * Plain data holder for a list of record rows with a separate total count, read and written only
 * through getters and setters with no checks or conversions. Each row mixes String, int and
 * Object-typed fields; the Object-typed ones accept any value, so their runtime type is set
 * entirely by whoever fills them. A new instance starts with a count of 0 and a null list.
 */
package com.galvora.athome100.model.user;

import java.util.List;

public class CerifiedBean {

    /**
     * Kept apart from rows, so it is not guaranteed to match rows.size().
     */
    private int totalCount;
    /**
     * Null until setRows runs; getRows hands back the same reference it was given, so changes made
     * through it affect this object.
     */
    private List<RowsBean> rows;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, usable without an enclosing CerifiedBean instance.
     */
    public static class RowsBean {

        /**
         * Reached only through getId and setId, so by JavaBeans naming the property is id while
         * the field is rowsid. Tools that match by field name and tools that match by accessor
         * name therefore see different names.
         */
        private int rowsid;
        private String openid;
        private String name;
        private String pbk_no;
        private String pbk_img_1;
        private String pbk_img_2;
        private String pbk_img_3;
        /**
         * Primitive int defaulting to 0, so a row whose status was never set reads the same as one
         * explicitly set to 0.
         */
        private int status;
        /**
         * Object-typed fields hold whatever is assigned; a caller must check the runtime type
         * before casting, because a wrong cast throws ClassCastException.
         */
        private Object house_code;
        private Object house_size;
        private Object house_img_1;
        private Object house_img_2;
        private String hul_no;
        private String house_no;
        private Object house_img_3;
        /**
         * Held as raw text; nothing here parses or checks its format.
         */
        private String createdate;
        private Object handle_date;
        private Object handle_usercode;
        private Object handle_descs;
        private Object role;
        private String wxcode;
        private String pro_code;
        private String com_code;
        private String com_name;

        /**
         * Reads rowsid; the accessor name differs from the field name it returns.
         */
        public int getId() {
            return rowsid;
        }

        public void setId(int rowsid) {
            this.rowsid = rowsid;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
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

        public String getPbk_img_1() {
            return pbk_img_1;
        }

        public void setPbk_img_1(String pbk_img_1) {
            this.pbk_img_1 = pbk_img_1;
        }

        public String getPbk_img_2() {
            return pbk_img_2;
        }

        public void setPbk_img_2(String pbk_img_2) {
            this.pbk_img_2 = pbk_img_2;
        }

        public String getPbk_img_3() {
            return pbk_img_3;
        }

        public void setPbk_img_3(String pbk_img_3) {
            this.pbk_img_3 = pbk_img_3;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns Object, so any use beyond toString or equals needs a type check and a cast by
         * the caller.
         */
        public Object getHouse_code() {
            return house_code;
        }

        public void setHouse_code(Object house_code) {
            this.house_code = house_code;
        }

        public Object getHouse_size() {
            return house_size;
        }

        public void setHouse_size(Object house_size) {
            this.house_size = house_size;
        }

        public Object getHouse_img_1() {
            return house_img_1;
        }

        public void setHouse_img_1(Object house_img_1) {
            this.house_img_1 = house_img_1;
        }

        public Object getHouse_img_2() {
            return house_img_2;
        }

        public void setHouse_img_2(Object house_img_2) {
            this.house_img_2 = house_img_2;
        }

        public String getHul_no() {
            return hul_no;
        }

        public void setHul_no(String hul_no) {
            this.hul_no = hul_no;
        }

        public String getHouse_no() {
            return house_no;
        }

        public void setHouse_no(String house_no) {
            this.house_no = house_no;
        }

        public Object getHouse_img_3() {
            return house_img_3;
        }

        public void setHouse_img_3(Object house_img_3) {
            this.house_img_3 = house_img_3;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        /**
         * Unlike createdate, which is a String, this date is an Object, so the two dates cannot be
         * handled the same way without checking the type.
         */
        public Object getHandle_date() {
            return handle_date;
        }

        public void setHandle_date(Object handle_date) {
            this.handle_date = handle_date;
        }

        public Object getHandle_usercode() {
            return handle_usercode;
        }

        public void setHandle_usercode(Object handle_usercode) {
            this.handle_usercode = handle_usercode;
        }

        public Object getHandle_descs() {
            return handle_descs;
        }

        public void setHandle_descs(Object handle_descs) {
            this.handle_descs = handle_descs;
        }

        public Object getRole() {
            return role;
        }

        public void setRole(Object role) {
            this.role = role;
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

        public String getCom_name() {
            return com_name;
        }

        public void setCom_name(String com_name) {
            this.com_name = com_name;
        }
    }
}
