package com.galvora.athome100.model.help;

/**
 * One person who joined a carpool mission, with the number of seats taken.
 */
public class CustomBean {

    private String get_name;
    private String get_phone;
    private int cnt;

    public String getGet_name() {
        return get_name;
    }

    public void setGet_name(String get_name) {
        this.get_name = get_name;
    }

    public String getGet_phone() {
        return get_phone;
    }

    public void setGet_phone(String get_phone) {
        this.get_phone = get_phone;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }
}
