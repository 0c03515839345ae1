/*
 * Holds a two-level structure: a category with its own service_name, and a rows list of services,
 * each with its own name, descs and image URL. Accessors store and return values unchanged.
 */
package com.galvora.athome100.model.property;

import java.util.List;

/**
 * A housekeeping category with its services in rows.
 */
public class HouseKeeperType {

    private String service_name;
    /**
     * Null until setRows is called. The lower-case element type is the nested class below.
     */
    private List<service> rows;

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public List<service> getRows() {
        return rows;
    }

    public void setRows(List<service> rows) {
        this.rows = rows;
    }

    public static class service {

        /**
         * Same field name as the category's, but a separate value on the nested type.
         */
        private String service_name;
        private String descs;
        /**
         * A single image URL per service, unlike the three fixed slots in other models.
         */
        private String img_url;

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
