/*
 * Shows the current user's community repair requests in a paged list with pull-to-refresh and
 * load-more, and its buttons open the detail, new-request and per-status list screens. initData2
 * builds the list and requests the first page. onRefresh reloads from offset zero after a delay,
 * and onLoadMoreRequested asks for the next page starting at the number of rows already loaded.
 * Both paths go through getRepairInfo, whose callback records the server's total in
 * mCurrentCounter, and onLoadMoreRequested compares against that total to stop paging. A total of
 * zero swaps the list for the empty image.
 */
package com.galvora.athome100.module.property.activity.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.property.RepairAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.property.RepairInfo;
import com.galvora.athome100.module.property.activity.OrderDetailActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DividerGridItemDecoration;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

/**
 * 小区报修
 */
public class CommunityRepairActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.rv_repair)
  RecyclerView rvRepair;
  @BindView(R.id.srl_refresh)
  SwipeRefreshLayout srlRefresh;
  @BindView(R.id.ll_back)
  LinearLayout llBack;
  @BindView(R.id.ll_publish)
  LinearLayout llPublish;
  @BindView(R.id.ll_state_one)
  LinearLayout llStateOne;
  @BindView(R.id.ll_state_two)
  LinearLayout llStateTwo;
  @BindView(R.id.ll_state_three)
  LinearLayout llStateThree;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  /**
   * Created in initData2; every later method assumes it exists.
   */
  private RepairAdapter mAdapter;
  private int querytype = 0;
  private String userid;
  private int start = 0;
  private int delayMillis = 1000;
  /**
   * Total row count from the last successful response; zero until then.
   */
  private int mCurrentCounter = 0;
  /**
   * Passed to getRepairInfo so that its callback knows whether to append rows or replace them.
   */
  public int TYPE_LOADMORE = 0;//加载更多
  public int TYPE_REFRESH = 1;//下拉刷新
  /**
   * Holds the most recently initialised instance. getInstance returns null until initData2 has run
   * once, and again after that instance is destroyed.
   */
  private static Activity activity;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_community_repair;
  }

  @Override
  protected void initData2(Bundle savedInstanceState) {
    // Set before anything else so getInstance works as soon as setup starts.
    activity = this;
    // Falls back to an empty id when nothing is stored under user_id.
    userid = SharedPreferencesUtil.getString(this, "user_id", "");
    rvRepair.setLayoutManager(new MyContentLinearLayoutManager(this));
    rvRepair.addItemDecoration(new DividerGridItemDecoration(this));
    srlRefresh.setOnRefreshListener(this);
    mAdapter = new RepairAdapter();
    // Attaching the load-more listener to the recycler lets the adapter call onLoadMoreRequested
    // when the end of the list is reached.
    mAdapter.setOnLoadMoreListener(this, rvRepair);
    mAdapter.openLoadAnimation();
    mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    mAdapter.isFirstOnly(false);
    rvRepair.setAdapter(mAdapter);
    getRepairInfo(userid, "100000", start, querytype, "daojia100", TYPE_REFRESH);
    // The clicked row is taken from the adapter data by position and cast to RowsBean before its
    // detail screen opens.
    mAdapter.setOnItemClickListener((adapter, view, position) -> OrderDetailActivity.show(CommunityRepairActivity.this,
        (RepairInfo.RowsBean) mAdapter.getData().get(position)));
  }

  public static Activity getInstance(){
    return activity;
  }

  @Override
  protected void onDestroy() {
    // Clears the static only when it still points to this instance, so destroying an older
    // instance does not wipe a newer one.
    if (activity == this) {
      activity = null;
    }
    super.onDestroy();
  }

  /**
   * The callback runs once per response; type decides between setNewData for a refresh and addData
   * for load-more.
   */
  private void getRepairInfo(String userId, String wxcode, int start, int pagesize, String token, int type) {
    ObserverOnNextListener listenerNext = new ObserverOnNextListener<BaseHttpResult>() {
      @Override
      public void onNext(BaseHttpResult baseHttpResult) {
        int code = baseHttpResult.getCode();
        switch (code) {
          case 200:
            mCurrentCounter = ((RepairInfo) baseHttpResult.getData()).getTotalCount();
            // A total of zero hides the list and shows the empty image, and the rows are left as
            // they were.
            if (mCurrentCounter == 0) {
              rvRepair.setVisibility(View.GONE);
              ivEmpty.setVisibility(View.VISIBLE);
            } else {
              rvRepair.setVisibility(View.VISIBLE);
              ivEmpty.setVisibility(View.GONE);
              if (type == TYPE_REFRESH) {
                // Replacing the data resets the list, so a refresh never duplicates rows.
                mAdapter.setNewData(((RepairInfo) baseHttpResult.getData()).getRows());
              } else if (type == TYPE_LOADMORE) {
                mAdapter.addData(((RepairInfo) baseHttpResult.getData()).getRows());
                mAdapter.loadMoreComplete();
              }
            }

            break;
          case 500:
            // Only code 500 shows the server message; any other non-200 code is ignored apart from
            // the load-more check below.
            ToastUtils.showToast(baseHttpResult.getMessage());
            break;

        }
        // Marks a failed page so the adapter lets the user retry loading more; a failed refresh
        // takes no action here.
        if (code != 200 && type == TYPE_LOADMORE) {
          mAdapter.loadMoreFail();
        }
      }

    };
    ApiMethods.getRepairInfo(new MyObserver(this, listenerNext), userId, wxcode, start, pagesize, token);
  }

  public static void show(Activity context) {
    context.startActivity(new Intent(context, CommunityRepairActivity.class));
    // Runs the transition animation on the calling activity after the launch.
    UIUtils.startAnim(context);
  }

  @OnClick({R.id.ll_back, R.id.ll_publish, R.id.ll_state_one, R.id.ll_state_two, R.id.ll_state_three})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.ll_publish:
        CommunityAddRepairActivity.show(CommunityRepairActivity.this);
        break;
      case R.id.ll_state_one:
        // The numbers 1, 2 and 3 select which status list opens; CommunityRepairListActivity uses
        // them for its title and its query.
        CommunityRepairListActivity.show(CommunityRepairActivity.this, 1);
        break;
      case R.id.ll_state_two:
        CommunityRepairListActivity.show(CommunityRepairActivity.this, 2);
        break;
      case R.id.ll_state_three:
        CommunityRepairListActivity.show(CommunityRepairActivity.this, 3);
        break;
      default:
        break;
    }
  }

  @Override
  public void onRefresh() {
    // The reload runs through a Handler on this thread after delayMillis (1000 ms), and the
    // spinner stops before the new request finishes.
    new Handler().postDelayed(() -> {
      // Load-more stays off while the first page is requested again, then is turned back on.
      mAdapter.setEnableLoadMore(false);
      start = 0;
      srlRefresh.setRefreshing(false);
      getRepairInfo(userid, "100000", start, querytype, "daojia100",TYPE_REFRESH);
      mAdapter.setEnableLoadMore(true);
    }, delayMillis);
  }

  @Override
  public void onLoadMoreRequested() {
    // Example: with a total of 25 and 20 rows loaded, rows are requested from offset 20. At 25 of
    // 25, loadMoreEnd(true) ends paging and hides the end footer.
    if (mAdapter.getData().size() >= mCurrentCounter) {
      mAdapter.loadMoreEnd(true);
    } else {
      getRepairInfo(userid, "100000", mAdapter.getData().size(), querytype, "daojia100",TYPE_LOADMORE);
    }
  }


}
