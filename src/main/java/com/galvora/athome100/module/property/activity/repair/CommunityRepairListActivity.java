/*
 * Shows the user's repair requests for one status, chosen by the caller through the querytype
 * extra, in a paged list with pull-to-refresh and load-more. show starts the screen with that
 * extra. initData2 reads it back, sets the title, builds the list and requests the first page.
 * Refresh reloads after a delay and load-more requests from the current row count. getRepairInfo's
 * callback replaces or appends rows and stores the server's total in mCurrentCounter, which ends
 * paging once reached.
 */
package com.galvora.athome100.module.property.activity.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 小区报修列表（按受理状态）
 */
public class CommunityRepairListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.rv_repair)
  RecyclerView rvRepair;
  @BindView(R.id.srl_refresh)
  SwipeRefreshLayout srlRefresh;
  @BindView(R.id.ll_back)
  LinearLayout llBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  private RepairAdapter mAdapter;
  /**
   * Read from the intent in initData2 and 0 when the extra is absent; it is also sent with every
   * request.
   */
  private int querytype;
  private String userid;
  private int start = 0 ;
  private int delayMillis = 1000;
  /**
   * Total rows reported by the last successful response; onLoadMoreRequested stops when the loaded
   * count reaches it.
   */
  private int mCurrentCounter = 0;
  public int TYPE_LOADMORE = 0;//加载更多
  public int TYPE_REFRESH = 1;//下拉刷新


  @Override
  protected int getLayoutId() {
    return R.layout.activity_community_repair_list;
  }

  @Override
  protected void initData2(Bundle savedInstanceState) {
    userid = SharedPreferencesUtil.getString(this,"user_id","");
    querytype = getIntent().getIntExtra("querytype",0);
    // Values 1, 2 and 3 set the title to the matching status; any other value keeps the layout's
    // title.
    switch (querytype){
      case 1:
        tvTitle.setText("待受理");
        break;
      case 2:
        tvTitle.setText("受理中");
        break;
      case 3:
        tvTitle.setText("已完成");
        break;
        default:
          break;
    }
    rvRepair.setLayoutManager(new MyContentLinearLayoutManager(this));
    rvRepair.addItemDecoration(new DividerGridItemDecoration(this));
    srlRefresh.setOnRefreshListener(this);
    mAdapter = new RepairAdapter();
    // Registering with rvRepair makes the adapter call onLoadMoreRequested at the end of the list.
    mAdapter.setOnLoadMoreListener(this, rvRepair);
    mAdapter.openLoadAnimation();
    mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    mAdapter.isFirstOnly(false);
    rvRepair.setAdapter(mAdapter);
    // The first page is loaded as a refresh, so setNewData fills the empty adapter.
    getRepairInfo(userid,"100000",start,querytype,"daojia100",TYPE_REFRESH);
    // The tapped row is read from the adapter data by position and cast to RowsBean for the detail
    // screen.
    mAdapter.setOnItemClickListener((adapter, view, position) -> OrderDetailActivity.show(CommunityRepairListActivity.this,
        (RepairInfo.RowsBean) mAdapter.getData().get(position)));
  }

  private void getRepairInfo(String userId, String wxcode, int start, int pagesize, String token, int type){
    ObserverOnNextListener listenerNext = new ObserverOnNextListener<BaseHttpResult>() {
      @Override
      public void onNext(BaseHttpResult baseHttpResult) {
        int code = baseHttpResult.getCode();
        switch (code) {
          case 200:
            // Unlike CommunityRepairActivity, a total of zero does not switch to an empty view;
            // the list simply gets the returned rows.
            mCurrentCounter = ((RepairInfo) baseHttpResult.getData()).getTotalCount();
            if (type == TYPE_REFRESH){
              mAdapter.setNewData(((RepairInfo) baseHttpResult.getData()).getRows());
            }else if (type == TYPE_LOADMORE){
              mAdapter.addData(((RepairInfo) baseHttpResult.getData()).getRows());
              mAdapter.loadMoreComplete();
            }
            break;
          case 500:
            // Only code 500 shows a message; other non-200 codes show nothing.
            ToastUtils.showToast(baseHttpResult.getMessage());
            break;

        }
        // A failed page is flagged so the adapter offers a retry; a failed refresh is not reported
        // here.
        if (code != 200 && type == TYPE_LOADMORE) {
          mAdapter.loadMoreFail();
        }
      }

    };
    ApiMethods.getRepairInfo(new MyObserver(this, listenerNext), userId, wxcode, start, pagesize, token);

  }

  public static void show(Activity context ,int querytype) {
    Intent intent = new Intent(context, CommunityRepairListActivity.class);
    // initData2 reads the value back under this same key.
    intent.putExtra("querytype",querytype);
    context.startActivity(intent);
    UIUtils.startAnim(context);
  }


  @OnClick(R.id.ll_back)
  public void onViewClicked() {
    // Bound only to ll_back, so this handler takes no view argument.
    finish();
  }

  @Override
  public void onRefresh() {
    // After delayMillis (1000 ms) the spinner is stopped and the first page is requested again,
    // with load-more disabled during the reset.
    new Handler().postDelayed(() -> {
      mAdapter.setEnableLoadMore(false);
      start = 0;
      srlRefresh.setRefreshing(false);
      getRepairInfo(userid,"100000",start,querytype,"daojia100",TYPE_REFRESH);
      mAdapter.setEnableLoadMore(true);
    }, delayMillis);
  }
  @Override
  public void onLoadMoreRequested() {
    // Example: with 10 of 10 rows loaded, loadMoreEnd(true) ends paging; with 10 of 30, rows are
    // requested from offset 10.
    if (mAdapter.getData().size() >= mCurrentCounter) {
      mAdapter.loadMoreEnd(true);
    } else {
      getRepairInfo(userid,"100000",mAdapter.getData().size(),querytype,"daojia100",TYPE_LOADMORE);
    }
  }
}
