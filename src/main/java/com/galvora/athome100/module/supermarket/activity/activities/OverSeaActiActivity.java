/*
 * Shows a tabbed, paged list of goods with pull-to-refresh and plus/minus cart controls on each
 * row. The four tabs set querytype. The first load, each tab switch and each refresh call getGoods
 * with loadType 0, which replaces the list. onLoadMoreRequested appends pages, starting from the
 * current row count, until mTotalCount is reached. Row buttons go to updateShopingCarGoods, which
 * changes the row's goods_num only after the server answers 200. Multi-spec rows first fetch spec
 * data and open a MutiSkuDialog, whose buttons reach the same cart update through changeMutiSkuNum
 * with isMultiSku set to 1.
 */
package com.galvora.athome100.module.supermarket.activity.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.supermarket.ActivityGoodsAdapter;
import com.galvora.athome100.model.supermarket.GoodsSkuInfoV2;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MutiSkuDialog;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 进口直采
 */

public class OverSeaActiActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
	@BindView(R.id.tab_oversea)
	TabLayout tabOversea;
	@BindView(R.id.rv_oversea)
	RecyclerView rvOversea;
	@BindView(R.id.srl_refresh)
	SwipeRefreshLayout srlRefresh;
	@BindView(R.id.ll_back)
	LinearLayout llBack;
	private String userid;
	/**
	 * Defaults to true when nothing is stored. While it is true, every row button only shows a
	 * login toast.
	 */
	private boolean needLogin;
	private String comcode;
	/**
	 * 查询类型，即当前选中 tab 的下标
	 */
	private int querytype = 0;
	/**
	 * Never changed in this class, so each replacing load (first load, tab switch, refresh) asks
	 * from offset 0. Load-more uses the row count instead.
	 */
	private int start = 0;
	/**
	 * Total row count from the last successful page. It stays 0 until a result arrives, so a
	 * load-more request with 0 rows ends paging, because 0 >= 0.
	 */
	private int mTotalCount;

	private ActivityGoodsAdapter mAdapter;
	private MutiSkuDialog mutiSkuDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_over_sea_acti);
		ButterKnife.bind(this);
		userid = SharedPreferencesUtil.getString(OverSeaActiActivity.this, "user_id", "");
		needLogin = SharedPreferencesUtil.getBoolean(OverSeaActiActivity.this, "need_login", true);
		comcode = SharedPreferencesUtil.getString(OverSeaActiActivity.this, "com_code", "100101");
		//初始化tab
		List<String> tabs = new ArrayList<>();
		tabs.add("进口零食");
		tabs.add("彩妆护肤");
		tabs.add("母婴用品");
		tabs.add("养生保健");
		srlRefresh.setOnRefreshListener(OverSeaActiActivity.this);
		tabOversea.addOnTabSelectedListener(OverSeaActiActivity.this);
		inittab(tabs);
		rvOversea.setLayoutManager(new MyContentLinearLayoutManager(OverSeaActiActivity.this));
		mAdapter = new ActivityGoodsAdapter(OverSeaActiActivity.this);
		mAdapter.setOnLoadMoreListener(OverSeaActiActivity.this::onLoadMoreRequested, rvOversea);
		rvOversea.setAdapter(mAdapter);
		// Initial load for tab 0. loadType 0 makes the callback replace the adapter data.
		getGoods("100000", start, userid, querytype, "daojia100", 0);
		rvOversea.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// position indexes the adapter data, so the tapped row's goods_code picks the
				// details page.
				GoodsDetailsActivity.show(OverSeaActiActivity.this, mAdapter.getData().get(position).getGoods_code());
			}
		});
		//条目中的加减号点击事件
		mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			// Quantity before the request. It decides whether minus removes the goods and whether
			// plus reveals the minus controls.
			int goodsSum = mAdapter.getData().get(position).getGoods_num();

			//判断是否登陆中非登陆状态下提示登陆
			if (needLogin) {
				ToastUtils.showToast("请登录后执行此操作");
				return;
			}
			switch (view.getId()) {
				case com.galvora.athome100.R.id.ll_reduce:
					// At quantity 1, minus hides ll_left at once and sends isRemove 1. If the
					// server answers 500, the callback shows ll_left again.
					if (goodsSum == 1) {
						adapter.getViewByPosition(position, com.galvora.athome100.R.id.ll_left).setVisibility(View.GONE);
						updateShopingCarGoods(mAdapter.getData().get(position), -1, 1, position, 0, view);
					} else {
						updateShopingCarGoods(mAdapter.getData().get(position), -1, 0, position, 0, view);
					}
					break;

				case com.galvora.athome100.R.id.ll_add:
					// At quantity 0, plus reveals ll_left before the server answers.
					if (goodsSum == 0) {
						adapter.getViewByPosition(position, com.galvora.athome100.R.id.ll_left).setVisibility(View.VISIBLE);
					}
					updateShopingCarGoods(mAdapter.getData().get(position), 1, 0, position, 0, view);
					break;
				case com.galvora.athome100.R.id.rl_muti_sku:
					String goodsCode = mAdapter.getData().get(position).getGoods_code();
					String goodsName = mAdapter.getData().get(position).getName();
					// Spec goods ignore goodsSum here. The spec list is fetched and the dialog
					// takes over the count changes.
					initMutiSkuDialog(goodsCode, userid, "100000", "daojia100", goodsName, position);
					break;
			}
		});

	}


	/**
	 * 更新购物车商品
	 *
	 * @param flag        -1减 1加
	 * @param isRemove    为1时删除这条商品
	 * @param isMultiSku  判断是否是多规格 是多规格为1单规格为0
	 */
	private void updateShopingCarGoods(NewGoodsInfo.RowsBean rowsBean, int flag, int isRemove, int position, int isMultiSku, View currentView) {
		String goodsCode = rowsBean.getGoods_code();
		String goodsPrice = rowsBean.getPrice_default();
		String price_promotion = rowsBean.getPrice_default();
		String goodsName = rowsBean.getName();
		String goodsTitle = rowsBean.getTitle();
		String imgUrl = rowsBean.getHeader_img_url();
		String x = rowsBean.getGoods_x();
		String y = rowsBean.getGoods_y();
		String z = rowsBean.getGoods_z();

		// On 200 the local count moves by exactly one in the direction of flag, for example 2 to 3
		// on plus. The server's count is not read back, and the whole list is then redrawn.
		ObserverOnNextListener<BaseHttpResult> listener = result -> {
			switch (result.getCode()) {
				case 200:
					if (flag == 1) {
						mAdapter.getData().get(position).setGoods_num(mAdapter.getData().get(position).getGoods_num() + 1);
					} else {
						mAdapter.getData().get(position).setGoods_num(mAdapter.getData().get(position).getGoods_num() - 1);
					}
					mAdapter.notifyDataSetChanged();
					if (isMultiSku == 1) {
						// In the multi-spec path the dialog's own count is also moved through the
						// static changeNum on this window.
						MutiSkuDialog.changeNum(flag, getWindow());
					}
					break;
				case 500:
					// Only single-spec removals hid ll_left in the row handler, so only they
					// restore it when the request fails.
					if (isRemove == 1 && isMultiSku == 0) {
						View left = mAdapter.getViewByPosition(position, R.id.ll_left);
						if (left != null) {
							left.setVisibility(View.VISIBLE);
						}
					}
					ToastUtils.showToast(result.getMessage());
					break;
			}
		};

		ApiMethods.updateShopingcarGoodsV2(new MyObserver<BaseHttpResult>(OverSeaActiActivity.this, listener), goodsCode, userid, flag, goodsPrice, price_promotion, goodsName, goodsTitle,
				imgUrl, x, y, z, "100000",
				"100100", comcode, isRemove, "daojia100");
	}

	/**
	 * 加购多规格
	 */
	private void initMutiSkuDialog(String goodsCode, String userId, String wxcode, String token, String goodsName, int position) {

		ObserverOnNextListener<BaseHttpResult<GoodsSkuInfoV2>> listener = result -> {
			switch (result.getCode()) {
				case 200:
					// A new dialog is built for each successful spec fetch, and the field is
					// pointed at the latest one.
					mutiSkuDialog = new MutiSkuDialog(OverSeaActiActivity.this, (GoodsSkuInfoV2) result.getData(), goodsName);
					mutiSkuDialog.show();
					//muti sku操作
					mutiSkuDialog.setOnclick(v -> {
						switch (v.getId()) {
							case R.id.ll_add:
								changeMutiSkuNum(1, goodsName, position, v);
								break;
							case R.id.ll_reduce:
								changeMutiSkuNum(-1, goodsName, position, v);
								break;
							// tv_add acts the same as ll_add: one more of the chosen spec.
							case R.id.tv_add:
								changeMutiSkuNum(1, goodsName, position, v);
								break;
						}
					});
					break;
				case 500:
					ToastUtils.showToast(result.getMessage());
					break;
			}
		};
		ApiMethods.getGoodsSkuInfoV2(new MyObserver<BaseHttpResult<GoodsSkuInfoV2>>(OverSeaActiActivity.this, listener), goodsCode, userId, wxcode, token);
	}

	/**
	 * 更改商品数量
	 */
	private void changeMutiSkuNum(int flag, String goodsName, int position, View view) {
		// The spec currently chosen in the dialog, read through a static accessor. With goods_num
		// 1 and flag -1, isRemove becomes 1. With goods_num 3 it stays 0.
		GoodsSkuInfoV2.PriceArrBean goodsInfo = MutiSkuDialog.getGoodsInfo();
		//当前的商品数量是1并且传值添加了-1就删除这条商品
		int isRemove = (flag == -1 && goodsInfo.getGoods_num() == 1) ? 1 : 0;
		// Copies the spec's code, price, value and x/y/z into a temporary row, so the cart update
		// can reuse the list-row path. The title holds the spec value.
		NewGoodsInfo.RowsBean bean = new NewGoodsInfo.RowsBean();
		bean.setGoods_code(goodsInfo.getGoods_code());
		bean.setPrice_default(goodsInfo.getPrice());
		bean.setName(goodsName);
		bean.setTitle(goodsInfo.getValue());
		bean.setHeader_img_url(goodsInfo.getHeader_img_url());
		bean.setGoods_x(goodsInfo.getValue_x());
		bean.setGoods_y(goodsInfo.getValue_y());
		bean.setGoods_z(goodsInfo.getValue_z());
		// position is still the list row, so on success that row's goods_num also moves by flag.
		updateShopingCarGoods(bean, flag, isRemove, position, 1, view);
	}

	/**
	 * 进口直采商品
	 */
	private void getGoods(String wxcode, int start, String userid, int queryType, String token, int loadType) {
		ObserverOnNextListener<BaseHttpResult<NewGoodsInfo>> listener = result -> {
			switch (result.getCode()) {
				case 200:
					mTotalCount = result.getData().getTotalCount();
					// loadType 0 (first load, tab switch, refresh) replaces the list. Any other
					// value appends the rows and ends the load-more state.
					if (loadType == 0) {
						mAdapter.setNewData(result.getData().getRows());
					} else {
						mAdapter.addData(result.getData().getRows());
						mAdapter.loadMoreComplete();
					}
					break;
				case 500:
					ToastUtils.showToast(result.getMessage());
					break;
			}
			// Only appending loads report a failure to the load-more footer. A code other than 200
			// or 500 shows no toast but still fails load-more.
			if (result.getCode() != 200 && loadType != 0) {
				mAdapter.loadMoreFail();
			}
		};
		ApiMethods.getOverSeaActiGoods(new MyObserver<BaseHttpResult<NewGoodsInfo>>(OverSeaActiActivity.this, listener), wxcode, start, userid, queryType, token);
	}

	private void inittab(List<String> list) {
		for (String tabName : list) {
			/**
			 * 添加tab
			 */
			tabOversea.addTab(tabOversea.newTab().setText(tabName).setTag(tabName));

		}

	}

	public static void show(Activity activity) {
		Intent intent = new Intent(activity, OverSeaActiActivity.class);
		activity.startActivity(intent);
		// UIUtils.startAnim runs on the calling activity right after the start request.
		UIUtils.startAnim(activity);
	}

	@OnClick(R.id.ll_back)
	public void onViewClicked() {
		finish();
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// The tab position maps straight to querytype 0–3, and each case sends the same replacing
		// request. Any other position does nothing.
		switch (tab.getPosition()) {
			case 0:
				querytype = 0;
				getGoods("100000", start, userid, querytype, "daojia100", 0);
				break;
			case 1:
				querytype = 1;
				getGoods("100000", start, userid, querytype, "daojia100", 0);

				break;
			case 2:
				querytype = 2;
				getGoods("100000", start, userid, querytype, "daojia100", 0);

				break;
			case 3:
				querytype = 3;
				getGoods("100000", start, userid, querytype, "daojia100", 0);

				break;
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Load-more is off while the refresh request is sent. The request is asynchronous, so the
		// spinner is cleared and load-more is turned back on right after sending, not when the
		// rows arrive.
		mAdapter.setEnableLoadMore(false);
		getGoods("100000", start, userid, querytype, "daojia100", 0);
		srlRefresh.setRefreshing(false);
		mAdapter.setEnableLoadMore(true);
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onLoadMoreRequested() {
		// Paging stops once loaded rows reach the total. With 10 rows and a total of 11, the
		// next page is requested from offset 10.
		if (mAdapter.getData().size() >= mTotalCount) {
			mAdapter.loadMoreEnd();
		} else {
			// Offset is the number of rows already held. For example, 20 loaded rows ask for the
			// page from 20.
			getGoods("100000", mAdapter.getData().size(), userid, querytype, "daojia100", 1);
		}
	}
}
