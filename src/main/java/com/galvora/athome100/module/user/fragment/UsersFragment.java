/*
 * Shows the "my" page header and sends taps on its rows to the user screens. onCreateView binds
 * the views, makes this fragment the click listener of the login text and nine rows, and fills the
 * header through initUserInfo. setUserVisibleHint and onResume refill the header later.
 * initUserInfo also stores the login state in isNeedLogin, and onClick reads it to decide whether
 * a tap opens the login screen, shows a toast or opens the target screen.
 */
package com.galvora.athome100.module.user.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvora.athome100.Identity.activity.LoginMainACtivity;
import com.galvora.athome100.R;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.module.order.my.MyOrdersActivity;
import com.galvora.athome100.module.user.MyCollectionActivity;
import com.galvora.athome100.module.user.activity.UserInfoActivity;
import com.galvora.athome100.module.user.activity.integral.IntegralMainActivity;
import com.galvora.athome100.module.user.activity.message.MessageMainActivity;
import com.galvora.athome100.module.user.activity.tool.CouponInfoActivity;
import com.galvora.athome100.module.user.activity.tool.MyEvaluationActivity;
import com.galvora.athome100.module.user.activity.tool.SignActivity;
import com.galvora.athome100.module.user.activity.wallet.MyWalletActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.squareup.picasso.Picasso;

/**
 * 我的
 */
public class UsersFragment extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout, null until onCreateView runs; the refresh paths check it to
     * tell whether the child views exist yet.
     */
    private View view;
    private ImageView ivUserAvatar;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private TextView tvLogin;
    /**
     * Copy of the stored "need_login" flag from the last initUserInfo run; onClick relies on it
     * rather than reading storage again.
     */
    private boolean isNeedLogin;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, while the TextViews are still null, so the
        // header is refreshed only once the view exists.
        if (isVisibleToUser && view != null) {
            initUserInfo();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_users, container, false);
        ivUserAvatar = view.findViewById(R.id.iv_user_avatar);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvUserPhone = view.findViewById(R.id.tv_user_phone);
        tvLogin = view.findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);
        view.findViewById(R.id.ll_user_info).setOnClickListener(this);
        view.findViewById(R.id.ll_my_orders).setOnClickListener(this);
        view.findViewById(R.id.ll_my_wallet).setOnClickListener(this);
        view.findViewById(R.id.ll_message).setOnClickListener(this);
        view.findViewById(R.id.ll_coupon).setOnClickListener(this);
        view.findViewById(R.id.ll_sign).setOnClickListener(this);
        view.findViewById(R.id.ll_evaluation).setOnClickListener(this);
        view.findViewById(R.id.ll_collection).setOnClickListener(this);
        view.findViewById(R.id.ll_integral).setOnClickListener(this);
        // Runs before the first click can arrive, so isNeedLogin is set by the time onClick reads
        // it.
        initUserInfo();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从个人资料等页面返回时头像、昵称可能已改变
        if (view != null) {
            initUserInfo();
        }
    }

    /**
     * 头部信息取自登录时保存的用户数据
     */
    private void initUserInfo() {
        // The default true means a device with no stored flag is treated as logged out.
        isNeedLogin = SharedPreferencesUtil.getBoolean(getActivity(), "need_login", true);
        if (isNeedLogin) {
            tvLogin.setVisibility(View.VISIBLE);
            tvUserName.setVisibility(View.GONE);
            tvUserPhone.setVisibility(View.GONE);
            // Resets the avatar so a picture from a previous login does not stay on screen after
            // logout.
            ivUserAvatar.setImageResource(R.mipmap.user);
            return;
        }
        tvLogin.setVisibility(View.GONE);
        tvUserName.setVisibility(View.VISIBLE);
        tvUserPhone.setVisibility(View.VISIBLE);
        tvUserName.setText(SharedPreferencesUtil.getString(getActivity(), "user_name", ""));
        tvUserPhone.setText(SharedPreferencesUtil.getString(getActivity(), "user_phone", ""));
        String imgUrl = SharedPreferencesUtil.getString(getActivity(), "img_url", "");
        // With no stored URL the bundled default picture is shown. Otherwise Picasso shows that
        // default while loading and if loading fails, and scales and crops the picture to 200 by
        // 200 pixels.
        if (TextUtils.isEmpty(imgUrl)) {
            ivUserAvatar.setImageResource(R.mipmap.user);
        } else {
            Picasso.get().load(imgUrl).placeholder(R.mipmap.user).error(R.mipmap.user)
                    .centerCrop().resize(200, 200).into(ivUserAvatar);
        }
    }

    @Override
    public void onClick(View v) {
        if (isNeedLogin) {
            // While logged out, only the header row and the login text lead to the login screen;
            // every other row shows the login-needed toast and opens nothing.
            if (v.getId() == R.id.ll_user_info || v.getId() == R.id.tv_login) {
                LoginMainACtivity.show(getActivity());
            } else {
                ToastUtils.showToast("请登录后执行此操作");
            }
            return;
        }
        // tv_login has no case here, so a tap on it while logged in does nothing.
        switch (v.getId()) {
            case R.id.ll_user_info:
                // The profile screen needs an STS token, so it is opened only from the reply
                // callback; if the request fails, MyObserver shows its error toast and the screen
                // does not open.
                ObserverOnNextListener<StsModel> listener = model -> UserInfoActivity.show(getActivity(), model);
                ApiMethods.getSTSToken(new MyObserver<>(getActivity(), listener));
                break;
            case R.id.ll_my_orders:
                MyOrdersActivity.show(getActivity());
                break;
            case R.id.ll_my_wallet:
                MyWalletActivity.show(getActivity());
                break;
            case R.id.ll_message:
                MessageMainActivity.show(getActivity());
                break;
            case R.id.ll_coupon:
                CouponInfoActivity.show(getActivity());
                break;
            case R.id.ll_sign:
                SignActivity.show(getActivity());
                break;
            case R.id.ll_evaluation:
                MyEvaluationActivity.show(getActivity());
                break;
            case R.id.ll_collection:
                MyCollectionActivity.show(getActivity());
                break;
            case R.id.ll_integral:
                IntegralMainActivity.show(getActivity());
                break;
        }
    }
}
