/*
 * A full-screen translucent dialog lists the user's cart rows, fetched from the server in pages,
 * and lets the user raise or lower each quantity, delete a row, or clear the cart. The constructor
 * loads the first page. Further pages load at an offset equal to the rows already held, until that
 * count reaches the server's total in mCurrentCounter. After each successful change, the row is
 * updated locally, and the price label and badge are recomputed from the adapter data rather than
 * re-fetched. A tapped quantity button stays disabled until its request finishes.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.model.supermarket.ShopingCar;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.ToastUtils;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 购物车弹窗
 */

public class ShopingCarDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Context mContext;
    private List<ShopingCar.RowsBean> goodsList;
    private RecyclerView rvGoods;
    private GoodsListAdapter mAdapter;
    /**
     * TYPE_LOADMORE, TYPE_REFRESH and TYPE_CLEAR select how getShopingCarList applies a page of
     * rows.
     */
    public static int TYPE_LOADMORE = 0;
    private QBadgeView badgeView;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_CLEAR = 2;
    /**
     * The total row count from the latest list response. It is compared with the loaded size to
     * decide whether more pages exist.
     */
    private int mCurrentCounter;
    /**
     * Receives clicks on tv_shopingcar only, through onClick.
     */
    private onclick onclick;
    private LinearLayout llCar;
    private TextView tvPrice;
    private String userid, comcode;

    public ShopingCarDialog(@NonNull Context context, String userid, String comcode) {
        // Inflating the layout and sending the first list request both happen during construction.
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.mContext = context;
        this.userid = userid;
        this.comcode = comcode;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_shopingcar_dialog, null);
        setContentView(view);
        badgeView = new QBadgeView(mContext);

        ConstraintLayout clMain = (ConstraintLayout) view.findViewById(R.id.cl_main);
        // Tapping the background layout closes the dialog.
        clMain.setOnClickListener(v -> dismiss());

        llCar = (LinearLayout) view.findViewById(R.id.ll_car);

        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvShopingcar = (TextView) view.findViewById(R.id.tv_shopingcar);
        tvShopingcar.setOnClickListener(this);

        TextView tvClearShopingcar = (TextView) view.findViewById(R.id.tv_clear_shopingcar);
        tvClearShopingcar.setOnClickListener(v -> clearAll());


        mAdapter = new GoodsListAdapter();
        rvGoods = (RecyclerView) view.findViewById(R.id.rv_goods_list);
        rvGoods.setLayoutManager(new MyContentLinearLayoutManager(mContext));
        mAdapter.setOnLoadMoreListener(this, rvGoods);
        rvGoods.setAdapter(mAdapter);
        // Offset 0 with TYPE_REFRESH replaces whatever the adapter holds.
        getShopingCarList(userid, comcode, 0, "daojia100", TYPE_REFRESH);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // position is captured at tap time; the update response callback finds the same row
            // again by its rowsid.
            int num = mAdapter.getData().get(position).getGoods_num();
            switch (view1.getId()) {
                case R.id.ll_reduce:
                    // The tapped button stays disabled until the server replies, so repeated taps
                    // cannot send overlapping requests. It is re-enabled when the update response
                    // arrives.
                    adapter.getViewByPosition(position, R.id.ll_reduce).setEnabled(false);
                    // At quantity 1, reducing deletes the row instead of sending a quantity of
                    // zero.
                    if (num == 1) {//删除当前商品
                        deleteGoods(String.valueOf(mAdapter.getData().get(position).getRowsid()), position, 1);
                    } else {//减少当前商品数量
                        updateShopingcarNum(mAdapter.getData().get(position).getRowsid(), 0, "daojia100", position);
                    }
                    break;
                case R.id.ll_add:
                    adapter.getViewByPosition(position, R.id.ll_add).setEnabled(false);
                    updateShopingcarNum(mAdapter.getData().get(position).getRowsid(), 1, "daojia100", position);
                    break;
            }

        });
    }

    // 0  减少数量   1  增加数量
    private void updateShopingcarNum(int rowsid, int i, String token, int position) {
        ObserverOnNextListener<BaseHttpResult> observerOnNextListener = baseHttpResult -> {
            // The row is looked up again by rowsid when the reply arrives. If it is gone, pos is
            // negative and the success branch changes nothing.
            int pos = ShopingCar.indexOfRow(mAdapter.getData(), rowsid);
            switch (baseHttpResult.getCode()) {
                case 200:
                    if (pos < 0) {
                        break;
                    }
                    // The local row mirrors the server by one unit: quantity changes by 1, and the
                    // line total changes by the unit discounted price. For example, quantity 3
                    // with total 30.0 and price_dis 10.0 becomes 2 and 20.0 after a reduce.
                    if (i == 0) {//减少
                        setButtonEnabled(pos, R.id.ll_reduce);
                        if (mAdapter.getData().size() > 0) {
                            mAdapter.getData().get(pos).setGoods_num(mAdapter.getData().get(pos).getGoods_num() - 1);
                            mAdapter.getData().get(pos).setGoods_price_all(mAdapter.getData().get(pos).getGoods_price_all() - mAdapter.getData().get(pos).getGoods_price_dis());
                        }
                    } else {
                        setButtonEnabled(pos, R.id.ll_add);
                        mAdapter.getData().get(pos).setGoods_num(mAdapter.getData().get(pos).getGoods_num() + 1);
                        mAdapter.getData().get(pos).setGoods_price_all(mAdapter.getData().get(pos).getGoods_price_all() + mAdapter.getData().get(pos).getGoods_price_dis());
                    }
                    // The label shows the sum of every loaded row's line total.
                    tvPrice.setText("¥" + CommonUtils.format(getPrice()));

                    // The badge counts items by summing quantities, not rows.
                    badgeView.bindTarget(llCar)
                            .setBadgeGravity(Gravity.END | Gravity.TOP)
                            .setBadgeTextSize(8, true)
                            .setGravityOffset(0, -3, true)
                            .setBadgeNumber(getGoodsNum());
                    mAdapter.notifyDataSetChanged();

                    break;
                case 500:
                // Any code other than 200 re-enables the button that was tapped and shows the
                // server message.
                default:
                    setButtonEnabled(pos, i == 0 ? R.id.ll_reduce : R.id.ll_add);
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
            }
        };
        ApiMethods.updateShopingCar(new MyObserver<BaseHttpResult>(mContext, observerOnNextListener) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a transport failure the button is re-enabled after the observer's own error
                // handling, again by finding the row through rowsid.
                setButtonEnabled(ShopingCar.indexOfRow(mAdapter.getData(), rowsid), i == 0 ? R.id.ll_reduce : R.id.ll_add);
            }
        }, rowsid, i, token);
    }

    private void clearAll() {
        // Rows on pages not loaded yet are fetched first; that reply clears again.
        if (mAdapter.getData().size() < mCurrentCounter) {
            getShopingCarList(userid, comcode, mAdapter.getData().size(), "daojia100", TYPE_CLEAR);
            return;
        }
        // getAllIds ends in a comma, which the substring removes: "4,9," becomes "4,9". With no
        // rows, no request is sent.
        String ids = getAllIds();
        if (!TextUtils.isEmpty(ids)) {
            deleteGoods(ids.substring(0, ids.length() - 1), 0, 0);
        }
    }

    // 0   删除全部   1  删除单个
    private void deleteGoods(String ids, int position, int i) {
        // i == 0 deletes everything and closes the dialog. i == 1 removes the single row at the
        // position captured when reduce was tapped.
        ObserverOnNextListener<BaseHttpResult> observerOnNextListener = baseHttpResult -> {
            switch (baseHttpResult.getCode()) {
                case 200:
                    if (i == 0) {
                        dismiss();
                    } else {
                        mAdapter.remove(position);
                        tvPrice.setText("¥" + CommonUtils.format(getPrice()));
                        badgeView.bindTarget(llCar)
                                .setBadgeGravity(Gravity.END | Gravity.TOP)
                                .setBadgeTextSize(8, true)
                                .setGravityOffset(0, -3, true)
                                .setBadgeNumber(getGoodsNum());
                        mAdapter.notifyDataSetChanged();
                        // Removing the last row closes the dialog.
                        if(mAdapter.getData().size() == 0){
                            dismiss();
                        }
                    }

                    break;
                case 500:
                default:
                    // Only a single-row delete came from a disabled reduce button, so only then is
                    // one re-enabled.
                    if (i == 1) {
                        setButtonEnabled(position, R.id.ll_reduce);
                    }
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
            }

        };
        ApiMethods.doDelShopingCarGoodsById(new MyObserver<BaseHttpResult>(mContext, observerOnNextListener) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (i == 1) {
                    setButtonEnabled(position, R.id.ll_reduce);
                }
            }
        }, ids, "daojia100");
    }

    private void setButtonEnabled(int position, int viewId) {
        // The null check covers rows whose item view is not currently bound, for example after
        // scrolling off screen.
        View button = mAdapter.getViewByPosition(position, viewId);
        if (button != null) {
            button.setEnabled(true);
        }
    }

    /**
     * Each rowsid is followed by a comma, so rows 4 and 9 give "4,9,".
     */
    private String getAllIds() {
        String str = "";
        for (ShopingCar.RowsBean bean : mAdapter.getData()) {
            str += (bean.getRowsid() + ",");
        }
        return str;
    }

    /**
     * The sum of goods_price_all over the loaded rows, used for the price label.
     */
    private double getPrice() {
        double price = 0;
        for (ShopingCar.RowsBean bean : mAdapter.getData()) {
            price += bean.getGoods_price_all();
        }
        return price;
    }

    /**
     * The sum of goods_num over the loaded rows, used as the badge number.
     */
    private int getGoodsNum() {
        int num = 0;
        for (ShopingCar.RowsBean bean : mAdapter.getData()) {
            num += bean.getGoods_num();
        }
        return num;
    }

    /**
     * TYPE_REFRESH replaces the list. TYPE_LOADMORE appends to it and ends the loading footer, as
     * TYPE_CLEAR does before clearing again. The total count from each response sets when paging
     * stops.
     */
    private void getShopingCarList(String userid, String comcode, int offset, String token, int requestType) {
        ObserverOnNextListener<BaseHttpResult<ShopingCar>> observerOnNextListener = baseHttpResult -> {
            switch (baseHttpResult.getCode()) {
                case 200:
                    if (mContext != null) {
                        // The total is stored before rows are applied, so the paging checks in
                        // clearAll and onLoadMoreRequested see the latest count.
                        mCurrentCounter = baseHttpResult.getData().getTotalCount();
                        if (requestType == TYPE_REFRESH) {
                            mAdapter.setNewData(baseHttpResult.getData().getRows());
                        } else {
                            // TYPE_LOADMORE and TYPE_CLEAR both append, and both end the load-more
                            // footer's loading state.
                            mAdapter.addData(baseHttpResult.getData().getRows());
                            mAdapter.loadMoreComplete();
                        }
                        tvPrice.setText("¥" + CommonUtils.format(getPrice()));

                        badgeView.bindTarget(llCar)
                                .setBadgeGravity(Gravity.END | Gravity.TOP)
                                .setBadgeTextSize(8, true)
                                .setGravityOffset(0, -3, true)
                                .setBadgeNumber(getGoodsNum());
                        if (requestType == TYPE_CLEAR) {
                            // A clear request keeps fetching pages through clearAll until the
                            // loaded size reaches the total, and only then deletes.
                            clearAll();
                        }
                    }
                    break;
                // Only a load-more request marks the footer as failed. Codes other than 200 and
                // 500 match no case and do nothing.
                case 500:
                    if (requestType == TYPE_LOADMORE) {
                        mAdapter.loadMoreFail();
                    }
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
            }
        };
        ApiMethods.getGoodsInfoInShopingCar(new MyObserver<>(mContext, observerOnNextListener), userid, comcode, offset, token);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The window exists only once the dialog is attached, so the status-bar styling is applied
        // here.
        CommonUtils.transparencyBar(this.getWindow());
    }

    public void setOnclick(ShopingCarDialog.onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void onClick(View v) {
        if (onclick != null) {
            onclick.onclick(v);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // When every row the server reported is loaded, paging ends. Otherwise, the next page
        // starts at the current row count.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            mAdapter.loadMoreEnd(true);
        } else {
            getShopingCarList(userid, comcode, mAdapter.getData().size(), "daojia100", TYPE_LOADMORE);
        }
    }

    public interface onclick {
        void onclick(View v);
    }

    /**
     * Each row shows name, the x, y and z specs joined by commas, quantity, and unit discounted
     * price. The reduce and add buttons are registered so taps reach the item-child listener set
     * in initView.
     */
    class GoodsListAdapter extends BaseQuickAdapter<ShopingCar.RowsBean, BaseViewHolder> {
        public GoodsListAdapter() {
            super(R.layout.layout_shopingcar_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopingCar.RowsBean item) {
            helper.setText(R.id.tv_goods_name, item.getGoods_name())
                    .setText(R.id.tv_specification, item.getGoods_x() + "," + item.getGoods_y() + "," + item.getGoods_z())
                    .setText(R.id.tv_num, String.valueOf(item.getGoods_num()))
                    .setText(R.id.tv_price, "¥" + item.getGoods_price_dis());

            helper.addOnClickListener(R.id.ll_reduce)
                    .addOnClickListener(R.id.ll_add);
        }
    }
}
