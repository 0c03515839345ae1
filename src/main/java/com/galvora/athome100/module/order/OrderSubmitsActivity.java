/*
 * Shows the confirmation step for an OrderInfo passed in the Intent and sends the final order. On
 * start it lists the first item and asks the server for the user's addresses; the first address
 * returned fills name, address and phone, and only that reply sets price, so totals are computed
 * from then on. The user can expand the item list, switch between delivery (sendtype 1) and pickup
 * (sendtype 0), pick a coupon and an address from dialogs, and choose a day, hour and minute in a
 * three-column picker. Each change recomputes the total from price, sendtype and coupon. Submit
 * posts the shown contact fields, the mode, a remark with the chosen time, and couponid, and on
 * success opens the payment screen.
 */
package com.galvora.athome100.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.adapter.order.OrderDetailAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.order.CouponInfo;
import com.galvora.athome100.model.order.OrderAddressInfo;
import com.galvora.athome100.model.order.OrderInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;
import com.galvora.athome100.widget.SelectAddressDialog;
import com.galvora.athome100.widget.SelectedCouponDialog;
import com.galvora.athome100.widget.pickerview.OptionsPickerView;
import com.galvora.athome100.widget.pickerview.bean.PickerViewData;
import com.galvora.athome100.widget.pickerview.bean.TimeBean;
import com.galvora.athome100.widget.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderSubmitsActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_send_content)
    LinearLayout llSendContent;
    @BindView(R.id.rv_good_list)
    RecyclerView rvGoodList;
    @BindView(R.id.tv_pull)
    TextView tvPull;
    @BindView(R.id.iv_pull)
    ImageView ivPull;
    @BindView(R.id.ll_pull)
    LinearLayout llPull;
    @BindView(R.id.tv_select_coupon)
    TextView tvSelectCoupon;
    @BindView(R.id.tv_prise_all)
    TextView tvPriseAll;
    @BindView(R.id.tv_prise_send)
    TextView tvPriseSend;
    @BindView(R.id.tv_prise_total)
    TextView tvPriseTotal;
    @BindView(R.id.iv_way_send)
    TextView ivWaySend;
    @BindView(R.id.iv_way_pick)
    TextView ivWayPick;
    @BindView(R.id.tv_send_way)
    TextView tvSendWay;
    @BindView(R.id.tv_time_send)
    TextView tvTimeSend;
    @BindView(R.id.ed_attention)
    EditText edAttention;
    @BindView(R.id.btn_order_submit)
    Button btnOrderSubmit;
    @BindView(R.id.ll_way_send)
    LinearLayout llWaySend;
    @BindView(R.id.ll_send_time)
    LinearLayout llSendTime;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_address_send)
    LinearLayout llAddressSend;
    @BindView(R.id.rl_send_way)
    RelativeLayout rlSendWay;
    /**
     * Order code sent with the coupon query and the submit request; taken from the Intent's order
     * in initData2.
     */
    private String orderid;
    private OrderInfo orderInfo;
    /**
     * Holds only the order's first item; the adapter shows this list when collapsed and the full
     * list when expanded.
     */
    private List<OrderInfo.OrderObjBeanX.ListArrBean> goodlistSmall;
    private OrderDetailAdapter mAdapter;
    private List<OrderAddressInfo> addressInfoList;
    private String comcode;
    private String userid;
    /**
     * Order subtotal as text; it stays null until the address reply arrives, which is why both
     * total methods return early on null.
     */
    private String price;
    /**
     * Amount of the accepted coupon, 0 until one is picked; it keeps its value through later
     * recalculations.
     */
    private double coupon;
    private double pricetotal;
    /**
     * List from the latest coupon reply; the coupon dialog's item positions index into it.
     */
    private List<CouponInfo> couponInfos;

    /**
     * Chosen delivery time as shown, e.g. "今天15时00分", built by the picker listener and appended to
     * the submit remark.
     */
    private String tx;

    int tapCount = 0;
    /**
     * false while the item list is collapsed to its first entry.
     */
    private boolean ispull = false;
    /**
     * Empty means no coupon is applied; it decides which total method a mode switch calls and is
     * sent unchanged on submit.
     */
    private String couponid = "";
    /**
     * 1 for delivery, 0 for pickup; pickup waives the 3 fee at any price.
     */
    private int sendtype = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_submits;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // The order must be in the Intent under "orderinfo", as show() puts it; without it
        // orderInfo is null and the next line throws.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderinfo");
        orderid = orderInfo.getOrder_code();
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        rvGoodList.setLayoutManager(new MyContentLinearLayoutManager(this));
        goodlistSmall = new ArrayList<>();
        // The expand row is hidden only when the order has exactly one item; get(0) below needs at
        // least one.
        if (orderInfo.getOrder_obj().getList_arr().size() == 1) {
            llPull.setVisibility(View.GONE);
        } else {
            llPull.setVisibility(View.VISIBLE);
        }
        goodlistSmall.add(orderInfo.getOrder_obj().getList_arr().get(0));

        mAdapter = new OrderDetailAdapter(goodlistSmall);
        rvGoodList.setAdapter(mAdapter);
        // The request is asynchronous; initView and the price it sets run only when its reply
        // arrives.
        getUserAddress(userid);
        initTimePicker();
    }

    /**
     * Day, hour and minute columns. For each day index d, options2Items.get(d) and
     * options3Items.get(d) have equal length, with one minute list per hour.
     */
    OptionsPickerView pickerView;
    private ArrayList<TimeBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<IPickerViewData>>> options3Items = new ArrayList<>();

    private void initTimePicker() {
        pickerView = new OptionsPickerView(this);
        options1Items.add(new TimeBean("今天"));
        options1Items.add(new TimeBean("明天"));
        options1Items.add(new TimeBean("后天"));
        // Today's hours and first minute list are read from the clock once, here, and are not
        // refreshed while the screen stays open; the other two days get all 24 hours.
        ArrayList<String> item_11 = getTodayHourData();
        ArrayList<String> item_12 = getHourData();
        ArrayList<String> item_13 = getHourData();

        options2Items.add(item_11);
        options2Items.add(item_12);
        options2Items.add(item_13);

        ArrayList<ArrayList<IPickerViewData>> mD2 = new ArrayList<>();
        ArrayList<ArrayList<IPickerViewData>> mD3 = new ArrayList<>();
        ArrayList<ArrayList<IPickerViewData>> mD4 = new ArrayList<>();

        // getmD2 gives as many minute lists as getTodayHourData gives hours, and getmD gives 24,
        // keeping each day's hour and minute lists aligned.
        mD2 = getmD2();
        mD3 = getmD();
        mD4 = getmD();
        options3Items.add(mD2);
        options3Items.add(mD3);
        options3Items.add(mD4);
        pickerView.setPicker(options1Items, options2Items, options3Items, true);
        pickerView.setTitle(" ");
        pickerView.setCyclic(false, false, false);
//设置默认选中的三级项目

        pickerView.setSelectOptions(0, 0, 0);
//监听确定选择按钮
        pickerView.setOnoptionsSelectListener((options1, option2, options3) -> {
            // The indexes walk the nested lists: at 14:20, picking (0, 1, 0) yields "今天", "15时"
            // and "00分", because only the first hour row is trimmed, so tx becomes "今天15时00分".
            day = options1Items.get(options1).getPickerViewText();
            hours = options2Items.get(options1).get(option2).replace("时", "");
            min = options3Items.get(options1).get(option2).get(options3).getPickerViewText().replace("分", "");
            tx = options1Items.get(options1).getPickerViewText()
                    + options2Items.get(options1).get(option2)
                    + options3Items.get(options1).get(option2).get(options3).getPickerViewText();
            tvTimeSend.setText("预计" + tx + "送达");
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open time picker and consumes the key; otherwise the activity
        // handles it as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pickerView.isShowing()) {
                pickerView.dismiss();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 用户地址获取
     *
     * @param userid 用户id
     */
    private void getUserAddress(String userid) {
        ObserverOnNextListener<BaseHttpResult<List<OrderAddressInfo>>> addressObserverOnNextListener = new ObserverOnNextListener<BaseHttpResult<List<OrderAddressInfo>>>() {
            @Override
            public void onNext(BaseHttpResult<List<OrderAddressInfo>> result) {
                // Only code 200 stores the list and fills the form; 500 shows the server message,
                // and any other code is ignored, leaving price null.
                switch (result.getCode()) {
                    case 200:
                        addressInfoList = result.getData();
                        // initView reads element 0, so a 200 reply must carry at least one
                        // address.
                        initView(orderInfo, addressInfoList);
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                    default:
                        break;
                }
            }
        };
        ApiMethods.getUserAddress(new MyObserver<>(this, addressObserverOnNextListener), userid, comcode, "100100",
                "100000", "daojia100");
    }

    private void initView(OrderInfo orderInfo, List<OrderAddressInfo> addressInfoList) {
        // The nested price_orl string becomes price, the value both total methods parse.
        this.price = orderInfo.getOrder_obj().getOrder_obj().getPrice_orl();
        // The first address fills the form by default; initAddressDialog can replace these texts
        // later.
        tvName.setText(addressInfoList.get(0).getCus_name());
        tvAddress.setText(addressInfoList.get(0).getCus_address());
        tvTel.setText(addressInfoList.get(0).getCus_tel());
        tvPriseAll.setText(price);
        couuntMoney();

    }

    private void couuntMoney() {
        // Free delivery for pickup and from a subtotal of 29. Below that a fee of 3 is added, e.g.
        // "25.5" → 28.5 and "29" → 29. A non-numeric price throws NumberFormatException.
        if (price == null)
            return;
        if (sendtype == 0 || Double.valueOf(price) >= 29) {
            tvPriseSend.setText("免邮");
            pricetotal = Double.valueOf(price);
            tvPriseTotal.setText("¥" + CommonUtils.format(pricetotal));
        } else {
            tvPriseSend.setText("¥ 3");
            pricetotal = Double.valueOf(price) + 3.00;
            tvPriseTotal.setText("¥" + CommonUtils.format(pricetotal));
        }
    }

    /**
     * Puts the order under the "orderinfo" key that initData2 reads, so OrderInfo must be
     * Serializable; UIUtils.startAnim runs after the activity is started.
     */
    public static void show(Activity mActivity, OrderInfo orderInfo) {
        Intent intent = new Intent(mActivity, OrderSubmitsActivity.class);
        intent.putExtra("orderinfo", orderInfo);
        mActivity.startActivity(intent);
        UIUtils.startAnim(mActivity);
    }

    @OnClick({R.id.ll_back, R.id.ll_pull, R.id.iv_way_send, R.id.iv_way_pick,
            R.id.btn_order_submit, R.id.ll_coupon, R.id.ll_send_time, R.id.ll_address_send, 2131296917})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_pull:
                // Expanding shows every item of the order and collapsing restores the one-item
                // list; notifyDataSetChanged runs in both cases.
                if (!ispull) {
                    mAdapter.setNewData(orderInfo.getOrder_obj().getList_arr());
                    tvPull.setText("收起");
                    ivPull.setBackgroundResource(R.mipmap.icon_exchange_up);
                    ispull = true;
                } else {
                    mAdapter.setNewData(goodlistSmall);
                    tvPull.setText("展开");
                    ivPull.setBackgroundResource(R.mipmap.icon_exchange);
                    ispull = false;
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_way_send:
                tapCount = 0;
                sendtype = 1;
                tvSendWay.setText("物业配送");
                ivWaySend.setBackgroundResource(R.drawable.shape_white_up_oval);
                ivWayPick.setBackgroundResource(R.drawable.shape_white_tran_up_oval);
                ivWaySend.setTextColor(getResources().getColor(R.color.colororange));
                ivWayPick.setTextColor(getResources().getColor(R.color.colorFontGrey));
                // Delivery shows again the time and delivery-way rows that pickup hides.
                llSendTime.setVisibility(View.VISIBLE);
                rlSendWay.setVisibility(View.VISIBLE);
                // A non-empty couponid means a coupon was accepted, so its amount stays subtracted
                // after the mode change.
                if (couponid.equals("")) {
                    couuntMoney();
                } else {
                    countMoneyWithCoupon();
                }
                break;
            case R.id.iv_way_pick:
                tapCount = 0;
                sendtype = 0;
                tvSendWay.setText("用户自提");
                ivWaySend.setBackgroundResource(R.drawable.shape_white_tran_up_oval);
                ivWayPick.setBackgroundResource(R.drawable.shape_white_up_oval);
                ivWaySend.setTextColor(getResources().getColor(R.color.colorFontGrey));
                ivWayPick.setTextColor(getResources().getColor(R.color.colororange));
                llSendTime.setVisibility(View.GONE);
                rlSendWay.setVisibility(View.GONE);
                // Pickup never charges the delivery fee (sendtype 0). Only the coupon is
                // subtracted, e.g. price 20 with coupon 5 → 15.
                if (couponid.equals("")) {
                    couuntMoney();
                } else {
                    countMoneyWithCoupon();
                }
                break;
            case R.id.btn_order_submit:
                // If the time label reads "立即配送", that text becomes tx; any other label leaves tx
                // as the picker last set it.
                if (tvTimeSend.getText().toString().equals("立即配送"))
                    tx = "立即配送";
                doCompleteOrder();
                break;
            case R.id.ll_send_time:
                pickerView.show();
                break;
            case R.id.ll_coupon:
                // The current price string goes with the request, and the dialog opens from the
                // reply.
                getUserCoupon(userid, "100000", "daojia100", comcode, orderid, price);
                break;
            case R.id.ll_address_send:
                initAddressDialog(addressInfoList);
                break;
        }
    }

    private void doCompleteOrder() {
        // On 200 the reply data is cast to the nested order object and handed to OrderPayActivity
        // with 1, then this screen finishes so back does not return to it.
        ObserverOnNextListener<BaseHttpResult> completeOrderObserverOnNextListener = (result -> {
            switch (result.getCode()) {
                case 200:
                    OrderPayActivity.show(this, (OrderInfo.OrderObjBeanX.OrderObjBean) result.getData(), 1);
                    finish();
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
                default:
                    break;
            }
        });
        // Contact details are read from the text views, so they reflect the last address chosen;
        // the remark joins the attention text, ",配送时间:" and tx, and couponid is "" when no coupon
        // was applied.
        ApiMethods.getPaymentInfo(new MyObserver<>(this, completeOrderObserverOnNextListener), orderid,
                tvTel.getText().toString(), tvName.getText().toString(), tvAddress.getText().toString(), sendtype,
                edAttention.getText().toString() + ",配送时间:" + tx, "daojia100", couponid);
    }

    private void initAddressDialog(List<OrderAddressInfo> infos) {
        SelectAddressDialog addressDialog = new SelectAddressDialog(this, infos);
        addressDialog.show();
        // Only ll_back closes the dialog; other clicks on it are ignored.
        addressDialog.setOnclick(v -> {
            switch (v.getId()) {
                case R.id.ll_back:
                    addressDialog.dismiss();
                    break;
            }
        });
        addressDialog.setOnItemClick((v, position) -> {
            switch (v.getId()) {
                case R.id.ll_address:
                    // An address whose is_canuse is not 1 is not taken, and the dialog stays open.
                    if (infos.get(position).getIs_canuse() == 1) {
                        tvName.setText(infos.get(position).getCus_name());
                        tvAddress.setText(infos.get(position).getCus_address());
                        tvTel.setText(infos.get(position).getCus_tel());
                        tvTel.setText(infos.get(position).getCus_tel());
                        addressDialog.dismiss();
                    }
                    break;
            }
        });
    }

    private void getUserCoupon(String userid, String wxcode, String token, String com_code, String orderid, String ordertxt) {

        ObserverOnNextListener<BaseHttpResult> orderObserverOnNextListener = (result -> {
            switch (result.getCode()) {
                case 200:
                    // Stored in the field because the dialog's item listener looks coupons up by
                    // position in this list.
                    couponInfos = (List<CouponInfo>) result.getData();
                    boolean anyUsable = false;
                    for (CouponInfo couponInfo : couponInfos) {
                        // Any is_canuse other than 0 counts as usable. If none is, or the list is
                        // empty, the label turns grey with "暂无可用优惠券", and the dialog still opens.
                        if (couponInfo.getIs_canuse() != 0) {
                            anyUsable = true;
                        }
                    }
                    if (!anyUsable) {
                        tvSelectCoupon.setText("暂无可用优惠券");
                        tvSelectCoupon.setTextColor(getResources().getColor(R.color.colorFontGrey));
                    }
                    showCouponDialog((List<CouponInfo>) result.getData());
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
                default:
                    break;
            }
        });
        ApiMethods.getCouponInfo(new MyObserver<>(this, orderObserverOnNextListener), userid, wxcode, token, com_code, orderid, ordertxt);
    }

    private void showCouponDialog(List<CouponInfo> infos) {
        SelectedCouponDialog couponDialog = new SelectedCouponDialog(this, infos);

        couponDialog.show();
        couponDialog.setOnclick(v -> {
            switch (v.getId()) {
                case R.id.ll_back:
                    couponDialog.dismiss();
                    break;
            }
        });
        couponDialog.setOnItemClick((v, position) -> {
            switch (v.getId()) {
                case R.id.ll_content:
                    // Only is_canuse 1 is accepted, and the amount string is parsed with
                    // Double.valueOf, so a non-numeric amount throws. The total is recomputed
                    // before couponid is set, which works because countMoneyWithCoupon does not
                    // read couponid.
                    if (couponInfos.get(position).getIs_canuse() == 1) {
                        tvSelectCoupon.setTextColor(getResources().getColor(R.color.colorMainFontRed));
                        tvSelectCoupon.setText("-¥" + couponInfos.get(position).getMoney());
                        coupon = Double.valueOf(couponInfos.get(position).getMoney());
                        countMoneyWithCoupon();
                        couponid = couponInfos.get(position).getCoupon_code_en();
                        couponDialog.dismiss();
                    }
                    break;
            }
        });
    }

    /**
     * Same 29 threshold as couuntMoney, with no fee for pickup, then the coupon is subtracted, e.g. 25 with coupon 5 → 25
     * + 3 − 5 = 23, and 40 with coupon 10 → 30.
     */
    private void countMoneyWithCoupon() {
        if (price == null)
            return;
        if (sendtype == 0 || Double.valueOf(price) >= 29) {
            tvPriseSend.setText("免邮");
            // Nothing bounds the result: pickup at 20 with a 25 coupon gives pricetotal −5.
            pricetotal = Double.valueOf(price) - coupon;
            tvPriseTotal.setText("¥" + CommonUtils.format(pricetotal));
        } else {
            tvPriseSend.setText("¥ 3");
            pricetotal = Double.valueOf(price) + 3.00 - coupon;
            tvPriseTotal.setText("¥" + CommonUtils.format(pricetotal));
        }
    }

    /**
     * 生成小时选项
     *
     * @return 结果列表
     */
    private ArrayList<String> getTodayHourData() {
        // From minute 56 on, the current hour is skipped: 09:57 gives "10时".."23时" (14 entries),
        // and at 23:57 there is no next hour, so the list is just "23时".
        int current = currentHour();
        if (current < 23 && currentMin() > 55)
            current++;
        ArrayList<String> list = new ArrayList<>();
        for (int i = current; i < 24; i++) {
            // Hours below 10 get a leading zero; the picker listener strips "时" again when it sets
            // hours.
            if (i < 10) {
                list.add("0" + i + "时");
            } else {
                list.add(i + "时");
            }
        }
        return list;
    }

    /**
     * All 24 hours, "00时".."23时", used for the later two days.
     */
    private ArrayList<String> getHourData() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                list.add("0" + i + "时");
            } else {
                list.add(i + "时");
            }
        }
        return list;
    }

    /**
     * 生成分钟选项
     *
     * @return 结果列表
     */
    private ArrayList<IPickerViewData> getMinData() {
        // Twelve 5-minute slots, "00分", "5分", "10分" .. "55分"; only 0 is padded, so the second
        // slot's min value is "5".
        ArrayList<IPickerViewData> list = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            if (i == 0) {
                list.add(new PickerViewData("00分"));
            } else {
                list.add(new PickerViewData(i * 5 + "分"));
            }

        }
        return list;
    }

    /**
     * One fresh minute list per hour of a full day, 24 in all, index-aligned with getHourData.
     */
    private ArrayList<ArrayList<IPickerViewData>> getmD() {
        ArrayList<ArrayList<IPickerViewData>> m = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            ArrayList<IPickerViewData> min = getMinData();
            m.add(min);
        }
        return m;
    }

    private ArrayList<ArrayList<IPickerViewData>> getmD2() {
        int current = currentHour();
        // same hour shift as getTodayHourData, so both lists have the same length
        if (current < 23 && currentMin() > 55)
            current++;
        // One minute list per remaining hour, and only index 0, the first listed hour, is trimmed.
        // At 14:20 cont is 10 and the first list starts at "25分"; at 14:58 the hour shifts to 15,
        // cont is 9, and minute 58 falls in no range, so "15时" starts at "10分".
        int cont = 24 - current;
        ArrayList<ArrayList<IPickerViewData>> m = new ArrayList<>();
        for (int i = 0; i < cont; i++) {
            if (i == 0) {
                ArrayList<IPickerViewData> min = getTodyMinData();
                m.add(min);
            } else {
                ArrayList<IPickerViewData> min = getMinData();
                m.add(min);
            }
        }
        return m;
    }

    /**
     * 今天送达，生成分钟s选项
     *
     * @return 结果列表
     */
    private ArrayList<IPickerViewData> getTodyMinData() {
        int current = currentMin();
        // Start slot by current minute: 36–45 → "45分", 46–55 → "55分", 6–15 → "15分", 16–25 → "25分",
        // 26–35 → "35分", anything else → "10分".
        int st = 2;
        if (current > 35 && current <= 45) {
            st = 9;
        } else if (current > 45 && current <= 55) {
            st = 11;
        } else if (current > 5 && current <= 15) {
            st = 3;
        } else if (current > 15 && current <= 25) {
            st = 5;
        } else if (current > 25 && current <= 35) {
            st = 7;
        }
        if (currentHour() > 23 && current > 35)
            st = 5;
        ArrayList<IPickerViewData> list = new ArrayList<>();
        // Slots run from st to 11, so at 14:20 (st 5) the list is "25分".."55分", seven entries.
        for (int i = st; i < 12; i++) {
            if (i == 0) {
                list.add(new PickerViewData("00分"));
            } else {
                list.add(new PickerViewData(i * 5 + "分"));
            }
        }
        return list;
    }

    /**
     * Set by the picker's confirm listener with "时" and "分" removed, e.g. "15时" becomes "15".
     */
    private String day = "";
    private String hours = "";
    private String min = "";

    /**
     * Each call reads the clock anew through a fresh Calendar in the default time zone.
     */
    private int currentMin() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }

    private int currentHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

}
