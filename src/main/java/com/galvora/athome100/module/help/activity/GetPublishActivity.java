/*
 * Builds and submits an errand order: the user picks one of four task types and a time slot, then
 * fills in content, address, fee, name and phone, and the order goes to the server through
 * ApiMethods.doSubmitHelp. initData2 reads the stored user profile, puts the text passed by show
 * into the content field, builds the three-level day/hour/minute picker and sets up the type tags.
 * The picker listener and the tag listener write the shared fields day, hours, min and type, which
 * onViewClicked and doSubmitOrder read later, so the user must pick a time before submitting.
 * After a code 200 response the activity opens either the payment-success page or the payment
 * page, then finishes.
 */
package com.galvora.athome100.module.help.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.galvora.athome100.model.order.OrderInfo;
import com.galvora.athome100.module.order.OrderPayActivity;
import com.galvora.athome100.module.order.OrderPaySuccessActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.pickerview.OptionsPickerView;
import com.galvora.athome100.widget.pickerview.bean.PickerViewData;
import com.galvora.athome100.widget.pickerview.bean.TimeBean;
import com.galvora.athome100.widget.pickerview.model.IPickerViewData;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * ====================================
 * 描    述：帮我取派页面
 * ====================================
 */

public class GetPublishActivity extends BaseActivity {
    /**
     * Created once in initTimePicker during initData2; the time-row click and onKeyDown both call
     * it and rely on it being non-null by then.
     */
    OptionsPickerView timePicker;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_payment)
    EditText edPayment;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_selecter)
    LinearLayout llTimeSelecter;
    @BindView(R.id.id_flowlayout_type)
    TagFlowLayout idFlowlayoutType;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.rl_payment_pre)
    RelativeLayout rlPaymentPre;
    /**
     * Tag labels in display order; doSubmitOrder maps each label by its text to a server code from
     * "1" to "4".
     */
    private List<String> array_type = new ArrayList<>();
    /**
     * Picker data indexed by day position: options2Items.get(d) and options3Items.get(d) belong to
     * options1Items.get(d), so all three lists must add or skip today together.
     */
    private ArrayList<TimeBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<IPickerViewData>>> options3Items = new ArrayList<>();
    private String userid, sex, comcode, imgurl;
    /**
     * Current type label. It starts as the first label so that tag is preselected, and the tag
     * listener replaces it.
     */
    private String type = "帮我取";
    /**
     * Parts of the chosen time, written only by the picker listener; day stays empty until a slot
     * is picked.
     */
    private String day = "", hours = "", min = "";
    /**
     * Day offset sent to the server, 0, 1 or 2, derived from day in doSubmitOrder.
     */
    private int date;
    /**
     * Fee text read at submit. It is kept as a field because the response listener compares it
     * with "0" to choose the next page.
     */
    private String money;
    private String ordercode, username, phone;
    private String content;
    /**
     * Advance amount, required only for the buy type and sent as an empty string for the other
     * types.
     */
    private String prePay;
    @BindView(R.id.ed_payment_pre)
    EditText edPaymentPre;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_publish;
    }

    /**
     * Each profile value defaults to an empty string when absent. Only the avatar URL gets a
     * fallback image, so doSubmitOrder never sends an empty image link.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        userid = SharedPreferencesUtil.getString(GetPublishActivity.this, "user_id", "");
        sex = SharedPreferencesUtil.getString(GetPublishActivity.this, "user_sex", "");
        comcode = SharedPreferencesUtil.getString(GetPublishActivity.this, "com_code", "");
        imgurl = SharedPreferencesUtil.getString(GetPublishActivity.this, "img_url", "");
        if (TextUtils.isEmpty(imgurl)) {
            imgurl = "https://bj.bcebos.com/v1/project-file/ath_home_img/user.png";
        }
        content = getIntent().getStringExtra("content");
        edContent.setText(content);

        initTimePicker();
        array_type.add("帮我取");
        array_type.add("帮我买");
        array_type.add("帮我送");
        array_type.add("其他");
        initType(array_type);

    }

    /**
     * Installs the tag adapter, preselects the tag whose text equals type and marks that tag
     * non-clickable. On each tap the listener makes every other tag clickable and the tapped one
     * non-clickable, then updates type. It shows the advance-payment row only for the second
     * label, the only type whose submit asks for that amount.
     */
    private void initType(List<String> dataList) {
        final List<String> list = dataList;
        idFlowlayoutType.setAdapter(initAdapter(list, idFlowlayoutType, type));
        TagAdapter tagAdapter = idFlowlayoutType.getAdapter();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(type)){
                tagAdapter.setSelectedList(i);
                idFlowlayoutType.getChildAt(i).setClickable(false);
            }
        }
        idFlowlayoutType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                for (int i =0;i<parent.getChildCount();i++){
                    if (i!=position){
                        parent.getChildAt(i).setClickable(true);
                    }else {
                        parent.getChildAt(i).setClickable(false);
                    }
                }
                type = list.get(position);
                if (type.equals("帮我买")) {
                    rlPaymentPre.setVisibility(View.VISIBLE);
                } else {
                    rlPaymentPre.setVisibility(View.GONE);
                }
                return true;
            }
        });
    }


    /**
     * Each tag is a TextView inflated from the item layout against the flow layout for its layout
     * parameters, but not attached to it, and labelled with the list entry at that position.
     */
    private TagAdapter initAdapter(final List<String> datas, TagFlowLayout idFlowlayoutType, final String type) {
        final LayoutInflater mInflater = LayoutInflater.from(GetPublishActivity.this);
        final TagAdapter tagAdapter = new TagAdapter(datas) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_flowlayout_item, idFlowlayoutType, false);
                tv.setText(datas.get(position));
                return tv;
            }

        };
        return tagAdapter;
    }

    private void initTimePicker() {
        // The three levels must line up. options2Items[d] holds one label per hour, and
        // options3Items[d] holds one minute list per entry of options2Items[d]. Only today is
        // trimmed to the current time.
        timePicker = new OptionsPickerView(this);
        // After 23:55 no slot is left today, so the day list starts at tomorrow.
        boolean todayOpen = currentHour() < 23 || currentMin() <= 55;
        // Example: at 23:50 todayOpen is true and today offers only 23时 with 55分; at 23:56 it is
        // false and the day list starts at tomorrow.
        if (todayOpen) {
            options1Items.add(new TimeBean("今天"));
        }
        options1Items.add(new TimeBean("明天"));
        options1Items.add(new TimeBean("后天"));
        final ArrayList<String> todayHourData = getTodayHourData();
        final ArrayList<String> tomorrowHourData = getHourData();
        final ArrayList<String> houtianHourData = getHourData();
        if (todayOpen) {
            options2Items.add(todayHourData);
        }
        options2Items.add(tomorrowHourData);
        options2Items.add(houtianHourData);
        ArrayList<IPickerViewData> todyMinData = new ArrayList<>();
        ArrayList<IPickerViewData> tomorrowMinData = new ArrayList<>();
        ArrayList<IPickerViewData> hotianMinData = new ArrayList<>();
        // min1 holds one minute list per hour in todayHourData, 24 minus the start hour, so the
        // indices line up; min2 and min3 hold 24 lists each, matching getHourData.
        final ArrayList<ArrayList<IPickerViewData>> min1 = getmD2();
        final ArrayList<ArrayList<IPickerViewData>> min2 = getmD();
        final ArrayList<ArrayList<IPickerViewData>> min3 = getmD();
        if (todayOpen) {
            options3Items.add(min1);
        }
        options3Items.add(min2);
        options3Items.add(min3);
        timePicker.setPicker(options1Items, options2Items, options3Items, true);
        timePicker.setTitle(" ");
        timePicker.setCyclic(false, false, false);
        // The default 0,0,0 is the earliest slot of the first day offered.
        timePicker.setSelectOptions(0, 0, 0);//默认选中项
        timePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // Example: choosing 明天, 09时 and 5分 gives day 明天, hours 09 and min 5, because
                // minute labels have no leading zero except 00分. The time row then shows 明天09时5分.
                day = options1Items.get(options1).getPickerViewText();
                hours = options2Items.get(options1).get(options2).replace("时", "");
                min = options3Items.get(options1).get(options2).get(options3).getPickerViewText().replace("分", "");
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                tvTime.setText(tx);
            }


        });

    }

    /**
     * Lists today's remaining hours, from the start hour to 23, zero-padded to two digits with the
     * hour suffix. After minute 55 the current hour is skipped: at 14:58 the list runs from 15时 to
     * 23时 (9 entries), and at 09:10 it runs from 09时 to 23时 (15 entries). getmD2 applies the same
     * rule so the hour and minute levels stay the same length.
     */
    private ArrayList<String> getTodayHourData() {
        int currentHour = currentHour();
        if (currentHour < 23 && currentMin() > 55) {
            currentHour = currentHour + 1;
        }
        ArrayList<String> todyMinData = new ArrayList<>();
        for (int i = currentHour; i < 24; i++) {
            if (i < 10) {
                todyMinData.add("0" + i + "时");
            } else {
                todyMinData.add(i + "时");
            }
        }
        return todyMinData;
    }

    /**
     * A full day of 24 hour labels, 00时 to 23时, used for tomorrow and the day after.
     */
    private ArrayList<String> getHourData() {
        ArrayList<String> todyMinData = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                todyMinData.add("0" + i + "时");
            } else {
                todyMinData.add(i + "时");
            }
        }
        return todyMinData;
    }

    /**
     * Twelve 5-minute labels: 00分, then 5分, 10分 and so on up to 55分; only zero is padded.
     */
    private ArrayList<IPickerViewData> getMinData() {
        ArrayList<IPickerViewData> hotianMinData = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            if (i == 0) {
                hotianMinData.add(new PickerViewData("00分"));
            } else {
                hotianMinData.add(new PickerViewData(i * 5 + "分"));
            }
        }
        return hotianMinData;
    }

    /**
     * One fresh minute list per hour, 24 in all, matching the length of getHourData.
     */
    private ArrayList<ArrayList<IPickerViewData>> getmD() {
        ArrayList<ArrayList<IPickerViewData>> tomorrowmin = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            tomorrowmin.add(getMinData());
        }
        return tomorrowmin;
    }

    /**
     * Counts today's hours with the same start-hour rule as getTodayHourData. At 14:20 that gives
     * 24 − 14 = 10 lists, for 14时 to 23时. Only the first list is trimmed by getTodyMinData; the
     * later hours get all twelve steps.
     */
    private ArrayList<ArrayList<IPickerViewData>> getmD2() {
        int currentHour = currentHour();
        if (currentHour < 23 && currentMin() > 55) {
            currentHour = currentHour + 1;
        }
        int i = 24 - currentHour;
        ArrayList<ArrayList<IPickerViewData>> mind = new ArrayList<>();
        for (int j = 0; j < i; j++) {
            if (j == 0) {
                mind.add(getTodyMinData());
            } else {
                mind.add(getMinData());
            }
        }
        return mind;
    }

    /**
     * Worked values: at minute 3 the list starts at 10分, at minute 20 it starts at 25分 (5 × 5), at
     * minute 40 at 45分, and at minute 50 only 55分 remains. At minute 58 it also starts at 10分,
     * which then belongs to the next hour, because getTodayHourData has moved the start hour
     * forward.
     */
    private ArrayList<IPickerViewData> getTodyMinData() {
        int currentMin = currentMin();
        // index of the first selectable 5-minute step for the current hour
        int modifyMin = 2;
        if (currentMin > 35 && currentMin <= 45) {
            modifyMin = 9;
        } else if (currentMin > 45 && currentMin <= 55) {
            modifyMin = 11;
        } else if (currentMin <= 55 && currentMin > 5) {
            if (currentMin > 5 && currentMin <= 15) {
                modifyMin = 3;
            } else if (currentMin > 15 && currentMin <= 25) {
                modifyMin = 5;
            } else if (currentMin > 25 && currentMin <= 35) {
                modifyMin = 7;
            } else {
                modifyMin = 0;
            }
        }
        if (currentHour() > 23 && currentMin > 35) {
            modifyMin = 5;
        }
        ArrayList<IPickerViewData> todayMin = new ArrayList<>();
        for (int i = modifyMin; i < 12; i++) {
            if (i == 0) {
                todayMin.add(new PickerViewData("00分"));
            } else {
                todayMin.add(new PickerViewData(i * 5 + "分"));
            }
        }
        return todayMin;
    }

    /**
     * Minute of the hour, 0 to 59, read from the device clock in the default time zone on each
     * call.
     */
    private int currentMin() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * Hour in 24-hour form, 0 to 23.
     */
    private int currentHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Back first closes an open time picker and consumes the key; otherwise default handling
     * applies, which leaves the page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && timePicker.isShowing()) {
            timePicker.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts this page with the given text in the content extra, which initData2 puts into the
     * task description field, then runs UIUtils.startAnim on the calling activity.
     */
    public static void show(Activity activity, String content) {
        Intent intent = new Intent(activity, GetPublishActivity.class);
        intent.putExtra("content", content);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    /**
     * Submit checks the name, then the phone, then the advance amount for the buy type only, and
     * shows a toast for the first one that is empty; an empty fee becomes "0". Content, address
     * and time are checked afterwards inside doSubmitOrder. Only empty values are rejected: name
     * and phone are not trimmed, so whitespace passes.
     */
    @OnClick({R.id.ll_back, R.id.ll_time_selecter, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_time_selecter:
                timePicker.show();
                break;
            case R.id.btn_submit:
                money = edPayment.getText().toString();
                username = edName.getText().toString();
                phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(edPayment.getText().toString())) {
                    money = "0";
                }
                if (!TextUtils.isEmpty(username)) {
                    if (!TextUtils.isEmpty(phone)) {
                        if (type.equals("帮我买")) {
                            prePay = edPaymentPre.getText().toString().trim();
                            if (TextUtils.isEmpty(prePay)) {
                                ToastUtils.showToast("请填写预付金额");
                            } else {
                                // "100100", "100000" and "daojia100" fill the provincecode, wxcode
                                // and token parameters.
                                doSubmitOrder(userid, type, edAddress.getText().toString().trim(),
                                        edContent.getText().toString().trim(), money, username,
                                        phone, sex, comcode, "100100", "100000",
                                        "daojia100", day, hours, min, prePay);
                            }
                        } else {
                            // Reset so an amount typed while the buy type was selected is not sent
                            // for another type.
                            prePay = "";
                            doSubmitOrder(userid, type, edAddress.getText().toString().trim(),
                                    edContent.getText().toString().trim(), money, username,
                                    phone, sex, comcode, "100100", "100000",
                                    "daojia100", day, hours, min, prePay);
                        }

                    } else {
                        ToastUtils.showToast("请填写电话号码");
                    }
                } else {
                    ToastUtils.showToast("请填写姓名");
                }
                break;
        }

    }

    /**
     * Converts the day label to an offset of 0 to 2 and the type label to a code from "1" to "4".
     * It then rejects empty content or address, or a time row still showing its prompt, and only
     * after that posts the order. If day matches no label, date keeps its earlier value.
     */
    private void doSubmitOrder(String userid, String type, String address, String conent, String money, String username, String phone, String sex, String comcode, String provincecode, String wxcode, String token, String day, String hours, String min, String prepay) {
        switch (day) {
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

        // Reassigns only the parameter; the type field keeps its label, so the tags and any later
        // submit still see the label.
        switch (type) {
            case "帮我取":
                type = "1";
                break;
            case "帮我买":
                type = "2";
                break;
            case "帮我送":
                type = "3";
                break;
            case "其他":
                type = "4";
                break;
        }
        if (TextUtils.isEmpty(conent)) {
            ToastUtils.showToast("请填写任务描述");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请填写地址");
            return;
        }

        // Compares against the exact prompt text, which onOptionsSelect replaces once a slot is
        // picked.
        if (tvTime.getText().toString().trim().equals("点击设置任务时间")) {
            ToastUtils.showToast("请选择时间");
            return;
        }
        // Runs for each server result: code 200 reads the new order code and moves on, 500 shows
        // the server message and stays on the page, and any other code does nothing.
        ObserverOnNextListener<BaseHttpResult<DataBean>> listener = new ObserverOnNextListener<BaseHttpResult<DataBean>>() {
            @Override
            public void onNext(BaseHttpResult<DataBean> result) {
                int code = result.getCode();
                switch (code)
                {
                    case 200:
                        ordercode = result.getData().getOrder_code();
                        ToastUtils.showToast("发布成功");
                        if (money.equals("0")) {//0元单发布成功，跳到支付成功
                            SharedPreferencesUtil.putString(GetPublishActivity.this, "pay_type", "0");
                            OrderPaySuccessActivity.show(GetPublishActivity.this);
                            finish();
                        } else {
                            // Reached for any fee other than the exact text "0", for example
                            // "0.00". The payment page receives the server's price, a discount of
                            // "0", the new order code and mode 0.
                            String price = result.getData().getPrice();
                            OrderInfo.OrderObjBeanX.OrderObjBean orderObjBean = new OrderInfo.OrderObjBeanX.OrderObjBean();
                            orderObjBean.setPrice_real(price);
                            orderObjBean.setPrice_duce("0");
                            orderObjBean.setOrder_code(ordercode);
                            OrderPayActivity.show(GetPublishActivity.this, orderObjBean, 0);//正常单支付
                            finish();
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                }

            }
        };
        // hours and min are sent as the picked label text, for example "09" and "5", while the day
        // goes as the number date; the listener is wrapped in a ProgressObserver tied to this
        // activity.
        ApiMethods.doSubmitHelp(new ProgressObserver<BaseHttpResult<DataBean>>(this, listener), userid, type,
                address, conent, money, username, phone, sex, comcode, provincecode, wxcode, token,
                date, hours, min, prepay, imgurl);
    }

}
