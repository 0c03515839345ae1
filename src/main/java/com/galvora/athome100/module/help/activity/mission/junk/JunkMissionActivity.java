/*
 * Lists junk-trade missions for the community code stored in preferences, with pull-to-refresh,
 * paging and a detail screen on tap. Requests go through getJunkMissionList with a fixed search
 * type of 2; its reply handler switches on the result code and either replaces or appends adapter
 * data while updating the total shown in the header. A generation counter discards load-more
 * replies sent before a refresh. Header buttons open the buy or sale sub-lists, or fetch an STS
 * token and then open the sale form.
 */
package com.galvora.athome100.module.help.activity.mission.junk;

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
import com.galvora.athome100.adapter.help.JunkMissionAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.model.help.JunkMissionInfo;
import com.galvora.athome100.module.help.activity.JunkSaleActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DialogUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

/**
 * 废品买卖任务列表
 */
public class JunkMissionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

	public static int TYPE_REFRESH = 1;
	public static int TYPE_LOADMORE = 0;
	@BindView(R.id.ll_back) LinearLayout llBack;
	@BindView(R.id.ll_new_mission) LinearLayout llNewMission;
	@BindView(R.id.iv_buy) ImageView ivBuy;
	@BindView(R.id.iv_sale) ImageView ivSale;
	@BindView(R.id.ll_mission_head) LinearLayout llMissionHead;
	@BindView(R.id.tv_mission_num) TextView tvMissionNum;
	@BindView(R.id.rv_mission) RecyclerView rvMission;
	@BindView(R.id.srl_refresh) SwipeRefreshLayout srlRefresh;
	private JunkMissionAdapter mAdapter;
	private ProgressDialog progressDialog;
	private StsModel stsModel;
	/**
	 * Read once from preferences; an absent key yields the empty default, which is still sent with
	 * requests.
	 */
	private String comcode;

	private int start = 0;

	private int delayMillis = 1000;
	/**
	 * Server total from the last 200 reply; onLoadMoreRequested stops paging once the adapter
	 * holds this many items.
	 */
	private int mCurrentCounter = 0;
	/**
	 * Bumped on each pull-to-refresh; requests capture it so stale load-more replies can be
	 * ignored.
	 */
	private int refreshGeneration = 0;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_junk_mission;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back from a detail or sale screen reloads the first page
		// and replaces the list.
		getJunkMissionList(comcode,"100000",start, "daojia100",2,TYPE_REFRESH);
	}

	@Override
	protected void initData2(Bundle savedInstanceState) {
		progressDialog = DialogUtils.progressDialog(this,"加载中...");
		comcode = SharedPreferencesUtil.getString(this,"com_code","");
		srlRefresh.setOnRefreshListener(this);
		rvMission.setLayoutManager(new MyContentLinearLayoutManager(this));
		mAdapter = new JunkMissionAdapter();
		mAdapter.setOnLoadMoreListener(this,rvMission);
		mAdapter.openLoadAnimation();
		rvMission.setAdapter(mAdapter);

		progressDialog.show();
		// The dialog shown here is dismissed by the first reply that passes the generation check,
		// whatever its code.
		getJunkMissionList(comcode,"100000",start, "daojia100",2,TYPE_REFRESH);

		rvMission.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				JunkMissionInfo.junkmission junkmission = mAdapter.getData().get(position);
				JunkMissionDetailActivity.show(JunkMissionActivity.this,junkmission);
			}
		});
	}

	private void getJunkMissionList(String comcode, String wxcode, int offset, String token,int searchtype, final int loadType){
		final int generation = refreshGeneration;
		ObserverOnNextListener<BaseHttpResult<JunkMissionInfo>> observerOnNextListener = result -> {
			// Only load-more replies are checked: one sent before a refresh would otherwise append
			// an old page to the new list.
			if (loadType==TYPE_LOADMORE && generation != refreshGeneration){
				return;
			}
			// The progress dialog is dismissed on any code. Codes other than 200 mark a load-more
			// request as failed.
			progressDialog.dismiss();
			switch (result.getCode()){
				case 200:
					mCurrentCounter = result.getData().getTotalCount();
					// The header shows the server total, not the loaded count; a total of 7 gives
					// 共计7项买卖.
					tvMissionNum.setText("共计"+mCurrentCounter+"项买卖");
					if (loadType==TYPE_REFRESH){
						mAdapter.setNewData(result.getData().getJunkmissions());
					}else if(loadType==TYPE_LOADMORE){
						mAdapter.addData(result.getData().getJunkmissions());
						mAdapter.loadMoreComplete();
					}
					break;
				// A 500 reply surfaces the server message as a toast; on refresh the current list
				// is left untouched.
				case 500:
					ToastUtils.showToast(result.getMessage());
					if (loadType==TYPE_LOADMORE){
						mAdapter.loadMoreFail();
					}
					break;
				default:
					if (loadType==TYPE_LOADMORE){
						mAdapter.loadMoreFail();
					}
					break;
			}
		};
		ApiMethods.getJunkMissionList(new MyObserver<BaseHttpResult<JunkMissionInfo>>(this,observerOnNextListener),comcode,wxcode,offset,searchtype,token);
	}

	public static void show(Activity context){
		context.startActivity(new Intent(context,JunkMissionActivity.class));
		UIUtils.startAnim(context);
	}

	@Override
	public void onRefresh() {
		// The reload runs after delayMillis (1000 ms). Load-more is switched off while offset and
		// generation are reset, and the spinner stops as soon as the request is sent.
		new Handler().postDelayed(() -> {
			mAdapter.setEnableLoadMore(false);
			refreshGeneration++;
			start=0;
			getJunkMissionList(comcode,"100000",start, "daojia100",2,TYPE_REFRESH);
			srlRefresh.setRefreshing(false);
			mAdapter.setEnableLoadMore(true);
		}, delayMillis);
	}

	@Override
	public void onLoadMoreRequested() {
		// Example: with a total of 12 and 10 items shown, the next page starts at offset 10; at 12
		// items paging ends and the true argument hides the end footer.
		if (mAdapter.getData().size() >= mCurrentCounter) {
			mAdapter.loadMoreEnd(true);
		} else {
			getJunkMissionList(comcode,"100000",mAdapter.getData().size(), "daojia100",2,TYPE_LOADMORE);
		}
	}

	@OnClick({R.id.ll_back, R.id.ll_new_mission, R.id.iv_buy, R.id.iv_sale})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.ll_new_mission:
				getStsInfo();
				break;
			case R.id.iv_buy:
				// The buy icon opens the sub-list with 0 and the sale icon with 1, both for the
				// current community code.
				JunkMissionSonActivity.show(this,0,comcode);
				break;
			case R.id.iv_sale:
				JunkMissionSonActivity.show(this,1,comcode);
				break;
		}
	}

	/**
	 * Each tap fetches a fresh STS token; the sale screen opens only from the success callback,
	 * and help_type is stored as 1 after launching it.
	 */
	private void getStsInfo(){
		ObserverOnNextListener<StsModel> observerOnNextListener = stsInfo -> {
			stsModel = stsInfo;
			JunkSaleActivity.show(JunkMissionActivity.this,stsModel,"");
			SharedPreferencesUtil.putInt(JunkMissionActivity.this,"help_type",1);
		};
		ApiMethods.getSTSToken(new MyObserver<StsModel>(this,observerOnNextListener));
	}
}
