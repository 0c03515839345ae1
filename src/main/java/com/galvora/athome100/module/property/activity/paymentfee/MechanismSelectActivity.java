/*
 * Lets the user pick the organisation that collects a water, electricity or gas fee in a chosen
 * city. The "title" extra is mapped to a fee type code, the saved province and city are read, and
 * the server is asked for the organisation names for that city and type, which then fill the list.
 * Picking a city in the CityPicker dialog changes the label and reloads the list for the new city
 * with the same type. Tapping a name passes it, the whole list and the type to
 * FeeAccountCreateActivity and closes this screen.
 */
package com.galvora.athome100.module.property.activity.paymentfee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/***
 * 选择费用缴纳机构
 */

public class MechanismSelectActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.rv_mechanism)
    RecyclerView rvMechanism;
    /**
     * Fee title from the launching intent. It decides the type and must be present, since equals
     * is called on it.
     */
    private String title;
    private String province;
    private String city;
    private MechanismAdapter mAdapter;
    /**
     * Names from the last response with code 200, replaced on every successful load.
     */
    private List<String> mechList;
    /**
     * Fee type code sent to the server: 100, 200 or 300 for the three known titles, and 0 when the
     * title matches none of them.
     */
    private int type;
    /**
     * Shortcut cities offered by the city picker, filled once in initData2.
     */
    private List<HotCity> hotCities;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mechanism_select;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东省", "101280101"));
        hotCities.add(new HotCity("深圳", "广东省", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江省", "101210101"));
        title = getIntent().getStringExtra("title");
        // Saved location, falling back to 福建省 and 福州市 when nothing is stored.
        province = SharedPreferencesUtil.getString(this, "province", "福建省");
        city = SharedPreferencesUtil.getString(this, "city", "福州市");
        if (title.equals("水费缴纳")) {
            type = 100;
        } else if (title.equals("电费缴纳")) {
            type = 200;
        } else if (title.equals("煤气缴纳")) {
            type = 300;
        }
        // The label starts with the saved city, and the first request uses that same name.
        tvLocation.setText(city);
        mAdapter = new MechanismAdapter();
        mAdapter.openLoadAnimation();
        rvMechanism.setLayoutManager(new MyContentLinearLayoutManager(this));
        rvMechanism.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvMechanism.setAdapter(mAdapter);
        initMechanism(city, type);
        // A tap passes the tapped name, the full current list and the type on. The screen then
        // finishes, so going back from the next screen skips this selector.
        rvMechanism.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                FeeAccountCreateActivity.show(MechanismSelectActivity.this, mAdapter.getData().get(position), mAdapter.getData(), type);
                finish();
            }
        });
    }

    /**
     * Sends the city name and type to the server. On code 200 the returned names replace the
     * adapter data. On 500 the message is toasted, and any other code changes nothing.
     */
    private void initMechanism(String cityName, int type) {
        ObserverOnNextListener<BaseHttpResult<List<String>>> listenner = baseHttpResult -> {
            switch (baseHttpResult.getCode()) {
                case 200:
                    mechList = baseHttpResult.getData();
                    mAdapter.setNewData(baseHttpResult.getData());
                    break;
                case 500:
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
            }
        };
        MyObserver myObserver = new MyObserver(this, listenner);
        ApiMethods.getMechList(myObserver, cityName, type, "daojia100");
    }

    /**
     * Starts the selector with the fee title as the "title" extra, which initData2 needs in order
     * to choose the type, then calls UIUtils.startAnim on the caller.
     */
    public static void show(Activity context, String title) {
        Intent intent = new Intent(context, MechanismSelectActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
        UIUtils.startAnim(context);
    }

    @OnClick({R.id.ll_back, R.id.ll_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_location:
                CityPicker.getInstance()
                        .setFragmentManager(getSupportFragmentManager())
                        .enableAnimation(true)
                        .setLocatedCity(new LocatedCity("福州", "福建", "101210101"))
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // A null pick changes nothing. Otherwise only province and the
                                // label change; the city field keeps the saved value, so onLocate
                                // still reports the saved city.
                                if (data != null) {
                                    province = data.getProvince();
                                    tvLocation.setText(data.getName());
                                    initMechanism(data.getName(), type);
                                }
                            }

                            // Answers the picker's locate request after 2000 ms with the saved
                            // city and the current province, which may come from an earlier pick.
                            @Override
                            public void onLocate() {
                                //开始定位，这里模拟一下定位
                                new Handler().postDelayed(() -> CityPicker.getInstance().locateComplete(new LocatedCity(city, province, "101280601"), 132), 2000);
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Binds each organisation name as plain text into tv_mechanism_name of layout_mechanism_item.
     */
    private class MechanismAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MechanismAdapter() {
            super(R.layout.layout_mechanism_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_mechanism_name, item);
        }
    }
}
