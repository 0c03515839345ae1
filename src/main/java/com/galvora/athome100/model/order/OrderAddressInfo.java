package com.galvora.athome100.model.order;

import java.io.Serializable;

/**
 * One delivery address of the user. Serializable because the list travels as an Intent extra.
 */
public class OrderAddressInfo implements Serializable {

    private int rowsid;
    private String cus_name;
    private String cus_tel;
    private String cus_address;
    /**
     * 1 = can be delivered to for this order; any other value shows the address as unavailable.
     */
    private int is_canuse;

    public int getRowsid() {
        return rowsid;
    }

    public void setRowsid(int rowsid) {
        this.rowsid = rowsid;
    }

    public String getCus_name() {
        return cus_name;
    }

    public void setCus_name(String cus_name) {
        this.cus_name = cus_name;
    }

    public String getCus_tel() {
        return cus_tel;
    }

    public void setCus_tel(String cus_tel) {
        this.cus_tel = cus_tel;
    }

    public String getCus_address() {
        return cus_address;
    }

    public void setCus_address(String cus_address) {
        this.cus_address = cus_address;
    }

    public int getIs_canuse() {
        return is_canuse;
    }

    public void setIs_canuse(int is_canuse) {
        this.is_canuse = is_canuse;
    }
}
