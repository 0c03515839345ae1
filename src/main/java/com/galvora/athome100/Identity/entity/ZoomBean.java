/*
 * Plain data holder for one community binding: nine text fields, each with a getter and setter
 * that store and return the value unchanged and run no checks, so a null stays null. Every field
 * is a String, the row id included, so code that needs a number must parse rowsid itself.
 */
package com.galvora.athome100.Identity.entity;

/**
 * One community the user is bound to, with the house in it.
 */
public class ZoomBean {

    /**
     * Row id of the binding, kept as text (stored in the "com_rows" preference).
     */
    private String rowsid;
    /**
     * None of these fields is checked or normalized here, so any of them can be null if it was
     * never set.
     */
    private String com_code;
    private String com_name;
    private String province;
    private String city;
    private String name;
    private String hul_no;
    private String house_no;
    /**
     * Role is free text; no set of allowed values is enforced by this class.
     */
    private String role;

    public String getRowsid() {
        return rowsid;
    }

    public void setRowsid(String rowsid) {
        this.rowsid = rowsid;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
