/*
 * Shows a coupon redemption screen. initData2 attaches an adapter to the rule list, then initData
 * reads the stored user id and com_code and requests the page data. The reply's image goes into
 * the header, and its '@'-separated text becomes one list row per rule. The pick button reads the
 * typed code and, if it is not blank, sends it with the stored user id and com_code in a
 * redemption request. A 200 reply shows the server message and records is_pickcoupon as true in
 * shared preferences.
 */
package com.galvora.athome100.module.supermarket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：领取优惠劵页面
 */
public class PickCouponActivity extends BaseActivity {


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.btn_pick)
    Button btnPick;
    @BindView(R.id.rv_rule)
    RecyclerView rvRule;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ll_back)
    LinearLayout llBack;


    /**
     * Set in initData from shared preferences, or an empty string when the key is missing, and
     * read later by the pick button, so the redemption call relies on initData having run first.
     */
    private String userid;
    private String comcode;
    /**
     * Must exist before initRule runs; initData2 creates it before the data request starts.
     */
    private RuleAdapter mAdapter;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Layout manager and adapter are set before the request so that the response callback has
        // an adapter to fill.
        rvRule.setLayoutManager(new MyContentLinearLayoutManager(this));
        mAdapter = new RuleAdapter();
        rvRule.setAdapter(mAdapter);
        initData();
    }

    /**
     * 领取优惠券页面初始化数据
     */
    private void initData() {
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        ObserverOnNextListener<BaseHttpResult<DataBean>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<DataBean>>() {
            @Override
            public void onNext(BaseHttpResult<DataBean> result) {
                // The header image and the rule list are both updated only when img_url is
                // non-empty; otherwise neither changes and the list stays empty.
                if (!TextUtils.isEmpty(result.getData().getImg_url())) {
                    // The same mipmap is shown while the image loads and if loading fails.
                    Picasso.get().load(result.getData().getImg_url())
                            .error(R.mipmap.cdkey_background_one)
                            .placeholder(R.mipmap.cdkey_background_one)
                            .into(ivHead);
                    initRule(result.getData().getText());
                }
            }
        };
        ObserverOnNextListener<BaseHttpResult<DataBean>> listener = observerOnNextListener;
        // MyObserver delivers the reply to this listener's onNext; the three literal arguments are
        // passed as they stand.
        ApiMethods.getCouponData(new MyObserver<BaseHttpResult<DataBean>>(this, listener), "address_1000004", "100000", "daojia100");
    }

    /**
     * 兑换券规则文字说明
     */
    private void initRule(String text) {
        // Example: "a@b@c" gives three rows. String.split drops trailing empty strings, so "a@b@"
        // gives two rows, and an empty text gives one empty row.
        String[] split = text.split("@");
        List<String> list = new ArrayList<>();
        for (String s : split) {
            list.add(s);
        }
        mAdapter.setNewData(list);
    }

    /**
     * Starts this screen from the caller and then calls UIUtils.startAnim on the caller for the
     * transition.
     */
    public static void show(Activity mContext) {
        mContext.startActivity(new Intent(mContext, PickCouponActivity.class));
        UIUtils.startAnim(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_coupon;
    }


    @OnClick({R.id.btn_pick, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_pick:
                // Trimmed, so a code made only of spaces counts as empty and shows the prompt
                // without sending a request.
                String code = edCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入兑换码");
                    return;
                }
                // Uses the userid and comcode captured in initData; either is an empty string if
                // shared preferences had no value.
                doPickTheCoupon(userid, "100000", comcode, code, "daojia100");
                break;
        }

    }

    /**
     * 兑换优惠券
     */
    private void doPickTheCoupon(String userId, String wxcode, String comCode, String exchangeCode, String token) {
        ObserverOnNextListener<BaseHttpResult<DataBean>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<DataBean>>() {
            @Override
            public void onNext(BaseHttpResult<DataBean> result) {
                // Only 200 and 500 are handled; any other code shows nothing and leaves the flag
                // unchanged.
                int code = result.getCode();
                switch (code) {
                    case 200:
                        ToastUtils.showToast(result.getMessage());
                        // The is_pickcoupon flag is written only on a 200 reply, after the message
                        // toast.
                        SharedPreferencesUtil.putBoolean(PickCouponActivity.this, "is_pickcoupon", true);
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                }
            }
        };
        ApiMethods.doPickCoupon(new MyObserver<BaseHttpResult<DataBean>>(this, observerOnNextListener), userId, wxcode, comCode, exchangeCode, token);
    }

    /**
     * One row per rule string; convert puts the string into tv_content of layout_rule_item.
     */
    class RuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RuleAdapter() {
            super(R.layout.layout_rule_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_content, item);
        }
    }
}
