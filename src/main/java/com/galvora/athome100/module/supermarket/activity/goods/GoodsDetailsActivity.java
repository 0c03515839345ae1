/*
 * Product detail page: loads a product's data, banner images and detail images, and lets the user
 * choose a spec, favorite the product, add it to the cart or buy it now. initData2 sends three
 * independent requests whose replies can arrive in any order; the detail reply runs initView,
 * which for multi-spec goods also loads the spec list and per-spec prices. The fields x, y, z,
 * count and price hold the current selection; initView and the price reply seed them, the spec
 * dialog overwrites them, and the cart and order requests read them. A countdown timer shows
 * remaining time, and a static instance lets another page close this one.
 */
package com.galvora.athome100.module.supermarket.activity.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.banner.CustomBanner;
import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.order.OrderInfo;
import com.galvora.athome100.model.supermarket.BannerInfo;
import com.galvora.athome100.model.supermarket.GoodsSpecification;
import com.galvora.athome100.model.supermarket.GoodsSpecificationInfo;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.galvora.athome100.model.supermarket.ShopingCar;
import com.galvora.athome100.module.NoPublicActivity;
import com.galvora.athome100.module.order.OrderSubmitsActivity;
import com.galvora.athome100.module.supermarket.activity.ShopingCarActivity;
import com.galvora.athome100.module.user.activity.EvaluationLiistActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.SkuDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.banner)
    CustomBanner<String> banner;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price_default)
    TextView tvPriceDefault;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_permonth)
    TextView tvPermonth;
    @BindView(R.id.tv_show_sku)
    TextView tvShowSku;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.ctl_content)
    CollapsingToolbarLayout ctlContent;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.wv_goods_detail)
    WebView wvGoodsDetail;
    @BindView(R.id.nsv_main_content)
    NestedScrollView nsvMainContent;
    @BindView(R.id.cl_goods_main)
    CoordinatorLayout clGoodsMain;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_shopingcar)
    LinearLayout llShopingcar;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.iv_add_shopingcar)
    ImageView ivAddShopingcar;
    @BindView(R.id.iv_paysoon)
    ImageView ivPaysoon;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.ll_timer)
    LinearLayout llTimer;

    /**
     * 下单成功后由 OrderPaySuccessActivity 关闭
     */
    public static GoodsDetailsActivity instance;

    /**
     * Passed to showSkuDialog to decide what its submit button does after storing the selection:
     * nothing more, add to cart, or create an order.
     */
    private static final int ACTION_SHOW = 0;//只选规格
    private static final int ACTION_CART = 1;//加入购物车
    private static final int ACTION_BUY = 2;//立即购买

    /**
     * Read from the "goods_code" extra set by show(); every request on this page is keyed by it.
     */
    private String goodsCode;
    private String userid;
    private String comcode;
    /**
     * Both flags default to true, so a missing preference blocks the actions that check them.
     */
    private boolean needLogin;
    private boolean needCerified;
    /**
     * Null until the detail request succeeds; sharing, favoriting, cart and order actions all
     * check it first.
     */
    private NewGoodsInfo.RowsBean goodsInfo;
    /**
     * Loaded only for multi-spec goods; showSkuDialog does nothing until both this and priceList
     * have arrived.
     */
    private GoodsSpecification specification;
    private List<GoodsSpecificationInfo> priceList;
    private SkuDialog skuDialog;
    //当前规格、件数和单价
    private String x, y, z;
    /**
     * Quantity for cart and order requests; starts at one and changes only when the spec dialog is
     * submitted.
     */
    private int count = 1;
    /**
     * Kept as a string and sent as both price arguments of the cart request.
     */
    private String price;
    /**
     * Tracks the dialog's quantity while it is open so the minus button cannot go below one.
     */
    private int skuNum;
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Set on every start; onDestroy clears it only if it still points at this page.
        instance = this;
        goodsCode = getIntent().getStringExtra("goods_code");
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        needLogin = SharedPreferencesUtil.getBoolean(this, "need_login", true);
        needCerified = SharedPreferencesUtil.getBoolean(this, "neeed_cerified", true);
        initTab();
        // These three requests are independent, so the banner, detail images and product data may
        // appear in any order.
        getGoodsDetails(goodsCode);
        getGoodsPicture(goodsCode, 1);
        getGoodsPicture(goodsCode, 2);
    }

    private void initTab() {
        tlTab.addTab(tlTab.newTab().setText("商品"));
        tlTab.addTab(tlTab.newTab().setText("详情"));
        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first tab scrolls the content back to the top and expands the header; the
                // second collapses the header to bring the detail section up.
                if (tab.getPosition() == 0) {
                    nsvMainContent.scrollTo(0, 0);
                    appBar.setExpanded(true);
                } else {
                    appBar.setExpanded(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public static void show(Activity activity, String goodsCode) {
        Intent intent = new Intent(activity, GoodsDetailsActivity.class);
        intent.putExtra("goods_code", goodsCode);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @OnClick({R.id.ll_back, R.id.ll_share, R.id.tv_show_sku, R.id.tv_evaluation, R.id.ll_service,
            R.id.ll_shopingcar, R.id.ll_collect, R.id.iv_add_shopingcar, R.id.iv_paysoon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_share:
                // Sharing is ignored until the product has loaded, because the text is built from
                // its name and title.
                if (goodsInfo != null) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, goodsInfo.getName() + " " + goodsInfo.getTitle());
                    startActivity(Intent.createChooser(intent, "分享"));
                }
                break;
            case R.id.tv_show_sku:
                showSkuDialog(ACTION_SHOW);
                break;
            case R.id.tv_evaluation:
                EvaluationLiistActivity.show(this, goodsCode);
                break;
            case R.id.ll_service:
                NoPublicActivity.show(this, "客服");
                break;
            case R.id.ll_shopingcar:
                // The cart page is opened with argument 1 only for logged-in users.
                if (needLogin) {
                    ToastUtils.showToast("请登录后执行此操作");
                    return;
                }
                ShopingCarActivity.show(this, 1);
                break;
            case R.id.ll_collect:
                if (needLogin) {
                    ToastUtils.showToast("请登录后执行此操作");
                    return;
                }
                if (goodsInfo != null) {
                    // 已收藏则取消收藏
                    doCollectionGoods(goodsInfo.getIs_collect() == 1 ? 0 : 1);
                }
                break;
            case R.id.iv_add_shopingcar:
                if (needLogin) {
                    ToastUtils.showToast("请登录后执行此操作");
                    return;
                }
                // Multi-spec goods must go through the dialog first; single-spec goods go straight
                // through with the selection from the detail data.
                if (isMutiSku()) {
                    showSkuDialog(ACTION_CART);
                } else {
                    addShopingCar();
                }
                break;
            case R.id.iv_paysoon:
                if (needLogin) {
                    ToastUtils.showToast("请登录后执行此操作");
                    return;
                }
                // Buying also needs the second flag cleared; adding to the cart does not check it.
                if (needCerified) {
                    ToastUtils.showToast("请添加地址后继续下一步操作");
                    return;
                }
                if (isMutiSku()) {
                    showSkuDialog(ACTION_BUY);
                } else {
                    doObtainOrderid();
                }
                break;
        }
    }

    /**
     * xyz_cnt 为 1 的商品有多个规格
     */
    private boolean isMutiSku() {
        // False while the detail is not loaded, so early taps take the single-spec path, which
        // then returns on its own null check.
        return goodsInfo != null && goodsInfo.getXyz_cnt() == 1;
    }

    private void showSkuDialog(int action) {
        // 规格还没加载完成
        if (specification == null || priceList == null) {
            // Taps are ignored silently here; for single-spec goods these two are never requested,
            // so the spec row opens nothing.
            return;
        }
        // The dialog's count starts from the last submitted quantity.
        skuNum = count;
        // The dialog is seeded with the current selection so it opens on the spec and quantity
        // last chosen.
        skuDialog = new SkuDialog(this, priceList, specification, x, y, z, count, goodsInfo.getName());
        skuDialog.show();
        skuDialog.setOnclick(v -> {
            switch (v.getId()) {
                case R.id.iv_close:
                    skuDialog.dismiss();
                    break;
                case R.id.tv_reduce:
                    // With skuNum at 1 a minus tap is ignored; otherwise it lowers the count and
                    // calls changeNum with 0, while plus calls it with 1.
                    if (skuNum > 1) {
                        skuNum--;
                        SkuDialog.changeNum(0);
                    }
                    break;
                case R.id.tv_add:
                    skuNum++;
                    SkuDialog.changeNum(1);
                    break;
                case R.id.btn_submit:
                    // The submitted quantity comes from the dialog's sku, not from skuNum, and
                    // replaces the whole current selection including price.
                    ShopingCar.RowsBean sku = SkuDialog.getSubmitSkuInfo();
                    x = sku.getGoods_x();
                    y = sku.getGoods_y();
                    z = sku.getGoods_z();
                    count = sku.getGoods_num();
                    price = String.valueOf(sku.getGoods_price_dis());
                    // For example spec values A, B, C with quantity 2 show as "A,B,C ×2".
                    tvShowSku.setText(x + "," + y + "," + z + " ×" + count);
                    skuDialog.dismiss();
                    // With ACTION_SHOW the dialog only updates the selection and sends no request.
                    if (action == ACTION_CART) {
                        addShopingCar();
                    } else if (action == ACTION_BUY) {
                        doObtainOrderid();
                    }
                    break;
            }
        });
    }

    private void initView(NewGoodsInfo.RowsBean info) {
        // Assigned first because isMutiSku below reads this field.
        goodsInfo = info;
        x = info.getGoods_x();
        y = info.getGoods_y();
        z = info.getGoods_z();
        // The default price becomes the selected price, while the larger price label shows
        // price_descs.
        price = info.getPrice_default();
        tvGoodsName.setText(info.getName());
        tvPrice.setText("¥" + info.getPrice_descs());
        tvPriceDefault.setText("¥" + info.getPrice_default());
        tvPermonth.setText(String.valueOf(info.getMon_cnt()));
        ivCollect.setImageResource(info.getIs_collect() == 1 ? R.mipmap.icon_collect_on : R.mipmap.icon_collect);
        if (isMutiSku()) {
            tvShowSku.setText(x + "," + y + "," + z);
            // The spec and price requests start only after the detail says the goods are
            // multi-spec.
            getGoodsSpecification(goodsCode);
            getGoodsSpecificationPrice(goodsCode);
        } else {
            // Single-spec goods show the product title in place of a spec description.
            tvShowSku.setText(info.getTitle());
        }
        startTimer(info.getEndtime());
    }

    /**
     * endtime 为剩余毫秒数，没有时不显示倒计时
     */
    private void startTimer(String endtime) {
        // An empty value or a value of zero or less hides the countdown row.
        if (TextUtils.isEmpty(endtime) || Long.valueOf(endtime) <= 0) {
            llTimer.setVisibility(View.GONE);
            return;
        }
        llTimer.setVisibility(View.VISIBLE);
        // Any earlier countdown is cancelled so only one timer updates the label.
        if (timer != null) {
            timer.cancel();
        }
        // Counts down from endtime milliseconds, ticking once a second; onFinish hides the row.
        timer = new CountDownTimer(Long.valueOf(endtime), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimer.setText(formatDate(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                llTimer.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    private String formatDate(long leftMillis) {
        // Worked example: 90061000 ms becomes 90061 s, giving 1 day, (90061 − 86400) / 3600 = 1
        // hour, 90061 % 3600 / 60 = 1 minute and 1 second, so "01天:01时:01分:01秒".
        leftMillis = leftMillis / 1000;
        long days = leftMillis / 3600 / 24;
        // Whole days are removed before dividing, so hours stay below 24; minutes and seconds use
        // remainders instead.
        long hours = (leftMillis - 86400 * days) / 3600;
        long minutes = leftMillis % 3600 / 60;
        long second = leftMillis % 60;
        return (days < 10 ? "0" + days : String.valueOf(days)) + "天:"
                + (hours < 10 ? "0" + hours : String.valueOf(hours)) + "时:"
                + (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + "分:"
                + (second < 10 ? "0" + second : String.valueOf(second)) + "秒";
    }

    private void setBanner(List<String> urls) {
        // The counter shows "0" of 0 for no images and otherwise starts at 1; onPageSelected keeps
        // it 1-based.
        tvIndex.setText(urls.size() == 0 ? "0" : "1");
        tvCount.setText(String.valueOf(urls.size()));
        banner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, String data) {
                // fit() scales each image to its view, which FIT_XY then stretches to fill.
                Picasso.get().load(data).fit().into((ImageView) view);
            }
        }, urls).setIndicatorStyle(CustomBanner.IndicatorStyle.NONE);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvIndex.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 详情图片拼成网页显示
     */
    private void setDetailPictures(List<String> urls) {
        // Each URL becomes a full-width block image with no page margins, so the pictures stack
        // without gaps.
        StringBuilder html = new StringBuilder("<html><body style=\"margin:0;padding:0\">");
        for (String url : urls) {
            html.append("<img src=\"").append(url).append("\" style=\"width:100%;display:block\"/>");
        }
        html.append("</body></html>");
        wvGoodsDetail.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
    }

    //商品详情
    private void getGoodsDetails(String goodsCode) {
        ObserverOnNextListener<BaseHttpResult<NewGoodsInfo.RowsBean>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    // initView sets goodsInfo, which unlocks the sharing, favorite, cart and order
                    // actions.
                    initView(result.getData());
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.getGoodsDetails(new ProgressObserver<>(this, listener), goodsCode, "daojia100", userid);
    }

    /**
     * type 1：轮播图 2：详情图
     */
    private void getGoodsPicture(String goodsCode, int type) {
        ObserverOnNextListener<BaseHttpResult<List<BannerInfo>>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    List<String> urls = new ArrayList<>();
                    // Images keep the order the server returns them in.
                    for (BannerInfo info : result.getData()) {
                        urls.add(info.getImg_url());
                    }
                    // Any type other than 1 is treated as detail pictures.
                    if (type == 1) {
                        setBanner(urls);
                    } else {
                        setDetailPictures(urls);
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.getGoodsPicture(new MyObserver<>(this, listener), goodsCode, "daojia100", type);
    }

    //商品规格
    private void getGoodsSpecification(String goodsCode) {
        ObserverOnNextListener<BaseHttpResult<GoodsSpecification>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    // Only stored; the dialog opens once priceList has also arrived.
                    specification = result.getData();
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.getGoodsSpecification(new MyObserver<>(this, listener), goodsCode, "100000", "daojia100");
    }

    //各规格的价格
    private void getGoodsSpecificationPrice(String goodsCode) {
        ObserverOnNextListener<BaseHttpResult<List<GoodsSpecificationInfo>>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    priceList = result.getData();
                    // 详情里没有默认规格时取第一个
                    if (TextUtils.isEmpty(x) && priceList.size() > 0) {
                        // If the detail gave no x value, the first priced spec becomes the default
                        // selection; an empty list leaves the selection empty.
                        x = priceList.get(0).getValue_x();
                        y = priceList.get(0).getValue_y();
                        z = priceList.get(0).getValue_z();
                        price = priceList.get(0).getPrice();
                        tvShowSku.setText(x + "," + y + "," + z);
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.getGoodsSpecificationPrice(new MyObserver<>(this, listener), userid, goodsCode, "100000", "daojia100");
    }

    //收藏 type 1：收藏 0：取消收藏
    private void doCollectionGoods(int type) {
        ObserverOnNextListener<BaseHttpResult<DataBean>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    // The local flag is updated so the next tap sends the opposite type, and the
                    // icon follows it.
                    goodsInfo.setIs_collect(type);
                    ivCollect.setImageResource(type == 1 ? R.mipmap.icon_collect_on : R.mipmap.icon_collect);
                    ToastUtils.showToast(result.getMessage());
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.doCollectionGoods(new ProgressObserver<>(this, listener), goodsCode, userid, comcode, type, "daojia100");
    }

    //加入购物车
    private void addShopingCar() {
        // Also guards the single-spec path, which can call this before the detail has loaded.
        if (goodsInfo == null) {
            return;
        }
        ObserverOnNextListener<BaseHttpResult<DataBean>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    ToastUtils.showToast("已加入购物车");
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        // Uses the current selection fields x, y, z, count and price together with product fields
        // from goodsInfo.
        ApiMethods.updateShopingcarGoodsV2(new ProgressObserver<>(this, listener), goodsCode, userid, count, price, price,
                goodsInfo.getName(), goodsInfo.getTitle(), goodsInfo.getHeader_img_url(), x, y, z, "100000", "100100",
                comcode, 0, "daojia100");
    }

    //立即购买，生成订单后去提交订单
    private void doObtainOrderid() {
        // Without product data there is no title, name or image to send, so the request is
        // skipped.
        if (goodsInfo == null) {
            return;
        }
        ObserverOnNextListener<BaseHttpResult<OrderInfo>> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    // The returned order data is handed to the submit page, which completes the
                    // purchase.
                    OrderSubmitsActivity.show(this, result.getData());
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.doObtainOrderid(new ProgressObserver<>(this, listener), goodsCode, x, y, z, count, comcode, "100100",
                "100000", userid, goodsInfo.getTitle(), goodsInfo.getName(), goodsInfo.getHeader_img_url(), "daojia100");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticking so the timer no longer updates views of a destroyed page.
        if (timer != null) {
            timer.cancel();
        }
        // Cleared only when it still refers to this page, since a newer detail page may already
        // have replaced it.
        if (instance == this) {
            instance = null;
        }
    }
}
