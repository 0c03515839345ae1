// Stand-in for com.zaaach.citypicker (CityPicker): written from this project's calls; the library is
// not served by any registry. A dialog listing the located city (with a "relocate" row) and the hot
// cities; a tap on a city calls onPick with it and closes the dialog.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the located city, a relocate row and the hot cities are listed here; the library's picker
 * also lists every city with an index bar and a search box, which this stub does not build.
 */
public class CityPicker {

    /** locateComplete state meaning the location succeeded. */
    private static final int LOCATE_SUCCESS = 132;
    private static final String TAG = "CityPicker";
    private static CityPicker instance;

    private FragmentManager mFragmentManager;
    private boolean mAnimation;
    private LocatedCity mLocatedCity;
    private List<HotCity> mHotCities = new ArrayList<>();
    private OnPickListener mOnPickListener;
    private PickerDialog mDialog;

    public static CityPicker getInstance() {
        if (instance == null) {
            instance = new CityPicker();
        }
        return instance;
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        mAnimation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        mLocatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        mHotCities = hotCities == null ? new ArrayList<HotCity>() : hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
        return this;
    }

    public void show() {
        mDialog = new PickerDialog();
        mDialog.show(mFragmentManager, TAG);
    }

    /** Answer to onLocate: shows the new located city, or a failure when state is not success. */
    public void locateComplete(LocatedCity city, int state) {
        if (state == LOCATE_SUCCESS) {
            mLocatedCity = city;
        }
        if (mDialog != null && mDialog.locatedView != null) {
            mDialog.showLocated(state == LOCATE_SUCCESS ? null : "定位失败");
        }
    }

    public static class PickerDialog extends DialogFragment {

        TextView locatedView;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final CityPicker picker = getInstance();
            Dialog dialog = new Dialog(getActivity());
            LinearLayout list = new LinearLayout(getActivity());
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);

            list.addView(header("当前定位"));
            locatedView = row(list, "");
            locatedView.setOnClickListener(v -> {
                if (picker.mLocatedCity != null) {
                    pick(0, picker.mLocatedCity);
                }
            });
            showLocated(null);
            row(list, "重新定位").setOnClickListener(v -> {
                showLocated("正在定位...");
                if (picker.mOnPickListener != null) {
                    picker.mOnPickListener.onLocate();
                }
            });

            list.addView(header("热门城市"));
            for (int i = 0; i < picker.mHotCities.size(); i++) {
                final int position = i + 1;
                final HotCity city = picker.mHotCities.get(i);
                row(list, city.getName()).setOnClickListener(v -> pick(position, city));
            }

            ScrollView scroll = new ScrollView(getActivity());
            scroll.addView(list);
            dialog.setContentView(scroll);
            if (picker.mAnimation && dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
            }
            return dialog;
        }

        @Override
        public void onDestroyView() {
            locatedView = null;
            super.onDestroyView();
        }

        void showLocated(String status) {
            LocatedCity city = getInstance().mLocatedCity;
            locatedView.setText(status != null ? status : city != null ? city.getName() : "未定位");
        }

        private void pick(int position, City city) {
            dismissAllowingStateLoss();
            if (getInstance().mOnPickListener != null) {
                getInstance().mOnPickListener.onPick(position, city);
            }
        }

        private TextView header(String text) {
            TextView tv = row(null, text);
            tv.setTextColor(Color.GRAY);
            tv.setBackgroundColor(0xFFF2F2F2);
            return tv;
        }

        private TextView row(LinearLayout parent, String text) {
            TextView tv = new TextView(getActivity());
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(Color.BLACK);
            tv.setText(text);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (parent != null) {
                parent.addView(tv);
            }
            return tv;
        }
    }
}
