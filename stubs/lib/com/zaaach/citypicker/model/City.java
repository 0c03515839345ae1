// Stand-in for com.zaaach.citypicker (model.City): written from this project's calls; the library is
// not served by any registry.
package com.zaaach.citypicker.model;

public class City {

    private final String name;
    private final String province;

    /** code (the city's weather code) is not used by the picker. */
    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }
}
