/*
 * Shows a paged list of type 3 goods under a banner header, with pull-to-refresh, load-more by row
 * offset and cart plus and minus buttons on each row. Tapping a row opens GoodsDetailsActivity.
 * Plus and minus call updateShopingCarGoods, which changes the row's goods_num and redraws only on
 * a 200 response. Rows with several SKUs first fetch SKU data and open a MutiSkuDialog, whose
 * buttons reach the same cart call through changeMutiSkuNum. The server's total in mCurrentCounter
 * decides when load-more stops, and list responses are dropped once onDestroyView has unbound the
 * views.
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

public class AthomeActivityIVFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private AthomeGoodsAdapter mAdapter;
    private boolean needLogin;
    private String userid;
    /**
     * Total row count from the last successful list response; onLoadMoreRequested compares the
     * adapter's size against it.
     */
    private int mCurrentCounter;

    /**
     * Read from preferences only in onCreateView and sent with every list and cart request.
     */
    private String comcode;

    /**
     * Replaced each time SKU data arrives in initMutiSkuDialog; the multi-SKU success branch of
     * updateShopingCarGoods reads its window, and that branch is only reached from this dialog's
     * buttons.
     */
    private MutiSkuDialog mutiSkuDialog;
    /**
     * Offset of the first page, passed by the initial load, onResume and every refresh with
     * loadMode 0.
     */
    private int start = 0;
    /**
     * Sent as the list's type query to getAthomeGoodsList.
     */
    int type = 3;
    /**
     * Holds the rows of the last first-page response, the same list handed to the adapter.
     */
    private List<NewGoodsInfo.RowsBean> goodList = new ArrayList<>();

    @BindView(R.id.rv_oversea)
    RecyclerView rvOversea;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_endview)
    TextView tvEndview;
    Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();
        userid = SharedPreferencesUtil.getString(getParentFragment().getActivity(), "user_id", "");
        needLogin = SharedPreferencesUtil.getBoolean(getParentFragment().getActivity(), "need_login", true);
        // Reloads the first page. On first display onCreateView has already sent the same request,
        // so two list requests go out.
        getAthomeGoodsList("100000", type, comcode, start, userid, "daojia100", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_athome_activity_iv, container,false);
        // Binding must come before getHeadView, which reads rvOversea's parent.
        unbinder = ButterKnife.bind(this,mRootView);
        View headView = getHeadView();

        comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");
        userid = SharedPreferencesUtil.getString(getParentFragment().getActivity(), "user_id", "");
        // needLogin defaults to true, so the cart buttons only show a toast until the stored flag
        // is false. Both values are read again on every resume.
        needLogin = SharedPreferencesUtil.getBoolean(getParentFragment().getActivity(), "need_login", true);

        rvOversea.setLayoutManager(new FocusNoLayoutManager(getActivity()));
        mAdapter = new AthomeGoodsAdapter(getParentFragment().getActivity(), 4);
        mAdapter.openLoadAnimation();
        // Makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, rvOversea);
        rvOversea.setAdapter(mAdapter);
        // The header takes adapter position 0, so data row n is drawn at position n + 1, which is
        // why the getViewByPosition calls below add 1.
        mAdapter.addHeaderView(headView);
        //设置下拉刷新监听
        srlRefresh.setOnRefreshListener(this);
        //item点击跳转到商品详情
        rvOversea.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String goodsCode = mAdapter.getData().get(position).getGoods_code();
                GoodsDetailsActivity.show(getParentFragment().getActivity(), goodsCode);
            }
        });
        //每个商品子view的点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int goodsNum = mAdapter.getData().get(position).getGoods_num();
            // While login is needed, every child button only shows a toast and no cart request is
            // sent.
            if (needLogin) {
                ToastUtils.showToast("请登录后执行此操作");
            } else {
                switch (view.getId()) {
                    //加号点击
                    case R.id.ll_add:
                        // Going from 0 to 1 shows the row's minus area (ll_left) at once, before
                        // the server answers.
                        if (goodsNum == 0) {
                            adapter.getViewByPosition(position + 1, R.id.ll_left).setVisibility(View.VISIBLE);
                        }
                        updateShopingCarGoods(mAdapter.getData().get(position), 1, 0, position, 0, view);
                        break;
                    //减号点击
                    case R.id.ll_reduce:
                        // Removing the last unit hides the minus area at once and sends deleteFlag
                        // 1, and a 500 answer shows it again. With goods_num 3 the else branch
                        // sends deleteFlag 0 and leaves it visible.
                        if (goodsNum == 1) {
                            adapter.getViewByPosition(position + 1, R.id.ll_left).setVisibility(View.GONE);
                            updateShopingCarGoods(mAdapter.getData().get(position), -1, 1, position, 0, view);
                        } else {
                            updateShopingCarGoods(mAdapter.getData().get(position), -1, 0, position, 0, view);
                        }
                        break;
                    // 多规格的点击
                    case R.id.rl_muti_sku:
                        String goodsCode = mAdapter.getData().get(position).getGoods_code();
                        String name = mAdapter.getData().get(position).getName();
                        // Fetches this row's SKU data; the dialog opens only on a 200 response.
                        initMutiSkuDialog(goodsCode, userid, "100000", "daojia100", name, position);

                        break;
                }
            }
        });
        getAthomeGoodsList("100000", type, comcode, start, userid, "daojia100", 0);
        return mRootView;
    }

    /**
     * Sends one cart change for item. operation is 1 to add or -1 to remove, deleteFlag 1 marks
     * removal of the last unit, and isMutiSku 1 means the call came from the SKU dialog.
     */
    private void updateShopingCarGoods(NewGoodsInfo.RowsBean item, int operation, int deleteFlag, int position, int isMutiSku, View view) {
        String goodsCode = item.getGoods_code();
        String price = item.getPrice_default();
        String price_default = item.getPrice_default();//商品原始价格
        String name = item.getName();
        String title = item.getTitle();
        String header_img_url = item.getHeader_img_url();
        String value_x = item.getGoods_x();
        String value_y = item.getGoods_y();
        String value_z = item.getGoods_z();

        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    //显示购物车动图
                    if (operation == 1) {
                        // Animates from the tapped view toward tvEndview, then raises the row's
                        // count; a code other than 200 or 500 changes nothing.
                        ShopCartAnimView.startAnim(getParentFragment().getActivity().getWindow(), view, tvEndview);
                        mAdapter.getData().get(position).setGoods_num(mAdapter.getData().get(position).getGoods_num() + 1);
                    } else {
                        mAdapter.getData().get(position).setGoods_num(mAdapter.getData().get(position).getGoods_num() - 1);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (isMutiSku == 1) {
                        // For a SKU change the dialog's own count display is updated as well as
                        // the list row at position.
                        MutiSkuDialog.changeNum(operation, tvEndview, mutiSkuDialog.getWindow());
                    }
                    break;
                case 500:
                    // Only a failed removal from a list row restores ll_left, since only that path
                    // hid it beforehand; the null check covers a position with no view.
                    if (deleteFlag == 1 && isMutiSku == 0) {
                        View left = mAdapter.getViewByPosition(position + 1, R.id.ll_left);
                        if (left != null) {
                            left.setVisibility(View.VISIBLE);
                        }
                    }
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        // The reply reaches the listener above through MyObserver; every request field comes from
        // item, so a SKU call sends the SKU's values.
        ApiMethods.updateShopingcarGoodsV2(new MyObserver<>(getParentFragment().getActivity(), listener), goodsCode, userid, operation, price, price_default, name, title, header_img_url, value_x, value_y, value_z, "100000", "100100", comcode, deleteFlag, "daojia100");
    }

    /**
     * 多规格弹窗
     *
     * @param goodsCode
     * @param userId
     * @param wxcode
     * @param token
     * @param name
     */
    private void initMutiSkuDialog(String goodsCode, String userId, String wxcode, String token, String name, int position) {
        ObserverOnNextListener<BaseHttpResult<GoodsSkuInfoV2>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    // A new dialog is built for every 200 response and replaces the field, so
                    // changeNum acts on the most recent one.
                    mutiSkuDialog = new MutiSkuDialog(getParentFragment().getActivity(), result.getData(), name);
                    mutiSkuDialog.show();
                    mutiSkuDialog.setOnclick(v -> {
                        switch (v.getId()) {
                            // ll_add and tv_add both add one unit; ll_reduce removes one.
                            case R.id.ll_add:
                            case R.id.tv_add:
                                changeMutiSkuNum(1, name, position, v);
                                break;
                            case R.id.ll_reduce:
                                changeMutiSkuNum(-1, name, position, v);
                                break;
                        }
                    });

                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.getGoodsSkuInfoV2(new MyObserver<>(getParentFragment().getActivity(), listener), goodsCode, userId, wxcode, token);
    }

    /**
     * 多规格数量加减改变
     *
     * @param operation
     * @param name
     */
    private void changeMutiSkuNum(int operation, String name, int position, View view) {
        // The SKU values come from MutiSkuDialog's static getter, not from the list row.
        GoodsSkuInfoV2.PriceArrBean skuInfo = MutiSkuDialog.getGoodsInfo();
        // Example: reducing with goods_num 1 gives deleteFlag 1, while reducing from 3 or adding
        // from 1 gives 0.
        int      deleteFlag = operation == -1 && skuInfo.getGoods_num() == 1 ? 1 : 0;
        // A temporary row carries the SKU's code, price, value as title, image and x/y/z values so
        // updateShopingCarGoods can build its request; name comes from the list row.
        NewGoodsInfo.RowsBean item = new NewGoodsInfo.RowsBean();
        item.setGoods_code(skuInfo.getGoods_code());
        item.setPrice_default(skuInfo.getPrice());
        item.setName(name);
        item.setTitle(skuInfo.getValue());
        item.setHeader_img_url(skuInfo.getHeader_img_url());
        item.setGoods_x(skuInfo.getValue_x());
        item.setGoods_y(skuInfo.getValue_y());
        item.setGoods_z(skuInfo.getValue_z());
        // isMutiSku 1 leaves ll_left untouched on failure and updates the dialog on success, while
        // position still names the list row whose count changes.
        updateShopingCarGoods(item, operation, deleteFlag, position, 1, view);
    }

    /**
     * 获取商品列表
     * param loadMode :0 刷新，1 加载更多
     */
    private void getAthomeGoodsList(String wxcode, int type, String comCode, int lastId, String userId, String token, int loadMode) {
        // loadMode 0 replaces the adapter data with the response rows; loadMode 1 appends them and
        // completes the load-more.
        ObserverOnNextListener<BaseHttpResult<NewGoodsInfo>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    // Stored before the view check, so onLoadMoreRequested still sees the newest
                    // total.
                    mCurrentCounter = result.getData().getTotalCount();
                    // rvOversea is null after onDestroyView unbinds, so a late response stops
                    // here.
                    if (rvOversea == null) {
                        return;
                    }
                    if (mCurrentCounter != 0) {
                        rvOversea.setVisibility(View.VISIBLE);
                        if (loadMode == 0) {
                            goodList = result.getData().getRows();
                            mAdapter.setNewData(goodList);
                        } else if (loadMode == 1) {
                            mAdapter.addData(result.getData().getRows());
                            mAdapter.loadMoreComplete();
                        }
                    } else {
                        // A total of 0 hides the whole list, header included, and leaves the
                        // adapter data as it was.
                        rvOversea.setVisibility(View.GONE);
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    // Only a load-more call is marked failed; a failed first page just shows the
                    // toast.
                    if (loadMode == 1) {
                        mAdapter.loadMoreFail();
                    }
                    break;
            }
        };
        ApiMethods.getAthomeGoodsList(new MyObserver<>(getParentFragment().getActivity(), listener), wxcode, type, comCode, lastId, userId, token);
    }

    private View getHeadView() {
        // Inflated against rvOversea's parent for layout params without attaching; addHeaderView
        // attaches it.
        View      view               = getLayoutInflater().inflate(R.layout.layout_athome_header, (ViewGroup) rvOversea.getParent(), false);
        ImageView ivHead             = (ImageView) view.findViewById(R.id.iv_head);
        ivHead.setBackgroundResource(R.mipmap.banner4);
        return view;
    }


    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Loading ends once size reaches the total (the header is not a data row). The next
        // offset is the current size.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            mAdapter.loadMoreEnd();
        } else {
            // Example: with a total of 25 and 20 rows held, this asks for offset 20 in loadMode 1;
            // at 25 rows loadMoreEnd runs instead.
            getAthomeGoodsList("100000", type, comcode, mAdapter.getData().size(), userid, "daojia100", 1);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The list request is asynchronous, so the spinner stops and load-more is enabled again
        // right after the call is sent, before the new first page replaces the data.
        mAdapter.setEnableLoadMore(false);
        getAthomeGoodsList("100000", type, comcode, start, userid, "daojia100", 0);
        srlRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; a second call would throw from the binding class.
        unbinder.unbind();
    }
}
