package com.galvora.athome100.model.property;

/**
 * One building or one house of a community. The code of a building is sent as the parent
 * code to list its houses.
 */
public class FloorInfo {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
