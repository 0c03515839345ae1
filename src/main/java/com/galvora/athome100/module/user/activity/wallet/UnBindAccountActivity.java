/*
 * Lets the stored user unbind the linked account after re-entering their password. initData2 reads
 * the stored password value and user id. Tapping the unbind button hashes the trimmed input with
 * CommonUtils.md5 and compares it with the stored value, and only a match sends the unbind
 * request. A successful reply clears the three stored account entries and closes the screen.
 */
package com.galvora.athome100.module.user.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;

public class UnBindAccountActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ed_passowrd)
    EditText edPassowrd;
    @BindView(R.id.btn_unbind)
    Button btnUnbind;
    /**
     * Value stored under user_pwd and compared with the MD5 of the typed password; empty when
     * nothing was stored.
     */
    private String pwd;
    private String userid;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        pwd = SharedPreferencesUtil.getString(this, "user_pwd", "");
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_bind_account;
    }

    @OnClick({R.id.ll_back, R.id.btn_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_unbind:
                // The input is trimmed before hashing, so leading or trailing spaces don't affect
                // the match; a mismatch only shows a toast.
                if (CommonUtils.md5(edPassowrd.getText().toString().trim()).equals(pwd)) {
                    doUnBindAccount(userid, "sampleapp");
                } else {
                    ToastUtils.showToast("输入密码有误，请重新输入");
                }
                break;
        }
    }

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, UnBindAccountActivity.class));
        UIUtils.startAnim(activity);
    }

    private void doUnBindAccount(String userid, String token) {
        // On code 200 the message is toasted, the stored account, name and bound flag are reset,
        // and the screen finishes. On code 500 the message is only toasted. Other codes leave the
        // screen open with no message.
        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    ToastUtils.showToast(result.getMessage());
                    SharedPreferencesUtil.putString(this, "ali_account", "");
                    SharedPreferencesUtil.putString(this, "ali_name", "");
                    SharedPreferencesUtil.putBoolean(this, "ali_bind", false);
                    finish();
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        // The request carries only the user id and token; the password check happens locally
        // before it.
        ApiMethods.doUnbindAccount(new ProgressObserver<BaseHttpResult>(this, listener), userid,token);
    }
}
