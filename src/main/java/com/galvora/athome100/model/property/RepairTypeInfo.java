package com.galvora.athome100.model.property;

/**
 * One repair type; value is its label.
 */
public class RepairTypeInfo {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
