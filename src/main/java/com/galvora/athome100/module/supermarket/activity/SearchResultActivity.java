/*
 * Shows the goods that match a search keyword in a paged list and lets the user change cart
 * quantities from it. initData2 reads the keyword from the intent and the user and company codes
 * from shared preferences, then asks getSearchResult for the first page. onLoadMoreRequested
 * fetches later pages from the current list size until mTotalCount is reached. Cart changes, from
 * a row or from the multi-SKU dialog, go through updateShopingCarGoods, which on success moves
 * that row's goods_num by one and redraws the list. Tapping a row opens the goods detail screen.
 */
package com.galvora.athome100.module.supermarket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MutiSkuDialog;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

public class SearchResultActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    /**
     * Offset for the first page only; later pages pass the adapter's list size as the offset
     * instead.
     */
    private int index = 0;
    private String userid;
    private String keyword;
    private String comcode;
    private String type;
    /**
     * Tells getSearchResult whether a reply replaces the list (showing the no-data panel when
     * nothing matches) or is appended with the load-more footer ended.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOADMORE = 0;
    private GoodsCateGoriesAdapter mGoodsAdapter;
    /**
     * Total match count from the latest successful page; onLoadMoreRequested stops paging once the
     * list holds this many rows.
     */
    private int mTotalCount;
    /**
     * Read once in initData2 with a default of true; while it is true, the row's cart and SKU
     * buttons only show a toast.
     */
    private boolean needLogin;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        needLogin = SharedPreferencesUtil.getBoolean(this, "need_login", true);
        keyword = getIntent().getStringExtra("keyword");
        // Both codes fall back to empty strings when nothing is stored, and are sent to the server
        // as they are.
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        type = getIntent().getStringExtra("search_type");
        rvSearchResult.setLayoutManager(new MyContentLinearLayoutManager(this));
        rvSearchResult.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mGoodsAdapter = new GoodsCateGoriesAdapter(SearchResultActivity.this);
        mGoodsAdapter.openLoadAnimation();
        // Scrolling to the end of rvSearchResult then calls onLoadMoreRequested on this activity.
        mGoodsAdapter.setOnLoadMoreListener(this, rvSearchResult);
        rvSearchResult.setAdapter(mGoodsAdapter);
        // The first page starts at offset 0 and replaces the list.
        getSearchResult(userid, keyword, comcode, "100000", "daojia100", index, TYPE_REFRESH);
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int goodsNum = mGoodsAdapter.getData().get(position).getGoods_num();
            if (needLogin) {
                ToastUtils.showToast("请登录后执行此操作");
            } else {
                switch (view.getId()) {
                    case R.id.ll_add:
                        // The count is read before the request, so the reduce controls appear on
                        // the first add even if the server then rejects it, and hide on removing
                        // the last until the server rejects that.
                        if (goodsNum == 0) {
                            adapter.getViewByPosition(position, R.id.ll_left).setVisibility(View.VISIBLE);
                        }
                        updateShopingCarGoods(mGoodsAdapter.getData().get(position), 1, 0, position, 0);
                        break;
                    case R.id.ll_reduce:
                        // A count of 1 means this tap removes the last unit, so mode 1 is sent.
                        // With a count of 3, mode 0 is sent and the controls stay visible.
                        if (goodsNum == 1) {
                            adapter.getViewByPosition(position, R.id.ll_left).setVisibility(View.GONE);
                            updateShopingCarGoods(mGoodsAdapter.getData().get(position), -1, 1, position, 0);
                        } else {
                            updateShopingCarGoods(mGoodsAdapter.getData().get(position), -1, 0, position, 0);
                        }
                        break;
                    // Goods with several SKUs open a dialog instead of changing the count
                    // directly. The row position is carried along so that the dialog's changes
                    // update this row.
                    case R.id.rl_muti_sku:
                        String goodsCode = mGoodsAdapter.getData().get(position).getGoods_code();
                        String name = mGoodsAdapter.getData().get(position).getName();
                        initMutiSkuDialog(goodsCode, userid, "100000", "daojia100", name, position);
                        break;
                }
            }
        });

        /**
         * 单个商品item点击事件
         */
        rvSearchResult.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsActivity.show(SearchResultActivity.this, mGoodsAdapter.getData().get(position).getGoods_code());
            }
        });
    }

    /**
     * Fetches the SKU list for one goods code. On code 200 it shows a MutiSkuDialog whose buttons
     * call changeMutiSkuNum with the original row position. On 500 only the server message is
     * shown, and any other code does nothing.
     */
    private void initMutiSkuDialog(String goodsCode, String userId, String wxcode, String token, String goodsName, int position) {
        ObserverOnNextListener<BaseHttpResult<GoodsSkuInfoV2>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<GoodsSkuInfoV2>>() {
            @Override
            public void onNext(final BaseHttpResult<GoodsSkuInfoV2> response) {
                switch (response.getCode()) {
                    case 200:
                        final MutiSkuDialog mutiSkuDialog = new MutiSkuDialog(SearchResultActivity.this, response.getData(), goodsName);
                        mutiSkuDialog.show();
                        mutiSkuDialog.setOnclick(new MutiSkuDialog.onclick() {
                            @Override
                            public void onclick(View view) {
                                // Both ll_add and tv_add add one unit, and ll_reduce removes one.
                                switch (view.getId()) {
                                    case R.id.ll_reduce:
                                        changeMutiSkuNum(-1, goodsName, position);
                                        break;
                                    case R.id.ll_add:
                                        changeMutiSkuNum(1, goodsName, position);
                                        break;
                                    case R.id.tv_add:
                                        changeMutiSkuNum(1, goodsName, position);
                                        break;
                                }
                            }
                        });
                        break;
                    case 500:
                        ToastUtils.showToast(response.getMessage());
                        break;
                }
            }
        };
        ApiMethods.getGoodsSkuInfoV2(new MyObserver<>(SearchResultActivity.this, observerOnNextListener), goodsCode, userId, wxcode, token);
    }

    /**
     * Builds a RowsBean from the SKU currently chosen in the dialog, read through
     * MutiSkuDialog.getGoodsInfo(). It sends that bean with flag 1, so a success also updates the
     * count shown in the dialog.
     */
    private void changeMutiSkuNum(int which, String goodsName, int position) {
        GoodsSkuInfoV2.PriceArrBean goodsInfo = MutiSkuDialog.getGoodsInfo();
        int mode;
        // Mode 1 marks removal of the SKU's last unit. For example, which -1 with a count of 1
        // gives mode 1, while which -1 with a count of 4, or any add, gives mode 0.
        if ((which == -1) && (goodsInfo.getGoods_num() == 1)) {
            mode = 1;
        } else {
            mode = 0;
        }
        //将skuinfo转换给之前的数据bean
        NewGoodsInfo.RowsBean rowsBean = new NewGoodsInfo.RowsBean();
        rowsBean.setGoods_code(goodsInfo.getGoods_code());
        rowsBean.setPrice_default(goodsInfo.getPrice());
        rowsBean.setName(goodsName);
        rowsBean.setTitle(goodsInfo.getValue());
        rowsBean.setHeader_img_url(goodsInfo.getHeader_img_url());
        rowsBean.setGoods_x(goodsInfo.getValue_x());
        rowsBean.setGoods_y(goodsInfo.getValue_y());
        rowsBean.setGoods_z(goodsInfo.getValue_z());
        updateShopingCarGoods(rowsBean, which, mode, position, 1);
    }

    /**
     * Sends a one-unit cart change for bean to the server. Here goodsNum is the change, +1 or -1,
     * not a count. Mode is passed through to the server, and flag is 1 from the multi-SKU dialog
     * and 0 from a list row. adapterPosition must still index the row in mGoodsAdapter when the
     * reply arrives, since a success updates that row.
     */
    private void updateShopingCarGoods(NewGoodsInfo.RowsBean bean, int goodsNum, int mode, int adapterPosition, int flag) {
        String goodsCode = bean.getGoods_code();
        // The current price and the old price are both taken from price_default.
        String goods_price = bean.getPrice_default();
        String price_old = bean.getPrice_default();
        String name = bean.getName();
        String title = bean.getTitle();
        String goodsImg = bean.getHeader_img_url();
        String goodsX = bean.getGoods_x();
        String goodsY = bean.getGoods_y();
        String goodsZ = bean.getGoods_z();
        ObserverOnNextListener<BaseHttpResult<String>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<String>>() {
            @Override
            public void onNext(BaseHttpResult<String> baseHttpResult) {
                switch (baseHttpResult.getCode()) {
                    case 200:
                        //更新本地数据
                        if (goodsNum == 1) {
                            // Any goodsNum other than 1 counts as a removal, so a row at 2 goes to
                            // 3 on +1 and to 1 on -1. In the dialog path, the row's own count also
                            // moves by the SKU change.
                            mGoodsAdapter.getData().get(adapterPosition).setGoods_num(mGoodsAdapter.getData().get(adapterPosition).getGoods_num() + 1);
                        } else {
                            mGoodsAdapter.getData().get(adapterPosition).setGoods_num(mGoodsAdapter.getData().get(adapterPosition).getGoods_num() - 1);
                        }
                        mGoodsAdapter.notifyDataSetChanged();
                        //此处是多规格回传的
                        if (flag == 1) {
                            // The dialog gets the same +1 or -1, so its count matches what the
                            // server accepted.
                            MutiSkuDialog.changeNum(goodsNum);
                        }
                        break;
                    case 500:
                        // Only a failed removal of the last unit from a list row hid the reduce
                        // controls beforehand, so only that case shows them again. The null check
                        // skips a row whose view is not available.
                        if (mode == 1 && flag == 0) {
                            View left = mGoodsAdapter.getViewByPosition(adapterPosition, R.id.ll_left);
                            if (left != null) {
                                left.setVisibility(View.VISIBLE);
                            }
                        }
                        ToastUtils.showToast(baseHttpResult.getMessage());
                        break;
                }
            }
        };
        ApiMethods.updateShopingcarGoodsV2(new MyObserver<>(SearchResultActivity.this, observerOnNextListener),
                goodsCode, userid, goodsNum, goods_price, price_old, name, title, goodsImg, goodsX, goodsY,
                goodsZ, "100000", "100100", comcode, mode, "daojia100");
    }


    /**
     * Requests one page of matches starting at offset index, and type decides whether the reply
     * replaces the list or is appended. Every 200 reply also refreshes mTotalCount, which drives
     * paging.
     */
    private void getSearchResult(String userid, String keyword, String com_code, String wxcode, String token, int index, int type) {
        ObserverOnNextListener<BaseHttpResult<NewGoodsInfo>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<NewGoodsInfo>>() {
            @Override
            public void onNext(BaseHttpResult<NewGoodsInfo> baseHttpResult) {
                // Codes other than 200 and 500 show no message.
                switch (baseHttpResult.getCode()) {
                    case 200:
                        mTotalCount = baseHttpResult.getData().getTotalCount();
                        if (type == TYPE_REFRESH) {
                            // An empty first page swaps the list for the no-data panel and leaves
                            // the adapter data unchanged.
                            if (baseHttpResult.getData().getRows().size() == 0) {
                                rvSearchResult.setVisibility(View.GONE);
                                rlNodata.setVisibility(View.VISIBLE);
                            } else {
                                rvSearchResult.setVisibility(View.VISIBLE);
                                rlNodata.setVisibility(View.GONE);
                                mGoodsAdapter.setNewData(baseHttpResult.getData().getRows());
                            }
                        } else {
                            // loadMoreComplete ends this load, so the next scroll to the end can
                            // request again.
                            mGoodsAdapter.addData(baseHttpResult.getData().getRows());
                            mGoodsAdapter.loadMoreComplete();
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(baseHttpResult.getMessage());
                        // falls through so a failed page also ends the load-more footer
                    default:
                        // For a refresh, a failed reply leaves whatever the list already shows.
                        if (type == TYPE_LOADMORE) {
                            mGoodsAdapter.loadMoreFail();
                        }
                        break;
                }
            }
        };
        ApiMethods.getSearchResultV2(new MyObserver<>(SearchResultActivity.this, observerOnNextListener), wxcode, keyword, userid, com_code, index, token);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Starts this screen with the keyword and search type stored under the extra keys that
     * initData2 reads, then calls UIUtils.startAnim on the caller.
     */
    public static void show(Activity context, String keyword, String type) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("search_type", type);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
        UIUtils.startAnim(context);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next offset is the number of rows already loaded. With 20 of 45 loaded, the request
        // starts at 20; once 45 rows are held, loadMoreEnd(true) stops further requests.
        if (mGoodsAdapter.getData().size() >= mTotalCount) {
            mGoodsAdapter.loadMoreEnd(true);
        } else {
            getSearchResult(userid, keyword, comcode, "100000", "daojia100", mGoodsAdapter.getData().size(), TYPE_LOADMORE);
        }
    }
}
