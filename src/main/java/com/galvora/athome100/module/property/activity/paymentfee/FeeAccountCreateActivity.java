/*
 * Form screen that binds a utility account number to a paying mechanism. It is opened through show
 * with a mechanism, the list to choose from and a fee type. initData2 reads those extras plus
 * stored user and location values, then sets the type icon and label. The user may swap the
 * mechanism through a selection dialog. On the next button the account number is length-checked
 * and sent to the server; a success response opens FeeDetailActivity for that account and closes
 * this form.
 */
package com.galvora.athome100.module.property.activity.paymentfee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.SelectMechDialog;

import java.util.ArrayList;
import java.util.List;

public class FeeAccountCreateActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_payment_type)
    ImageView ivPaymentType;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_mechanism_name)
    TextView tvMechanismName;
    @BindView(R.id.rl_change_mech)
    RelativeLayout rlChangeMech;
    @BindView(R.id.ed_account_id)
    EditText edAccountId;
    @BindView(R.id.tv_how_check)
    TextView tvHowCheck;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Mechanism name received from the launching screen; it only fills the label at start, and
     * later choices live in tvMechanismName.
     */
    private String mech;
    private ArrayList<String> mechList;
    /**
     * Fee type code: 100, 200 or 300 pick the icon and label in initData2. The same value is sent
     * with the request and passed on to the detail screen.
     */
    private int type;
    /**
     * Replaced by a new dialog each time showMech runs.
     */
    private SelectMechDialog mDialog;
    private String comcode, userid, province, city;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fee_account_create;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        mech = getIntent().getStringExtra("mech");
        mechList = getIntent().getStringArrayListExtra("mechlist");
        // A missing type extra falls back to 100, the water branch. Any value other than 100, 200
        // or 300 leaves the icon and label as the layout defines them.
        type = getIntent().getIntExtra("type", 100);
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        // Province and city fall back to fixed defaults when nothing has been stored under these
        // keys.
        province = SharedPreferencesUtil.getString(this, "province", "福建");
        city = SharedPreferencesUtil.getString(this, "city", "福州");
        switch (type) {
            case 100:  //水
                ivPaymentType.setBackgroundResource(R.mipmap.icon_water);
                tvPaymentType.setText("水费缴纳");
                break;
            case 200:  //电
                ivPaymentType.setBackgroundResource(R.mipmap.electric);
                tvPaymentType.setText("电费缴纳");
                break;
            case 300:  //燃气
                ivPaymentType.setBackgroundResource(R.mipmap.icon_fire);
                tvPaymentType.setText("煤气缴纳");
                break;
        }
        tvMechanismName.setText(mech);
    }

    public static void show(Activity activity, String mech, List<String> mechList, int type) {
        Intent intent = new Intent(activity, FeeAccountCreateActivity.class);
        intent.putExtra("mech", mech);
        // The list is cast here, so the caller must pass an actual ArrayList or this line throws
        // ClassCastException.
        intent.putStringArrayListExtra("mechlist", (ArrayList<String>) mechList);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @OnClick({R.id.ll_back, R.id.rl_change_mech, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_change_mech:
                showMech();
                break;
            case R.id.btn_next:
                // Entries shorter than 10 characters are rejected with a toast; for example, a
                // 9-digit number never reaches the server.
                if (edAccountId.getText().equals("") || edAccountId.getText().length() < 10) {
                    ToastUtils.showToast("请输入正确的户号");
                } else {
                    // The mechanism is read from the label, not from the mech field, so a choice
                    // made in the dialog is what gets submitted.
                    doAddPaymentAccount(province, city, tvMechanismName.getText().toString(), type, edAccountId.getText().toString(), "100000", "100100", comcode, userid, "daojia100");
                }
                break;
        }
    }

    /**
     * 绑定户号
     */
    private void doAddPaymentAccount(String province, String city, String mechName, int type, String account,
                                     String wxcode, String codeType, String comcode, String userid, String token) {
        // Only codes 200 and 500 are handled; any other code leaves the form as it is, with no
        // message.
        ObserverOnNextListener<BaseHttpResult> onNextListener = result -> {
            switch (result.getCode()) {
                case 200:
                    ToastUtils.showToast("添加成功");
                    //跳转到对应的缴费记录页面
                    FeeDetailActivity.show(FeeAccountCreateActivity.this, type, account);
                    // Finishing after the detail screen opens keeps the back button from returning
                    // to the already submitted form.
                    finish();
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.doAddPaymentAccount(new MyObserver<>(this, onNextListener), province, city, mechName, type, account, wxcode, codeType, comcode, userid, token);
    }

    /**
     * 选择机构的弹窗 dialog
     */
    private void showMech() {
        // The dialog is built from mechList, and the item callback indexes that same list by
        // position, so the row tapped maps to the name shown in the label.
        mDialog = new SelectMechDialog(this, mechList);
        mDialog.show();
        mDialog.setOnclick(view -> {
            switch (view.getId()) {
                case R.id.ll_back:
                    mDialog.dismiss();
                    break;
            }
        });
        mDialog.setOnItemClick((view, position) -> {
            switch (view.getId()) {
                case R.id.ll_mech:
                    tvMechanismName.setText(mechList.get(position));
                    mDialog.dismiss();
                    break;
            }
        });
    }
}
