/*
 * Lets a user publish a shared-trip request, either as a passenger or as a driver (the two tabs),
 * by collecting a destination, price, departure time and head count and sending them in one API
 * call. initData2 reads the user's profile from shared preferences, builds the day/hour/minute
 * picker and adds the role tabs. The picker fills day, hours and min, and the tabs set role. The
 * submit click checks the inputs in a fixed order and calls doPublicPeers, whose callback opens
 * the payment-success screen when the result code is 200.
 */
package com.galvora.athome100.module.help.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.help.PeerSkuInfo;
import com.galvora.athome100.module.order.OrderPaySuccessActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.PeersDialog;
import com.galvora.athome100.widget.pickerview.OptionsPickerView;
import com.galvora.athome100.widget.pickerview.bean.PickerViewData;
import com.galvora.athome100.widget.pickerview.bean.TimeBean;
import com.galvora.athome100.widget.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 结伴出行页面
 */
public class PeersActivity extends BaseActivity implements TabLayout.OnTabSelectedListener{
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tl_peers_type)
    TabLayout tlPeersType;
    @BindView(R.id.ed_destination)
    EditText edDestination;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time_selecter)
    RelativeLayout rlTimeSelecter;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_customer)
    RelativeLayout rlCustomer;
    @BindView(R.id.ed_require)
    EditText edRequire;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_payment_hint)
    TextView tvPaymentHint;
    @BindView(R.id.ed_price)
    EditText edPrice;
    /**
     * Set only by the picker's select listener: day holds the picker's day label, hours and min
     * hold the numbers with their unit characters stripped. day stays null until a time has been
     * picked.
     */
    private String day;
    private String hours;
    private String min;


    private String destination;
    private String require;
    private String pregnancy;
    private String comcode;
    private int role = 0;//角色  0 乘客  1  车主
    private String sex;
    private String userid;
    private String username;
    private String phone;
    private String imgurl;
    private String price;

    private int cnt;
    private int cnt_person;
    private int cnt_child;
    private int cnt_baby;
    /**
     * Passenger counts and pregnancy flag. It starts as one adult with no children or babies, and
     * the PeersDialog submit button replaces it.
     */
    private PeerSkuInfo info;
    private int date;//出行时间（0 今天   1   明天   2   后天）

    OptionsPickerView pickerView;

    /**
     * Three parallel levels for the picker, each indexed first by day position.
     * options2Items.get(d) lists the hours for day d, and options3Items.get(d).get(h) lists the
     * minutes for hour h of that day, so all three must keep the same day order.
     */
    private ArrayList<TimeBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<IPickerViewData>>> options3Items = new ArrayList<>();
    private PeersDialog mDialog;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        username = SharedPreferencesUtil.getString(this, "user_name", "");
        phone = SharedPreferencesUtil.getString(this, "user_phone", "");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        imgurl = SharedPreferencesUtil.getString(this, "img_url", "");
        // Default sent when the passenger data marks no pregnancy; submit overwrites it only in
        // the passenger role.
        pregnancy = "否";
        if (TextUtils.isEmpty(imgurl)){
            imgurl = "https://bj.bcebos.com/v1/project-file/ath_home_img/user.png";
        }
        sex = SharedPreferencesUtil.getString(this,"user_sex","");
        info = new PeerSkuInfo();
        info.setIspregnancy(false);
        info.setAdultnum(1);
        info.setChildnum(0);
        info.setBabynum(0);
        initTimePicker();
        List<String> list = new ArrayList<>();
        list.add("乘客");
        list.add("车主");
        // The listener is registered before the tabs are added, so the automatic selection of the
        // first added tab reaches onTabSelected and sets up the passenger layout.
        tlPeersType.addOnTabSelectedListener(this);
        // Tab positions follow this list order, which onTabSelected maps to role 0 and role 1.
        initType(list);
    }

    private void initType(List<String> tab_types) {
        for (String tab_type : tab_types) {
            tlPeersType.addTab(tlPeersType.newTab().setText(tab_type).setTag(tab_type));
        }
    }

    private void initTimePicker() {
        pickerView = new OptionsPickerView<>(this);
        // After 23:55 no slot is left today, so the day list starts at tomorrow.
        boolean todayOpen = currentHour() < 23 || currentMin() <= 55;
        if (todayOpen) {
            options1Items.add(new TimeBean("今天"));
        }
        options1Items.add(new TimeBean("明天"));
        options1Items.add(new TimeBean("后天"));

        // Today's hour and minute lists are built from the current clock, while tomorrow and the
        // day after get the full 24-hour range.
        ArrayList<String> options2Items_01 = getTodayHourData();
        ArrayList<String> options2Items_02 = getHourData();
        ArrayList<String> options2Items_03 = getHourData();
        if (todayOpen) {
            options2Items.add(options2Items_01);
        }
        options2Items.add(options2Items_02);
        options2Items.add(options2Items_03);

        ArrayList<ArrayList<IPickerViewData>> options3Items_01 = new ArrayList<>();
        ArrayList<ArrayList<IPickerViewData>> options3Items_02 = new ArrayList<>();
        ArrayList<ArrayList<IPickerViewData>> options3Items_03 = new ArrayList<>();
        options3Items_01 = getmD2();
        options3Items_02 = getmD();
        options3Items_03 = getmD();
        if (todayOpen) {
            options3Items.add(options3Items_01);
        }
        options3Items.add(options3Items_02);
        options3Items.add(options3Items_03);

        // The linkage flag makes the hour and minute wheels follow the chosen day and hour through
        // the nested lists.
        pickerView.setPicker(options1Items, options2Items, options3Items, true);
        pickerView.setTitle(" ");
        pickerView.setCyclic(false, false, false);
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.setOnoptionsSelectListener((int options1, int options2, int options3) -> {
            day = options1Items.get(options1).getPickerViewText();
            // options2Items is indexed by options1 as well, because today's hour list can be
            // shorter than a full day's.
            hours = options2Items.get(options1).get(options2).replace("时", "");
            min = options3Items.get(options1).get(options2).get(options3).getPickerViewText().replace("分","");
            String tx = options1Items.get(options1).getPickerViewText()
                    + options2Items.get(options1).get(options2)
                    + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
            tvTime.setText(tx);
        });
    }

    /**
     * Lists hours from now to 23. Past minute 55 the current hour has no five-minute slot left, so
     * the list starts at the next hour; for example 14:57 yields 15 to 23, which is 9 entries.
     */
    private ArrayList<String> getTodayHourData() {
        int min = currentMin();
        int hour = currentHour();
        if (hour < 23) {
            if (min > 55) {
                hour = hour + 1;
            }
        }
        ArrayList<String> options_01 = new ArrayList<>();
        for (int i = hour; i < 24; i++) {
            if (i < 10) {
                options_01.add("0" + i + "时");
            } else {
                options_01.add(i + "时");
            }
        }
        return options_01;
    }

    private ArrayList<String> getHourData() {
        ArrayList<String> options_01 = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                options_01.add("0" + i + "时");
            } else {
                options_01.add(i + "时");
            }
        }
        return options_01;
    }

    /**
     * Twelve slots, one every 5 minutes, labeled 00 and then 5 up to 55.
     */
    private ArrayList<IPickerViewData> getMinData() {
        ArrayList<IPickerViewData> options = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            if (i == 0) {
                options.add(new PickerViewData("00" + "分"));
            } else {
                options.add(new PickerViewData(i * 5 + "分"));
            }
        }
        return options;
    }

    /**
     * One full minute list per hour, 24 in all, matching getHourData.
     */
    private ArrayList<ArrayList<IPickerViewData>> getmD() {
        ArrayList<ArrayList<IPickerViewData>> mData = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            mData.add(getMinData());
        }
        return mData;
    }

    /**
     * Builds one minute list per hour for today. It uses the same next-hour shift as
     * getTodayHourData, so dataCnt equals the length of that hour list (14:20 gives 24 - 14 = 10).
     * Only the first hour uses the trimmed minute list; the later hours are full.
     */
    private ArrayList<ArrayList<IPickerViewData>> getmD2() {
        int hour = currentHour();
        int min = currentMin();
        if (hour < 23 && min > 55) {
            hour = hour + 1;
        }
        int dataCnt = 24 - hour;
        ArrayList<ArrayList<IPickerViewData>> mData = new ArrayList<>();
        for (int i = 0; i < dataCnt; i++) {
            if (i == 0) {
                mData.add(getTodyMinData());
            } else {
                mData.add(getMinData());
            }
        }
        return mData;
    }

    /**
     * Picks the first slot index so that today's first hour offers only slots after the current
     * minute. The minute range maps to a start slot: 0-5 gives index 2 (10), 6-15 gives 3, 16-25
     * gives 5, 26-35 gives 7, 36-45 gives 9 and 46-55 gives 11. For example, at 14:20 minCount is
     * 5, so the list runs 25, 30 and so on to 55. Above 55 it stays at 2, which applies to the
     * next hour because getmD2 has moved on.
     */
    private ArrayList<IPickerViewData> getTodyMinData() {
        int min = currentMin();
        int minCount = 2;
        if (min > 35 && min <= 45) {
            minCount = 9;
        } else if (min > 45 && min <= 55) {
            minCount = 11;
        } else if (min <= 55 && min > 5) {
            if (min > 5 && min <= 15) {
                minCount = 3;
            } else if (min > 15 && min <= 25) {
                minCount = 5;
            } else if (min > 25 && min <= 35) {
                minCount = 7;
            } else {
                minCount = 0;
            }
        }
        if (currentHour() > 23 && min > 35) {
            minCount = 5;
        }
        ArrayList<IPickerViewData> options = new ArrayList<>();
        for (int i = minCount; i < 12; i++) {
            if (i == 0) {
                options.add(new PickerViewData("00" + "分"));
            } else {
                options.add(new PickerViewData(i * 5 + "分"));
            }
        }
        return options;
    }

    private int currentMin() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }
    private int currentHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open time picker first, so the key does not leave the page while the
        // picker is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK && pickerView.isShowing()) {
            pickerView.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts this screen and then runs the app's screen-transition animation on the caller.
     */
    public static void show(Activity activity){
        activity.startActivity(new Intent(activity, PeersActivity.class));
        UIUtils.startAnim(activity);
    }
    @OnClick({R.id.ll_back, R.id.rl_time_selecter, R.id.rl_customer, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_time_selecter:
                pickerView.show();
                break;
            case R.id.rl_customer:
                initPeersSku();
                break;
            case R.id.btn_submit:
                // The checks run in this order: destination, then price, then that a time was
                // chosen. The first empty field stops the submit with a toast, and nothing is
                // sent.
                require = edRequire.getText().toString().trim();
                if (!TextUtils.isEmpty(edDestination.getText().toString().trim())){
                    destination = edDestination.getText().toString().trim();
                    if (!TextUtils.isEmpty(edPrice.getText().toString().trim())){
                        price = edPrice.getText().toString().trim();
                        // The prompt text still showing means the picker listener never ran, and
                        // day would then be null.
                        if (!tvTime.getText().toString().trim().equals("出发时间")){
                            switch (day){
                                case "今天":
                                    date = 0;
                                    break;
                                case "明天":
                                    date = 1;
                                    break;
                                case "后天":
                                    date = 2;
                                    break;
                            }
                            // A passenger sends the dialog's counts, where the total must be at
                            // least 1. A driver sends the typed seat count as cnt with all three
                            // per-type counts set to zero, and pregnancy is passed through
                            // unchanged.
                            switch (role){
                                case 0:
                                    if (info.isIspregnancy()){
                                        pregnancy = "是";
                                    }else {
                                        pregnancy = "否";
                                    }
                                    cnt = info.getAdultnum()+info.getChildnum()+info.getBabynum();
                                    cnt_person = info.getAdultnum();
                                    cnt_child = info.getChildnum();
                                    cnt_baby = info.getBabynum();
                                    if (cnt>=1){
                                        doPublicPeers("100000","YOUR_APP_KEY",userid,username,phone,destination,cnt,comcode,
                                                "100100",role,cnt_person,cnt_child,cnt_baby,require,pregnancy,date,hours,min,sex);
                                    }else {
                                        ToastUtils.showToast("请选择人数");
                                    }
                                    break;
                                case 1:
                                    // 车主
                                    if (!TextUtils.isEmpty(edNum.getText().toString().trim())){
                                        try {
                                            // Non-numeric input, or input too large for an int,
                                            // ends the submit here with a toast.
                                            cnt = Integer.valueOf(edNum.getText().toString().trim());
                                        } catch (NumberFormatException e) {
                                            ToastUtils.showToast("请输入正确的人数");
                                            return;
                                        }
                                        cnt_person = 0;
                                        cnt_child = 0;
                                        cnt_baby = 0;
                                        doPublicPeers("100000","YOUR_APP_KEY",userid,username,phone,destination,cnt,comcode,
                                                "100100",role,cnt_person,cnt_child,cnt_baby,require,pregnancy,date,hours,min,sex);
                                    } else {
                                        ToastUtils.showToast("请填写乘车人数");
                                    }
                                    break;
                            }

                        }else {
                            ToastUtils.showToast("请选择时间");
                        }
                    }else {
                        ToastUtils.showToast("请填写费用");
                    }
                }else {
                    ToastUtils.showToast("请填写目的地");
                }
                break;
        }
    }

    /**
     * Sends every value as one request. imgurl and the price field's text are read from the
     * activity rather than passed in. On code 200 the callback records pay_type "0", opens the
     * payment-success screen and closes this one. On 500 it shows the server message, and any
     * other code gets no reaction.
     */
    private void doPublicPeers(String wxcode, String token, String userId, String userName, String phone, String destination,
                               int cnt, String comcode, String productCode, int role, int cntPerson, int cntChild,
                               int cntBaby, String require, String pregnanty, int date, String hours, String min,String sex) {
        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    SharedPreferencesUtil.putString(this,"pay_type","0");
                    OrderPaySuccessActivity.show(this);
                    finish();
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.doPublicPeers(new MyObserver<BaseHttpResult>(this, listener),
                wxcode, token, userId, userName, phone, destination, cnt, comcode, productCode, role, cntPerson, cntChild, cntBaby,
                require,pregnanty,date,hours,min,imgurl,edPrice.getText().toString(),sex);
    }

    /**
     * A new dialog is built on every click, seeded with the current info. The count and pregnancy
     * buttons edit state held through PeersDialog's static methods (the first argument follows
     * adult, child, baby as 0, 1, 2, and the second is 1 for add and 0 for reduce). Only the
     * submit button copies that state back into info and the head-count label, so cancel leaves
     * info as it was.
     */
    private void initPeersSku() {
        mDialog = new PeersDialog(this, info);
        mDialog.setOnclick(view -> {
            switch (view.getId()) {
                case R.id.ll_cancel:
                    mDialog.dismiss();
                    break;
                case R.id.ll_submit:
                    info = PeersDialog.getPeerSkuinfo();
                    tvNum.setText(info.getAdultnum() + info.getChildnum() + info.getBabynum() + " 人");
                    mDialog.dismiss();
                    break;
                case R.id.ll_adult_add:
                    PeersDialog.changeNum(0, 1);
                    break;
                case R.id.ll_adult_reduce:
                    PeersDialog.changeNum(0, 0);
                    break;
                case R.id.ll_child_add:
                    PeersDialog.changeNum(1, 1);
                    break;
                case R.id.ll_child_reduce:
                    PeersDialog.changeNum(1, 0);
                    break;
                case R.id.ll_baby_add:
                    PeersDialog.changeNum(2, 1);
                    break;
                case R.id.ll_baby_reduce:
                    PeersDialog.changeNum(2, 0);
                    break;
                case R.id.iv_isppregnancy:
                    PeersDialog.isPregent();
                    break;
                default:
                    break;
            }
        });
        mDialog.show();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switches role and swaps the visible input: the passenger head-count row or the driver
        // seat field, along with the fee label.
        switch (tab.getPosition()){
            case 0:
                role = 0;
                rlCustomer.setVisibility(View.VISIBLE);
                llDriver.setVisibility(View.GONE);
                tvPaymentHint.setText("出行费用");
                break;
            case 1:
                role = 1;
                llDriver.setVisibility(View.VISIBLE);
                rlCustomer.setVisibility(View.GONE);
                tvPaymentHint.setText("乘坐费用");
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_peers;
    }
}
