/*
 * Shows the user's saved payment accounts for one fee type and lets the user open, delete or add
 * an account. The "title" extra sets both the header text and a type code (100, 200 or 300). That
 * code goes into the account list request and on to the detail screen. Deleting calls the server
 * and removes the row only on success. Adding an account opens MechanismSelectActivity with the
 * same title, and the history link opens PaymentListActivity.
 */
package com.galvora.athome100.module.property.activity.paymentfee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.adapter.property.payment.PaymentAccountAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.property.payment.PaymentAccountInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

import java.util.List;

/***
 *缴费管理
 */

public class PaymentFeeMainActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_payment_history)
    LinearLayout llPaymentHistory;
    @BindView(R.id.rv_payment)
    RecyclerView rvPayment;
    @BindView(R.id.rl_new_payment)
    RelativeLayout rlNewPayment;
    private PaymentAccountAdapter maAdapter;
    private String title;
    /**
     * Type code derived from the title. It stays 0 when the title is none of the three known ones.
     */
    private int type;
    /**
     * Saved user id, or an empty string when none is stored. It is sent as it is in the list
     * request.
     */
    private String userid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_fee_main;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        switch (title) {
            case "水费缴纳":
                type = 100;
                break;
            case "电费缴纳":
                type = 200;
                break;
            case "煤气缴纳":
                type = 300;
                break;
            default:
                break;
        }
        tvTitle.setText(title);
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        rvPayment.setLayoutManager(new MyContentLinearLayoutManager(this));
        maAdapter = new PaymentAccountAdapter();
        maAdapter.openLoadAnimation();
        rvPayment.setAdapter(maAdapter);
        // Loaded once while the screen is set up. The fixed wxcode and token strings are passed
        // through unchanged.
        getPaymentAccount(userid, type, "100000", "daojia100");
        // Child clicks come from ll_content and rl_delete inside each row. The row's account opens
        // the fee details for this type, while delete passes the row id and the row's position at
        // tap time.
        maAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_content:
                    FeeDetailActivity.show(PaymentFeeMainActivity.this, type, maAdapter.getData().get(position).getAccount());
                    break;
                case R.id.rl_delete:
                    doDelPaymentAccount(maAdapter.getData().get(position).getRowsid(), position);
                    break;
                default:
                    break;
            }
        });
    }

    /***
     *删除账户
     */
    private void doDelPaymentAccount(int rowsid, int position) {
        // The row leaves the list only after the server answers 200. It is looked up again by its
        // row id so that its current position is removed.
        ObserverOnNextListener<BaseHttpResult<String>> listener = baseHttpResult -> {
            switch (baseHttpResult.getCode()) {
                case 200:
                    List<PaymentAccountInfo> data = maAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getRowsid() == rowsid) {
                            maAdapter.remove(i);
                            break;
                        }
                    }
                    // The server message is shown on success as well as on 500; any other code
                    // does nothing.
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
                case 500:
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
            }
        };
        MyObserver myObserver = new MyObserver(this, listener);
        ApiMethods.doDelPaymentAccount(myObserver, rowsid, "daojia100");
    }

    /***
     *获取账户列表
     * @param userid
     * @param token
     * @param type
     * @param wxcode
     */
    private void getPaymentAccount(String userid, int type, String wxcode, String token) {
        // Code 200 replaces the whole adapter list with the returned accounts and 500 toasts the
        // message. Any other code leaves the list untouched.
        ObserverOnNextListener<BaseHttpResult<List<PaymentAccountInfo>>> listenner = baseHttpResult -> {
            switch (baseHttpResult.getCode()) {
                case 200:
                    maAdapter.setNewData(baseHttpResult.getData());
                    break;
                case 500:
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
            }
        };
        MyObserver myObserver = new MyObserver(this, listenner);
        ApiMethods.getPaymentAccountList(myObserver, userid, type, wxcode, token);
    }

    /**
     * Passes the fee title as the "title" extra, which initData2 needs in order to choose the
     * header and the type.
     */
    public static void show(Activity context, String title) {
        Intent intent = new Intent(context, PaymentFeeMainActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
        UIUtils.startAnim(context);
    }

    @OnClick({R.id.ll_back, R.id.ll_payment_history, R.id.rl_new_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_payment_history:
                PaymentListActivity.show(this);
                break;
            case R.id.rl_new_payment:
                // The title, not the type code, is passed on; MechanismSelectActivity maps it to
                // the same codes itself.
                MechanismSelectActivity.show(this, title);
                break;
            default:
                break;
        }
    }
}
