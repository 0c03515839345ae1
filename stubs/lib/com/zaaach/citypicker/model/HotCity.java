// Stand-in for com.zaaach.citypicker (model.HotCity): written from this project's calls; the library is
// not served by any registry. A city offered in the picker's hot list.
package com.zaaach.citypicker.model;

public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
