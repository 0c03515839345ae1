/*
 * Fragment that inflates the fragment_store layout and holds no state of its own.
 */
package com.galvora.athome100.module.store.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvora.athome100.R;

public class StoreFragment extends Fragment {

    /**
     * Android recreates fragments through a public no-argument constructor.
     */
    public StoreFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_store, container, false);
    }
}
