/*
 * Shows a pageable goods list under one image header, and lets the user open a goods detail,
 * change cart quantities from a row, or pick a variant in a dialog and change its quantity there.
 * getAthomeGoodsList loads the list: it replaces the rows on first show, resume and refresh, and
 * appends a page when the adapter asks for more. mCurrentCounter carries the server's total
 * between those calls. Cart changes from rows and from the dialog both go through
 * updateShopingCarGoods, which edits a row's count only after a 200 reply. The fragment must sit
 * inside a parent fragment, since most contexts come from getParentFragment().getActivity().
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
 * Acts as its own pull-to-refresh and load-more listener; both hooks call back into
 * getAthomeGoodsList.
 */
public class AthomeActivityIFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_oversea)
    RecyclerView rvOversea;
    @BindView(R.id.tv_endview)
    TextView tvEndview;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Set in onCreateView and used in onDestroyView to null the three bound views.
     */
    Unbinder unbinder;
    /**
     * Read once at view creation; unlike userid and needLogin, it is not reread in onResume.
     */
    private String comcode;
    private String userid;

    private AthomeGoodsAdapter mAdapter;
    /**
     * Total row count from the last 200 list reply, or 0 before any reply; onLoadMoreRequested
     * compares the loaded row count against it.
     */
    private int mCurrentCounter;
    /**
     * Never changed here, so first-page, resume and refresh requests always start at offset 0.
     */
    private int start = 0;
    private boolean needLogin;//是不是必须登录
    private MutiSkuDialog mutiSkuDialog;//多规格弹窗
    int type= 0;//排序方式
    /**
     * Points at the rows of the last first-page reply, which the adapter then holds as its data;
     * later pages are appended through the adapter instead.
     */
    private List<NewGoodsInfo.RowsBean> goodList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_athome_activity_i, container, false);
        // Binding must come before getHeadView, which reads rvOversea's parent to inflate the
        // header.
        unbinder = ButterKnife.bind(this, view);
        View headView = getHeadView();
        userid = SharedPreferencesUtil.getString(getParentFragment().getActivity(), "user_id", "");//userid
        comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");
        needLogin = SharedPreferencesUtil.getBoolean(getParentFragment().getActivity(), "need_login", true);
        rvOversea.setLayoutManager(new FocusNoLayoutManager(getActivity()));
        mAdapter = new AthomeGoodsAdapter(getParentFragment().getActivity(),1);
        mAdapter.openLoadAnimation();//设置默认加载动画
        mAdapter.setOnLoadMoreListener(this, rvOversea);
        rvOversea.setAdapter(mAdapter);

        // The header sits at adapter position 0, which is why row views are fetched with position
        // + 1 below.
        mAdapter.addHeaderView(headView);
        srlRefresh.setOnRefreshListener(this);
        // Initial load: offset start, replace mode (loadType 0).
        getAthomeGoodsList("100000", type, comcode, start, userid, "daojia100",0);

        rvOversea.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入商品详情
                GoodsDetailsActivity.show(getParentFragment().getActivity(), mAdapter.getData().get(position).getGoods_code());
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            int goods_num = mAdapter.getData().get(position).getGoods_num();//数量

            // The login check comes before every button, including the variant picker, so no cart
            // or SKU request is sent while needLogin is true; it defaults to true when the
            // preference is missing.
            if (needLogin) {
                ToastUtils.showToast("请登录后执行此操作");
                return;
            }
            switch (view1.getId()) {
                //增加
                case R.id.ll_add:
                    // The minus control is shown before the request, as soon as the count would
                    // leave 0; the stored count itself changes only on a 200 reply.
                    if (goods_num == 0) {
                        //0->1;显示减号；
                        adapter.getViewByPosition(position + 1, R.id.ll_left).setVisibility(View.VISIBLE);
                    }
                    //执行更新接口;
                    updateShopingCarGoods(mAdapter.getData().get(position), 1, 0, position, 0, view1);
                    break;
                //减少
                case R.id.ll_reduce:
                    // Example: a row showing 1 hides the minus at once and sends num -1 with
                    // removeType 1; a row showing 3 sends removeType 0 and keeps the minus.
                    if (goods_num == 1) {
                        //1->0：隐藏减号
                        adapter.getViewByPosition(position + 1, R.id.ll_left).setVisibility(View.GONE);
                        //执行更新接口;
                        updateShopingCarGoods(mAdapter.getData().get(position), -1, 1, position, 0, view1);
                    } else {
                        //执行更新接口；num大于1
                        updateShopingCarGoods(mAdapter.getData().get(position), -1, 0, position, 0, view1);
                    }
                    break;
                //多规格：选规格
                case R.id.rl_muti_sku:
                    String clickGoodCode = mAdapter.getData().get(position).getGoods_code();
                    String clickGoodName = mAdapter.getData().get(position).getName();
                    // The dialog opens only after the SKU request returns 200; the row position is
                    // carried along so dialog changes also update this row's count.
                    initMutiSkuDialog(clickGoodCode, userid, "100000", "daojia100", clickGoodName, position);
                    break;
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // userid and needLogin are reread on every resume, and the list is reloaded from offset 0,
        // replacing the current rows.
        userid = SharedPreferencesUtil.getString(getParentFragment().getActivity(), "user_id", "");//userid
        needLogin = SharedPreferencesUtil.getBoolean(getParentFragment().getActivity(), "need_login", true);
        getAthomeGoodsList("100000", type, comcode, start, userid, "daojia100",0);
    }

    //更新购物车商品
    private void updateShopingCarGoods(NewGoodsInfo.RowsBean rowsbr, int num, int removeType, int pos, int show, View view) {
        // Every value sent comes from the given row; both price arguments are taken from
        // getPrice_default.
        String gdcode = rowsbr.getGoods_code();
        String pricedefault = rowsbr.getPrice_default();
        String priceall =rowsbr.getPrice_default();
        String name = rowsbr.getName();
        String title = rowsbr.getTitle();
        String goodHead = rowsbr.getHeader_img_url();
        String goodX = rowsbr.getGoods_x();
        String goodY = rowsbr.getGoods_y();
        String goodZ = rowsbr.getGoods_z();

        // The row count changes only after a 200 reply. On 500 the message is shown, and a minus
        // button hidden for removing the last piece is shown again.
        ObserverOnNextListener<BaseHttpResult> observerOnNextListener = result -> {
            switch (result.getCode()) {
                case 200:
                    // num is only ever +1 or -1 here. +1 plays the cart animation toward tvEndview
                    // and increments the row count; any other value decrements it.
                    if (num == 1) {
                        //购物动画
                        ShopCartAnimView.startAnim(getParentFragment().getActivity().getWindow(), view, tvEndview);
                        mAdapter.getData().get(pos).setGoods_num(mAdapter.getData().get(pos).getGoods_num() + 1);
                    } else {
                        mAdapter.getData().get(pos).setGoods_num(mAdapter.getData().get(pos).getGoods_num() - 1);
                    }
                    // Redraws all rows from the updated counts.
                    mAdapter.notifyDataSetChanged();
                    // show 1 marks a call from the variant dialog; mutiSkuDialog was set when that
                    // dialog was built, so its own count is updated as well.
                    if (show == 1) {
                        MutiSkuDialog.changeNum(num, tvEndview, mutiSkuDialog.getWindow());
                    }
                    break;
                case 500:
                    if (removeType == 1 && show == 0) {
                        // The null check covers a row scrolled out of view, for which
                        // getViewByPosition returns no view.
                        View left = mAdapter.getViewByPosition(pos + 1, R.id.ll_left);
                        if (left != null) {
                            left.setVisibility(View.VISIBLE);
                        }
                    }
                    ToastUtils.showToast(result.getMessage());
                    break;
                default:
                    break;
            }
        };
        // removeType is 1 only for a decrement from a count of 1; the fixed code strings are
        // passed through unchanged.
        ApiMethods.updateShopingcarGoodsV2(
                new MyObserver<>(getParentFragment().getActivity(),observerOnNextListener),
                gdcode, userid, num, pricedefault, priceall, name, title, goodHead,
                goodX, goodY, goodZ, "100000", "100100", comcode, removeType, "daojia100");
    }

    //多规格:选规格
    private void initMutiSkuDialog(String clickGoodCode, String userid, String wxcode, String token, String clickGoodName, int position) {
        ObserverOnNextListener<BaseHttpResult> observerOnNextListener = result -> {
            switch (result.getCode()) {
                case 200:
                    // A new dialog is built on each successful fetch and replaces the field, so
                    // later updateShopingCarGoods calls update the most recent dialog.
                    mutiSkuDialog = new MutiSkuDialog(getParentFragment().getActivity(), (GoodsSkuInfoV2) result.getData(), clickGoodName);
                    mutiSkuDialog.show();
                    // ll_add and tv_add both add one piece and ll_reduce removes one, all against
                    // the same list position.
                    mutiSkuDialog.setOnclick(view -> {
                        switch (view.getId()) {
                            case R.id.ll_reduce:
                                changeMutiSkuNum(-1, clickGoodName, position, view);
                                break;
                            case R.id.ll_add:
                                changeMutiSkuNum(1, clickGoodName, position, view);
                                break;
                            case R.id.tv_add:
                                changeMutiSkuNum(1, clickGoodName, position, view);
                                break;
                        }
                    });
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
                default:
                    break;
            }
        };
        ApiMethods.getGoodsSkuInfoV2(new MyObserver<>(getParentFragment().getActivity(),observerOnNextListener), clickGoodCode, userid, wxcode, token);
    }
    //修改多规格数量
    private void changeMutiSkuNum(int num, String clickGoodName, int position, View view) {
        //如果点击减1,判断数量
        GoodsSkuInfoV2.PriceArrBean priceArrBean = MutiSkuDialog.getGoodsInfo();
        // The variant data is read from MutiSkuDialog.getGoodsInfo(). removeType becomes 1 only
        // when num is -1 and that entry's count is 1 (1 -> 0).
        int removeType = 0;
        if (num == -1) {
            if (priceArrBean.getGoods_num() == 1) {
                removeType = 1;
            }
        }

        // A throwaway row carries the variant's code, price, value and x/y/z values in the fields
        // updateShopingCarGoods reads; it is never added to the adapter.
        NewGoodsInfo.RowsBean rowsBean = new NewGoodsInfo.RowsBean();
        rowsBean.setGoods_code(priceArrBean.getGoods_code());
        rowsBean.setPrice_default(priceArrBean.getPrice());
        rowsBean.setName(clickGoodName);
        rowsBean.setTitle(priceArrBean.getValue());
        rowsBean.setHeader_img_url(priceArrBean.getHeader_img_url());
        rowsBean.setGoods_x(priceArrBean.getValue_x());
        rowsBean.setGoods_y(priceArrBean.getValue_y());
        rowsBean.setGoods_z(priceArrBean.getValue_z());

        updateShopingCarGoods(rowsBean, num, removeType, position, 1, view);//参数最后一个1代表从多规格弹窗传过来的
    }


    //获取商品列表:loadType:0代表直接请求,1代表加载更多
    private void getAthomeGoodsList(String wxcode, int type, String comcode, int begin, String userid, String token, int loadType) {
        ObserverOnNextListener<BaseHttpResult> observerOnNextListener = result -> {
            switch (result.getCode()) {
                case 200:
                    // The total is stored before the null check, so paging state is updated even
                    // when the views are already gone.
                    mCurrentCounter = ((NewGoodsInfo) result.getData()).getTotalCount();
                    // rvOversea is null after onDestroyView has unbound the views, so a reply that
                    // arrives later stops here.
                    if (rvOversea == null) {
                        return;
                    }
                    // A total of 0 hides the list, and in load-more mode it also ends paging.
                    // Otherwise loadType 0 replaces all rows, and loadType 1 appends the page and
                    // marks the load complete.
                    if (mCurrentCounter != 0) {
                        rvOversea.setVisibility(View.VISIBLE);
                        if (loadType == 0) {
                            goodList = ((NewGoodsInfo) result.getData()).getRows();
                            mAdapter.setNewData(goodList);
                        } else if (loadType == 1) {
                            mAdapter.addData(((NewGoodsInfo) result.getData()).getRows());
                            mAdapter.loadMoreComplete();
                        }
                    } else {
                        rvOversea.setVisibility(View.GONE);
                        if (loadType == 1) {
                            mAdapter.loadMoreEnd();
                        }
                    }
                    break;
                // Any non-200 reply marks a pending load-more as failed; a failed first-page or
                // refresh request leaves the current rows as they are.
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    if (loadType == 1) {
                        mAdapter.loadMoreFail();
                    }
                    break;
                default:
                    if (loadType == 1) {
                        mAdapter.loadMoreFail();
                    }
                    break;
            }
        };
        ApiMethods.getAthomeGoodsList(new MyObserver<>(getParentFragment().getActivity(),observerOnNextListener), wxcode, type, comcode, begin, userid, token);
    }

    private View getHeadView() {
        View view = getLayoutInflater().inflate(
                R.layout.layout_athome_header, (ViewGroup) rvOversea.getParent(), false);
        // The header image is a fixed local resource, set as a background.
        ImageView iv_head = view.findViewById(R.id.iv_head);
        iv_head.setBackgroundResource(R.mipmap.banner1);
        return view;
    }

    /**
     * Example: with a total of 25 and 20 rows loaded, the next request asks for offset 20 in
     * append mode; once 25 are loaded, paging ends without a request.
     */
    @Override
    public void onLoadMoreRequested() {
        // Paging ends once the loaded rows reach the total (the header is not a data row).
        if (mAdapter.getData().size() >= mCurrentCounter) {
            mAdapter.loadMoreEnd();
        } else {
            //加载更多
            getAthomeGoodsList("100000", type, comcode, mAdapter.getData().size(), userid, "daojia100",1);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the rvOversea check in the list callback relies
        // on.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off while the first page is requested. The call is asynchronous, so
        // the spinner stops and load-more is turned back on before the reply arrives.
        mAdapter.setEnableLoadMore(false);

        getAthomeGoodsList("100000", type, comcode, start, userid, "daojia100",0);
        srlRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);

    }
}
