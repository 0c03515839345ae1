/*
 * Shows one of four message categories, chosen by the querytype extra that show puts in the
 * intent. Each value 1 to 4 sets the title, but only 1 attaches the adapter, loads a first page
 * and supports pull-to-refresh and paging. getCommunityMessage sends the com_code value from
 * shared preferences with an offset; its callback replaces or appends rows and records the
 * server's total in mCurrentCounter, which onLoadMoreRequested compares with the row count. Other
 * values leave the list with no adapter.
 */
package com.galvora.athome100.module.user.activity.message;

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
import com.galvora.athome100.adapter.user.message.CommunityMessageAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.user.message.CommunityMessage;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

	@BindView(R.id.ll_back)
	LinearLayout llBack; //左上角回退按钮

	@BindView(R.id.tv_titile)
	TextView tvTitile; //标题

	@BindView(R.id.rv_message)
	RecyclerView rvMessage; //消息内容

	@BindView(R.id.srl_refresh)
	SwipeRefreshLayout srlRefresh; //下拉列表

	private CommunityMessageAdapter communityMessageAdapter;


	/**
	 * Read under com_code, empty if absent, and sent with every request.
	 */
	private String comcode;
	/**
	 * Category from the intent, -1 if missing; values outside 1 to 4 leave the title unchanged and
	 * load nothing.
	 */
	private int querytype;
	/**
	 * Server total from the last successful response; 0 until one arrives.
	 */
	private int mCurrentCounter = 0;
	public int TYPE_LOADMORE = 0;
	public int TYPE_REFRESH = 1;
	/**
	 * Refresh offset; nothing assigns it after this, so refreshes always ask from the first row.
	 */
	private int start = 0;

	@Override
	protected void initData2(Bundle savedInstanceState) {

		srlRefresh.setOnRefreshListener(this);

		comcode = SharedPreferencesUtil.getString(this, "com_code", "");

		querytype = getIntent().getIntExtra("querytype", -1);

		rvMessage.setLayoutManager(new MyContentLinearLayoutManager(this));

		communityMessageAdapter = new CommunityMessageAdapter();
		communityMessageAdapter.setOnLoadMoreListener(this, rvMessage);
		communityMessageAdapter.openLoadAnimation();
		communityMessageAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

		// Only case 1 attaches the adapter and requests data; cases 2 to 4 set the title alone.
		switch (querytype) {
			case 1: //社区消息
				tvTitile.setText("社区消息");
				rvMessage.setAdapter(communityMessageAdapter);
				//获取社区消息
				getCommunityMessage(comcode, start, "daojia100", TYPE_REFRESH);
				break;
			case 2: //到家消息
				tvTitile.setText("到家消息");

				break;
			case 3: //互帮消息
				tvTitile.setText("互帮消息");

				break;
			case 4: //活动消息
				tvTitile.setText("活动消息");

				break;
		}

	}

	/**
	 * 跳入当前页面
	 *
	 * @param activity
	 * @param type
	 */
	public static void show(Activity activity, int type) {
		Intent intent = new Intent(activity, MessageActivity.class);
		// The type goes into the querytype extra that initData2 reads, defaulting to -1 there.
		intent.putExtra("querytype", type);
		activity.startActivity(intent);
		UIUtils.startAnim(activity);
	}

	private void getCommunityMessage(String comcode, int start, String token, int type) {

		ObserverOnNextListener<BaseHttpResult<CommunityMessage>> observerOnNextListener =
				new ObserverOnNextListener<BaseHttpResult<CommunityMessage>>() {

					@Override
					public void onNext(BaseHttpResult<CommunityMessage> communityMessageBaseHttpResult) {
						// 200 replaces or appends rows and records the total; 500 shows the
						// message and, for a load-more, marks it failed; other codes match no case
						// and change nothing.
						switch (communityMessageBaseHttpResult.getCode()) {
							case 200:
								mCurrentCounter = communityMessageBaseHttpResult.getData().getTotalCount();
								if (type == TYPE_REFRESH) {
									communityMessageAdapter.setNewData(communityMessageBaseHttpResult.getData().getRows());
								} else {
									communityMessageAdapter.addData(communityMessageBaseHttpResult.getData().getRows());
									communityMessageAdapter.loadMoreComplete();
								}
								break;
							case 500:
								ToastUtils.showToast(communityMessageBaseHttpResult.getMessage());
								if (type == TYPE_LOADMORE) {
									communityMessageAdapter.loadMoreFail();
								}
								break;
						}
					}
				};

		// MyObserver wraps the listener with this activity, and ApiMethods.getCommunityMessage
		// sends comcode, start and token.
		ApiMethods.getCommunityMessage(new MyObserver<>(this, observerOnNextListener), comcode, start, token);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_message;
	}

	@OnClick({R.id.ll_back})
	public void onViewClicked() {
		finish();
	}

	@Override
	public void onRefresh() {
		// Only the community list reloads on pull; other types only stop the indicator here.
		switch (querytype) {
			case 1: //社区消息
				// Waits 100 ms on this thread's looper, then disables paging, re-requests the
				// first page and stops the spinner before the response arrives.
				new Handler().postDelayed(() -> {
					communityMessageAdapter.setEnableLoadMore(false);
					getCommunityMessage(comcode, start, "daojia100", TYPE_REFRESH);
					srlRefresh.setRefreshing(false);
					communityMessageAdapter.setEnableLoadMore(true);
				}, 100);
				break;
			default:
				srlRefresh.setRefreshing(false);
				break;
		}

	}

	@Override
	public void onLoadMoreRequested() {
		switch (querytype) {
			case 1: //社区消息
				// Example: with mCurrentCounter 30 and 20 rows shown, the next request asks from
				// offset 20; at 30 rows loadMoreEnd stops paging.
				if (communityMessageAdapter.getData().size() >= mCurrentCounter) {
					communityMessageAdapter.loadMoreEnd();
				} else {
					//获取社区消息
					getCommunityMessage(comcode, communityMessageAdapter.getData().size(), "daojia100", TYPE_LOADMORE);
				}
				break;
			// Other categories ignore paging requests.
			default:
				break;
		}

	}
}
