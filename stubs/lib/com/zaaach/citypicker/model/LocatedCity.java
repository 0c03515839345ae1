// Stand-in for com.zaaach.citypicker (model.LocatedCity): written from this project's calls; the
// library is not served by any registry. The city the device is in, shown first in the picker.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
