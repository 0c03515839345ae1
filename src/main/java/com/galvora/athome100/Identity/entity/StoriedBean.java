/*
 * Plain data holder for an int id and four string codes, each read and written through a getter
 * and setter with no checks. Unset fields keep Java's defaults, 0 for id and null for the strings.
 */
package com.galvora.athome100.Identity.entity;

public class StoriedBean  {

    private int id;
    private String pro_code;
    private String bul_no;
    private String com_code;
    private String wxcode;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBul_no() {
        return bul_no;
    }

    public void setBul_no(String bul_no) {
        this.bul_no = bul_no;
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
}
