/*
 * Holds one community from the name search: location text plus two codes. Each accessor stores and
 * returns its value unchanged, with no checks.
 */
package com.galvora.athome100.model.property;

/**
 * One community from the name search. The list row shows province/city/area/com_name.
 */
public class CommunityInfo {

    private String province;
    private String city;
    /**
     * A third location level, kept as text like province and city.
     */
    private String area;
    private String com_name;
    /**
     * Both codes are kept as text, so any leading zeros survive.
     */
    private String com_code;
    private String pro_code;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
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
}
