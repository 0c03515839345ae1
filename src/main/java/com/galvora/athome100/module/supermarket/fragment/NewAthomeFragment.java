/*
 * Hosts the home tab of the supermarket section: a five-tab strip kept in step with a ViewPager
 * whose pages come from PageAdapter, a header with scan, search and cart entries, and a badge on
 * the cart entry showing the cart's item count. onCreateView binds the views and builds the tabs.
 * It then reads the user id, company code and login flags from SharedPreferences and decides
 * whether to fetch the cart count. The count is fetched again when the fragment becomes visible
 * while logged in. onResume refreshes the login state that those fetches and the cart click check.
 */
package com.galvora.athome100.module.supermarket.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvora.athome100.R;
import com.galvora.athome100.adapter.supermarket.PageAdapter;
import com.galvora.athome100.module.supermarket.activity.SearchMainActivity;
import com.galvora.athome100.module.supermarket.activity.ShopingCarActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;

import q.rorbin.badgeview.QBadgeView;

public class NewAthomeFragment extends Fragment {
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.ll_head_bg)
    LinearLayout llHeadBg;
    @BindView(R.id.tab_athome)
    TabLayout tabAthome;
    @BindView(R.id.vp_athome)
    ViewPager vpAthome;

    Unbinder unbinder;
    private View view;
    /**
     * Company code sent with cart requests; wherever it is read, an empty stored value is replaced
     * by 100101.
     */
    private String comcode;
    private String userid;
    /**
     * Created once per view in onCreateView and attached to llMenu only when a cart count arrives.
     */
    private QBadgeView badgeView;
    /**
     * Last cart count returned by the server, shown on the badge.
     */
    private int count;
    private boolean isSelectCom;
    private boolean needCerified;
    /**
     * True when no login is stored; it blocks cart fetches and the cart screen, and it defaults to
     * true when the key is absent.
     */
    private boolean isNeedLogin;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //注意：第一次进来是不会执行对应的方法的，所以需要对第一次界面加载时的可见性进行单独检测
        if (isVisibleToUser && view != null) {
                // The company code is read fresh on each visit, while userid comes from the last
                // initBaseData or onResume.
                comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");
                if (TextUtils.isEmpty(comcode)) {
                    comcode = "100101";
                }
                // Unlike initData, this path does not check needCerified before fetching.
                if (!isNeedLogin){
                    getShopingCarCount(userid, comcode, "100000", "YOUR_APP_KEY");
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on return, so a login made while this view exists unlocks the cart.
        userid = SharedPreferencesUtil.getString(getActivity(), "user_id", "");
        isNeedLogin = SharedPreferencesUtil.getBoolean(getActivity(), "need_login", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: views must be bound before initTab touches tabAthome, badgeView must
        // exist before any count callback uses it, and initBaseData must fill the flags that
        // initData reads.
        view = inflater.inflate(R.layout.fragment_new_athome, container, false);
        unbinder = ButterKnife.bind(this, view);
        badgeView = new QBadgeView(getActivity());
        initTab();
        initBaseData();
        initData();
        return view;
    }

    private void initTab() {
        tabAthome.addTab(tabAthome.newTab().setText("推荐"));
        tabAthome.addTab(tabAthome.newTab().setText("每周上新"));
        tabAthome.addTab(tabAthome.newTab().setText("必买清单"));
        tabAthome.addTab(tabAthome.newTab().setText("特价专区"));
        tabAthome.addTab(tabAthome.newTab().setText("海外直购"));

        // The adapter is given the tab count, five here, so there is one page per tab.
        PageAdapter adapter = new PageAdapter(getChildFragmentManager(), tabAthome.getTabCount());
        vpAthome.setAdapter(adapter);
        // Two listeners keep both sides in step: swiping the pager selects the tab, and selecting
        // a tab moves the pager.
        vpAthome.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabAthome));
        tabAthome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpAthome.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initBaseData() {
        userid = SharedPreferencesUtil.getString(getActivity(), "user_id", "");
        comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");
        isSelectCom = SharedPreferencesUtil.getBoolean(getActivity(), "is_select_com", false);
        // Missing values default to true, so with nothing stored initData skips the first cart
        // fetch.
        needCerified = SharedPreferencesUtil.getBoolean(getActivity(), "neeed_cerified", true);
        isNeedLogin = SharedPreferencesUtil.getBoolean(getActivity(), "need_login", true);
        if (TextUtils.isEmpty(comcode)) {
            comcode = "100101";
        }
    }

    private void initData() {
        //更新购物车
        if (!isNeedLogin) {
            if (userid != null) {
                if (needCerified) {
                    comcode = "100101";
                } else {
                    getShopingCarCount(userid, comcode, "100000", "YOUR_APP_KEY");
                }
            }
        }
    }

    /**
     * 获取购物车统计
     */
    private void getShopingCarCount(String userId, String comCode, String wxcode, String token) {
        // Only codes 200 and 500 are handled; any other code leaves the badge as it was.
        ObserverOnNextListener<BaseHttpResult<DataBean>> onNextListener = cartV -> {
            switch (cartV.getCode()) {
                case 200:
                    count = cartV.getData().getCnt();
                    // llMenu becomes null once onDestroyView unbinds, so a response that arrives
                    // after the view is gone only updates count.
                    if (llMenu != null) {
                        // The badge is attached to llMenu on each successful response; for
                        // example, cnt 3 draws 3 at the top-start corner with the given offset and
                        // text size.
                        badgeView.bindTarget(llMenu).setBadgeGravity(Gravity.TOP | Gravity.START).setBadgeTextSize(6, true).setGravityOffset(-2, 5, true).setBadgeNumber(count);
                    }
                    break;
                case 500:
                    ToastUtils.showToast(cartV.getMessage());
                    break;
            }
        };
        ApiMethods.getShopingCarCount(new MyObserver<BaseHttpResult<DataBean>>(getActivity(), onNextListener), userId, comCode, wxcode, token);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, which the llMenu check in the count callback
        // relies on.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_scan, R.id.tv_search, R.id.ll_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_scan:
                // Scanning only shows a placeholder toast.
                ToastUtils.showToast("尽请期待！");
                break;
            case R.id.tv_search:
                SearchMainActivity.show(getActivity(), "首页搜索");
                break;
            case R.id.ll_menu:
                // Uses the login flag read again in onResume.
                if (isNeedLogin) {
                    ToastUtils.showToast("请登录后执行此操作");
                } else {
                    ShopingCarActivity.show(getActivity(),0);
                }
                break;
        }
    }
}
