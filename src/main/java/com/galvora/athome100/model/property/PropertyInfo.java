package com.galvora.athome100.model.property;

/**
 * The property information of a community; only its name is shown.
 */
public class PropertyInfo {

    private String com_name;

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }
}
