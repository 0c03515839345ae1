/*
 * Mutable holder that pairs an int type with a String comcode, read and written through plain
 * getters and setters; fields left unset stay 0 and null.
 */
package com.galvora.athome100.utils.rxbus.event;

public class RefreshEvent {
    int type;
    String comcode;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getComcode() {
        return comcode;
    }

    public void setComcode(String comcode) {
        this.comcode = comcode;
    }
}
