/*
 * Hosts the app's three main tabs in a NoScrollViewPager linked to a TabLayout, and offers a
 * coupon dialog when the middle tab is selected. initData2 reads the login, certification and
 * coupon flags from SharedPreferences before building the pages, so onPageSelected has them.
 * Selecting page 1 re-reads the coupon and certification flags. If the user is logged in,
 * certified and has not yet handled the coupon, a CouponPickerDialog is shown; its buttons either
 * request the coupon from the server through ApiMethods or mark it as handled. Callers open the
 * screen through show, whose type extra picks the starting tab.
 */
package com.galvora.athome100;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvora.athome100.Identity.entity.ZoomBean;
import com.galvora.athome100.adapter.FragmentViewPagerAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.module.property.fragment.CommunityFragment;
import com.galvora.athome100.module.supermarket.fragment.NewAthomeFragment;
import com.galvora.athome100.module.user.fragment.UsersFragment;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.CouponPickerDialog;
import com.galvora.athome100.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 主页
 */

public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Filled by HomeActivity_ViewBinding.
     */
    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.tl_main_tabs)
    TabLayout tlMainTabs;
    /**
     * mFragmentList, mTitles and tabIcons are parallel: index i of each belongs to tab i.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitles;
    private FragmentPagerAdapter mAdapter;
    private int type;
    private QBadgeView badgeView;
    private List<ZoomBean> zoomList;
    /**
     * A false value means the user is certified. The default true treats a missing key as not
     * certified.
     */
    private boolean needCerified;
    private boolean isPickCoupon;
    private String userid;
    private String comcode;
    private CouponPickerDialog couponPickerDialog;
    /**
     * Read only in initBaseData, so unlike the other two flags it is not refreshed when a page is
     * selected.
     */
    private boolean isNeedLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        badgeView = new QBadgeView(this);
        // The flags must be loaded before initFragment, because selecting a page there can already
        // run onPageSelected.
        initBaseData();
        initFragment();
    }


    //初始化基本数据
    private void initBaseData() {
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        isPickCoupon = SharedPreferencesUtil.getBoolean(this, "is_pickcoupon", false);
        // This key must match the one read in onPageSelected exactly.
        needCerified = SharedPreferencesUtil.getBoolean(this, "neeed_cerified", true);
        isNeedLogin = SharedPreferencesUtil.getBoolean(this, "need_login", true);
    }

    private void initFragment() {
        //将fragment装进列表中
        mFragmentList = new ArrayList<>();
        // The order of adding sets the tab order: 0 property, 1 supermarket, 2 user.
        mFragmentList.add(new CommunityFragment());
        mFragmentList.add(new NewAthomeFragment());
        mFragmentList.add(new UsersFragment());

        mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.main_tab_property));
        mTitles.add(getString(R.string.main_tab_supermarket));
        mTitles.add(getString(R.string.main_tab_user));

        mAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
        vpMain.setAdapter(mAdapter);
        vpMain.addOnPageChangeListener(this);
        // setupWithViewPager creates the tabs from the adapter's titles, so it must come after
        // setAdapter and before setupTabIcons, which calls getTabAt.
        tlMainTabs.setupWithViewPager(vpMain);

        setupTabIcons();

        //设置默认页面为我在社区
        vpMain.setCurrentItem(1);
        // Types 0, 1 and 2 select that tab, and the default 0 ends on the first tab. Any other
        // value leaves page 1 from the call above. Because the listener is already registered,
        // moving to page 1 can show the coupon dialog.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                vpMain.setCurrentItem(0);
                break;
            case 1:
                vpMain.setCurrentItem(1);
                break;
            case 2:
                vpMain.setCurrentItem(2);
                break;
        }
    }

    private int[] tabIcons = {
            R.drawable.selector_tab_property,
            R.drawable.selector_tab_supermarket,
            R.drawable.selector_tab_user
    };

    //设置Tab图标以及标题
    private void setupTabIcons() {
        tlMainTabs.getTabAt(0).setCustomView(getTabView(0));
        tlMainTabs.getTabAt(1).setCustomView(getTabView(1));
        tlMainTabs.getTabAt(2).setCustomView(getTabView(2));
    }

    /**
     * Inflates item_tab without a parent. position indexes mTitles and tabIcons, so only 0 to 2
     * are valid.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_title.setText(mTitles.get(position));
        ImageView img_title = (ImageView) view.findViewById(R.id.img_title);
        img_title.setBackgroundResource(tabIcons[position]);
        return view;
    }

    /**
     * type becomes the "type" extra that initFragment reads to choose the starting tab.
     */
    public static void show(Activity activity, int type) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        // Only the middle page triggers the coupon check; the other pages do nothing.
        switch (position) {
            case 1:
                isPickCoupon = SharedPreferencesUtil.getBoolean(HomeActivity.this, "is_pickcoupon", false);
                needCerified = SharedPreferencesUtil.getBoolean(HomeActivity.this, "neeed_cerified", true);
                if (isNeedLogin == false) {
                    if (needCerified == false) {
                        if (isPickCoupon == false) {
                            doShowCoupon();
                        }
                    }
                }
                break;
        }
    }


    /**
     * 领取优惠券
     *
     * @param userid
     * @param userphone
     * @param comcode
     * @param couponcode
     * @param remark
     */
    private void doPickTheCoupon(String userid, String userphone, String comcode, String couponcode, String remark) {
        //登陆过并且已认证的用户才可以领取
        if (isNeedLogin == false) {
            // The same checks as in onPageSelected are repeated here before any request is made.
            if (needCerified == false) {
                if (isPickCoupon == false) {
                    // Code 200 shows the server message, stores is_pickcoupon so the dialog is not
                    // offered again, and closes the dialog. Code 500 only shows the message. Other
                    // codes are ignored.
                    ObserverOnNextListener<BaseHttpResult<Double>> observerOnNextListener = result -> {
                        int code = result.getCode();
                        switch (code) {
                            case 200:
                                ToastUtils.showToast(result.getMessage());
                                //用户领取过优惠券
                                SharedPreferencesUtil.putBoolean(HomeActivity.this, "is_pickcoupon", true);
                                couponPickerDialog.dismiss();
                                break;
                            case 500:
                                ToastUtils.showToast(result.getMessage());
                                break;
                        }
                    };
                    ApiMethods.doPickCoupon(new MyObserver<>(HomeActivity.this, observerOnNextListener), userid, userphone, comcode, couponcode, remark);
                }
            }
        }
    }

    /**
     * 展示优惠券
     */
    private void doShowCoupon() {
        // A new dialog is created on each qualifying selection, and the field points at the latest
        // one.
        couponPickerDialog = new CouponPickerDialog(this);
        couponPickerDialog.setOnclick(v -> {
            switch (v.getId()) {
                case R.id.tv_get:
                    String code = CouponPickerDialog.getCode();
                    // userphone and remark are sent empty. code comes from
                    // CouponPickerDialog.getCode().
                    doPickTheCoupon(userid, "", comcode, code, "");
                    break;
                case R.id.ll_dissmiss:
                    //用户领取过优惠券
                    SharedPreferencesUtil.putBoolean(HomeActivity.this, "is_pickcoupon", true);
                    couponPickerDialog.dismiss();
                    break;
            }
        });
        couponPickerDialog.show();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
