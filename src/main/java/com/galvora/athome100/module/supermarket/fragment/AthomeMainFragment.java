/*
 * Builds the supermarket home screen: a banner carousel, a five-column category grid, three advert
 * images and a list of recommend-goods blocks, all filled by network requests keyed by a community
 * code. onCreateView binds the views, wires the click handlers, then runs initBaseData before
 * initData. initData settles comcode from the stored login, certification and selection flags and
 * starts the category, recommend and picture requests. Their callbacks fill the lists
 * (categoriesList, bannerInfos, advertInfos) that the click handlers later index by position, so a
 * tap only finds its entry once the matching response has arrived.
 */
package com.galvora.athome100.module.supermarket.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.galvora.athome100.model.supermarket.BannerInfo;
import com.galvora.athome100.model.supermarket.PictureInfo;
import com.galvora.athome100.model.supermarket.RecommendGoodsInfo;
import com.galvora.athome100.model.user.Categories;
import com.galvora.athome100.module.supermarket.activity.GoriesActivity;
import com.galvora.athome100.module.supermarket.activity.PickCouponActivity;
import com.galvora.athome100.module.supermarket.activity.activities.BuyCouponActivity;
import com.galvora.athome100.module.supermarket.activity.activities.NinetyNineActivity;
import com.galvora.athome100.module.supermarket.activity.activities.OverSeaActiActivity;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.module.user.activity.integral.IntegralMainActivity;
import com.galvora.athome100.module.web.WebH5Activity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;
import com.donkingliang.banner.CustomBanner;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商超首页中心页面
 */
public class AthomeMainFragment extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields and their click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.banner)
    CustomBanner banner;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.rv_categories)
    RecyclerView rvCategories;
    @BindView(R.id.iv_advert_i)
    ImageView ivAdvertI;
    @BindView(R.id.iv_advert_ii)
    ImageView ivAdvertIi;
    @BindView(R.id.iv_advert_iii)
    ImageView ivAdvertIii;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    /**
     * Adapter of the category grid; it starts empty and its whole list is replaced by
     * initCategoriesAdapter when the categories request succeeds.
     */
    private CategoriesAdapter mAdapter;
    private List<String> urlBannerList; // Urls Collection of Banner.
    private List<String> urlAdvertiseList;
    private List<Categories> categoriesList; // List of Categories data.
    private boolean isSelectCom, isNeedLogin, needCerified; // Community selection, login and certification flags.
    /**
     * Rows of the "banner" picture group. urlBannerList is built from it in the same order, so a
     * banner page position is also an index into this list.
     */
    private List<BannerInfo> bannerInfos;
    /**
     * Rows of the "advert" picture group; indexes 0, 1 and 2 feed the three advert images and
     * their click cases in onViewClicked.
     */
    private List<BannerInfo> advertInfos;
    private String userid; // The id of user.
    private String comcode; //  The code of Community.
    private List<RecommendGoodsInfo> infolist; // The list of Recommend Goods.
    /**
     * Holds one entry per recommend block; a child click reads that entry's type code, type name
     * and goods rows.
     */
    private RecommendGoodsAdapter mRecommendGoodsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_athome_main, container, false);
        // Binding must happen before any of the view fields below are used.
        unbinder = ButterKnife.bind(this, view);

        // Categories.
        rvCategories.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mAdapter = new CategoriesAdapter();
        rvCategories.setAdapter(mAdapter);

        rvRecommend.setLayoutManager(new MyContentLinearLayoutManager(getActivity()));
        rvRecommend.setNestedScrollingEnabled(false); // Disable nested scrolling.
        mRecommendGoodsAdapter = new RecommendGoodsAdapter(getActivity());
        rvRecommend.setAdapter(mRecommendGoodsAdapter);

        // 分类点击事件
        rvCategories.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes categoriesList, filled by the categories response, and the
                // whole list is passed along with the tapped code and name. The activity is taken
                // from the parent fragment, so this fragment has to sit inside another fragment.
                GoriesActivity.show(getParentFragment().getActivity(),
                        categoriesList.get(position).getCode(),
                        comcode,
                        categoriesList,
                        categoriesList.get(position).getName());
            }
        });

        // position picks the block in the adapter data, and the clicked child view decides between
        // the block's category page and a goods detail page.
        mRecommendGoodsAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {

                // All recommend goods: the block's own category.
                case R.id.rl_show_recommend_all:
                    GoriesActivity.show(getParentFragment().getActivity(),
                            mRecommendGoodsAdapter.getData().get(position).getType_code(),
                            comcode,
                            categoriesList,
                            mRecommendGoodsAdapter.getData().get(position).getType_name());
                    break;

                // The first recommend goods.
                case R.id.cv_goods1:
                    // Each goods card reads a fixed row of its block: cv_goods1 uses row 0,
                    // cv_goods2 row 1 and cv_goods3 row 2, so a block needs at least as many rows
                    // as the cards it shows.
                    GoodsDetailsActivity.show(getParentFragment().getActivity(),
                            mRecommendGoodsAdapter.getData().get(position).getRows().get(0).getGoods_code());
                    break;

                // The second recommend goods.
                case R.id.cv_goods2:
                    GoodsDetailsActivity.show(getParentFragment().getActivity(),
                            mRecommendGoodsAdapter.getData().get(position).getRows().get(1).getGoods_code());
                    break;

                // The third recommend goods.
                case R.id.cv_goods3:
                    GoodsDetailsActivity.show(getParentFragment().getActivity(),
                            mRecommendGoodsAdapter.getData().get(position).getRows().get(2).getGoods_code());
                    break;
            }
        });

        // Click event of Banner.
        banner.setOnPageClickListener((position, view1) -> {
            // go_type picks the target: 0 opens url as a web page with query parameters appended,
            // 1 opens NinetyNineActivity, 2 passes url as a goods code; other values do nothing.
            // Example: url "page" with comcode 100101 and userid "u1" gives
            // "page?wxcode=100000&com_code=100101&openid=u1".
            switch (bannerInfos.get(position).getGo_type()) {
                case 0:
                    WebH5Activity.show(getParentFragment().getActivity(),
                            bannerInfos.get(position).getUrl() + "?wxcode=100000&com_code=" + comcode + "&openid=" + userid);
                    break;

                case 1:
                    NinetyNineActivity.show(getActivity());
                    break;

                case 2:
                    GoodsDetailsActivity.show(getParentFragment().getActivity(),
                            bannerInfos.get(position).getUrl());
                    break;
            }
        });

        // Init necessary data.
        initBaseData();
        // Init the data.
        initData();

        return view;
    }

    /**
     * Init necessary data.
     */
    private void initBaseData() {
        // With nothing stored, isNeedLogin and needCerified both default to true and isSelectCom to
        // false. initData reads these flags, so this must run first.
        userid = SharedPreferencesUtil.getString(getActivity(), "user_id", "");
        // The stored community code; a blank value falls back to the default code below.
        comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");
        isSelectCom = SharedPreferencesUtil.getBoolean(getActivity(), "is_select_com", false);
        needCerified = SharedPreferencesUtil.getBoolean(getActivity(), "neeed_cerified", true);
        isNeedLogin = SharedPreferencesUtil.getBoolean(getActivity(), "need_login", true);
        // TextUtils.isEmpty is true for both null and an empty value, so either one gets the
        // default code.
        if (TextUtils.isEmpty(comcode)) {
            comcode = "100101"; // Default community code.
        }
    }

    /**
     * Init the data.
     */
    private void initData() {
        // Only a logged-in user can change comcode here; otherwise the value from initBaseData
        // stands. When needCerified is true the default code is forced. Otherwise a chosen community
        // is reused, and without one a lookup is triggered.
        if (!isNeedLogin) {
            if (userid != null) {
                if (needCerified) {
                    comcode = "100101";
                } else {

                    if (isSelectCom) {
                        comcode = SharedPreferencesUtil.getString(getActivity(), "com_code", "");
                    } else {
                        // Looks up the user's communities. Its callback only writes the first
                        // community's code and name to preferences and leaves comcode as it is, so
                        // the requests below use the current comcode and the stored code is picked
                        // up by a later initBaseData.
                        getZoomAboutPro(userid, 1, "100100",
                                "100000", "daojia100");
                    }
                }
            } else {
                comcode = "100101";
            }
        }

        // All three requests use the comcode settled above.
        initCategories(comcode); // Init the data of Categories.
        initRecommendGoodsList(comcode); // Init the data of Recommend Goods.
        initAdvertising(comcode, "100000", "daojia100"); // Init the data of Advertising.
    }

    /**
     * Init the data of Categories.
     *
     * @param comCode community code
     */
    @SuppressWarnings("unchecked")
    private void initCategories(String comCode) {
        // On 200 the list is kept for the grid's click handler and shown; on 500 the server
        // message is toasted; any other code is ignored.
        ObserverOnNextListener<BaseHttpResult<List<Categories>>> subscriber =
                baseHttpResult -> {
                    int code = baseHttpResult.getCode();
                    switch (code) {
                        case 200:
                            categoriesList = baseHttpResult.getData();
                            initCategoriesAdapter(categoriesList);
                            break;

                        case 500:
                            ToastUtils.showToast(baseHttpResult.getMessage());
                            break;
                    }
                };

        // The same fixed platform code and app id are passed to every request this class makes.
        ApiMethods.getCategoriesList(new MyObserver<>(getActivity(), subscriber),
                comCode, "100000", "daojia100");
    }

    /**
     * Init the data of Recommend Goods.
     *
     * @param comCode community code
     */
    @SuppressWarnings("unchecked")
    private void initRecommendGoodsList(String comCode) {
        ObserverOnNextListener<BaseHttpResult<List<RecommendGoodsInfo>>> subscriber =
                baseHttpResult -> {
                    int code = baseHttpResult.getCode();
                    switch (code) {
                        case 200:
                            // An empty list keeps the previous recommend data on screen instead of
                            // clearing the adapter; codes other than 200 and 500 are ignored.
                            if (baseHttpResult.getData().size() != 0) {
                                infolist = baseHttpResult.getData();
                                mRecommendGoodsAdapter.setNewData(infolist);
                            }
                            break;
                        case 500:
                            ToastUtils.showToast(baseHttpResult.getMessage());
                            break;
                    }
                };

        ApiMethods.getRecommendGoodsList(new MyObserver<>(getActivity(), subscriber),
                comCode, "100000", "daojia100");
    }


    /**
     * 初始化分类适配器
     *
     * @param categories 分类列表
     */
    private void initCategoriesAdapter(List<Categories> categories) {
        // setNewData replaces the adapter's whole list, so a repeated response swaps the data
        // rather than appending to it.
        mAdapter.setNewData(categories);
    }


    /**
     * 获取小区数据
     *
     * @param userId      用户ID
     * @param user_type   用户身份
     * @param provinceId  省id
     * @param wxcode      平台码
     * @param token       appid
     */
    @SuppressWarnings("unchecked")
    private void getZoomAboutPro(String userId, int user_type, String provinceId, String wxcode, String token) {

        ObserverOnNextListener<BaseHttpResult<List<ZoomBean>>> subscriber = baseHttpResult -> {
            int code = baseHttpResult.getCode();
            switch (code) {
                case 200:
                    // The selection flag is read again when the response arrives, so a community
                    // chosen while the request was pending is not overwritten; an empty list
                    // stores nothing.
                    if (!SharedPreferencesUtil.getBoolean(getActivity(), "is_select_com", false)
                            && baseHttpResult.getData().size() > 0) {
                        SharedPreferencesUtil.putString(getActivity(), "com_code", (baseHttpResult.getData()).get(0).getCom_code());
                        SharedPreferencesUtil.putString(getActivity(), "com_name", (baseHttpResult.getData()).get(0).getCom_name());
                    }
                    break;
                case 500:
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
            }
        };
        ApiMethods.getAddressList(new MyObserver<>(getActivity(), subscriber),
                userId, wxcode,token);
    }


    /**
     * Init the data of Advertising.
     *
     * @param comCode community code
     * @param wxcode  platform code
     * @param token   app id
     */
    @SuppressWarnings("unchecked")
    private void initAdvertising(String comCode, String wxcode, String token) {
        // One response carries several picture groups told apart by type_code: "banner" feeds the
        // carousel and "advert" the three images, and any other group is skipped. Unlike the other
        // requests here, every code other than 200 toasts the server message.
        ObserverOnNextListener<BaseHttpResult<List<PictureInfo>>> subscriber =
                baseHttpResult -> {
                    int code = baseHttpResult.getCode();

                    switch (code) {
                        case 200:
                            for (PictureInfo pictureInfo : baseHttpResult.getData()) {
                                switch (pictureInfo.getType_code()) {

                                    case "banner":

                                        bannerInfos = pictureInfo.getRows();

                                        // The URL list is rebuilt on each response, so banner
                                        // pages stay aligned one to one with bannerInfos, which
                                        // the page click handler indexes by the same position.
                                        urlBannerList = new ArrayList<>();

                                        for (BannerInfo bannerInfo : bannerInfos) {
                                            urlBannerList.add(bannerInfo.getImg_url());
                                        }

                                        // An empty banner group hides the carousel rather than
                                        // showing it with no pages.
                                        if (urlBannerList.size() != 0) {
                                            setBean(urlBannerList);
                                            banner.setVisibility(View.VISIBLE);
                                        } else {
                                            banner.setVisibility(View.GONE);
                                        }

                                        break;

                                    case "advert":

                                        advertInfos = pictureInfo.getRows();

                                        // Images load only when exactly three rows arrive; with
                                        // any other count the images keep what they had, while
                                        // advertInfos is still replaced and each click case checks
                                        // its size itself.
                                        if (advertInfos != null && advertInfos.size() == 3) {
                                            Picasso.get()
                                                    .load(advertInfos.get(0).getImg_url())
                                                    .fit()
                                                    .into(ivAdvertI);

                                            Picasso.get()
                                                    .load(advertInfos.get(1).getImg_url())
                                                    .fit()
                                                    .into(ivAdvertIi);

                                            Picasso.get()
                                                    .load(advertInfos.get(2).getImg_url())
                                                    .fit()
                                                    .into(ivAdvertIii);
                                        }


                                        break;
                                }
                            }

                            break;
                        default:
                            ToastUtils.showToast(baseHttpResult.getMessage());
                            break;
                    }

                };

        ApiMethods.getAdverPicture(new MyObserver<>(getActivity(), subscriber), comCode
                , wxcode, token);
    }


    /**
     * Set the banner pages.
     *
     * @param strings image urls
     */
    private void setBean(List<String> strings) {
        // createView makes a plain ImageView stretched to fill the page, and updateUI loads that
        // page's URL into it with Picasso, fitted to the view's size. After the pages are set, no
        // indicator is drawn and automatic turning starts with a 10000 ms interval.
        banner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int i) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int i, String data) {
                Picasso.get().load(data).fit().into(((ImageView) view));
            }
        }, strings)
                .setIndicatorStyle(CustomBanner.IndicatorStyle.NONE)
                .setIndicatorInterval(20)
                .startTurning(10000);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings made in onCreateView, so the bound view fields stay null until the
        // view is created again.
        unbinder.unbind();
    }

    /**
     * Handles the coupon entry and the three advert images. The coupon needs login; each advert
     * opens its url as a web page when go_type is 0, and otherwise a fixed screen for that slot.
     */
    @OnClick({R.id.ll_coupon, R.id.iv_advert_i, R.id.iv_advert_ii, R.id.iv_advert_iii})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Coupon.
            case R.id.ll_coupon:
                // Uses the flag as it was read when the view was created; a later login is not
                // seen until initBaseData runs again.
                if (isNeedLogin) {
                    ToastUtils.showToast("请登录后执行此操作");
                    return;
                }
                PickCouponActivity.show(getActivity());
                break;

            // Advertisement first.
            case R.id.iv_advert_i:
                // Guards against a missing response and against too few rows for the slot.
                if (advertInfos == null || advertInfos.size() < 1) {
                    return;
                }

                // Any go_type other than 0 opens OverSeaActiActivity.
                if (advertInfos.get(0).getGo_type() == 0) {
                    WebH5Activity.show(getParentFragment().getActivity(),
                            advertInfos.get(0).getUrl());

                } else {
                    OverSeaActiActivity.show(getActivity());
                }

                break;

            // Advertisement second.
            case R.id.iv_advert_ii:
                // Slot two needs at least two rows; a go_type other than 0 opens
                // BuyCouponActivity.
                if (advertInfos == null || advertInfos.size() < 2) {
                    return;
                }

                if (advertInfos.get(1).getGo_type() == 0) {
                    WebH5Activity.show(getParentFragment().getActivity(),
                            advertInfos.get(1).getUrl());

                } else {
                    BuyCouponActivity.show(getActivity());
                }

                break;

            // Advertisement third.
            case R.id.iv_advert_iii:
                // Slot three needs all three rows; a go_type other than 0 leads to the points
                // page.
                if (advertInfos == null || advertInfos.size() < 3) {
                    return;
                }

                if (advertInfos.get(2).getGo_type() == 0) {
                    WebH5Activity.show(getParentFragment().getActivity(),
                            advertInfos.get(2).getUrl());

                } else {
                    // The points page stays blocked while needCerified is true.
                    if (needCerified) {
                        ToastUtils.showToast("请认证后执行此操作");
                        return;
                    }
                    IntegralMainActivity.show(getActivity());
                }

                break;
        }

    }

}
