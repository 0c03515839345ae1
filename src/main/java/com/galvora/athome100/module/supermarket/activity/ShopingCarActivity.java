/*
 * Shows the cart of the user whose id is stored in shared preferences as a paged list. Each row
 * has select, quantity and delete controls, a bottom bar shows select-all and a running total, and
 * the list footer holds a grid of recommended goods. initData2 reads the user id, company code and
 * an address flag, then getShopingCarList fetches the first page; load-more appends later pages
 * and pull-to-refresh reloads from offset 0. Selection lives in each row's isselect flag, and the
 * total, counts, select-all check and id string are all derived by scanning the adapter data.
 * Checkout runs checkOrder, then DoSubmitDialog when needed, then doSubmitOrder, which opens the
 * order screen; deletes and dialog cancels end with a full reload.
 */
package com.galvora.athome100.module.supermarket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.supermarket.ShopingCarAdapter;
import com.galvora.athome100.adapter.supermarket.ShopingCarRecommendAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.order.OrderInfo;
import com.galvora.athome100.model.supermarket.CheckOrderInfo;
import com.galvora.athome100.model.supermarket.GoodsSpecification;
import com.galvora.athome100.model.supermarket.GoodsSpecificationInfo;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.galvora.athome100.model.supermarket.ShopingCar;
import com.galvora.athome100.module.order.OrderSubmitsActivity;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DoSubmitDialog;
import com.galvora.athome100.widget.FocusNoLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ShopingCarActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_selected)
    ImageView ivSelected;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.ll_selected)
    LinearLayout llSelected;
    @BindView(R.id.tv_price_count)
    TextView tvPriceCount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_shoping_car_manager)
    LinearLayout llShopingCardManager;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.rv_shopingcard)
    RecyclerView rvShopingcard;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rl_normal)
    RelativeLayout rlNormal;

    private ShopingCarAdapter mAdapter;
    private ShopingCarRecommendAdapter mRecommendAdapter;
    /**
     * Offset passed to first-page requests; only onRefresh writes it, always to 0, while load-more
     * passes the current row count instead.
     */
    private int index = 0;
    private String userid,comcode;
    /**
     * Delay in milliseconds before a pull-to-refresh actually issues its request.
     */
    private int delayMillis = 1000;
    /**
     * Passed as the type of getShopingCarList: TYPE_REFRESH replaces the rows and resets the
     * select-all bar, TYPE_LOADMORE appends rows and finishes the load-more footer.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOADMORE = 0;
    /**
     * Total row count from the last successful list response; onLoadMoreRequested compares the
     * loaded row count against it to decide whether another page exists.
     */
    private int mCurrentCounter = 0;
    /**
     * True while the bottom bar is in delete mode, where the delete button replaces the normal
     * checkout bar.
     */
    private boolean isManager = false;
    private boolean isSelectAll = false;
    /**
     * Limits the empty-cart recommendation request to once per activity instance; nothing in this
     * class resets it.
     */
    private boolean isLoadRecommend = false;
    private LinearLayout llEmpty;
    private View headView,recommendView;
    /**
     * Adapter data indices of the rows selected at the last getSelectItemId call, in ascending
     * order; a batch delete removes exactly these.
     */
    private List<Integer> ids;
    /**
     * The "type" intent extra, -1 when absent; a value of 1 makes every successful list load
     * select all rows.
     */
    private int selecttype;
    public static ShopingCarActivity instance;
    private GoodsSpecification specification;
    private List<GoodsSpecificationInfo> priceList;
    /**
     * Data index of the row whose delete control was tapped, removed locally once the server
     * confirms a single-row delete.
     */
    private int item;
    /**
     * Read with a default of true, so checkout stays blocked when the preference was never
     * written.
     */
    private boolean needCerified;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoping_car;
    }

    /**
     * Reloads the first page each time the screen resumes, but only once initData2 has built the
     * adapter; while mAdapter is null no request is made.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(null != mAdapter){
            getShopingCarList(userid,comcode,index,"daojia100",TYPE_REFRESH);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points to this instance, so tearing down
        // an older instance cannot wipe a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // This static field holds the most recently created instance; onDestroy clears it when that
        // instance is destroyed.
        instance = this;
        userid = SharedPreferencesUtil.getString(this,"user_id","");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        needCerified = SharedPreferencesUtil.getBoolean(this, "neeed_cerified", true);
        selecttype = getIntent().getIntExtra("type",-1);
        mAdapter = new ShopingCarAdapter();
        // Load-more is bound to this RecyclerView, so reaching the list end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rvShopingcard);
        mAdapter.openLoadAnimation();
        // The footer is built before any request because getFooterView creates mRecommendAdapter,
        // which the recommendation callback and the row-select handler both use.
        recommendView = getFooterView(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsActivity.show(ShopingCarActivity.this, ((NewGoodsInfo.RowsBean) adapter.getData().get(position)).getGoods_code());
            }
        });
        // The header holds llEmpty, which the list callback shows or hides, so it must exist
        // before the first request below.
        headView = getHeadView();
        rvShopingcard.setLayoutManager(new FocusNoLayoutManager(this));
        rvShopingcard.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.addHeaderView(headView);
        mAdapter.addFooterView(recommendView);
        rvShopingcard.setAdapter(mAdapter);
        getShopingCarList(userid, comcode, index, "daojia100", TYPE_REFRESH);
        srlRefresh.setOnRefreshListener(this);
        //对每条子项中的view设置点击事件
        (mAdapter).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Quantity currently held in the row, read before the switch so the reduce branch
                // can tell a quantity of 1 from larger ones.
                int num = mAdapter.getData().get(position).getGoods_num();
                switch (view.getId()) {
                    case R.id.ll_delete:
                        item = position;
                        deleteGoods(String.valueOf(mAdapter.getData().get(position).getRowsid()), 1);
                        break;
                    case R.id.ll_selected:
                        // Flips this row's flag and recomputes isSelectAll from every row, then
                        // refreshes the select-all bar, the total and both button counts.
                        if (mAdapter.getData().get(position).isIsselect()) {
                            mAdapter.getData().get(position).setIsselect(false);
                            isSelectAll = isCheckAll();
                        } else {
                            mAdapter.getData().get(position).setIsselect(true);
                            isSelectAll = isCheckAll();
                        }
                        doCheckAll();
                        tvPriceCount.setText(CommonUtils.format(getPrice()));
                        btnSubmit.setText("结算(" + getSelectedCount() + ")");
                        btnDelete.setText("删除(" + getSelectedCount() + ")");
                        mAdapter.notifyDataSetChanged();
                        mRecommendAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_reduce:
                        // Adapter positions count the header as position 0, so data index position
                        // maps to position + 1. The control stays disabled until
                        // updateShopingcarNum's response or error re-enables it.
                        adapter.getViewByPosition(position + 1, R.id.tv_reduce).setEnabled(false);
                        // At quantity 1 the reduce control is hidden and no request is sent; at 2
                        // or more a decrement request (num 0) goes out.
                        if(num == 1){
                            adapter.getViewByPosition(position+1, R.id.tv_reduce).setVisibility(View.GONE);
                        }else if(num > 1){
                            updateShopingcarNum(mAdapter.getData().get(position).getRowsid(), 0, "daojia100", position);
                        }
                        break;
                    case R.id.tv_submit:
                        // Ends this row's edit state and redraws the list.
                        mAdapter.getData().get(position).setNeedEdit(false);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_add:
                        // Disabled to block repeat taps while the increment request (num 1) runs;
                        // showing the reduce control undoes a hide made at quantity 1.
                        adapter.getViewByPosition(position + 1, R.id.tv_add).setEnabled(false);
                        adapter.getViewByPosition(position + 1, R.id.tv_reduce).setVisibility(View.VISIBLE);
                        updateShopingcarNum(mAdapter.getData().get(position).getRowsid(),1, "daojia100",position);
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.getFooterLayout().dispatchWindowFocusChanged(false);
    }

    //购物车推荐列表
    private void getShopingCarRecommend(String comCode, String wxcode ,String token) {
        ObserverOnNextListener<BaseHttpResult> listener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult t) {
                switch (t.getCode()){
                    case 200:
                        // The recommendation adapter's data is replaced wholesale, so each call
                        // shows a fresh set rather than appending.
                        recommendList = (List<NewGoodsInfo.RowsBean>) t.getData();
                        mRecommendAdapter.setNewData(recommendList);
                        break;
                    case 500:
                        ToastUtils.showToast(t.getMessage());
                        break;
                }
            }
        };
        MyObserver<BaseHttpResult> observer = new MyObserver<BaseHttpResult>(this, listener);
        ApiMethods.getShopingcarRecommend(observer, comCode, wxcode, token);
    }

    //算出购物车中已经被选中的商品数量
    private int getSelectedCount() {
        int count = 0;
        for (ShopingCar.RowsBean info:mAdapter.getData()){
            if(info.isIsselect())
                count++;
        }
        return count;
    }

    //更新购物车商品数量
    private void updateShopingcarNum(int rowsid,int num,String token,int position) {
        // num is 0 for a decrement and 1 for an increment, and a 200 response moves the local row
        // by one unit in that direction.
        ObserverOnNextListener<BaseHttpResult> listener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult t) {
                // The row is found again by rowsid when the response arrives, not by the tapped
                // position, since the list can change while the request runs; a negative result
                // stops the 200 branch.
                int pos = ShopingCar.indexOfRow(mAdapter.getData(), rowsid);
                switch (t.getCode()) {
                    case 200:
                        if (pos < 0) {
                            break;
                        }
                        setButtonEnabled(pos + 1, R.id.tv_add);
                        setButtonEnabled(pos + 1, R.id.tv_reduce);

                        // Local totals move by one unit price: with goods_num 3, goods_price_all
                        // 30.0 and goods_price_dis 10.0, a decrement gives 2 and 20.0 and an
                        // increment gives 4 and 40.0. A decrement at quantity 1 changes nothing.
                        if(num == 0){
                            if(mAdapter.getData().get(pos).getGoods_num() > 1){
                                mAdapter.getData().get(pos).setGoods_num(mAdapter.getData().get(pos).getGoods_num() - 1);  //商品数量
                                mAdapter.getData().get(pos).setGoods_price_all((mAdapter.getData().get(pos).getGoods_price_all() - mAdapter.getData().get(pos).getGoods_price_dis()));  //新的总价
                            }
                        }else {
                            mAdapter.getData().get(pos).setGoods_num(mAdapter.getData().get(pos).getGoods_num() + 1);  //商品数量
                            mAdapter.getData().get(pos).setGoods_price_all((mAdapter.getData().get(pos).getGoods_price_all() + mAdapter.getData().get(pos).getGoods_price_dis()));  //新的总价
                        }

                        // Only the total is refreshed; the checkout and delete counts depend on
                        // selection, not quantity.
                        tvPriceCount.setText(CommonUtils.format(getPrice()));
                        mAdapter.notifyDataSetChanged();
                        break;
                    case 500:
                    default:
                        setButtonEnabled(pos + 1, R.id.tv_add);
                        setButtonEnabled(pos + 1, R.id.tv_reduce);
                        ToastUtils.showToast(t.getMessage());
                        break;
                }
            }
        };
        // Failures bypass onNext, so this override re-enables both quantity controls after the
        // base error handling.
        MyObserver<BaseHttpResult> observer = new MyObserver<BaseHttpResult>(this, listener) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                int pos = ShopingCar.indexOfRow(mAdapter.getData(), rowsid);
                setButtonEnabled(pos + 1, R.id.tv_add);
                setButtonEnabled(pos + 1, R.id.tv_reduce);
            }
        };
        ApiMethods.updateShopingCar(observer, rowsid, num, token);
    }

    /**
     * Re-enables the view found at an adapter position, header included; when no view is found it
     * does nothing.
     */
    private void setButtonEnabled(int position, int viewId) {
        View button = mAdapter.getViewByPosition(position, viewId);
        if (button != null) {
            button.setEnabled(true);
        }
    }

    //判断是否全选
    private boolean isCheckAll() {
        // Returns true for an empty list, since no row fails the check.
        for (ShopingCar.RowsBean info:mAdapter.getData()){
            if(!info.isIsselect())
                return false;
        }
        return true;
    }

    //得到购物车信息列表
    private void getShopingCarList(String userid, String com_code, int index, String token, int type) {
        ObserverOnNextListener<BaseHttpResult> listener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult t) {
                // Codes other than 200 and 500 are ignored.
                switch (t.getCode()){
                    case 200:
                        if (ShopingCarActivity.this != null){
                            // The server's total drives both the empty-cart header and the
                            // load-more stop check.
                            mCurrentCounter = ((ShopingCar) t.getData()).getTotalCount();
                            if (mCurrentCounter == 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                                if(!isLoadRecommend){
                                    isLoadRecommend = true;
                                    getShopingCarRecommend(com_code,"100000","daojia100");
                                }
                            }else {
                                llEmpty.setVisibility(View.GONE);
                            }
                            if(type == TYPE_REFRESH) {
                                // A refresh replaces all rows, resets the bar to not-all-selected,
                                // and recomputes counts and total from the new rows' own flags.
                                mAdapter.setNewData(((ShopingCar) t.getData()).getRows());
                                ivSelected.setBackgroundResource(R.mipmap.icon_pitch_off);
                                isSelectAll = false;
                                doCheckAll();
                                tvPriceCount.setText(CommonUtils.format(getPrice()));
                                btnSubmit.setText("结算(" + getSelectedCount() + ")");
                                btnDelete.setText("删除(" + getSelectedCount() + ")");
                            }else {
                                mAdapter.addData(((ShopingCar) t.getData()).getRows());
                                mAdapter.loadMoreComplete();
                                // onLoadMoreRequested sets isSelectAll to false without touching
                                // the label, so a label still showing the cancel-all text means
                                // everything was selected; selectAllOrNone then selects all rows
                                // again, appended ones included.
                                if (tvSelected.getText().equals("取消全选")) {
                                    selectAllOrNone();
                                }
                            }

                            // With launch type 1, every successful load ends with all rows
                            // selected, overriding the reset above.
                            if(selecttype == 1){
                                isSelectAll = false;
                                selectAllOrNone();
                            }
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(t.getMessage());
                        break;
                }
            }
        };
        MyObserver<BaseHttpResult> observer = new MyObserver<BaseHttpResult>(this, listener);
        ApiMethods.getGoodsInfoInShopingCar(observer, userid, com_code, index, token);
    }

    /**
     * Starts the cart with the given type extra and plays the transition from UIUtils.
     */
    public static void show(Activity context,int type){
        Intent intent = new Intent(context,ShopingCarActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
        UIUtils.startAnim(context);
    }

    @OnClick({R.id.ll_back, R.id.ll_selected, R.id.btn_submit, R.id.btn_delete, R.id.ll_shoping_car_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_selected:
                selectAllOrNone();
                break;
            case R.id.btn_submit:
                // Blocks checkout with a toast while needCerified is true.
                if (needCerified) {
                    ToastUtils.showToast("请添加地址后继续下一步操作");
                    return;
                }
                String rowsIds = getSelectItemId();
                if (!TextUtils.isEmpty(rowsIds)) {
                    // Selected ids come back comma-terminated, so the last character is dropped:
                    // "12,15," becomes "12,15".
                    checkOrder("100000", comcode,rowsIds.substring(0, rowsIds.length() - 1),"daojia100");
                } else {
                    ToastUtils.showToast("请选择要购买的商品！");
                }
                break;
            case R.id.ll_shoping_car_manager:
                // Swaps between the normal checkout bar and the delete button.
                if (isManager) {
                    btnDelete.setVisibility(View.GONE);
                    rlNormal.setVisibility(View.VISIBLE);
                    isManager = false;
                } else {
                    btnDelete.setVisibility(View.VISIBLE);
                    rlNormal.setVisibility(View.GONE);
                    isManager = true;
                }
                break;
            case R.id.btn_delete:
                doDeleteSelectedItem();
                break;
        }
    }

    //获取订单信息
    private void checkOrder(String wxcode, String comCode, String rowsids, String token) {
        ObserverOnNextListener<BaseHttpResult> listener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult t) {
                switch (t.getCode()) {
                    case 200:
                        // A 200 goes straight to order creation with the row ids the server
                        // returns; a 500 carries a CheckOrderInfo shown in a confirm dialog
                        // instead of a plain message.
                        doSubmitOrder(((CheckOrderInfo) t.getData()).getRowsid_arr());
                        break;
                    case 500:
                        showDoSubmitDialog(((CheckOrderInfo) t.getData()));
                        break;
                }
            }
        };
        ProgressObserver<BaseHttpResult> observer = new ProgressObserver<BaseHttpResult>(this, listener);
        ApiMethods.getCheckOrderInfo(observer, wxcode, comCode, rowsids, token);
    }

    private void showDoSubmitDialog(CheckOrderInfo info) {
        DoSubmitDialog submitDialog = new DoSubmitDialog(ShopingCarActivity.this, info, "取消", "确定");
        submitDialog.show();
        submitDialog.setOnclick(new DoSubmitDialog.onclick() {
            @Override
            public void onclick(View v) {
                switch (v.getId()) {
                    // Cancelling reloads the cart from the first page; confirming proceeds with
                    // the ids the check returned.
                    case R.id.ll_cancel:
                        submitDialog.dismiss();
                        getShopingCarList(userid, comcode, index, "daojia100", TYPE_REFRESH);
                        break;
                    case R.id.ll_submit:
                        submitDialog.dismiss();
                        doSubmitOrder(info.getRowsid_arr());
                        break;
                }
            }
        });
    }

    private void doSubmitOrder(final String rowsIds) {
        // An empty or null id string sends no request.
        if (!TextUtils.isEmpty(rowsIds)) {
            ObserverOnNextListener<BaseHttpResult> listener = new ObserverOnNextListener<BaseHttpResult>() {
                @Override
                public void onNext(BaseHttpResult t) {
                    switch (t.getCode()) {
                        case 200:
                            // Success opens the order submission screen with the returned
                            // OrderInfo.
                            OrderSubmitsActivity.show(ShopingCarActivity.this, (OrderInfo) t.getData());
                            break;
                        case 500:
                            ToastUtils.showToast(t.getMessage());
                            break;
                    }
                }
            };
            ProgressObserver<BaseHttpResult> observer = new ProgressObserver<BaseHttpResult>(this, listener);
            ApiMethods.doObtainOrderidByCar(observer, rowsIds, "100000", comcode, "100100", userid, "daojia100");
        }
    }

    //删除商品
    private void doDeleteSelectedItem() {
        String rowsIds = getSelectItemId();
        if (!TextUtils.isEmpty(rowsIds)) {
            // Trailing comma removed as in checkout; type 0 tells deleteGoods to remove the rows
            // listed in ids.
            deleteGoods(rowsIds.substring(0, rowsIds.length() - 1), 0);
        } else {
            ToastUtils.showToast("请选择要删除的商品");
        }
    }

    //删除商品
    private void deleteGoods(String goods_data, final int type) {
        ObserverOnNextListener<BaseHttpResult> listener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult t) {
                switch (t.getCode()){
                    case 200:
                        ToastUtils.showToast(t.getMessage());
                        // 因为每次操作对应的postion都是全部的数据，
                        // 故循环删除的时候也必须按照从大到小的顺序删除，不然position会导致错乱
                        if(type == 0){
                            for (int i = ids.size() - 1; i >= 0; i--) {
                                mAdapter.remove(ids.get(i).intValue());
                            }
                        }else {
                            // type 1 removes only the row recorded in item by that row's delete
                            // control.
                            mAdapter.remove(item);
                        }
                        mAdapter.notifyDataSetChanged();
                        // After the local removal, the first page is reloaded so rows and totals
                        // match the server.
                        getShopingCarList(userid, comcode, index, "daojia100", TYPE_REFRESH);
                        break;
                    case 500:
                        ToastUtils.showToast(t.getMessage());
                        break;
                }
            }
        };
        MyObserver<BaseHttpResult> observer = new MyObserver<BaseHttpResult>(this, listener);
        ApiMethods.doDelShopingCarGoodsById(observer, goods_data, "daojia100");
    }

    private String getSelectItemId() {
        String rowsids = "";
        // ids is replaced on each call, so it matches the string from the latest call.
        ids = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isIsselect()) {
                // Each selected rowsid gets a trailing comma: rows 12 and 15 at indices 0 and 2
                // give "12,15," and ids [0, 2]; no selection gives an empty string.
                rowsids += mAdapter.getData().get(i).getRowsid() + ",";
                ids.add(i);
            }
        }
        return rowsids.toString().trim();
    }

    //全选或取消全选
    private void selectAllOrNone() {
        if (mAdapter == null) {
            return;
        }
        // isSelectAll holds the state before the tap: false selects every row, true clears every
        // row, and flag, label, counts and total then follow.
        if (!isSelectAll) {
            for (ShopingCar.RowsBean info:mAdapter.getData()){
                info.setIsselect(true);
            }
            isSelectAll = true;
            doCheckAll();
            btnSubmit.setText("结算(" + getSelectedCount() + ")");
            btnDelete.setText("删除(" + getSelectedCount() + ")");
            tvPriceCount.setText(CommonUtils.format(getPrice()));
        } else {
            for (ShopingCar.RowsBean info:mAdapter.getData()){
                info.setIsselect(false);
            }
            isSelectAll = false;
            doCheckAll();
            btnSubmit.setText("结算(" + getSelectedCount() + ")");
            btnDelete.setText("删除(" + getSelectedCount() + ")");
            tvPriceCount.setText(CommonUtils.format(getPrice()));
        }
        mAdapter.notifyDataSetChanged();
    }

    //全选按钮
    private void doCheckAll() {
        // Sets only the label and check icon from isSelectAll; row flags are untouched.
        if (isSelectAll) {
            tvSelected.setText("取消全选");
            ivSelected.setBackgroundResource(R.mipmap.icon_pitch_on);
        } else {
            tvSelected.setText("全选");
            ivSelected.setBackgroundResource(R.mipmap.icon_pitch_off);
        }
    }

    //计算价格
    private double getPrice() {
        // Sums goods_price_all of selected rows only: selected rows at 20.0 and 15.5 give 35.5,
        // and no selection gives 0.0.
        double sumPrice = 0.0;
        for (ShopingCar.RowsBean info : mAdapter.getData()) {
            if (info.isIsselect()) {
                sumPrice += info.getGoods_price_all();
            }
        }
        return sumPrice;
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // The request starts after delayMillis, and the spinner stops right after the request is
        // issued, not when its response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isSelectAll = false;
                mAdapter.setEnableLoadMore(false);
                index = 0;
                getShopingCarList(userid, comcode, index, "daojia100", TYPE_REFRESH);
                srlRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    //上拉加载
    @Override
    public void onLoadMoreRequested() {
        isSelectAll = false;
        // Once every row the server reported is loaded, paging ends and recommendations are
        // fetched instead; otherwise the next page uses the row count as offset, so 10 loaded of
        // 25 requests offset 10.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            getShopingCarRecommend(comcode, "100000", "daojia100");
            mAdapter.loadMoreEnd(true);
            return;
        } else {
            getShopingCarList(userid, comcode, mAdapter.getData().size(), "daojia100", TYPE_LOADMORE);
        }
    }

    /**
     * 底部推荐列表
     */
    private List<NewGoodsInfo.RowsBean> recommendList;
    private View getFooterView(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        View view = getLayoutInflater().inflate(R.layout.layout_shopingcar_footer, (ViewGroup) rvShopingcard.getParent(), false);
        RecyclerView rvRecommend = (RecyclerView) view.findViewById(R.id.rv_recommend);
        LinearLayout llChange = (LinearLayout) view.findViewById(R.id.ll_change);
        llChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShopingCarRecommend(comcode, "100000", "daojia100");
            }
        });
        // Recommendations show three per row; the change control refetches the whole set.
        rvRecommend.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        mRecommendAdapter = new ShopingCarRecommendAdapter();
        rvRecommend.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(onItemClickListener);
        return view;
    }

    /**
     * 购物车无商品时的的headView
     */
    private View getHeadView() {
        View view = getLayoutInflater().inflate(R.layout.layout_shopingcar_header, (ViewGroup) rvShopingcard.getParent(), false);
        // llEmpty is kept as a field so the list callback can toggle the empty-cart notice inside
        // the header.
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        return view;
    }




}
