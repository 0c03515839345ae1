/*
 * Shows one of five fixed goods categories as tabs over a paged RecyclerView, with a header card
 * for a recommended item. onCreate builds the tabs, selects the one named by the "title" extra,
 * sets up the adapter and header, and then loads that tab. A refresh response moves its first row
 * into the header and replaces the list with the remaining rows. A load-more response appends
 * rows. The tab index, the server's total count and the recommended row are kept in fields that
 * the load-more path reads back.
 */
package com.galvora.athome100.module.supermarket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.supermarket.OverSeaGoodsAdapter;
import com.galvora.athome100.model.supermarket.OverseaGoods;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.FocusNoLayoutManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OverSeaActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_goods_tab)
    TabLayout tlGoodsTab;
    @BindView(R.id.rv_oversea)
    RecyclerView rvOversea;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * title is the "title" intent extra set by show(); comcode comes from shared preferences under
     * "com_code" and defaults to an empty string.
     */
    private String title;
    private String comcode;
    /**
     * Position of the last tab handled; onLoadMoreRequested reuses it so further pages come from
     * the same category.
     */
    int tabIndex = 0;
    private OverSeaGoodsAdapter mAdapter;
    /**
     * These header views are filled in by getHeaderView, which must run before any response
     * reaches initRecommend.
     */
    private ImageView ivGoodsImg;
    private TextView tvGoodsName;
    private TextView tvContent, tvPrice, tvPriceDefault;
    private LinearLayout llRecommend;
    /**
     * First row of the latest refresh, shown in the header; it stays null until a refresh succeeds
     * with a non-zero total, and the header click reads its goods code.
     */
    private OverseaGoods.RowsBean rowsBean;
    /**
     * Nothing in this class changes it, so every tab refresh asks for offset 0.
     */
    private int start = 0;// 起始值从0开始
    /**
     * Passed as the last argument of getOverSeaList to choose between appending a page and
     * replacing the list.
     */
    private int TYPE_LOADMORE = 0;
    private int TYPE_REFRESH = 1;
    /**
     * Total item count from the latest 200 response; load-more compares the rows already loaded
     * against it.
     */
    private int mCurrentCounter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_sea);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        tvTitle.setText(title);
        List<String> list = new ArrayList<>();
        list.add("必买清单");
        list.add("超值折扣");
        list.add("品质好物");
        list.add("量贩优选");
        list.add("精致有格");
        // The tabs must exist before initTitle, which selects one by index.
        initType(list);
        initTitle(title);
        // Registered after the initial selection, so only later tab changes reach onTabSelected.
        tlGoodsTab.addOnTabSelectedListener(this);
        rvOversea.setLayoutManager(new FocusNoLayoutManager(this));
        mAdapter = new OverSeaGoodsAdapter();
        mAdapter.openLoadAnimation();
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, rvOversea);
        rvOversea.setAdapter(mAdapter);
        // The handler acts only on the ll_recommend id and opens the details of the row currently
        // shown in the header.
        View headerView = getHeaderView(view -> {
            switch (view.getId()) {
                case R.id.ll_recommend:// 点击推荐商品,跳转到商品详情
                    GoodsDetailsActivity.show(OverSeaActivity.this, rowsBean.getGoods_code());
                    break;
            }
        });

        mAdapter.addHeaderView(headerView);
        rvOversea.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsActivity.show(OverSeaActivity.this, mAdapter.getData().get(position).getGoods_code());
            }
        });
        // Loads the tab selected during setup, from offset 0, with a single request.
        onTabSelected(tlGoodsTab.getTabAt(tlGoodsTab.getSelectedTabPosition()));
    }

    /**
     * Sends one page request and fills the list when the response arrives; TYPE decides whether
     * the page replaces the list (TYPE_REFRESH) or is appended (TYPE_LOADMORE).
     */
    private void getOverSeaList(String wxcode, int type, String commu_id, int start, String token, int TYPE) {
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseHttpResult<OverseaGoods>>() {
            @Override
            public void onNext(BaseHttpResult<OverseaGoods> result) {
                // Only 200 and 500 are handled; any other code leaves the list untouched.
                switch (result.getCode()) {
                    default:
                        break;
                    case 200:
                        // The total is stored before branching, so a zero total hides the list and
                        // also makes the next load-more check end paging.
                        mCurrentCounter = result.getData().getTotalCount();
                        if (mCurrentCounter != 0) {
                            rvOversea.setVisibility(View.VISIBLE);
                            //          TYPE_REFRESH 刷新加载，第一条作为推荐商品
                            if (TYPE == TYPE_REFRESH) {
                                // For example, a first page of 10 rows puts row 0 in the header
                                // and leaves 9 rows in the adapter, which is why load-more adds 1
                                // to the adapter size.
                                rowsBean = result.getData().getRows().get(0);
                                initRecommend(rowsBean);
                                List<OverseaGoods.RowsBean> rows = result.getData().getRows();
                                rows.remove(0);
                                mAdapter.setNewData(rows);
                                //上拉加载更多
                            } else if (TYPE == TYPE_LOADMORE) {
                                mAdapter.addData(result.getData().getRows());
                                // Ends the adapter's loading state so that a later scroll to the
                                // bottom can ask for the next page.
                                mAdapter.loadMoreComplete();
                            }
                        } else {// 空页面
                            rvOversea.setVisibility(View.GONE);
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                }
            }
        };
        ProgressObserver<BaseHttpResult<OverseaGoods>> observer = new ProgressObserver<>(this, listener);
        ApiMethods.getOverGoodsList(observer, wxcode, type, commu_id, start, token);
    }

    /**
     * 初始化推荐商品
     *
     * @param rowsBean
     */
    private void initRecommend(OverseaGoods.RowsBean rowsBean) {
        // A null or empty URL skips the load, so the header keeps whatever image it showed before.
        if (!TextUtils.isEmpty(rowsBean.getHeader_img_url())) {
            // Scales the image to 200 by 200 pixels, cropping from the centre to fill that box.
            Picasso.get()
                    .load(rowsBean.getHeader_img_url())
                    .centerCrop()
                    .resize(200, 200)
                    .into(ivGoodsImg);
        }
        tvGoodsName.setText(rowsBean.getName());
        tvContent.setText(rowsBean.getTitle());
        tvPriceDefault.setText(rowsBean.getPrice_default());
        tvPrice.setText(rowsBean.getPrice_descs());
    }


    private View getHeaderView(View.OnClickListener clickListener) {
        // The parent is passed only for layout parameters; attachToRoot is false because
        // addHeaderView attaches the view itself.
        View head = getLayoutInflater().inflate(R.layout.layout_head_oversea, (ViewGroup) rvOversea.getParent(), false);
        ivGoodsImg = head.findViewById(R.id.iv_goods_img);
        tvGoodsName = head.findViewById(R.id.tv_goods_name);
        tvPriceDefault = head.findViewById(R.id.tv_price_default);
        tvContent = head.findViewById(R.id.tv_content);
        tvPrice = head.findViewById(R.id.tv_price);
        llRecommend = head.findViewById(R.id.ll_recommend);
        // The listener goes on the header's root view, not on llRecommend.
        head.setOnClickListener(clickListener);
        return head;
    }

    /**
     * Matches the label passed in the "title" extra and selects the tab with that label, which is
     * at the same position in initType's list; a title matching none of the five leaves the text
     * and the current selection unchanged, and a null title makes the switch throw
     * NullPointerException.
     */
    private void initTitle(String title) {
        switch (title) {
            case "必买清单":
                tvDesc.setText("为您挑选精致好物");
                tlGoodsTab.getTabAt(0).select();
                break;
            case "超值折扣":
                tvDesc.setText("为您挑选折扣好物");
                tlGoodsTab.getTabAt(1).select();
                break;
            case "品质好物":
                tvDesc.setText("为您挑选品质好物");
                tlGoodsTab.getTabAt(2).select();
                break;
            case "量贩优选":
                tvDesc.setText("为您挑选优选好物");
                tlGoodsTab.getTabAt(3).select();
                break;
            case "精致有格":
                tvDesc.setText("为您挑选精致好物");
                tlGoodsTab.getTabAt(4).select();
                break;
        }
    }

    private void initType(List<String> list) {
        for (String s : list) {
            // The tag is the label text, which onTabSelected switches on.
            tlGoodsTab.addTab(tlGoodsTab.newTab().setText(s).setTag(s));
        }
    }

    /**
     * Starts this screen with the category label as the "title" extra; the label should be one of
     * the five tab texts for a tab to be preselected.
     */
    public static void show(Activity activity, String title) {
        Intent intent = new Intent(activity, OverSeaActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Maps the tab's label to its position, shows that category's text and reloads from offset 0
     * with TYPE_REFRESH, so the list and header are replaced rather than extended.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //必买清单，超值折扣 品质好物  量贩优选，精致有格
        switch (tab.getTag().toString()) {
            case "必买清单":
                tabIndex = 0;
                tvDesc.setText("为您挑选精致好物");
                getOverSeaList("100000", tabIndex, comcode, start, "daojia100", TYPE_REFRESH);
                break;
            case "超值折扣":
                tabIndex = 1;
                tvDesc.setText("为您挑选折扣好物");
                getOverSeaList("100000", tabIndex, comcode, start, "daojia100", TYPE_REFRESH);
                break;
            case "品质好物":
                tabIndex = 2;
                tvDesc.setText("为您挑选品质好物");
                getOverSeaList("100000", tabIndex, comcode, start, "daojia100", TYPE_REFRESH);
                break;
            case "量贩优选":
                tabIndex = 3;
                tvDesc.setText("为您挑选优选好物");
                getOverSeaList("100000", tabIndex, comcode, start, "daojia100", TYPE_REFRESH);
                break;
            case "精致有格":
                tabIndex = 4;
                tvDesc.setText("为您挑选精致好物");
                getOverSeaList("100000", tabIndex, comcode, start, "daojia100", TYPE_REFRESH);
                break;
        }
    }


    /**
     * Nothing is cleared when a tab loses selection; the next selection replaces the data.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }


    /**
     * Tapping the tab that is already selected does not reload it.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


    /**
     * The adapter size plus the header row is the count loaded so far. For example, with a total
     * of 20 and 19 rows in the adapter, 19 + 1 >= 20 ends paging. With 9 rows, the next request
     * starts at offset 10.
     */
    @Override
    public void onLoadMoreRequested() {
        if (mAdapter.getData().size() + 1 >= mCurrentCounter) {
            mAdapter.loadMoreEnd();
        } else {
            getOverSeaList("100000", tabIndex, comcode, mAdapter.getData().size() + 1, "daojia100", TYPE_LOADMORE);
        }
    }
}
