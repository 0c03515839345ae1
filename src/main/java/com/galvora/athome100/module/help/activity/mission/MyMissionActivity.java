/*
 * Shows the user's own missions as two tabs over a paged fragment container: the first page holds
 * the published list and the second the accepted list. Layout views are bound from
 * activity_my_mission. initData2 then builds the fragments and their titles, gives them to the
 * pager through one adapter, and links the tab strip to the pager. Tapping the back area only
 * finishes the activity, and the static show method is how other screens open it.
 */
package com.galvora.athome100.module.help.activity.mission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.adapter.FragmentViewPagerAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.module.help.fragment.my.MyGetFragment;
import com.galvora.athome100.module.help.fragment.my.MyPublishFragment;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyMissionActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tl_mission_tabs)
    TabLayout tlMissionTabs;
    @BindView(R.id.vp_mission)
    NoScrollViewPager vpMission;

    /**
     * Fragments and titles are paired by index, so both lists must keep the same length and the
     * same order.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitles;
    private FragmentPagerAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_mission;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        initFragment();
    }

    private void initFragment() {
        //初始化Fragment内容
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new MyPublishFragment());
        mFragmentList.add(new MyGetFragment());

        // 初始化分类Title
        mTitles = new ArrayList<>();
        mTitles.add("我发布的");
        mTitles.add("我接取的");

        //初始化适配器
        mAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitles);

        // 给ViewPager设置适配器
        vpMission.setAdapter(mAdapter);
        // 将TabLayout和ViewPager进行关联，让两者联动起来
        vpMission.addOnPageChangeListener(this);
        // The tab strip builds its tabs from the pager's current adapter, so the adapter must be
        // set on the pager before this call. With only two pages and an off-screen limit of one,
        // both fragments stay alive when switching tabs.
        tlMissionTabs.setupWithViewPager(vpMission);
        //彻底实现 左右两边预加载
        vpMission.setOffscreenPageLimit(1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int item) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }

    /**
     * 跳转入口
     */
    public static void show(Activity activity) {
        // Starts this screen from the given activity, then applies the shared transition helper.
        activity.startActivity(new Intent(activity, MyMissionActivity.class));
        UIUtils.startAnim(activity);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
