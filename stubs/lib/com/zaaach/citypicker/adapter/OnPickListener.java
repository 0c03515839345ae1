// Stand-in for com.zaaach.citypicker (adapter.OnPickListener): written from this project's calls; the
// library is not served by any registry.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    /** position: 0 for the located city, 1.. for the hot cities in order. */
    void onPick(int position, City data);

    /** The user asked to locate again; answer with CityPicker.locateComplete. */
    void onLocate();
}
