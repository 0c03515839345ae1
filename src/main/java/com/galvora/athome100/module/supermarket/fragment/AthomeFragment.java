/*
 * Builds the supermarket home screen: a collapsing toolbar with the community name and a cart
 * badge, a banner carousel, advert tiles, a five-column category grid and a list of recommended
 * goods groups. onCreateView binds the views, reads login and community state from shared
 * preferences in initBaseData, and then initData starts the network requests whose callbacks fill
 * the adapters and images. The community code in comcode is shared by every request and by the web
 * links built on clicks, and it falls back to "100101" when nothing is stored. Each time the
 * fragment becomes visible, setUserVisibleHint re-reads the stored code and reloads adverts,
 * categories, recommendations and, when logged in, the cart count.
 */
package com.galvora.athome100.module.supermarket.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.Identity.entity.ZoomBean;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.supermarket.CategoriesAdapter;
import com.galvora.athome100.adapter.supermarket.RecommendGoodsAdapter;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.model.property.PropertyInfo;
import com.galvora.athome100.model.supermarket.BannerInfo;
import com.galvora.athome100.model.supermarket.PictureInfo;
import com.galvora.athome100.model.supermarket.RecommendGoodsInfo;
import com.galvora.athome100.model.user.Categories;
import com.galvora.athome100.module.supermarket.activity.GoriesActivity;
import com.galvora.athome100.module.supermarket.activity.OverSeaActivity;
import com.galvora.athome100.module.supermarket.activity.PickCouponActivity;
import com.galvora.athome100.module.supermarket.activity.SearchMainActivity;
import com.galvora.athome100.module.supermarket.activity.ShopingCarActivity;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.module.web.WebH5Activity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;
import com.galvora.athome100.widget.SelectComDialog;
import com.donkingliang.banner.CustomBanner;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class AthomeFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.rv_categories)
    RecyclerView rvCategories;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    /**
     * Carousel of banner image URLs, found with findViewById instead of being bound; a clicked
     * page position indexes bannerInfos.
     */
    private CustomBanner<String> customBanner;
    @BindView(R.id.tv_part1)
    TextView tvPart1;
    @BindView(R.id.tv_part2)
    TextView tvPart2;
    @BindView(R.id.tv_part3)
    TextView tvPart3;
    @BindView(R.id.tb_part4)
    TextView tbPart4;
    @BindView(R.id.iv_loca)
    ImageView ivLoca;
    @BindView(R.id.tv_zoom_name)
    TextView tvZoomName;
    @BindView(R.id.ll_zoom_athhome)
    LinearLayout llZoomAthhome;
    @BindView(R.id.toolbar_athome)
    Toolbar toolbarAthome;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.ctl_content)
    CollapsingToolbarLayout ctlContent;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.ll_head_bg)
    LinearLayout llHeadBg;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_momth)
    TextView tvMomth;
    @BindView(R.id.cv_part1)
    CardView cvPart1;
    @BindView(R.id.cv_part2)
    CardView cvPart2;
    @BindView(R.id.cv_part3)
    CardView cvPart3;
    @BindView(R.id.iv_part1)
    ImageView ivPart1;
    @BindView(R.id.iv_part2)
    ImageView ivPart2;
    @BindView(R.id.iv_part3)
    ImageView ivPart3;
    @BindView(R.id.iv_part4)
    ImageView ivPart4;
    @BindView(R.id.cv_part4)
    CardView cvPart4;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_sea_buy)
    LinearLayout llSeaBuy;
    @BindView(R.id.cv_main)
    CardView cvMain;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.tv_sup_title)
    TextView tvSupTitle;
    @BindView(R.id.iv_advert_i)
    ImageView ivAdvertI;
    @BindView(R.id.iv_advert_ii)
    ImageView ivAdvertIi;

    /**
     * Grid adapter whose data is the same list object stored in categoriesList, so a grid position
     * indexes both.
     */
    private CategoriesAdapter mAdapter;
    private List<Categories> categoriesList;
    private RecommendGoodsAdapter mRecommendGoodsAdapter;
    private List<RecommendGoodsInfo> infolist;
    /**
     * Stored user id, an empty string when none is stored; it is sent as openid to the cart and
     * address requests and appended to web page links.
     */
    private String userid;
    /**
     * True when a community choice is stored; initData then re-reads the stored com_code instead
     * of asking for the address list.
     */
    private boolean isSelectCom;
    /**
     * Read with a default of true; while it is true, initData forces the fallback code and the
     * property callback shows the fixed label instead of a community name.
     */
    private boolean needCerified;
    private SelectComDialog mDialog;
    private StsModel stsModel;
    /**
     * Community code shared by all requests and link builders; initBaseData and setUserVisibleHint
     * replace an empty stored value with "100101".
     */
    private String comcode;
    /**
     * Root view kept from onCreateView; setUserVisibleHint checks it so no reload runs before the
     * views exist.
     */
    private View view;
    /**
     * Badge attached to llMenu that shows the cart item count.
     */
    private QBadgeView badgeView;
    private int count;
    private List<String> urlBannerList;
    private List<String> urlAdvertiseList;
    /**
     * Login gate for the cart count request, the coupon screen and the cart screen; true unless
     * the stored need_login flag says otherwise.
     */
    private boolean isNeedLogin;
    private List<ZoomBean> zoomList;
    /**
     * Rows of the "banner" group, in the same order as urlBannerList, so a carousel page position
     * finds its link here.
     */
    private List<BannerInfo> bannerInfos;
    /**
     * Link targets of the two "banner_advert" images, set by the advert callback and used in
     * onViewClicked.
     */
    private String banner1;
    private String banner2;

    public AthomeFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before onCreateView, so the view check keeps these requests from
        // running against views that do not exist yet.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && view != null) {
            // Re-read on every show, so a community chosen elsewhere, or stored by the address
            // callback, takes effect on the next visit.
            comcode = SharedPreferencesUtil.getString(getActivity(),
                    "com_code", "");
            if (TextUtils.isEmpty(comcode)) {
                comcode = "100101";
            }
            initAdvertising(comcode, "100000", "daojia100");
            initCategories(comcode);
            initRecommendGoodsList(comcode);
            // The cart count is fetched only when logged in; userid is the value onResume last
            // read.
            if (!isNeedLogin) {
                getShopingCarCount(userid, comcode, "100000", "daojia100");
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on return, so a login made while this view exists unlocks the cart and coupons.
        userid = SharedPreferencesUtil.getString(getActivity(), "user_id", "");
        isNeedLogin = SharedPreferencesUtil.getBoolean(getActivity(), "need_login", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.fragment_athome, container, false);
        unbinder = ButterKnife.bind(this, view);
        badgeView = new QBadgeView(getActivity());
        customBanner = (CustomBanner) view.findViewById(R.id.banner);
        // Views are bound above, and initBaseData runs before initData, so every helper here finds
        // its bound views and the stored flags it branches on.
        initDate();
        initToolbar();
        initBaseData();
        // initData starts requests whose callbacks call setNewData on mAdapter and
        // mRecommendGoodsAdapter, which are assigned only below, so those callbacks must not run
        // before this method returns.
        initData();
        rvCategories.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mAdapter = new CategoriesAdapter();
        rvCategories.setAdapter(mAdapter);
        rvRecommend.setLayoutManager(new MyContentLinearLayoutManager(getActivity()));
        // Nested scrolling is off so this list scrolls with the NestedScrollView that holds it and
        // does not scroll on its own.
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecommendGoodsAdapter = new RecommendGoodsAdapter(getActivity());
        rvRecommend.setAdapter(mRecommendGoodsAdapter);
        rvCategories.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen category's code and name are passed along with the whole list;
                // positions match because the adapter holds categoriesList itself.
                GoriesActivity.show(getActivity(), categoriesList.get(position).getCode(), comcode, categoriesList, categoriesList.get(position).getName());
            }
        });
        // Each recommend row shows up to three goods cards; the clicked card's id picks row 0, 1
        // or 2 of that group's goods.
        mRecommendGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cv_goods1:
                    GoodsDetailsActivity.show(getActivity(), mRecommendGoodsAdapter.getData().get(position).getRows().get(0).getGoods_code());
                    break;
                case R.id.cv_goods2:
                    GoodsDetailsActivity.show(getActivity(), mRecommendGoodsAdapter.getData().get(position).getRows().get(1).getGoods_code());
                    break;
                case R.id.cv_goods3:
                    GoodsDetailsActivity.show(getActivity(), mRecommendGoodsAdapter.getData().get(position).getRows().get(2).getGoods_code());
                    break;
                case R.id.rl_show_recommend_all:
                    // Opens the recommend group's own category.
                    GoriesActivity.show(getActivity(), mRecommendGoodsAdapter.getData().get(position).getType_code(), comcode, categoriesList, mRecommendGoodsAdapter.getData().get(position).getType_name());
                    break;
                default:
                    break;
            }
        });
        customBanner.setOnPageClickListener((position, object) -> {
            // The banner's link gets the same wxcode, com_code and openid query as the two advert
            // images, using the comcode and userid held when the click happens.
            WebH5Activity.show(getActivity(), bannerInfos.get(position).getUrl() + "?wxcode=100000&com_code=" + comcode + "&openid=" + userid);
        });
        return view;
    }

    /**
     * Asks for the cart item count; on 200 the count is stored in count and drawn as a badge at
     * the top start of llMenu, on 500 the server message is toasted, and other codes are ignored.
     */
    private void getShopingCarCount(String openid, String comcode, String wxcode, String token) {
        ObserverOnNextListener<BaseHttpResult<DataBean>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<DataBean>>() {
            @Override
            public void onNext(BaseHttpResult<DataBean> data) {
                int code = data.getCode();
                switch (code) {
                    case 200:
                        count = data.getData().getCnt();
                        // The response can arrive after onDestroyView has unbound the views, when
                        // llMenu is null; then no badge is drawn.
                        if (llMenu != null) {
                            badgeView.bindTarget(llMenu)
                                    .setBadgeGravity(Gravity.TOP | Gravity.START)
                                    .setBadgeTextSize(6, true)
                                    .setGravityOffset(3, 9, true)
                                    .setBadgeNumber(count);
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(data.getMessage());
                        break;
                    default:
                        break;
                }
            }
        };
        ApiMethods.getShopingCarCount(new MyObserver<BaseHttpResult<DataBean>>(getActivity(), observerOnNextListener), openid, comcode, wxcode, token);
    }

    /**
     * Chooses which community lookups to make from the stored flags, then always loads categories,
     * recommendations and adverts for comcode. With isNeedLogin false, needCerified false and
     * isSelectCom false, it fetches the cart count and the address list; the address callback
     * stores a new com_code, but the three loads below still use the current field value until the
     * next setUserVisibleHint reload.
     */
    private void initData() {
        if (!isNeedLogin) {
            if (userid != null) {
                // A user still needing verification is shown the fallback community, whatever code
                // is stored.
                if (needCerified) {
                    comcode = "100101";
                    getPropertyInfo(comcode, "100000", "daojia100");
                } else {
                    getShopingCarCount(userid, comcode, "100000", "daojia100");
                    if (isSelectCom) {
                        // Re-reads the stored code without the empty check that initBaseData
                        // applies.
                        comcode = SharedPreferencesUtil.getString(getActivity(),
                                "com_code", "");
                        getPropertyInfo(comcode, "100000", "daojia100");
                    } else {
                        // Asks for the user's address list; its callback names and stores the
                        // first community unless a choice is already stored.
                        getZoomAboutPro(userid, 1, "100100", "100000", "daojia100");
                    }
                }
            } else {
                // Reached only when userid is null; then the fallback community is shown.
                comcode = "100101";
                getPropertyInfo(comcode, "100000", "daojia100");
            }
        }
        // These run whether or not the user is logged in, so the home content always loads for
        // some community.
        initCategories(comcode);
        initRecommendGoodsList(comcode);
        initAdvertising(comcode, "100000", "daojia100");
    }

    /**
     * Loads the picture groups for a community and routes each group by its type_code: "advert"
     * fills the five tiles, "banner" fills the carousel and "banner_advert" fills the two advert
     * images. Unknown types are skipped, and a non-200 response only toasts its message.
     */
    private void initAdvertising(String comcode, String wxcode, String token) {
        ObserverOnNextListener<BaseHttpResult<List<PictureInfo>>> pictureInfo = new ObserverOnNextListener<BaseHttpResult<List<PictureInfo>>>() {
            @Override
            public void onNext(BaseHttpResult<List<PictureInfo>> data) {
                if (data.getCode() == 200) {
                    for (PictureInfo l : data.getData()) {
                        switch (l.getType_code()) {
                            case "advert":
                                List<BannerInfo> rows = l.getRows();
                                // Rebuilt on every response, so tiles from an earlier community
                                // are not mixed with the new URLs.
                                urlAdvertiseList = new ArrayList<>();
                                for (BannerInfo info : rows) {
                                    urlAdvertiseList.add(info.getImg_url());
                                }
                                if (urlAdvertiseList != null) {
                                    initAdvert(urlAdvertiseList);
                                }
                                break;
                            case "banner":
                                // Kept for the click handler, which reads the link of the page at
                                // the clicked position.
                                bannerInfos = l.getRows();
                                urlBannerList = new ArrayList<>();
                                for (BannerInfo info : bannerInfos) {
                                    urlBannerList.add(info.getImg_url());
                                }
                                // An empty banner group hides the carousel instead of showing a
                                // blank strip.
                                if (urlBannerList.size() != 0) {
                                    setBean(urlBannerList);
                                    customBanner.setVisibility(View.VISIBLE);
                                } else {
                                    customBanner.setVisibility(View.GONE);
                                }
                                break;
                            case "banner_advert":
                                // A non-empty group reads rows 0 and 1, one for each advert image,
                                // and keeps their link URLs for onViewClicked.
                                if (l.getRows().size() != 0) {
                                    ivAdvertI.setVisibility(View.VISIBLE);
                                    ivAdvertIi.setVisibility(View.VISIBLE);
                                    banner1 = l.getRows().get(0).getUrl();
                                    banner2 = l.getRows().get(1).getUrl();
                                    Picasso.get().load(l.getRows().get(0).getImg_url())
                                            .placeholder(R.color.colorMainFontWhite)
                                            .error(R.color.colorMainFontWhite)
                                            .fit()
                                            .into(ivAdvertI);
                                    Picasso.get().load(l.getRows().get(1).getImg_url())
                                            .placeholder(R.color.colorMainFontWhite)
                                            .error(R.color.colorMainFontWhite)
                                            .fit()
                                            .into(ivAdvertIi);
                                } else {
                                    ivAdvertI.setVisibility(View.GONE);
                                    ivAdvertIi.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    ToastUtils.showToast(data.getMessage());
                }
            }
        };
        // The request takes its community from the argument, not from the field, so callers decide
        // which code is loaded.
        ApiMethods.getAdverPicture(new MyObserver<BaseHttpResult<List<PictureInfo>>>(getActivity(),
                pictureInfo), comcode, wxcode, token);
    }

    private void initDate() {
        // Fills the header date: tvDay gets CommonUtils.getCurrent(2) as text and tvMomth gets the
        // English month name.
        tvDay.setText(String.valueOf(CommonUtils.getCurrent(2)));
        tvMomth.setText(CommonUtils.getCurrentMonthEN());
    }

    /**
     * Sets the carousel pages: each page is a new ImageView that stretches with FIT_XY, and
     * updateUI loads that page's URL into it with Picasso.
     */
    private void setBean(List<String> urls) {
        customBanner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, String data) {
                Picasso.get().load(data).fit().into((ImageView) view);
            }
        }, urls)
                .setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY)
                .setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER).
                setIndicatorInterval(20);
    }

    /**
     * Loads the "advert" URLs in order: index 0 goes to the main card and indices 1 to 4 go to the
     * four part cards, so a non-empty list must hold at least five entries.
     */
    private void initAdvert(List<String> urls) {
        // All five images are null once the view is unbound, and this callback can arrive after
        // that, so nothing is loaded then.
        if (ivMain != null && ivPart1 != null && ivPart2 != null && ivPart3 != null && ivPart4 != null) {
            if (urls.size() != 0) {
                Picasso.get().load(urls.get(0))
                        .placeholder(R.color.colorMainFontWhite)
                        .error(R.color.colorMainFontWhite)
                        .fit()
                        .into(ivMain);
                Picasso.get().load(urls.get(1))
                        .placeholder(R.color.colorMainFontWhite)
                        .error(R.color.colorMainFontWhite)
                        .fit()
                        .into(ivPart1);
                Picasso.get().load(urls.get(2))
                        .placeholder(R.color.colorMainFontWhite)
                        .error(R.color.colorMainFontWhite)
                        .fit()
                        .into(ivPart2);
                Picasso.get().load(urls.get(3))
                        .placeholder(R.color.colorMainFontWhite)
                        .error(R.color.colorMainFontWhite)
                        .fit()
                        .into(ivPart3);
                Picasso.get().load(urls.get(4))
                        .placeholder(R.color.colorMainFontWhite)
                        .error(R.color.colorMainFontWhite)
                        .fit()
                        .into(ivPart4);
            }
        }
    }

    /**
     * Fetches the recommended goods groups; only a non-empty 200 response replaces the list, so an
     * empty one leaves the earlier groups on screen, and 500 toasts the message.
     */
    private void initRecommendGoodsList(String comcode) {
        ObserverOnNextListener<BaseHttpResult<List<RecommendGoodsInfo>>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<List<RecommendGoodsInfo>>>() {
            @Override
            public void onNext(BaseHttpResult<List<RecommendGoodsInfo>> data) {
                int code = data.getCode();
                switch (code) {
                    case 200:
                        if (data.getData().size() != 0) {
                            infolist = data.getData();
                            initRecommendList(infolist);
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(data.getMessage());
                        break;
                    default:
                        break;
                }
            }
        };
        ApiMethods.getRecommendGoodsList(new MyObserver<BaseHttpResult<List<RecommendGoodsInfo>>>(getActivity(), observerOnNextListener), comcode, "100000", "daojia100");
    }

    private void initRecommendList(List<RecommendGoodsInfo> infolist) {
        mRecommendGoodsAdapter.setNewData(infolist);
    }

    /**
     * Fetches categories for the grid; a 200 response is kept in categoriesList, the list the
     * click listeners read, and is passed as the adapter's data even when empty.
     */
    private void initCategories(String comcode) {
        ObserverOnNextListener<BaseHttpResult<List<Categories>>> categories = new ObserverOnNextListener<BaseHttpResult<List<Categories>>>() {
            @Override
            public void onNext(BaseHttpResult<List<Categories>> data) {
                int code = data.getCode();
                switch (code) {
                    case 200:
                        categoriesList = data.getData();
                        initCategoriesAdapter(categoriesList);
                        break;
                    case 500:
                        ToastUtils.showToast(data.getMessage());
                        break;
                    default:
                        break;
                }
            }
        };
        ApiMethods.getCategoriesList(new MyObserver<BaseHttpResult<List<Categories>>>(getActivity(), categories), comcode, "100000", "daojia100");
    }

    private void initCategoriesAdapter(List<Categories> categoriesList) {
        mAdapter.setNewData(categoriesList);
    }

    /**
     * Fetches the user's address list for the header; type and ticket are taken here but only
     * openid, wxcode and token reach the request.
     */
    private void getZoomAboutPro(String openid, int type, String ticket, String wxcode, String token) {
        ObserverOnNextListener<BaseHttpResult<List<ZoomBean>>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<List<ZoomBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<ZoomBean>> data) {
                int code = data.getCode();
                switch (code) {
                    case 200:
                        // Kept on every 200 response, even when a stored community choice means
                        // the header is left alone.
                        zoomList = data.getData();
                        // The stored flag is read here instead of the isSelectCom field, so a
                        // choice made after initBaseData is respected.
                        if (!SharedPreferencesUtil.getBoolean(getActivity(), "is_select_com", false)) {
                            if (data.getData().size() > 0) {
                                tvZoomName.setText(data.getData().get(0).getCom_name());
                                // Stores the first address's community code and name, so the next
                                // setUserVisibleHint reload queries that community.
                                SharedPreferencesUtil.putString(getActivity(), "com_code", data.getData().get(0).getCom_code());
                                SharedPreferencesUtil.putString(getActivity(), "com_name", data.getData().get(0).getCom_name());
                            } else {
                                tvZoomName.setText("我的小区");
                            }
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(data.getMessage());
                        break;
                    default:
                        break;
                }
            }
        };
        ApiMethods.getAddressList(new MyObserver<BaseHttpResult<List<ZoomBean>>>(getActivity(), observerOnNextListener), openid, wxcode, token);
    }

    /**
     * Fetches the property record for a community and, on 200, shows its name in the header, or
     * the fixed label while needCerified is true; 500 toasts the message.
     */
    private void getPropertyInfo(String comcode, String wxcode, String token) {
        ObserverOnNextListener<BaseHttpResult<PropertyInfo>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<PropertyInfo>>() {
            @Override
            public void onNext(BaseHttpResult<PropertyInfo> data) {
                int code = data.getCode();
                switch (code) {
                    case 200:
                        if (needCerified) {
                            tvZoomName.setText("我的小区");
                        } else {
                            tvZoomName.setText(data.getData().getCom_name());
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(data.getMessage());
                        break;
                    default:
                        break;
                }
            }
        };
        ApiMethods.getPropertyInfo(new MyObserver<BaseHttpResult<PropertyInfo>>(getActivity(), observerOnNextListener), comcode, wxcode, token);
    }

    /**
     * Must run before initData, which branches on userid, needCerified, isSelectCom and isNeedLogin.
     * With nothing stored, need_login and neeed_cerified default to true, so a fresh install is
     * handled as not logged in.
     */
    private void initBaseData() {
        userid = SharedPreferencesUtil.getString(getActivity(),
                "user_id", "");
        comcode = SharedPreferencesUtil.getString(getActivity(),
                "com_code", "");
        isSelectCom = SharedPreferencesUtil.getBoolean(getActivity(), "is_select_com", false);
        needCerified = SharedPreferencesUtil.getBoolean(getActivity(), "neeed_cerified", true);
        isNeedLogin = SharedPreferencesUtil.getBoolean(getActivity(), "need_login", true);
        if (TextUtils.isEmpty(comcode)) {
            comcode = "100101";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null; callbacks that arrive later must check their views.
        unbinder.unbind();
    }

    /**
     * A click is routed by view id: the five cards open the goods list with their own title, the
     * search field opens search, and the coupon and cart entries need a login. Ids not matched
     * below fall to the default case and do nothing.
     */
    @OnClick({R.id.tv_search, R.id.ll_coupon, R.id.cv_part1, R.id.cv_part2, R.id.cv_part3, R.id.cv_part4, R.id.cv_main, R.id.iv_advert_i, R.id.iv_advert_ii, R.id.ll_menu, 2131296753, 2131296793})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                SearchMainActivity.show(getActivity(), "首页搜索");
                break;
            case R.id.cv_part1:
                OverSeaActivity.show(getActivity(), "超值折扣");
                break;
            case R.id.cv_part2:
                OverSeaActivity.show(getActivity(), "品质好物");
                break;
            case R.id.cv_part3:
                OverSeaActivity.show(getActivity(), "量贩优选");
                break;
            case R.id.cv_part4:
                OverSeaActivity.show(getActivity(), "精致有格");
                break;
            case R.id.cv_main:
                OverSeaActivity.show(getActivity(), "必买清单");
                break;
            case R.id.ll_coupon:
                // isNeedLogin is re-read in onResume, so a login made in another screen counts
                // here on return.
                if (isNeedLogin) {
                    ToastUtils.showToast("请登录后执行此操作");
                } else {
                    PickCouponActivity.show(getActivity());
                }
                break;
            case R.id.iv_advert_i:
                // banner1 is null until a "banner_advert" group has loaded; the link is then built
                // from that null value.
                WebH5Activity.show(getActivity(), banner1 + "?wxcode=100000&com_code=" + comcode + "&openid=" + userid);
                break;
            case R.id.iv_advert_ii:
                WebH5Activity.show(getActivity(), banner2 + "?wxcode=100000&com_code=" + comcode + "&openid=" + userid);
                break;
            case R.id.ll_menu:
                if (isNeedLogin) {
                    ToastUtils.showToast("请登录后执行此操作");
                } else {
                    ShopingCarActivity.show(getActivity(), 0);
                }
                break;
            default:
                break;
        }
    }

    //初始化toolbar
    private void initToolbar() {
        // Height is 56 dp plus the status bar, and the top padding equal to the status bar keeps
        // the toolbar's contents below that added space.
        toolbarAthome.getLayoutParams().height = getAppBarHeight();
        toolbarAthome.setPadding(toolbarAthome.getPaddingLeft(), getStatusBarHeight(), toolbarAthome.getPaddingRight(), 0);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbarAthome);

        // Fully expanded (offset 0) gets a transparent background with white text and icons; fully
        // collapsed (offset magnitude at least the total scroll range) gets a white background
        // with black text. Offsets in between change nothing, so the last style stays.
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                tvZoomName.setTextColor(getActivity().getResources().getColor(R.color.colorMainFontWhite));
                ivLoca.setBackgroundResource(R.mipmap.icon_location_white);
                ivMenu.setBackgroundResource(R.mipmap.icon_trolley_vacancy);
                toolbarAthome.setBackgroundResource(R.drawable.shape_background_tran);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                tvZoomName.setTextColor(getActivity().getResources().getColor(R.color.colorMainFontBlack));
                ivLoca.setBackgroundResource(R.mipmap.icon_location_black);
                ivMenu.setBackgroundResource(R.mipmap.icon_shopingcar);
                toolbarAthome.setBackgroundResource(R.color.colorMainFontWhite);
            }
        });
    }

    //获取toolbar高度
    private int getAppBarHeight() {
        // At density 3.0 this is 168 px plus the status bar height.
        return dip2px(56) + getStatusBarHeight();
    }

    //获取状态栏高度
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId =
                getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Converts dp to px with the screen density and rounds to nearest by adding 0.5 before
     * truncating: 10 dp at density 1.75 gives 17.5 + 0.5 = 18.0, so 18 px.
     */
    private int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
