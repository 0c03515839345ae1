/*
 * Shows a paged goods list under a banner header, with pull-to-refresh, load-more, and add and
 * reduce cart buttons on each row. onCreateView binds the views, builds the adapter and its
 * listeners, and requests the first page; onResume reads the login state again and requests the
 * first page again. Row buttons and multi-SKU dialog buttons both end in updateShopingCarGoods,
 * which changes a row's local goods_num only after the server answers 200. mCurrentCounter holds
 * the total from the latest list response and decides when load-more stops. mutiSkuDialog holds
 * the most recent dialog, which is read when a dialog change succeeds.
 */
package com.galvora.athome100.module.supermarket.fragment;

import android.os.Bundle;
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

/**
 * Implements both listeners so that the swipe layout and the adapter call back into this fragment
 * for refresh and paging.
 */
public class AthomeActivityIIIFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Released in onDestroyView, which sets the three bound view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_oversea)
    RecyclerView rvOversea;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_endview)
    TextView tvEndview;
    private String userid;
    private boolean needLogin;
    private String comcode;
    private AthomeGoodsAdapter mAdapter;
    /**
     * This is the server's total row count, not the number of rows loaded so far, and it is set
     * only by a 200 list response.
     */
    private int mCurrentCounter;
    /**
     * Nothing shown changes this value, so every first-page request starts at offset 0.
     */
    private int start = 0;
    int type = 2;

    /**
     * Replaced by the rows of each first-page response; rows from load-more reach only the
     * adapter's data.
     */
    private List<NewGoodsInfo.RowsBean> goodList = new ArrayList<>();
    /**
     * The success path of updateShopingCarGoods uses this dialog's window when muti is 1, so
     * changeMutiSkuNum relies on initMutiSkuDialog having created a dialog.
     */
    private MutiSkuDialog mutiSkuDialog;

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreateView, so the first display sends two first-page
        // requests, and the response handled last sets the list.
        userid = SharedPreferencesUtil.getString(getParentFragment().getActivity(), "user_id", "");
        needLogin = SharedPreferencesUtil.getBoolean(getParentFragment().getActivity(), "need_login", true);
        getAthomeGoodsList("100000", type, comcode, start, userid, "daojia100", 0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_athome_activity_iii, container, false);
        // Binding must come before getHeadView, which reads rvOversea's parent.
        unbinder = ButterKnife.bind(this, view);
        View headView = getHeadView();
        comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");
        userid = SharedPreferencesUtil.getString(getParentFragment().getActivity(), "user_id", "");
        // Read again in onResume, so a login made while this view exists is seen on return.
        needLogin = SharedPreferencesUtil.getBoolean(getParentFragment().getActivity(), "need_login", true);
        rvOversea.setLayoutManager(new FocusNoLayoutManager(getActivity()));
        mAdapter = new AthomeGoodsAdapter(getParentFragment().getActivity(), 3);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, rvOversea);
        rvOversea.setAdapter(mAdapter);
        // The header takes adapter position 0, so data index position is adapter position position
        // + 1 in the getViewByPosition calls below.
        mAdapter.addHeaderView(headView);

        srlRefresh.setOnRefreshListener(this);
        rvOversea.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsActivity.show(getParentFragment().getActivity(), mAdapter.getData().get(position).getGoods_code());
            }
        });
        // num is read before the login check, and while needLogin is true every button only shows
        // the toast.
        mAdapter.setOnItemChildClickListener((adapter, check, position) -> {
            int num = mAdapter.getData().get(position).getGoods_num();
            if (needLogin) {
                ToastUtils.showToast("请登录后执行此操作");

                return;
            }
            switch (check.getId()) {
                case R.id.rl_muti_sku:
                    String goodsCode = mAdapter.getData().get(position).getGoods_code();
                    String goods_name = mAdapter.getData().get(position).getName();
                    initMutiSkuDialog(goodsCode, userid, "100000", "daojia100", goods_name, position);
                    break;
                case R.id.ll_add:
                    if (num == 0) {
                        // The counter is shown before the request is sent, so it appears without
                        // waiting for the server.
                        adapter.getViewByPosition(position + 1, R.id.ll_left).setVisibility(View.VISIBLE);
                    }
                    updateShopingCarGoods(mAdapter.getData().get(position), 1, 0, position, 0, check);
                    break;
                case R.id.ll_reduce:
                    // Removing the last unit hides the counter and sends removeFlag 1. Every other
                    // decrement sends 0.
                    if (num == 1) {
                        // Hidden before the request; if the server answers 500, the callback shows
                        // it again.
                        adapter.getViewByPosition(position + 1, R.id.ll_left).setVisibility(View.GONE);
                        updateShopingCarGoods(mAdapter.getData().get(position), -1, 1, position, 0, check);
                    } else {
                        updateShopingCarGoods(mAdapter.getData().get(position), -1, 0, position, 0, check);
                    }
                    break;
            }
        });
        getAthomeGoodsList("100000", type, comcode, start, userid, "daojia100", 0);
        return view;
    }

    /**
     * i is the change (1 adds, any other value subtracts one on success), position is the row's
     * data index, muti is 1 for dialog calls, and v is the clicked view where the cart animation
     * starts. Codes other than 200 and 500 change nothing.
     */
    private void updateShopingCarGoods(NewGoodsInfo.RowsBean baseEntity, int i, int removeFlag, int position, int muti, View v) {
        String goodsCode = baseEntity.getGoods_code();
        String goodsPriceDefault = baseEntity.getPrice_default();
        // Both the default price and the price sent come from getPrice_default.
        String goodsPrice = baseEntity.getPrice_default();
        String goodsName = baseEntity.getName();
        String goodsPropertyName = baseEntity.getTitle();
        String goodsImg = baseEntity.getHeader_img_url();
        String goodsPropertyCode_x = baseEntity.getGoods_x();
        String goodsPropertyCode_y = baseEntity.getGoods_y();
        String goodsPropertyCode_z = baseEntity.getGoods_z();
        ObserverOnNextListener observerOnNextListener = (ObserverOnNextListener<BaseHttpResult>) o -> {
            switch (o.getCode()) {
                case 200:
                    if (i == 1) {
                        ShopCartAnimView.startAnim(getParentFragment().getActivity().getWindow(), v, tvEndview);
                        // The row's count changes only here, after the server confirms, and
                        // notifyDataSetChanged redraws the whole list.
                        mAdapter.getData().get(position).setGoods_num(mAdapter.getData().get(position).getGoods_num() + 1);
                    } else {
                        mAdapter.getData().get(position).setGoods_num(mAdapter.getData().get(position).getGoods_num() - 1);
                    }
                    mAdapter.notifyDataSetChanged();
                    // A dialog change updates both the list row at position and the dialog's own
                    // count.
                    if (muti == 1) {
                        MutiSkuDialog.changeNum(i, tvEndview, mutiSkuDialog.getWindow());
                    }
                    break;
                case 500:
                    // Only a removal from a list row hides the counter ahead of time, so only that
                    // case needs it restored.
                    if (removeFlag == 1 && muti == 0) {
                        View left = mAdapter.getViewByPosition(position + 1, R.id.ll_left);
                        if (left != null) {
                            left.setVisibility(View.VISIBLE);
                        }
                    }
                    ToastUtils.showToast(o.getMessage());
                    break;
            }
        };
        ApiMethods.updateShopingcarGoodsV2(new MyObserver<>(getParentFragment().getActivity(), observerOnNextListener),
                goodsCode,
                userid,
                i, goodsPriceDefault, goodsPrice, goodsName, goodsPropertyName, goodsImg, goodsPropertyCode_x, goodsPropertyCode_y, goodsPropertyCode_z, "100000", "100100", comcode, removeFlag, "daojia100");

    }

    /**
     * Each 200 response builds and shows a new dialog, which replaces mutiSkuDialog. Its add and
     * reduce buttons feed changeMutiSkuNum with the same name and row position.
     */
    private void initMutiSkuDialog(String goodsCode, String userId, String wxcode, String token, String name, int position) {
        ObserverOnNextListener<BaseHttpResult<GoodsSkuInfoV2>> observerOnNextListener = o -> {
            switch (o.getCode()) {
                case 200:
                    mutiSkuDialog = new MutiSkuDialog(getParentFragment().getActivity(), o.getData(), name);
                    mutiSkuDialog.show();
                    mutiSkuDialog.setOnclick(v -> {
                        switch (v.getId()) {
                            case R.id.ll_reduce:
                                changeMutiSkuNum(-1, name, position, v);
                                break;
                            case R.id.ll_add:
                            // Both ids add one unit.
                            case R.id.tv_add:
                                changeMutiSkuNum(1, name, position, v);
                                break;
                        }
                    });
                    break;
                case 500:
                    ToastUtils.showToast(o.getMessage());
                    break;
            }
        };
        ApiMethods.getGoodsSkuInfoV2(new MyObserver<>(getParentFragment().getActivity(), observerOnNextListener), goodsCode, userId, wxcode, token);
    }

    /**
     * Copies the SKU selected in the dialog into a new RowsBean, so that the list's update path
     * can be reused with muti set to 1.
     */
    private void changeMutiSkuNum(int i, String goodName, int position, View v) {
        GoodsSkuInfoV2.PriceArrBean goodsInfo = MutiSkuDialog.getGoodsInfo();
        int removeFlag = 0;
        // Same rule as the row reduce button: removeFlag is 1 only when this decrement takes the
        // SKU from 1 to 0.
        if (i == -1 && goodsInfo.getGoods_num() == 1) {
            removeFlag = 1;
        }
        // goods_num is left unset because updateShopingCarGoods does not read it from the bean.
        NewGoodsInfo.RowsBean baseEntity = new NewGoodsInfo.RowsBean();
        baseEntity.setGoods_code(goodsInfo.getGoods_code());
        baseEntity.setPrice_default(goodsInfo.getPrice());
        baseEntity.setName(goodName);
        baseEntity.setTitle(goodsInfo.getValue());
        baseEntity.setHeader_img_url(goodsInfo.getHeader_img_url());
        baseEntity.setGoods_x(goodsInfo.getValue_x());
        baseEntity.setGoods_y(goodsInfo.getValue_y());
        baseEntity.setGoods_z(goodsInfo.getValue_z());
        updateShopingCarGoods(baseEntity, i, removeFlag, position, 1, v);
    }

    /**
     * loadMore 0 replaces the data and loadMore 1 appends it and ends the loading indicator; any
     * other value only updates mCurrentCounter and visibility.
     */
    private void getAthomeGoodsList(String wxcode, int type, String areaCode, int start, String userId, String token, int loadMore) {
        ObserverOnNextListener<BaseHttpResult<NewGoodsInfo>> observerOnNextListener = o -> {
            switch (o.getCode()) {
                case 200:
                    // Stored before the view check, so a response that arrives after onDestroyView
                    // still updates the total.
                    mCurrentCounter = o.getData().getTotalCount();
                    // unbind sets rvOversea to null, so a response for a destroyed view stops
                    // here.
                    if (rvOversea == null) {
                        return;
                    }
                    if (mCurrentCounter == 0) {
                        // A total of 0 hides the whole RecyclerView, header included.
                        rvOversea.setVisibility(View.GONE);
                    } else {
                        rvOversea.setVisibility(View.VISIBLE);
                        if (loadMore == 0) {
                            goodList = o.getData().getRows();
                            mAdapter.setNewData(goodList);
                        } else if (loadMore == 1) {
                            mAdapter.addData(o.getData().getRows());
                            mAdapter.loadMoreComplete();
                        }
                    }
                    break;
                case 500:
                    ToastUtils.showToast(o.getMessage());
                    break;
            }
        };
        ApiMethods.getAthomeGoodsList(new MyObserver<>(getParentFragment().getActivity(), observerOnNextListener), wxcode, type, areaCode, start, userId, token);
    }

    private View getHeadView() {
        // The parent only supplies layout params, because attachToRoot is false; addHeaderView
        // attaches the view later.
        View view = getLayoutInflater().inflate(R.layout.layout_athome_header, (ViewGroup) rvOversea.getParent(), false);
        ImageView iv = view.findViewById(R.id.iv_head);
        iv.setBackgroundResource(R.mipmap.banner3);
        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        // The next request's start is the number of rows already loaded. For example, with 4
        // rows loaded, it asks for start 4.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            mAdapter.loadMoreEnd();
        } else {
            int size = mAdapter.getData().size();
            getAthomeGoodsList("100000", type, comcode, size, userid, "daojia100", 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which the null check in the list callback relies on.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Load-more is off while the first-page request is sent, so paging cannot be triggered in
        // the middle of the reset.
        mAdapter.setEnableLoadMore(false);
        getAthomeGoodsList("100000", type, comcode, start, userid, "daojia100", 0);
        srlRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
    }
}
