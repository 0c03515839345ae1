/*
 * Runs a wallet withdrawal screen. On start it reads the balance passed in by show() and the
 * stored user id and phone, then asks the server for a bound account and switches between the
 * bound and unbound panels. A text watcher on the amount field makes the submit button clickable
 * only when the trimmed text is non-empty and an account was bound. Submitting checks the amount
 * against a 0.1 minimum before sending the withdrawal. Adding an account goes through
 * InputAccountDialog, and a successful add runs the account query again so the panels refresh. The
 * fields account, name, userid and phone are filled by initData2 and the query, and are read later
 * by the submit and add requests.
 */
package com.galvora.athome100.module.user.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.InputAccountDialog;

/**
 * 钱包各种交易~
 */

public class WithdrawActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_view_history)
    LinearLayout llViewHistory;
    @BindView(R.id.ll_add_account)
    LinearLayout llAddAccount;
    @BindView(R.id.ed_mony)
    EditText edMony;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_withdraw_all)
    TextView tvWithdrawAll;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rl_nobind)
    RelativeLayout rlNobind;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
    /**
     * Kept as the raw extra string: it is shown as-is and copied into the amount field by the
     * withdraw-all link, so it is only parsed when the user submits.
     */
    private String balance; //余额
    private int type = 0; //0为支付宝
    /**
     * Set from the query response: 200 sets true, 500 sets false, and any other code leaves the
     * previous value (false at start).
     */
    private boolean alibind;
    /**
     * account and name are filled only by a 200 query response; doWithdraw sends whatever they
     * hold at click time.
     */
    private String account, name, userid, phone;
    /**
     * Held in a field so the bind callback and AddUserAccount's success branch dismiss the same
     * instance; each addAccount call replaces it.
     */
    private InputAccountDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Supplied by show(); if the extra is missing, balance stays null.
        balance = getIntent().getStringExtra("balance");
        // Empty-string defaults apply when nothing is stored; these values are sent unchanged in
        // every later request.
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        phone = SharedPreferencesUtil.getString(this, "user_phone", "");
        //返回用户账号数据
        doQueryAliAccount(userid,type,"daojia100");
    }

    //判断用户是否绑定账号
    private void doQueryAliAccount(String userid, int type, String token) {
        // Only codes 200 and 500 reach initView; for any other code the panels keep their layout
        // state and no text watcher is added.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<InputAccountDialog.UserAccount>>() {
            @Override
            public void onNext(BaseHttpResult<InputAccountDialog.UserAccount> result) {
                switch (result.getCode()) {
                    case 200:
                        //成功
                        account = result.getData().getAccount();
                        name = result.getData().getUsername();
                        alibind = true;
                        initView(account, name, alibind);
                        break;
                    case 500:
                        alibind = false;
                        initView("", "", alibind);
                        break;
                    default:
                        break;
                }
            }
        };
        // ProgressObserver wraps the listener with this activity, and onNext above runs with the
        // parsed result.
        ApiMethods.doQueryAliAccount(new ProgressObserver<BaseHttpResult<InputAccountDialog.UserAccount>>
                (this, observerOnNextListener), userid, type, token);
    }


    /**
     * Runs again after an account is added, so each call registers another TextWatcher. Each
     * watcher keeps the bound value it was created with.
     */
    private void initView(String ac, String nm, boolean bound) {
        // The bound flag picks exactly one of the two panels; the unbound branch leaves the
        // account and name text views as they were.
        if (bound) {
            llBind.setVisibility(View.VISIBLE);
            rlNobind.setVisibility(View.GONE);
            tvAccount.setText(ac);
            tvName.setText(nm);
        } else {
            llBind.setVisibility(View.GONE);
            rlNobind.setVisibility(View.VISIBLE);
        }
        // Rewritten on every call, so a refresh after adding an account still shows the figure
        // from the intent, not a new server value.
        tvBalance.setText(balance);//余额
        // The button is reset to unclickable on each call, even if the field already holds text,
        // until the next text change.
        btnSubmit.setClickable(false);

        edMony.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads and trims the field itself instead of using s, so text made only of
                // spaces, such as "  ", counts as empty and greys out the button.
                if (TextUtils.isEmpty(edMony.getText().toString().trim())) {
                    btnSubmit.setBackgroundColor(getResources().getColor(R.color.colorGrey));
                    btnSubmit.setTextColor(getResources().getColor(R.color.colorFontGrey));
                    btnSubmit.setClickable(false);
                } else {
                    // Uses the captured bound parameter, not the alibind field, so each watcher
                    // acts on the state from the call that created it.
                    if (!bound) {
                        btnSubmit.setBackgroundColor(getResources().getColor(R.color.colorGrey));
                        btnSubmit.setTextColor(getResources().getColor(R.color.colorFontGrey));
                        btnSubmit.setClickable(false);
                    } else {
                        btnSubmit.setBackgroundColor(getResources().getColor(R.color.colorblue));
                        btnSubmit.setTextColor(getResources().getColor(R.color.colorMainFontWhite));
                        btnSubmit.setClickable(true);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.ll_back, R.id.ll_view_history, R.id.ll_add_account, R.id.tv_withdraw_all, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Called by the binding's debouncing listeners for the five ids below.
        switch (view.getId()) {
            case R.id.ll_back://回退
                finish();
                break;
            case R.id.ll_view_history://查看交易记录
                AccountRecordingActivity.show(this);
                break;
            case R.id.ll_add_account://添加账户
                //添加
                addAccount();
                break;
            case R.id.tv_withdraw_all://全部提现
                // Copies the displayed balance text, which still goes through the 0.1 check on
                // submit.
                edMony.setText(tvBalance.getText().toString());
                break;
            case R.id.btn_submit://确定

                // The check uses the parsed value, but the trimmed text is what gets sent. For
                // example, "0.10" passes and is sent as "0.10", while "0.09" only shows the toast.
                // The wxcode and token literals match the ones in AddUserAccount.
                double amount;
                try {
                    // Double.valueOf throws NumberFormatException for text such as "abc" or an
                    // empty field; mapping that to 0 sends it to the toast branch.
                    amount = Double.valueOf(edMony.getText().toString().trim());
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount >= 0.1) {
                    doWithdraw(userid, edMony.getText().toString().trim(), "100000", phone,
                            account, name, "daojia100");
                } else {
                    ToastUtils.showToast("提现金额不得小于0.1元");
                }
                break;
        }
    }

    /**
     * 用户提现
     */
    private void doWithdraw(String userid, String amount, String wxcode,
                            String phone, String account, String username, String token) {
        // On 200 the server message is shown and the screen closes; on 500 the message is shown
        // and the screen stays open for another try; other codes do nothing.
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<String>>() {
            @Override
            public void onNext(BaseHttpResult<String> result) {
                switch (result.getCode()) {
                    case 200:
                        //成功
                        ToastUtils.showToast(result.getMessage());
                        finish();
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                    default:
                        break;
                }
            }
        };
        ApiMethods.doWithDraw(new ProgressObserver<BaseHttpResult<String>>(this, observerOnNextListener),
                userid, amount, wxcode, phone, account, username, token);
    }

    private void addAccount() {
        // A new dialog is built on each tap, with its own click callback.
        dialog = new InputAccountDialog(this);
        dialog.setOnclick(new InputAccountDialog.onclick() {
            @Override
            public void onclick(View v) {
                switch (v.getId()) {
                    case R.id.ll_back:
                        dialog.dismiss();
                        break;
                    case R.id.btn_bind:
                        // Values are read through the static getUserAccount rather than from this
                        // dialog instance.
                        InputAccountDialog.UserAccount uc = InputAccountDialog.getUserAccount();
                        // Account is checked before username, so only the first empty field is
                        // reported and no request is sent.
                        if (TextUtils.isEmpty(uc.getAccount())) {
                            ToastUtils.showToast("请输入支付宝账号");
                            return;
                        }
                        if (TextUtils.isEmpty(uc.getUsername())) {
                            ToastUtils.showToast("请输入用户名");
                            return;
                        }
                        // The type argument is the literal 0, the same value as the type field's
                        // default.
                        AddUserAccount(userid, uc.getAccount(),
                                "100000", 0, uc.getUsername(), "daojia100");
                        break;
                }
            }
        });

        dialog.show();
    }

    private void AddUserAccount(String userid, String account, String wxcode,
                                int type, String username, String token) {
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<String>>() {
            @Override
            public void onNext(BaseHttpResult<String> result) {
                switch (result.getCode()) {
                    case 200:
                        //成功
                        ToastUtils.showToast(result.getMessage());
                        // The query reuses the type and token passed in here; it refreshes the
                        // panels and, through initView, registers one more watcher.
                        doQueryAliAccount(userid, type, token);
                        dialog.dismiss();
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                    default:
                        break;
                }
            }
        };
        ApiMethods.doAddUserAccount(new ProgressObserver<BaseHttpResult<String>>(this, observerOnNextListener),
                userid, account, wxcode, type, username, token);
    }

    /**
     * Entry point: callers pass the balance string, which initData2 reads back under the same
     * "balance" key; startAnim runs after the activity is started.
     */
    public static void show(Activity activity, String balance) {
        Intent intent = new Intent(activity, WithdrawActivity.class);
        intent.putExtra("balance", balance);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }
}
