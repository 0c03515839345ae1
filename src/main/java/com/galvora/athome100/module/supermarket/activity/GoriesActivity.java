/*
 * Shows the goods of one top-level category: a left list of second-level categories, a right list
 * of goods with plus and minus cart controls, a cart badge and total, and a right-hand drawer of
 * sort and filter tags. Startup reads intent extras and saved preferences, then getTypeList
 * fetches the second-level categories, selects the first and calls initGoodsListV2 to load its
 * goods. Every cart change goes through updateShopingCarGoods, which adjusts the row count only on
 * success and then calls getShopingCarCount to refresh the badge. The fields codeson and querytype
 * hold the current category and sort rule that each list reload reuses.
 */
package com.galvora.athome100.module.supermarket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.supermarket.GoodsCateGoriesAdapter;
import com.galvora.athome100.adapter.supermarket.GoodsTypeAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.supermarket.GoodsSkuInfoV2;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.galvora.athome100.model.user.Categories;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.CateGoriesSkuDialog;
import com.galvora.athome100.widget.MutiSkuDialog;
import com.galvora.athome100.widget.PickGoodsTypePopupWindow;
import com.galvora.athome100.widget.ShopCartAnimView;
import com.galvora.athome100.widget.ShopingCarDialog;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 分类商品列表页
 */
public class GoriesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_navi)
    ImageView ivNavi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_shopcar)
    ImageView ivShopcar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_shopingcar)
    LinearLayout llShopingcar;
    @BindView(R.id.iv_advert_banner)
    ImageView ivAdvertBanner;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rv_goods_type)
    RecyclerView rvGoodsType;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.menu_layout_right)
    LinearLayout menuLayoutRight;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    @BindView(R.id.tv_shopingcar)
    TextView tvShopingcar;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_pick)
    LinearLayout llPick;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.coll_head_content)
    CollapsingToolbarLayout collHeadContent;
    @BindView(R.id.nsv_main_content)
    NestedScrollView nsvMainContent;
    @BindView(R.id.tf_sorting)
    TagFlowLayout tfSorting;
    @BindView(R.id.tf_sorting_goods)
    TagFlowLayout tfSortingGoods;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tf_sorting_recommend)
    TagFlowLayout tfSortingRecommend;

    /**
     * Top-level category code from the intent, sent as types_code to getTypeList; it is replaced
     * when another header category is picked from the title popup.
     */
    private String code;
    /**
     * Read once from the intent in init and sent with every cart, list and category request.
     */
    private String comcode;
    private GoodsTypeAdapter mTypeAdapter;
    private GoodsCateGoriesAdapter mGoodsAdapter;
    /**
     * Total number of goods the server reports for the current query; onLoadMoreRequested compares
     * it with the rows already loaded to decide whether to fetch more.
     */
    private int mCurrentCounter = 0;
    /**
     * TYPE_LOADMORE keeps the default int value 0, so the two request types are 1 and 0 and
     * initGoodsListV2 can tell a replacement from an append.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOADMORE;
    /**
     * Names of the second-level categories, rebuilt on each successful getTypeList answer and
     * given to the left-hand list adapter.
     */
    private List<String> typeList;
    private String userid;
    private String headImgUrl;//分类头图
    private int countGoods;//购物车总数
    private QBadgeView badgeView;//购物车数量提示
    private ShopingCarDialog shopingCarDialog;
    private String title;
    private CateGoriesSkuDialog skuDialog;//多规格选择
    /**
     * Set to the running instance in initData2 and returned by getInstance; onDestroy clears it
     * only if it still points to this instance.
     */
    public static Activity activity;
    private MutiSkuDialog mutiSkuDialog;//多规格商品选择
    private boolean needLogin;//是否需要登录
    private String codeson;//二级菜单的code
    private List<Categories> categoriesList;//头部分类
    private List<String> tools1;
    private int querytype = 0;//排序规则；1：价格最低；2：价格最高；3：折扣最高；4：人气最高；5：只显示有货商品
    /**
     * Second-level categories of the current top-level code; the left-list click handler indexes
     * it by row position, so its order matches the names in typeList.
     */
    private List<Categories> categories;
    private List<String> tools3;
    private List<String> tools2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gories;
    }

    /**
     * Row of the selected second-level category, public and static so it can be read from outside
     * this class; reset to 0 whenever a new category list arrives.
     */
    public static int SELECTPOSITION;

    /**
     * Creates the adapters before init runs, because init attaches them to the two RecyclerViews
     * and registers load-more on the goods adapter; initData must also run first so the label
     * lists exist when init builds the tag adapters.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        activity = this;
        badgeView = new QBadgeView(this);
        mTypeAdapter = new GoodsTypeAdapter();
        mGoodsAdapter = new GoodsCateGoriesAdapter(this);
        initData();
        init();
        // An empty listener still makes the drawer panel clickable, so taps on its blank areas are
        // taken by the panel instead of reaching views beneath it.
        menuLayoutRight.setOnClickListener(v -> {

        });
        rvGoodsType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first category shows the header with the banner image and category
                // name; any other row hides it.
                if (position != 0) {
                    llHead.setVisibility(View.GONE);
                } else {
                    llHead.setVisibility(View.VISIBLE);
                }
                SELECTPOSITION = position;
                mTypeAdapter.notifyDataSetChanged();
                codeson = categories.get(position).getCode();
                tvGoodsType.setText(categories.get(position).getName());
                headImgUrl = categories.get(position).getImg_url();
                Picasso.get().load(headImgUrl).placeholder(R.color.colorMainFontWhite).error(R.color.colorMainFontWhite).fit().into(ivAdvertBanner);
                // Reloads from offset 0 with the new category and the current querytype, replacing
                // the list; for example, tapping row 2 sends categories.get(2).getCode() as the
                // parent code.
                initGoodsListV2(userid, comcode, codeson, "100000", 0, "daojia100", TYPE_REFRESH, querytype);
            }
        });
        rvGoodsList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row's goods code, taken from the adapter
                // data at the same position.
                String goods_code = mGoodsAdapter.getData().get(position).getGoods_code();
                GoodsDetailsActivity.show(GoriesActivity.this, goods_code);
            }
        });
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Quantity of this goods already in the cart as last stored in the adapter data; the
            // minus and plus branches use it to decide whether the minus control changes
            // visibility.
            int goodsNum = mGoodsAdapter.getData().get(position).getGoods_num();//商品件数
            if (needLogin) {
                ToastUtils.showToast("请登录后执行此操作");
                return;
            }
            // Each branch sends a change of one unit; the fifth argument 0 marks the request as
            // coming from the list, not from the multi-spec dialog.
            switch (view.getId()) {
                case R.id.rl_muti_sku://多规格商品点击规格按钮
                    String goodsCode = mGoodsAdapter.getData().get(position).getGoods_code();
                    String goodsName = mGoodsAdapter.getData().get(position).getName();
                    initMutiSkuDialog(goodsCode, userid, "100000", "daojia100", goodsName, position);
                    break;
                case R.id.ll_reduce://减
                    // Removing the last unit hides the minus control before the request is sent
                    // and flags t = 1. If the server rejects the update, the control is shown
                    // again.
                    if (goodsNum == 1) {
                        adapter.getViewByPosition(position, R.id.ll_left).setVisibility(View.GONE);
                        updateShopingCarGoods(mGoodsAdapter.getData().get(position), -1, 1, position, 0, view);
                    } else {
                        updateShopingCarGoods(mGoodsAdapter.getData().get(position), -1, 0, position, 0, view);
                    }
                    break;
                case R.id.ll_add://加
                    // Going from 0 to 1 shows the minus control at once, before the server
                    // answers.
                    if (goodsNum == 0) {
                        adapter.getViewByPosition(position, R.id.ll_left).setVisibility(View.VISIBLE);
                    }
                    updateShopingCarGoods(mGoodsAdapter.getData().get(position), 1, 0, position, 0, view);
                    break;

            }
        });
    }

    /**
     * Fetches the spec and price options of one goods item and, on code 200, opens a MutiSkuDialog
     * over them. Its add and reduce buttons route to changeMutiSkuNum with the list row position,
     * so cart changes made in the dialog also update that row. Code 500 shows the server message,
     * and any other code does nothing.
     */
    private void initMutiSkuDialog(String goodsCode, String userId, String wxcode, String token, String goodsName, int position) {
        ObserverOnNextListener<BaseHttpResult<GoodsSkuInfoV2>> observerOnNextListener = result -> {
            switch (result.getCode()) {
                case 200:
                    mutiSkuDialog = new MutiSkuDialog(this, result.getData(), goodsName);
                    mutiSkuDialog.show();
                    mutiSkuDialog.setOnclick(v -> {
                        switch (v.getId()) {
                            case R.id.ll_add:
                                changeMutiSkuNum(1, goodsName, position, v);
                                break;
                            case R.id.ll_reduce:
                                changeMutiSkuNum(-1, goodsName, position, v);
                                break;
                            // tv_add acts the same as ll_add and adds one unit of the selected
                            // spec.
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
        ApiMethods.getGoodsSkuInfoV2(new MyObserver<>(this, observerOnNextListener), goodsCode, userId, wxcode, token);
    }

    /**
     * Builds a cart row from the spec currently chosen in the dialog, read through the static
     * MutiSkuDialog.getGoodsInfo, and sends it with fromSku 1. isOne becomes 1 only when reducing
     * a spec that has exactly one unit: i = -1 with goods_num 1 gives 1, while reducing from 3 or
     * any addition keeps 0.
     */
    private void changeMutiSkuNum(int i, String goodsName, int position, View v) {
        GoodsSkuInfoV2.PriceArrBean goodsInfo = MutiSkuDialog.getGoodsInfo();
        int isOne = 0;//是否是每种商品最后一个
        if (i == -1 && goodsInfo.getGoods_num() == 1) {
            isOne = 1;
        }
        NewGoodsInfo.RowsBean rowsBean = new NewGoodsInfo.RowsBean();
        rowsBean.setGoods_code(goodsInfo.getGoods_code());
        rowsBean.setPrice_default(goodsInfo.getPrice());
        rowsBean.setName(goodsName);
        // The spec value goes into the title field, which updateShopingCarGoods sends as the item
        // title.
        rowsBean.setTitle(goodsInfo.getValue());
        rowsBean.setHeader_img_url(goodsInfo.getHeader_img_url());
        rowsBean.setGoods_x(goodsInfo.getValue_x());
        rowsBean.setGoods_y(goodsInfo.getValue_y());
        rowsBean.setGoods_z(goodsInfo.getValue_z());
        updateShopingCarGoods(rowsBean, i, isOne, position, 1, v);
    }

    //修改购物车商品件数
    private void updateShopingCarGoods(NewGoodsInfo.RowsBean goodsInfo, int num, int t, int position, int fromSku, View view) {
        // Sends a change of num units (+1 or -1) for one goods or spec to the cart service. t
        // flags the removal of the last unit, and fromSku tells list-row changes (0) from dialog
        // changes (1). The row at position changes only after code 200, so the shown count follows
        // what the server accepted.
        String goods_code = goodsInfo.getGoods_code();
        // The same default price is read twice and sent in two request parameters.
        String price_default = goodsInfo.getPrice_default();
        String price_default1 = goodsInfo.getPrice_default();
        String name = goodsInfo.getName();
        // This local title shadows the activity field of the same name; only the goods title is
        // sent.
        String title = goodsInfo.getTitle();
        String header_img_url = goodsInfo.getHeader_img_url();
        String goods_x = goodsInfo.getGoods_x();
        String goods_y = goodsInfo.getGoods_y();
        String goods_z = goodsInfo.getGoods_z();
        ObserverOnNextListener<BaseHttpResult> observerOnNextListener = result -> {
            switch (result.getCode()) {
                case 200:

                    // num is 1 only for additions, and any other value counts as a removal, so the
                    // stored count falls by one; for example, 2 becomes 1.
                    if (num == 1) {
                        // The fly-to-cart animation runs from the tapped view to the cart icon,
                        // and only for additions.
                        ShopCartAnimView.startAnim(getWindow(), view, llCar);
                        mGoodsAdapter.getData().get(position).setGoods_num(mGoodsAdapter.getData().get(position).getGoods_num() + 1);
                    } else {
                        mGoodsAdapter.getData().get(position).setGoods_num(mGoodsAdapter.getData().get(position).getGoods_num() - 1);
                    }
                    mGoodsAdapter.notifyDataSetChanged();
                    if (fromSku == 1) {
                        // For dialog changes, the dialog's own count is updated too, through the
                        // mutiSkuDialog created in initMutiSkuDialog.
                        MutiSkuDialog.changeNum(num, llCar, mutiSkuDialog.getWindow());
                    }
                    // Refreshes the badge and total price after every accepted change, because the
                    // server holds the cart totals.
                    getShopingCarCount(userid, comcode, "100000", "daojia100");
                    break;
                case 500:
                    // Only list-row removals of the last unit hid the minus control early, so only
                    // they restore it; the null check covers rows scrolled off screen that have no
                    // bound view.
                    if (t == 1 && fromSku == 0) {
                        View left = mGoodsAdapter.getViewByPosition(position, R.id.ll_left);
                        if (left != null) {
                            left.setVisibility(View.VISIBLE);
                        }
                    }
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };

        // The literal codes are passed unchanged on every call; comcode and userid come from the
        // fields set in init.
        ApiMethods.updateShopingcarGoodsV2(new MyObserver<>(this, observerOnNextListener), goods_code, userid, num, price_default, price_default1, name, title, header_img_url, goods_x, goods_y, goods_z, "100000", "100100", comcode, t, "daojia100");
    }

    /**
     * Returns the most recently created instance that is still alive, or null once that instance
     * is destroyed.
     */
    public static Activity getInstance() {
        return activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the screen comes back to the front, for example after
        // the cart screen or goods detail; on first start this repeats the request made in init.
        getShopingCarCount(userid, comcode, "100000", "daojia100");
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference; clearing it only when
        // it points here keeps that newer reference intact.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    private void initData() {
        typeList = new ArrayList<>();

        // Labels for the sort tags; the tag click handler maps them by text to querytype 1 to 4,
        // so editing a label here needs the same edit in that switch.
        tools1 = new ArrayList<>();
        tools1.add("价格最低");
        tools1.add("价格最高");
        tools1.add("折扣最高");
        tools1.add("人气最高");

        tools2 = new ArrayList<>();


        // Single label for the in-stock filter, which sets querytype 5.
        tools3 = new ArrayList<>();
        tools3.add("只显示有货商品");


    }

    private void init() {
        // With no saved value the user counts as not logged in, and the cart controls only show a
        // toast.
        needLogin = SharedPreferencesUtil.getBoolean(this, "need_login", true);
        comcode = getIntent().getStringExtra("comcode");
        code = getIntent().getStringExtra("code");
        title = getIntent().getStringExtra("title");
        // An empty string is sent as the user id when none is saved.
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        getShopingCarCount(userid, comcode, "100000", "daojia100");
        // May be null when the starter passed no categories; the title click handler checks for
        // that.
        categoriesList = (List<Categories>) getIntent().getSerializableExtra("categories");
        tvTitle.setText(title);
        // Locked closed so a swipe cannot open the filter drawer; only the pick button opens it.
        dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tfSorting.setAdapter(initAdapter(tools1, tfSorting));
        tfSortingGoods.setAdapter(initAdapter(tools3, tfSortingGoods));

        srlRefresh.setOnRefreshListener(this);
        rvGoodsType.setLayoutManager(new LinearLayoutManager(this));
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));

        rvGoodsType.setAdapter(mTypeAdapter);
        mGoodsAdapter.openLoadAnimation();
        // Load-more is tied to the goods RecyclerView and calls onLoadMoreRequested when the user
        // reaches the end of the list.
        mGoodsAdapter.setOnLoadMoreListener(this, rvGoodsList);
        rvGoodsList.setAdapter(mGoodsAdapter);

        // Starts the chain that loads the second-level categories and then the goods of the first
        // one.
        getTypeList(comcode, "100000", code, "daojia100");

        // Tapping a tag only stores the sort rule, and nothing reloads until submit, a refresh or
        // a category change; for example, tapping the highest-price tag sets querytype 2 for the
        // next request.
        tfSorting.setOnTagClickListener((view, position, parent) -> {
            switch (tools1.get(position)) {
                case "价格最低":
                    querytype = 1;
                    break;
                case "价格最高":
                    querytype = 2;
                    break;
                case "折扣最高":
                    querytype = 3;
                    break;
                case "人气最高":
                    querytype = 4;
                    break;
            }
            return true;
        });
        // Shares querytype with the sort tags, so the last tag tapped decides the rule; choosing
        // in-stock replaces an earlier sort choice, and the other way round.
        tfSortingGoods.setOnTagClickListener((view, position, parent) -> {
            switch (tools3.get(position)) {
                case "只显示有货商品":
                    querytype = 5;
                    break;
            }
            return true;
        });
    }

    /**
     * The categories list is cast to Serializable for the intent extra, so the caller must pass a
     * serializable list such as an ArrayList, or the cast throws.
     */
    public static void show(Activity activity, String code, String comcode, List<Categories> categories, String title) {
        Intent itent = new Intent(activity, GoriesActivity.class);
        itent.putExtra("categories", (Serializable) categories);
        itent.putExtra("comcode", comcode);
        itent.putExtra("code", code);
        itent.putExtra("title", title);
        activity.startActivity(itent);
        UIUtils.startAnim(activity);
    }

    @OnClick({R.id.ll_back, R.id.ll_search, R.id.ll_shopingcar, R.id.tv_title, R.id.ll_pick, R.id.tv_cancel, R.id.tv_submit, R.id.ll_car, R.id.tv_shopingcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_search:
                SearchMainActivity.show(this, "首页搜索");
                break;
            case R.id.ll_car:
                if (needLogin) {
                    ToastUtils.showToast("请登录后执行此操作");
                    return;
                }
                // The cart dialog opens only when the last fetched count shows at least one item;
                // with an empty cart the tap does nothing.
                if (countGoods > 0) {
                    shopingCarDialog = new ShopingCarDialog(this, userid, comcode);
                    shopingCarDialog.show();
                    // Closing the dialog reloads the list and the count, so row quantities match
                    // any change made inside the dialog.
                    shopingCarDialog.setOnDismissListener(dialog1 -> {
                        initGoodsListV2(userid, comcode, codeson, "100000", 0, "daojia100", TYPE_REFRESH, querytype);
                        getShopingCarCount(userid, comcode, "100000", "daojia100");
                    });
                    shopingCarDialog.setOnclick(v -> {
                        switch (v.getId()) {
                            case R.id.tv_shopingcar:
                                ShopingCarActivity.show(this, 1);
                                break;
                        }
                    });
                }

                break;
            case R.id.tv_shopingcar:
                if (needLogin) {
                    ToastUtils.showToast("请登录后执行此操作");
                    return;
                }
                ShopingCarActivity.show(this, 1);
                break;
            case R.id.tv_title:
                // Opened from a recommend block before the home page had its categories.
                if (categoriesList == null) {
                    break;
                }
                // Builds the popup labels from the header categories in their own order, so a
                // picked position indexes categoriesList directly.
                List<String> headList = new ArrayList<>();
                for (Categories categories : categoriesList) {
                    headList.add(categories.getName());
                }
                PickGoodsTypePopupWindow pickGoodsTypePopupWindow = new PickGoodsTypePopupWindow(this, headList, tvTitle.getText().toString());
                pickGoodsTypePopupWindow.showPopupWindow(tvTitle);
                pickGoodsTypePopupWindow.setOnclick((view1, position, parent) -> {
                    tvTitle.setText(headList.get(position));
                    // Switching the top-level code reloads the second-level categories, which then
                    // resets the selection to the first row and reloads its goods.
                    code = categoriesList.get(position).getCode();
                    getTypeList(comcode, "100000", code, "daojia100");
                    pickGoodsTypePopupWindow.dismiss();
                });
                break;
            case R.id.ll_pick:
                dlMain.openDrawer(menuLayoutRight);

                break;
            case R.id.tv_cancel:
                // Closing without submit leaves any tapped querytype stored, and it applies at the
                // next reload.
                dlMain.closeDrawer(menuLayoutRight);
                break;
            case R.id.tv_submit:
                // Applies the chosen sort or filter by reloading the current category from offset
                // 0.
                initGoodsListV2(userid, comcode, codeson, "100000", 0, "daojia100", TYPE_REFRESH, querytype);
                dlMain.closeDrawer(menuLayoutRight);
                break;
        }

    }


    /**
     * Disables load-more while a full reload is requested, so an append does not run against a
     * list being replaced. The spinner is cleared right after the request is sent, not when its
     * answer arrives.
     */
    @Override
    public void onRefresh() {
        mGoodsAdapter.setEnableLoadMore(false);
        initGoodsListV2(userid, comcode, codeson, "100000", 0, "daojia100", TYPE_REFRESH, querytype);
        srlRefresh.setRefreshing(false);
        mGoodsAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // When the loaded rows reach the server total, paging ends; otherwise the loaded row count
        // becomes the offset, so with 45 in total and 20 loaded the request starts at offset 20.
        if (mGoodsAdapter.getData().size() >= mCurrentCounter) {
            mGoodsAdapter.loadMoreEnd(true);
        } else {
            initGoodsListV2(userid, comcode, codeson, "100000", mGoodsAdapter.getData().size(), "daojia100", TYPE_LOADMORE, querytype);
        }
    }

    /**
     * Each tag is a TextView inflated without attaching it to the flow layout, which adds it
     * itself; the label comes from the list by position.
     */
    private TagAdapter initAdapter(List<String> tools, TagFlowLayout mFlowLayout) {
        LayoutInflater toolsLayoutInflater = LayoutInflater.from(this);
        return new TagAdapter(tools) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView toolsView = (TextView) toolsLayoutInflater.inflate(R.layout.layout_tools_item, mFlowLayout, false);
                toolsView.setText(tools.get(position));
                return toolsView;
            }
        };
    }

    //获得二级菜单分类
    private void getTypeList(String code, String wxcode, String types_code, String token) {
        // Loads the second-level categories for types_code. On success it rebuilds the name list
        // and resets the selection to row 0. The stored categories, banner, left list and goods
        // are replaced only when the list is non-empty, so an empty answer keeps the previous
        // ones.
        ObserverOnNextListener<BaseHttpResult<List<Categories>>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<List<Categories>>>() {
            @Override
            public void onNext(BaseHttpResult<List<Categories>> result) {
                switch (result.getCode()) {
                    case 200:
                        // The header is shown again because the selection returns to the first
                        // row, which always shows it.
                        llHead.setVisibility(View.VISIBLE);
                        List<Categories> newCategories = result.getData();
                        typeList = new ArrayList<>();
                        SELECTPOSITION = 0;
                        for (Categories categories1 : newCategories) {
                            typeList.add(categories1.getName());
                        }
                        if (newCategories.size() != 0) {
                            categories = newCategories;
                            codeson = categories.get(0).getCode();
                            headImgUrl = categories.get(0).getImg_url();
                            Picasso.get().load(headImgUrl).placeholder(R.color.colorMainFontWhite).error(R.color.colorMainFontWhite).fit().into(ivAdvertBanner);
                            mTypeAdapter.setNewData(typeList);
                            // Inside this method, code is the first parameter, the comcode value
                            // the callers pass, not the category field; the goods list then loads
                            // from offset 0.
                            initGoodsListV2(userid, code, codeson, "100000", 0, "daojia100", TYPE_REFRESH, querytype);
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                }
            }

        };

        ApiMethods.getCategroiesType(new MyObserver<>(this, observerOnNextListener), code, wxcode, types_code, token);
    }

    //获取货品列表（根据上级货品编码）
    private void initGoodsListV2(String userId, String code, String pCode, String wxcode, int offset, String token, int type, int queryType) {
        // Requests one page of goods under pCode, starting at offset and sorted or filtered by
        // queryType. type decides what happens to the page: TYPE_REFRESH replaces the adapter
        // data, and TYPE_LOADMORE appends it and ends the loading state.
        ObserverOnNextListener<BaseHttpResult<NewGoodsInfo>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<NewGoodsInfo>>() {
            @Override
            public void onNext(BaseHttpResult<NewGoodsInfo> result) {
                switch (result.getCode()) {
                    case 200:
                        // The reported total drives both the empty image and the paging check in
                        // onLoadMoreRequested; a total of 0 hides the list and shows the empty
                        // picture.
                        mCurrentCounter = result.getData().getTotalCount();
                        if (mCurrentCounter == 0) {
                            rvGoodsList.setVisibility(View.GONE);
                            ivEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rvGoodsList.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.GONE);
                        }
                        if (type == TYPE_REFRESH) {
                            mGoodsAdapter.setNewData(result.getData().getRows());
                        } else if (type == TYPE_LOADMORE) {
                            mGoodsAdapter.addData(result.getData().getRows());
                            mGoodsAdapter.loadMoreComplete();
                        }
                        break;
                    case 500:
                        // A failed append is reported to the adapter so it leaves its loading
                        // state; a failed refresh only shows the message.
                        if (type == TYPE_LOADMORE) {
                            mGoodsAdapter.loadMoreFail();
                        }
                        ToastUtils.showToast(result.getMessage());
                        break;
                }
            }
        };
        ApiMethods.getGoodsListV2(new MyObserver<>(this, observerOnNextListener), userId, code, pCode, offset, wxcode, token, queryType);

    }

    //获取购物车中商品数量和价格
    private void getShopingCarCount(String userId, String comcode, String wxcode, String token) {
        // Fetches the cart's item count and total price. The count is stored in countGoods, which
        // decides whether tapping the cart icon opens the cart dialog, and it also sets the badge
        // number.
        ObserverOnNextListener<BaseHttpResult<DataBean>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<DataBean>>() {
            @Override
            public void onNext(BaseHttpResult<DataBean> result) {
                switch (result.getCode()) {
                    case 200:
                        countGoods = result.getData().getCnt();
                        tvPrice.setText("¥ " + result.getData().getPrice());
                        // The badge is bound to the cart icon again on every answer and shows the
                        // same count.
                        badgeView.bindTarget(llCar)
                                .setBadgeGravity(Gravity.END | Gravity.TOP)
                                .setBadgeTextSize(8, true)
                                .setGravityOffset(0, -3, true)
                                .setBadgeNumber(result.getData().getCnt());
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                }
            }
        };
        ApiMethods.getShopingCarCount(new MyObserver<>(this, observerOnNextListener), userId, comcode, wxcode, token);
    }
}
