package com.galvora.athome100.model.property;

/**
 * One property notice; value is the text shown in the ticker.
 */
public class PropertyNotifyInfo {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
