/*
 * Shows a pull-to-refresh, paged goods list under a banner header and lets a logged-in user change
 * cart quantities from list rows or from a SKU dialog. Every list request goes through
 * getAthomeGoodsList, whose listener either replaces the adapter data (loadType 0, from create,
 * resume and refresh) or appends a page (loadType 1, from load-more, with the current data size as
 * offset). Cart changes from a row or from the dialog both end in updateShopingCarGoods, which
 * changes a row's goods_num only after the server answers 200. userid and needLogin are re-read on
 * resume and read by the click handlers.
 */
package com.galvora.athome100.module.supermarket.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.supermarket.AthomeGoodsAdapter;
import com.galvora.athome100.model.supermarket.GoodsSkuInfoV2;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.widget.FocusNoLayoutManager;
import com.galvora.athome100.widget.MutiSkuDialog;
import com.galvora.athome100.widget.ShopCartAnimView;

import java.util.ArrayList;
import java.util.List;

public class AthomeActivityIIFragment extends Fragment implements  SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set by ButterKnife.bind and released in onDestroyView, after which the bound view fields are
     * null.
     */
    Unbinder unbinder;
    /**
     * Target of the add-to-cart flight animation and of dialog count updates.
     */
    @BindView(R.id.tv_endview)
    TextView tvEndview;
    @BindView(R.id.rv_oversea)
    RecyclerView rvOversea;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Offset for a full reload. It stays 0 here, so every loadType 0 request fetches from the
     * first row.
     */
    private int start = 0;
    /**
     * Passed unchanged to every list request.
     */
    int type = 1;
    private AthomeGoodsAdapter mAdapter;
    /**
     * Holds the last loadType 0 page; appended pages go only into the adapter.
     */
    private List<NewGoodsInfo.RowsBean> goodList = new ArrayList<>();
    /**
     * The dialog built on the latest successful SKU lookup; updateShopingCarGoods reads its window
     * when fromSku is 1.
     */
    private MutiSkuDialog mutiSkuDialog;
    /**
     * Total count from the last successful list response; onLoadMoreRequested compares the loaded
     * size against it.
     */
    private int mCurrentCounter;
    private String comcode;
    private String userid;
    private boolean needLogin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_athome_activity_ii, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        // Uses rvOversea's parent for layout params, so it must run after bind.
        View headView = getHeadView();
        comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");
        userid = SharedPreferencesUtil.getString(getParentFragment().getActivity(), "user_id", "");
        // Defaults to true, so with no stored flag every cart button only shows the login toast.
        // The flag is read again on every resume.
        needLogin = SharedPreferencesUtil.getBoolean(getParentFragment().getActivity(), "need_login", true);
        rvOversea.setLayoutManager(new FocusNoLayoutManager(getActivity()));
        mAdapter = new AthomeGoodsAdapter(getParentFragment().getActivity(), 2);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, rvOversea);
        rvOversea.setAdapter(mAdapter);
        srlRefresh.setOnRefreshListener(this);
        mAdapter.addHeaderView(headView);
        // The first list load. onResume issues the same loadType 0 request again, so the list is
        // fetched twice on first display.
        getAthomeGoodsList("100000", type, comcode, start, userid, "daojia100", 0);
        // Opens details for the tapped row's goods code.
        rvOversea.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsActivity.show(getParentFragment().getActivity(), mAdapter.getData().get(position).getGoods_code());
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int goods_num = mAdapter.getData().get(position).getGoods_num();
            // Checked before the switch, so it blocks every child button.
            if(needLogin){
                ToastUtils.showToast("请登录后执行此操作");
                return ;
            }
            switch (view.getId()) {
                case R.id.ll_add:
                    if (goods_num == 0) {
                        // getViewByPosition counts the header, so data index position maps to
                        // position+1; the reduce controls appear before the server confirms the
                        // first unit.
                        adapter.getViewByPosition(position+1, R.id.ll_left).setVisibility(View.VISIBLE);
                    }
                    updateShopingCarGoods(mAdapter.getData().get(position), 1, 0, position, 0, view);
                    break;
                case R.id.rl_muti_sku:
                    String goods_code = mAdapter.getData().get(position).getGoods_code();
                    String name = mAdapter.getData().get(position).getName();
                    initMutiSkuDialog(goods_code, userid, "100000", "daojia100", name, position);
                    break;
                case R.id.ll_reduce:
                    // Removing the last unit hides the controls at once and sends removeFlag 1; a
                    // 500 reply shows them again.
                    if (goods_num == 1) {
                        adapter.getViewByPosition(position+1, R.id.ll_left).setVisibility(View.GONE);
                        updateShopingCarGoods(mAdapter.getData().get(position), -1, 1, position, 0, view);
                    }else{
                        updateShopingCarGoods(mAdapter.getData().get(position), -1, 0, position, 0, view);
                    }
                    break;
            }
        });
        return contentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read so a login made on another screen takes effect.
        userid = SharedPreferencesUtil.getString(getParentFragment().getActivity(), "user_id", "");
        needLogin = SharedPreferencesUtil.getBoolean(getParentFragment().getActivity(), "need_login", true);
        getAthomeGoodsList("100000", type, comcode, start, userid, "daojia100", 0);
    }

    /**
     * Sends a cart change of operate (+1 or -1) for goodsInfo; removeFlag 1 marks removal of the
     * last unit, fromSku 1 marks a call from the SKU dialog, and position is the adapter data row
     * updated on success.
     */
    private void updateShopingCarGoods(NewGoodsInfo.RowsBean goodsInfo, final int operate, final int removeFlag, final int position, int fromSku, final View view) {
        String goodsCode = goodsInfo.getGoods_code();
        String goodsPrice = goodsInfo.getPrice_default();
        String goodsPriceActive = goodsInfo.getPrice_default();
        String goodsName = goodsInfo.getName();
        String goodsTitle = goodsInfo.getTitle();
        String goodsImg = goodsInfo.getHeader_img_url();
        String value_x = goodsInfo.getGoods_x();
        String value_y = goodsInfo.getGoods_y();
        String value_z = goodsInfo.getGoods_z();

        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    // On 200 the row's goods_num moves by one, e.g. 2 becomes 3 for operate 1 or 1
                    // becomes 0 for -1, and the whole list is redrawn.
                    if (operate == 1) {

                        ShopCartAnimView.startAnim(getParentFragment().getActivity().getWindow(), view, tvEndview);

                        mAdapter.getData().get(position).setGoods_num(mAdapter.getData().get(position).getGoods_num() + 1);
                    } else {
                        mAdapter.getData().get(position).setGoods_num(mAdapter.getData().get(position).getGoods_num() - 1);
                    }
                    mAdapter.notifyDataSetChanged();
                    if(fromSku ==1){
                        MutiSkuDialog.changeNum(operate, tvEndview, mutiSkuDialog.getWindow());
                    }
                    break;
                case 500:
                    // Only the list reduce path hid ll_left beforehand, so only it is restored
                    // here.
                    if (removeFlag == 1 && fromSku == 0) {
                        View left = mAdapter.getViewByPosition(position + 1, R.id.ll_left);
                        if (left != null) {
                            left.setVisibility(View.VISIBLE);
                        }
                    }
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };

        ApiMethods.updateShopingcarGoodsV2(new MyObserver<>(getParentFragment().getActivity(), listener), goodsCode, userid, operate, goodsPrice, goodsPriceActive, goodsName, goodsTitle, goodsImg,
                value_x, value_y, value_z, "100000", "100100", comcode, removeFlag, "daojia100");

    }

    /**
     * Fetches SKU info and, on 200, builds a new dialog from it and routes its buttons to
     * changeMutiSkuNum; ll_add and tv_add both add one.
     */
    private void initMutiSkuDialog(String goodsCode, String userid, String wxcode, String token, String goodsName, int position) {

        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    mutiSkuDialog = new MutiSkuDialog(getParentFragment().getActivity(), (GoodsSkuInfoV2)result.getData(), goodsName);
                    mutiSkuDialog.show();
                    mutiSkuDialog.setOnclick(v -> {
                                switch (v.getId()) {
                                    case R.id.ll_add:
                                        changeMutiSkuNum(1, goodsName, position, v);
                                        break;
                                    case R.id.ll_reduce:
                                        changeMutiSkuNum(-1, goodsName, position, v);
                                        break;
                                    case R.id.tv_add:
                                        changeMutiSkuNum(1, goodsName, position, v);
                                        break;
                                }
                            }
                    );
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };

        ApiMethods.getGoodsSkuInfoV2(new MyObserver<>(getParentFragment().getActivity(), listener), goodsCode, userid, wxcode, token);

    }

    private void changeMutiSkuNum(int operate, String goodsName, int position, View view) {
        // The SKU currently selected in the dialog, read through a static accessor.
        GoodsSkuInfoV2.PriceArrBean goodsInfo = MutiSkuDialog.getGoodsInfo();


        // removeFlag is 1 only when goods_num is 1 and operate is -1.
        int removeFlag = 0;
        if (operate == -1) {
            if (goodsInfo.getGoods_num() == 1) {
                removeFlag = 1;
            }
        }
        // Copies the SKU fields into a row bean so the same cart request is used; the title
        // carries the SKU value text.
        NewGoodsInfo.RowsBean rowsBean = new NewGoodsInfo.RowsBean();
        rowsBean.setGoods_code(goodsInfo.getGoods_code());
        rowsBean.setPrice_default(goodsInfo.getPrice());
        rowsBean.setName(goodsName);
        rowsBean.setTitle(goodsInfo.getValue());
        rowsBean.setHeader_img_url(goodsInfo.getHeader_img_url());
        rowsBean.setGoods_x(goodsInfo.getValue_x());
        rowsBean.setGoods_y(goodsInfo.getValue_y());
        rowsBean.setGoods_z(goodsInfo.getValue_z());
        updateShopingCarGoods(rowsBean, operate, removeFlag, position, 1, view);

    }

    private void getAthomeGoodsList(String wxcode, int type, String comCode, int start, String userId, String token, int loadType) {
        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    // The total is stored before the null check, so the load-more bound updates
                    // even after the view is gone.
                    mCurrentCounter = ((NewGoodsInfo) result.getData()).getTotalCount();
                    // rvOversea is null after unbind, so a late response stops here.
                    if (rvOversea == null) {
                        return;
                    }
                    // A total of zero hides the list and leaves the adapter data unchanged.
                    if (mCurrentCounter != 0) {
                        rvOversea.setVisibility(View.VISIBLE);
                        // A loadType of 0 replaces the data, and 1 appends a page and ends the
                        // load-more spinner.
                        if (loadType == 0) {
                            goodList = ((NewGoodsInfo) result.getData()).getRows();
                            mAdapter.setNewData(goodList);
                        } else if (loadType == 1) {
                            mAdapter.addData(((NewGoodsInfo) result.getData()).getRows());
                            mAdapter.loadMoreComplete();
                        }
                    } else {
                        rvOversea.setVisibility(View.GONE);
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    // Only load-more failures change the footer state; full reloads only show the
                    // toast.
                    if (loadType == 1) {
                        mAdapter.loadMoreFail();
                    }
                    break;
            }
        };
        ApiMethods.getAthomeGoodsList(new MyObserver<>(getParentFragment().getActivity(), listener), wxcode, type, comCode, start, userId, token);

    }

    /**
     * Inflated with rvOversea's parent for layout params but not attached; the banner image is
     * fixed.
     */
    private View getHeadView() {
        View view = getLayoutInflater().inflate(
                R.layout.layout_athome_header, (ViewGroup) rvOversea.getParent(), false);
        ImageView headImg = view.findViewById(R.id.iv_head);
        headImg.setBackgroundResource(R.mipmap.banner2);
        return view;
    }


    @Override
    public void onLoadMoreRequested() {
        // Loading stops once the loaded size reaches the total (the header is not a data row).
        if (mAdapter.getData().size() >= mCurrentCounter) {
            mAdapter.loadMoreEnd();
        } else {
            // The offset is the number of rows already loaded, e.g. 20 rows gives start 20.
            getAthomeGoodsList("100000", type, comcode, mAdapter.getData().size(), userid, "daojia100", 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onRefresh() {
        // The request completes later, so the spinner is cleared and load-more re-enabled right
        // away, before data arrives.
        mAdapter.setEnableLoadMore(false);
        getAthomeGoodsList("100000", type, comcode, start, userid, "daojia100", 0);
        srlRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
    }
}
