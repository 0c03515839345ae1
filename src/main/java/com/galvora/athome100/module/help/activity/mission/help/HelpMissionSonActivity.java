/*
 * Shows a paged, pull-to-refresh list of help missions filtered by the integer type passed in the
 * launching intent, and opens a detail screen when an item is tapped. Every load goes through
 * getHelpMissionList, whose reply handler either replaces the adapter data on refresh or appends
 * to it on load-more. The adapter's current size is the next offset, and the server total kept in
 * mCurrentCounter decides when paging ends. refreshGeneration is bumped on each pull-to-refresh so
 * that load-more replies sent before it are dropped.
 */
package com.galvora.athome100.module.help.activity.mission.help;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.help.MissionAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.help.MissionInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DialogUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

/**
 * 帮我取、帮我买、帮我送、其他
 */
public class HelpMissionSonActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

	public static int TYPE_REFRESH = 1;
	public static int TYPE_LOADMORE = 0;
	@BindView(R.id.ll_back) LinearLayout llBack;
	@BindView(R.id.rv_mission) RecyclerView rvMission;
	@BindView(R.id.srl_refresh) SwipeRefreshLayout srlRefresh;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.iv_empty) ImageView ivEmpty;
	private MissionAdapter mAdapter;
	private ProgressDialog progressDialog;
	private int searchtype;
	private String comcode;

	/**
	 * Offset used by refresh requests; it is only ever reset to 0, while load-more uses the
	 * adapter's size instead.
	 */
	private int start = 0;

	private int delayMillis = 1000;
	/**
	 * Total reported by the last reply that carried data; onLoadMoreRequested compares the loaded
	 * item count against it.
	 */
	private int mCurrentCounter = 0;
	/**
	 * Captured by each request; a load-more reply whose captured value no longer matches this is
	 * ignored.
	 */
	private int refreshGeneration = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_help_mission_son;
	}

	@Override
	protected void initData2(Bundle savedInstanceState) {
		progressDialog = DialogUtils.progressDialog(this,"加载中...");
		searchtype = getIntent().getIntExtra("type",-1);
		comcode = getIntent().getStringExtra("comcode");
		// Types 1 to 4 pick the title. Any other value, including the -1 used when the extra is
		// missing, keeps the layout's title but is still sent to the server as the search type.
		switch (searchtype){
			case 1:
				tvTitle.setText("帮我取");
				break;
			case 2:
				tvTitle.setText("帮我买");
				break;
			case 3:
				tvTitle.setText("帮我送");
				break;
			case 4:
				tvTitle.setText("其他");
				break;
		}
		srlRefresh.setOnRefreshListener(this);
		rvMission.setLayoutManager(new MyContentLinearLayoutManager(this));
		mAdapter = new MissionAdapter();
		mAdapter.setOnLoadMoreListener(this,rvMission);
		mAdapter.openLoadAnimation();
		rvMission.setAdapter(mAdapter);

		progressDialog.show();
		getHelpMissionList(comcode,"100000",start, "daojia100",TYPE_REFRESH);

		rvMission.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				MissionInfo.mission mission =  mAdapter.getData().get(position);
				HelpMissionDetailActivity.show(HelpMissionSonActivity.this,mission);
			}
		});
	}

	private void getHelpMissionList(String comCode, String wxcode, int offset, String token, final int loadType){
		// Captured per call so the reply can tell whether a refresh started after this request was
		// sent.
		final int generation = refreshGeneration;
		ObserverOnNextListener<BaseHttpResult<MissionInfo>> listener = result -> {
			// Example: a load-more goes out with generation 0, the user pulls to refresh
			// (generation 1), then the older reply arrives; it is dropped so its page is not
			// appended to the fresh list. Refresh replies are never dropped.
			if (loadType==TYPE_LOADMORE && generation != refreshGeneration){
				return;
			}
			progressDialog.dismiss();
			// A failure reply with no data only closes a pending load-more.
			if (result.getData() == null){
				if (loadType==TYPE_LOADMORE){
					mAdapter.loadMoreFail();
				}
				return;
			}
			// A total of 0 swaps the list for the empty image; any other total shows the list
			// again.
			mCurrentCounter = result.getData().getTotalCount();
			if (mCurrentCounter==0){
				ivEmpty.setVisibility(View.VISIBLE);
				rvMission.setVisibility(View.GONE);
			}else {
				ivEmpty.setVisibility(View.GONE);
				rvMission.setVisibility(View.VISIBLE);
			}
			if (loadType==TYPE_REFRESH){
				mAdapter.setNewData(result.getData().getMissions());
			}else if(loadType==TYPE_LOADMORE){
				mAdapter.addData(result.getData().getMissions());
				mAdapter.loadMoreComplete();
			}
		};
		ApiMethods.getHelpMissionList(new MyObserver<BaseHttpResult<MissionInfo>>(this,listener),comCode,wxcode,offset,token,searchtype);
	}

	@Override
	public void onRefresh() {
		// The reload runs 1000 ms after the gesture. Load-more is disabled while offset and
		// generation are reset, and the spinner stops once the request is sent, not when it
		// answers.
		new Handler().postDelayed(() -> {
			mAdapter.setEnableLoadMore(false);
			refreshGeneration++;
			start=0;
			getHelpMissionList(comcode,"100000",start, "daojia100",TYPE_REFRESH);
			srlRefresh.setRefreshing(false);
			mAdapter.setEnableLoadMore(true);
		}, delayMillis);
	}

	@Override
	public void onLoadMoreRequested() {
		// Example: with a total of 25 and 20 items loaded, a request goes out at offset 20; once
		// 25 are loaded the next call ends paging, and the true argument hides the end footer.
		if (mAdapter.getData().size() >= mCurrentCounter) {
			mAdapter.loadMoreEnd(true);
		} else {
			getHelpMissionList(comcode,"100000",mAdapter.getData().size(), "daojia100",TYPE_LOADMORE);
		}
	}

	/**
	 * Writes the extras initData2 reads back: type picks the title and search type, and comcode is
	 * sent with every list request.
	 */
	public static void show(Activity context, int searchtype, String comcode){
		Intent intent = new Intent(context, HelpMissionSonActivity.class);
		intent.putExtra("type",searchtype);
		intent.putExtra("comcode",comcode);
		context.startActivity(intent);
		UIUtils.startAnim(context);
	}

	@OnClick(R.id.ll_back)
	public void onViewClicked() {
		finish();
	}
}
