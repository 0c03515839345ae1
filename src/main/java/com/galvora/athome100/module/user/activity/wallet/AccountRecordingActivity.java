/*
 * Shows a paged list of the stored user's account records under two tabs: the first for task
 * rewards and the second for withdrawals. initData2 wires the listeners, adds the tabs and
 * installs the adapter. Selecting a tab, pulling to refresh and scrolling to the end all go
 * through getAccountRecord, which asks the server for rows starting at an offset. A refresh reply
 * replaces the adapter data and a load-more reply is appended to it. The server's total count,
 * kept in mCurrentCounter, decides when paging stops, and the tab position in type makes refresh
 * and load-more page the tab currently shown.
 */
package com.galvora.athome100.module.user.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.user.AccountRecordAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.user.wallet.AccountRecording;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AccountRecordingActivity extends BaseActivity implements TabLayout.OnTabSelectedListener ,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_recording)
    RecyclerView rvRecording;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tl_record_tab)
    TabLayout tlRecordTab;
    private AccountRecordAdapter mAdapter;
    /**
     * Position of the selected tab, sent to the server as the record type: 0 for task rewards, 1
     * for withdrawals.
     */
    private int type;
    /**
     * Offset used by tab switches and refreshes; it is only ever reset to 0, while load-more uses
     * the adapter's current row count instead.
     */
    private int start = 0;
    /**
     * Delay in milliseconds before a pulled refresh sends its request.
     */
    private int delayMillis = 1000;
    /**
     * Load modes passed to getAccountRecord: TYPE_REFRESH replaces the list, TYPE_LOADMORE appends
     * to it.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOADMORE = 0;
    private String userid;
    /**
     * Total record count from the last successful reply; load-more stops once the adapter holds at
     * least this many rows.
     */
    private int mCurrentCounter = 0;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Empty string when no user id has been stored.
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        List<String> TabList = new ArrayList<>();
        TabList.add("任务奖励");
        TabList.add("用户提现");
        srlRefresh.setOnRefreshListener(this);
        // The tab listener is attached before initType adds the tabs, so selecting the first added
        // tab fires onTabSelected and sends the first request.
        tlRecordTab.addOnTabSelectedListener(this);
        initType(TabList);
        rvRecording.setLayoutManager(new MyContentLinearLayoutManager(this));
        rvRecording.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        mAdapter = new AccountRecordAdapter();
        mAdapter.openLoadAnimation();
        rvRecording.setAdapter(mAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, rvRecording);
    }

    /**
     * Starts this screen from the given activity, then applies the shared transition animation.
     */
    public static void show(Activity activity){
        activity.startActivity(new Intent(activity,AccountRecordingActivity.class));
        UIUtils.startAnim(activity);
    }

    /**
     * Adds one tab per title in list order, so tab position 0 is the first title; each title also
     * serves as the tab's tag.
     */
    private void initType(List<String> tabList) {
        for (String category : tabList ) {
            tlRecordTab.addTab(tlRecordTab.newTab().setText(category).setTag(category));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_recording;
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switching tabs reloads from offset start and replaces the rows the previous tab showed.
        type = tab.getPosition();
        getAccountRecord(userid,type,start,"sampleapp",TYPE_REFRESH);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does nothing; only a different tab triggers a reload.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * @param type 0是任务奖励 1是用户提现
     */
    private void getAccountRecord(String userId,int type,int start,String token,final int loadType) {
        // On code 200 the total count is stored, then the rows either replace the list or are
        // appended, and the load-more spinner is cleared. On code 500 the server message is
        // toasted. Other codes show nothing.
        ObserverOnNextListener<BaseHttpResult<AccountRecording>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    mCurrentCounter = result.getData().getTotalCount();
                    if (loadType == TYPE_REFRESH){
                        mAdapter.setNewData(result.getData().getRows());
                    }else if (loadType == TYPE_LOADMORE){
                        mAdapter.addData(result.getData().getRows());
                        mAdapter.loadMoreComplete();
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
            // Any non-200 reply during load-more puts the adapter's load-more footer into its
            // failed state.
            if (result.getCode() != 200 && loadType == TYPE_LOADMORE) {
                mAdapter.loadMoreFail();
            }
        };
        ApiMethods.getAccountRecording(new ProgressObserver<BaseHttpResult<AccountRecording>>(this,listener),userId,type,start,token);
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off around the refresh request, and the pull indicator is hidden
        // right after the request is sent, not when its reply arrives.
        new Handler().postDelayed(() -> {
            mAdapter.setEnableLoadMore(false);
            // Resetting start means a later tab switch also loads from the top.
            start = 0;
            getAccountRecord(userid,type,start,"sampleapp",TYPE_REFRESH);
            srlRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        },delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with 20 rows shown and a total of 45, the next request asks for offset 20. Once
        // 45 or more rows are held, loadMoreEnd(true) ends paging without showing the end footer.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            //数据全部加载完毕
            mAdapter.loadMoreEnd(true);
        } else {
            //加载更多数据
            getAccountRecord(userid,type,mAdapter.getData().size(),"sampleapp",TYPE_LOADMORE);
        }
    }
}
