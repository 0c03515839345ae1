/*
 * Builds the housekeeping landing screen: a rotating image banner and three titled service
 * sections, shown as one two-column grid and two three-column grids. initData2 reads the community
 * code from shared preferences, sets up the grids and adapters, then fires two independent
 * requests, one for banner images and one for section data. Each response fills only its own
 * views, in whatever order they arrive. A single generic ServiceAdapter serves all three grids and
 * picks its binding by layout id. The back link closes the screen and the more link opens
 * AllServiceActivity.
 */
package com.galvora.athome100.module.property.activity.housekeeper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.property.MainHousekeeperInfo;
import com.galvora.athome100.model.supermarket.BannerInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.donkingliang.banner.CustomBanner;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MainHouseKeeperActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_service_i)
    RecyclerView rvServiceI;
    @BindView(R.id.rv_service_ii)
    RecyclerView rvServiceIi;
    @BindView(R.id.tv_service_i)
    TextView tvServiceI;
    @BindView(R.id.tv_service_des_i)
    TextView tvServiceDesI;
    @BindView(R.id.tv_service_ii)
    TextView tvServiceIi;
    @BindView(R.id.tv_service_des_ii)
    TextView tvServiceDesIi;
    @BindView(R.id.tv_service_iii)
    TextView tvServiceIii;
    @BindView(R.id.tv_service_des_iii)
    TextView tvServiceDesIii;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    /**
     * Rebuilt from scratch on each successful banner response.
     */
    private List<String> urlBannerList;
    private CustomBanner<String> customBanner;
    /**
     * Community code stored under "com_code", or an empty string when nothing is stored; it is
     * passed unchanged to the banner request.
     */
    private String comcode;
    /**
     * These three lists hold the section arrays from the last successful response, and each
     * adapter receives the same list object.
     */
    private List<MainHousekeeperInfo.MainArrBean> mainArrBeanList;
    private List<MainHousekeeperInfo.MainArrBean> accArrBeanList;
    private List<MainHousekeeperInfo.MainArrBean> loveBeanList;
    private ServiceAdapter mMainServiceAdapter;
    private ServiceAdapter mSecondServiceAdapter;
    private ServiceAdapter mRecommendServiceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_house_keeper2;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        customBanner = findViewById(R.id.cb_banner);
        rvServiceI.setLayoutManager(new GridLayoutManager(this, 2));
        // The first two grids share the item layout, so convert binds them the same way; only the
        // column count differs.
        mMainServiceAdapter = new ServiceAdapter(R.layout.layout_housekeeper_item);
        rvServiceI.setAdapter(mMainServiceAdapter);
        rvServiceIi.setLayoutManager(new GridLayoutManager(this, 3));
        mSecondServiceAdapter = new ServiceAdapter(R.layout.layout_housekeeper_item);
        rvServiceIi.setAdapter(mSecondServiceAdapter);
        rvRecommend.setLayoutManager(new GridLayoutManager(this, 3));
        // The recommend layout selects the branch of convert that also fills a description.
        mRecommendServiceAdapter = new ServiceAdapter(R.layout.layout_housekeeper_recommend);
        rvRecommend.setAdapter(mRecommendServiceAdapter);
        // Passes the stored community code as-is, so with nothing stored an empty code is sent.
        getBannerInfo(comcode, "100000", "到家家政", "daojia100");
        getMainServiceInfo("100000", "daojia100");
    }

    /**
     * One response carries all three sections. The main, acc and love fields feed the first,
     * second and third titles, descriptions and grids, in that order. Codes other than 200 and 500
     * are ignored.
     */
    private void getMainServiceInfo(String wxcode, String token) {
        ObserverOnNextListener<BaseHttpResult<MainHousekeeperInfo>> listener = new
                ObserverOnNextListener<BaseHttpResult<MainHousekeeperInfo>>() {
            @Override
            public void onNext(BaseHttpResult<MainHousekeeperInfo> result) {
                switch (result.getCode()) {
                    case 200:
                        tvServiceI.setText(result.getData().getMain_str());
                        tvServiceIi.setText(result.getData().getAcc_str());
                        tvServiceIii.setText(result.getData().getLove_str());
                        tvServiceDesI.setText(result.getData().getMain_descs());
                        tvServiceDesIi.setText(result.getData().getAcc_descs());
                        tvServiceDesIii.setText(result.getData().getLove_descs());

                        mainArrBeanList = result.getData().getMain_arr();
                        accArrBeanList = result.getData().getAcc_arr();
                        loveBeanList = result.getData().getLove_arr();

                        mMainServiceAdapter.setNewData(mainArrBeanList);
                        mSecondServiceAdapter.setNewData(accArrBeanList);
                        mRecommendServiceAdapter.setNewData(loveBeanList);
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                }
            }
        };
        ApiMethods.getMainHouseKeeperInfo(new MyObserver<BaseHttpResult<MainHousekeeperInfo>>
                (this, listener), wxcode, token);
    }

    /**
     * Collects each banner's image URL in response order. setBean runs only when at least one URL
     * came back, so an empty response leaves the banner without pages.
     */
    private void getBannerInfo(String comCode, String wxcode, String title, String token) {
        ObserverOnNextListener<BaseHttpResult<List<BannerInfo>>> listener = new ObserverOnNextListener<BaseHttpResult<List<BannerInfo>>>() {
            @Override
            public void onNext(BaseHttpResult<List<BannerInfo>> result) {
                switch (result.getCode()) {
                    case 200:
                        // A new list on every response, so a reload never appends to earlier URLs.
                        urlBannerList = new ArrayList<>();
                        for (BannerInfo bannerInfo : result.getData()) {
                            urlBannerList.add(bannerInfo.getImg_url());
                        }
                        if (urlBannerList.size() > 0) {
                            setBean(urlBannerList);
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                }
            }
        };
        ApiMethods.getBannerInfo(new MyObserver<BaseHttpResult<List<BannerInfo>>>(this,
                listener), comCode, wxcode, title, token);
    }

    /**
     * Each page is a fresh ImageView stretched with FIT_XY. updateUI loads that page's URL with
     * Picasso's fit(), which sizes the image to the view's measured size. Indicator dots sit on
     * the right with an interval of 20, and pages turn automatically every 10000 milliseconds,
     * that is every 10 seconds.
     */
    private void setBean(List<String> list) {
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
        }, list).setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY)
                .setIndicatorGravity(CustomBanner.IndicatorGravity.RIGHT)
                .setIndicatorInterval(20)
                .startTurning(10000);
    }

    /**
     * 专门的跳转动画
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, MainHouseKeeperActivity.class));
        // Uses UIUtils.startAnim, where AllServiceActivity.show uses startAnim3.
        UIUtils.startAnim(activity);
    }

    /**
     * A single handler serves both clickable views, told apart by the id of the view passed in.
     */
    @OnClick({R.id.ll_back, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_more:
                AllServiceActivity.show(this);
                break;
        }
    }

    /**
     * Generic over T, but convert casts every item to MainHousekeeperInfo.MainArrBean, so it must
     * only be given lists of that type. The layout id kept in res chooses which views get filled;
     * any other layout binds nothing.
     */
    class ServiceAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
        private int res;

        public ServiceAdapter(int layoutResId) {
            super(layoutResId);
            this.res = layoutResId;
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            switch (res) {
                // Used by the first two grids: fills only the name and the image.
                case R.layout.layout_housekeeper_item:
                    MainHousekeeperInfo.MainArrBean housekeeperInfo = (MainHousekeeperInfo
                            .MainArrBean) item;
                    helper.setText(R.id.tv_service_name, housekeeperInfo.getService_name());
                    Picasso.get()
                            .load(housekeeperInfo.getImg_url())
                            .into((ImageView) helper.getView(R.id.iv_service));
                    break;
                // Used by the recommend grid: fills the name, the description and the image.
                case R.layout.layout_housekeeper_recommend:
                    MainHousekeeperInfo.MainArrBean recommedInfo = (MainHousekeeperInfo
                            .MainArrBean) item;
                    helper.setText(R.id.tv_recommend, recommedInfo.getService_name()).setText(R.id
                            .tv_recommend_des, recommedInfo.getDescs());
                    Picasso.get()
                            .load(recommedInfo.getImg_url())
                            .into((ImageView) helper.getView(R.id.iv_recommend));
                    break;
                default:
                    break;
            }
        }
    }
}
