/*
 * Shows the user's collected goods in a paged list with pull-to-refresh and load-more, and lets
 * the user change cart quantities straight from that list. initView reads the login state, user id
 * and company code from SharedPreferences, builds the adapter and requests the first page at
 * offset 0. Single-spec rows change quantity through updateShopingCarGoods. Rows with several
 * specs first fetch spec data and open a MutiSkuDialog, and changeMutiSkuNum turns the dialog's
 * clicks into the same cart call. A successful cart call adjusts goods_num on the list row at the
 * given position.
 */
package com.galvora.athome100.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.supermarket.GoodsCateGoriesAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.supermarket.GoodsSkuInfoV2;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.CateGoriesSkuDialog;
import com.galvora.athome100.widget.MutiSkuDialog;

/**
 * 我的收藏
 */

public class MyCollectionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_collection)
    RecyclerView rvCollection;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    private String userid;
    private String comcode;
    private GoodsCateGoriesAdapter mGoodsAdapter;
    /**
     * Total number of collected goods reported by the last page response; load-more stops once the
     * adapter holds this many rows.
     */
    private int mCurrentCounter = 0;
    /**
     * Request types passed to getMyCollection: refresh replaces the list, load-more appends to it.
     */
    public static int TYPE_LOADMORE = 0;
    public static int TYPE_REFRESH = 1;
    private CateGoriesSkuDialog skuDialog;
    /**
     * Read once in initView and defaults to true, so without a stored login every cart action in
     * the list only shows a toast.
     */
    private boolean needLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        needLogin = SharedPreferencesUtil.getBoolean(this, "need_login", true);
        srlRefresh.setOnRefreshListener(this);
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        mGoodsAdapter = new GoodsCateGoriesAdapter(this);
        rvCollection.setLayoutManager(new LinearLayoutManager(this));
        mGoodsAdapter.openLoadAnimation();
        mGoodsAdapter.setOnLoadMoreListener(this, rvCollection);
        rvCollection.setAdapter(mGoodsAdapter);
        // The first page is requested at offset 0 as a refresh, so its rows replace the empty
        // list.
        getMyCollection(comcode, userid, 0, "100000", "YOUR_APP_KEY", TYPE_REFRESH);
        rvCollection.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the goods detail screen for that row's goods_code.
                String goods_code = mGoodsAdapter.getData().get(position).getGoods_code();
                GoodsDetailsActivity.show(MyCollectionActivity.this, goods_code);
            }
        });
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // goodsNum is the row's cart quantity before this click, and it decides whether the
            // ll_left controls are shown or hidden.
            int goodsNum = mGoodsAdapter.getData().get(position).getGoods_num();
            // The login check comes before every case, so logged-out users reach neither the spec
            // dialog nor any cart call.
            if (needLogin) {
                ToastUtils.showToast("请登录后执行此操作");
                return;
            }
            switch (view.getId()) {
                case R.id.rl_muti_sku:
                    String goods_code = mGoodsAdapter.getData().get(position).getGoods_code();
                    String goodsName = mGoodsAdapter.getData().get(position).getName();
                    initMutiSkuDialog(goods_code, userid, "100000", "YOUR_APP_KEY", goodsName, position);
                    break;
                case R.id.ll_add:
                    // Going from 0 to 1 reveals the ll_left controls at once, before the server
                    // answers.
                    if (goodsNum == 0) {
                        adapter.getViewByPosition(position, R.id.ll_left).setVisibility(View.VISIBLE);
                    }
                    // flag 0 marks an ordinary change, and from 0 marks a list click, so the
                    // dialog is not touched on success.
                    updateShopingCarGoods(mGoodsAdapter.getData().get(position), 1, 0, position, 0);
                    break;
                case R.id.ll_reduce:
                    // Example: with goodsNum 1, a reduce tap hides the controls and sends num -1
                    // with flag 1; with goodsNum 3 it sends flag 0, and the row later shows 2.
                    if (goodsNum == 1) {
                        adapter.getViewByPosition(position, R.id.ll_left).setVisibility(View.GONE);
                        //减一等于0，移除购物车
                        updateShopingCarGoods(mGoodsAdapter.getData().get(position), -1, 1, position, 0);
                    } else {
                        //减一
                        updateShopingCarGoods(mGoodsAdapter.getData().get(position), -1, 0, position, 0);
                    }
                    break;
            }
        });
    }

    /**
     * 获取多规格弹窗数据
     */
    private void initMutiSkuDialog(String goodsCode, String userid, String wxcode, String token, String goodsName, int position) {
        // The dialog is created only on code 200, and it keeps goodsName and the list position so
        // its clicks update the right row.
        ObserverOnNextListener<BaseHttpResult<GoodsSkuInfoV2>> onNextListener = skuV -> {
            switch (skuV.getCode()) {
                case 200:
                    GoodsSkuInfoV2 skuInfo = skuV.getData();
                    MutiSkuDialog mutiSkuDialog = new MutiSkuDialog(this, skuInfo, goodsName);
                    mutiSkuDialog.show();
                    mutiSkuDialog.setOnclick(v -> {
                        // tv_add and ll_add both add one; ll_reduce removes one.
                        switch (v.getId()) {
                            case R.id.ll_add:
                                changeMutiSkuNum(1, goodsName, position);
                                break;
                            case R.id.ll_reduce:
                                changeMutiSkuNum(-1, goodsName, position);
                                break;
                            case R.id.tv_add:
                                changeMutiSkuNum(1, goodsName, position);
                                break;
                        }
                    });
                    break;
                case 500:
                    ToastUtils.showToast(skuV.getMessage());
                    break;
            }
        };
        ApiMethods.getGoodsSkuInfoV2(new MyObserver<BaseHttpResult<GoodsSkuInfoV2>>(this, onNextListener), goodsCode, userid, wxcode, token);
    }

    /**
     * 多规格增加、减少
     */
    private void changeMutiSkuNum(int num, String goodsName, int position) {
        // The spec data comes from the static MutiSkuDialog.getGoodsInfo(), not from the list row.
        GoodsSkuInfoV2.PriceArrBean itemData = MutiSkuDialog.getGoodsInfo();
        //如果是-1,并且商品数量为1 ,减少之后等于0
        boolean isLast = (num == -1) && itemData.getGoods_num() == 1;
        // A RowsBean is filled from the spec so updateShopingCarGoods can send it like a list row;
        // the spec's value becomes the title, and its x, y and z values become goods_x, goods_y
        // and goods_z.
        NewGoodsInfo.RowsBean skuData = new NewGoodsInfo.RowsBean();
        skuData.setGoods_code(itemData.getGoods_code());
        skuData.setPrice_default(itemData.getPrice());
        skuData.setName(goodsName);
        skuData.setTitle(itemData.getValue());
        skuData.setHeader_img_url(itemData.getHeader_img_url());
        skuData.setGoods_x(itemData.getValue_x());
        skuData.setGoods_y(itemData.getValue_y());
        skuData.setGoods_z(itemData.getValue_z());
        // flag becomes 1 only when the last unit is removed, e.g. num -1 with goods_num 1; from 1
        // makes a successful call also update the dialog's count.
        updateShopingCarGoods(skuData, num, isLast ? 1 : 0, position, 1);
    }

    /**
     * 更新购物车
     */
    private void updateShopingCarGoods(NewGoodsInfo.RowsBean bean, int num, int flag, int position, int from) {
        String goodsCode = bean.getGoods_code();
        // Both price arguments sent to the server come from price_default.
        String goodsprice = bean.getPrice_default();
        String dPrice = bean.getPrice_default();
        String goodsname = bean.getName();
        String title = bean.getTitle();
        String goodsheadimg = bean.getHeader_img_url();
        String goodsX = bean.getGoods_x();
        String goodsY = bean.getGoods_y();
        String goodsZ = bean.getGoods_z();
        ObserverOnNextListener<BaseHttpResult> onNextListener = updateGoodsV -> {
            switch (updateGoodsV.getCode()) {
                case 200:
                    // The row change mirrors the request: num 1 adds one and any other num
                    // subtracts one, so a row at 2 with num -1 becomes 1; position is the index
                    // captured at click time.
                    if (num == 1) {
                        mGoodsAdapter.getData().get(position).setGoods_num(mGoodsAdapter.getData().get(position).getGoods_num() + 1);
                    } else {
                        mGoodsAdapter.getData().get(position).setGoods_num(mGoodsAdapter.getData().get(position).getGoods_num() - 1);
                    }
                    // The whole list is redrawn so the row shows its new quantity.
                    mGoodsAdapter.notifyDataSetChanged();
                    // On the multi-spec path, the dialog's shown count changes by the same num.
                    if (from == 1) {
                        MutiSkuDialog.changeNum(num);
                    }
                    break;
                case 500:
                    ToastUtils.showToast(updateGoodsV.getMessage());
                    break;
            }
        };
        // flag and num are sent as given; the fixed codes and the stored user id and company code
        // go with every cart update from this screen.
        ApiMethods.updateShopingcarGoodsV2(new MyObserver<BaseHttpResult>(this, onNextListener), goodsCode, userid, num, goodsprice, dPrice, goodsname,
                title, goodsheadimg, goodsX, goodsY, goodsZ, "100000", "100100", comcode, flag, "YOUR_APP_KEY");
    }

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, MyCollectionActivity.class);
        activity.startActivity(intent);
        // The transition animation is applied right after startActivity so it affects this launch.
        UIUtils.startAnim(activity);
    }

    private void getMyCollection(String comCode, String userId, int start, String wxcode, String token, int requestype) {
        ObserverOnNextListener<BaseHttpResult<NewGoodsInfo>> onNextListener = goodsInfoV -> {
            switch (goodsInfoV.getCode()) {
                case 200:
                    if (this == null) {
                        return;
                    }
                    // Each successful page replaces the total, so it follows changes on the server
                    // between pages.
                    mCurrentCounter = goodsInfoV.getData().getTotalCount();
                    if (requestype == TYPE_REFRESH) {
                        // A refresh replaces the rows; load-more appends them and marks the load
                        // complete so the adapter can ask for the next page.
                        mGoodsAdapter.setNewData(goodsInfoV.getData().getRows());
                    } else {
                        mGoodsAdapter.addData(goodsInfoV.getData().getRows());
                        mGoodsAdapter.loadMoreComplete();
                    }
                    break;
                case 500:
                    ToastUtils.showToast(goodsInfoV.getMessage());
                    // A failure marks load-more as failed only for load-more requests; a failed
                    // refresh keeps the rows already shown.
                    if (requestype == TYPE_LOADMORE) {
                        mGoodsAdapter.loadMoreFail();
                    }
                    break;
            }
        };
        // start is the zero-based row offset of the page to fetch.
        ApiMethods.getMyCollectionV2(new ProgressObserver<BaseHttpResult<NewGoodsInfo>>(this, onNextListener), comCode, userId, start, wxcode, token);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // The reload runs after 100 ms: load-more is turned off while the refresh request is sent
        // and back on right after, and the spinner is hidden without waiting for the response.
        new Handler().postDelayed(() -> {
            mGoodsAdapter.setEnableLoadMore(false);
            getMyCollection(comcode, userid, 0, "100000", "YOUR_APP_KEY", TYPE_REFRESH);
            srlRefresh.setRefreshing(false);
            mGoodsAdapter.setEnableLoadMore(true);
        }, 100);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: 20 rows shown with a total of 20 ends load-more; 10 rows out of 25 asks for the
        // page starting at offset 10.
        if (mGoodsAdapter.getData().size() >= mCurrentCounter) {
            mGoodsAdapter.loadMoreEnd();
        } else {
            //上拉加载
            getMyCollection(comcode, userid, mGoodsAdapter.getData().size(), "100000", "YOUR_APP_KEY", TYPE_LOADMORE);
        }
    }
}
