/*
 * Builds a community screen with a horizontal tool strip, three tabs and three paged lists (news
 * rows, missions and store goods), each with its own adapter and each loaded through ApiMethods
 * with an observer callback. onCreateView binds the views, reads the user and community codes from
 * shared preferences, creates the tools, tabs and adapters, and then asks for the first page of
 * all three lists at once. querytype records the visible tab. Loader callbacks, pull-to-refresh
 * and load-more all branch on it, and a response only changes the empty view when its list is the
 * visible one. The total count that each loader saves decides both the empty state on tab switches
 * and when paging stops.
 */
package com.galvora.athome100.module.store.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.help.MissionAdapter;
import com.galvora.athome100.adapter.social.SocialNewsAdapter;
import com.galvora.athome100.adapter.social.StoreGoodsAdapter;
import com.galvora.athome100.model.help.MissionInfo;
import com.galvora.athome100.model.store.SocialNewsInfo;
import com.galvora.athome100.model.store.SocialStoreInfo;
import com.galvora.athome100.model.supermarket.BannerInfo;
import com.galvora.athome100.module.help.activity.mission.help.HelpMissionDetailActivity;
import com.galvora.athome100.module.store.activity.socialhelp.HelpActivity;
import com.galvora.athome100.module.store.activity.socialnews.SocialNewsActivity;
import com.galvora.athome100.module.store.activity.socialstore.StoreGoodsDetailActivity;
import com.galvora.athome100.module.store.activity.socialstore.StoreOrderPayActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own refresh listener and the load-more listener of all three adapters, so
 * onRefresh and onLoadMoreRequested use querytype to decide which list an event belongs to.
 */
public class SocietyFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_tools)
    RecyclerView rvTools;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tl_Social)
    TabLayout tlSocial;
    @BindView(R.id.rv_help)
    RecyclerView rvHelp;
    @BindView(R.id.rv_store)
    RecyclerView rvStore;
    @BindView(R.id.rv_social)
    RecyclerView rvSocial;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_social)
    LinearLayout llSocial;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;

    /**
     * Set in onCreateView and released in onDestroyView. The bound view fields can only be used
     * between those two calls.
     */
    Unbinder unbinder;
    private ToolsAdapter toolsAdapter;
    /**
     * The three list adapters are created in initAdapter. Every loader callback and click listener
     * below reads them, so they must exist before any request or listener is set up.
     */
    private SocialNewsAdapter newsAdapter;
    private MissionAdapter missionAdapter;
    private StoreGoodsAdapter storeGoodsAdapter;

    /**
     * 0:资讯
     * 1:互帮
     * 2:小店
     */
    private int querytype = 0;
    private String userid;
    /**
     * initBaseData falls back to a fixed code when no community is stored, so after that method
     * runs this is never null or empty.
     */
    private String comcode;
    private boolean isSelectCom;
    private boolean needCerified;
    private boolean isNeedLogin;
    private List<String> tabList;
    /**
     * These hold the totals from each list's latest successful response and stay 0 until one
     * arrives. A tab opened before then shows the empty view, and onLoadMoreRequested stops paging
     * once the adapter holds this many rows.
     */
    private int newsTotalCount;
    private int missionTotalCount;
    private int storeTotalCount;
    /**
     * 分页起始位置
     */
    private int start = 0;
    /**
     * Runs the delayed refresh. onDestroyView clears its queue so a pending refresh is dropped
     * before the views are unbound.
     */
    private final Handler refreshHandler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_society, container, false);
        // Binding must come first, because every @BindView field used by the init calls below is
        // null until this returns.
        unbinder = ButterKnife.bind(this, view);
        srlRefresh.setOnRefreshListener(this);
        // Reads userid and comcode before initTools, whose tool request sends comcode, and before
        // the first-page requests below.
        initBaseData();
        initTools();
        initAdapter();
        // Each list gets a vertical layout manager. The adapters attached here are the ones
        // initAdapter has just created.
        rvSocial.setLayoutManager(new MyContentLinearLayoutManager(getActivity()));
        rvSocial.setAdapter(newsAdapter);
        rvHelp.setLayoutManager(new MyContentLinearLayoutManager(getActivity()));
        rvHelp.setAdapter(missionAdapter);
        rvStore.setLayoutManager(new MyContentLinearLayoutManager(getActivity()));
        rvStore.setAdapter(storeGoodsAdapter);
        // The first pages of all three lists are requested together with start 0 and type 0, so
        // each response replaces its adapter's data instead of appending. Only the list that
        // matches querytype (0 at this point) can change the empty view.
        getSocialNews("100000", start, "sample-app", 0);
        getHelpMissionList(comcode, "100000", start, "sample-app", 0);
        getSocialStore(userid, "100000", start, "sample-app", 0);
        // Must follow initAdapter, because it registers on storeGoodsAdapter.
        onItemChildListener();
        return view;
    }

    /**
     * 设置小店子项点击监听
     */
    private void onItemChildListener() {
        // Rows are read back from the adapter by position when the click happens. Clicks on any
        // view other than the three handled ids are ignored.
        storeGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_pay_price:
                    //立即购买
                    StoreOrderPayActivity.show(getActivity(), (SocialStoreInfo.RowsBean) storeGoodsAdapter.
                            getData().get(position));
                    break;
                // The like request sends the row's current is_best and count, and the callback
                // flips and adjusts these values when the request succeeds.
                case R.id.ll_good:
                    //点赞
                    doPraiseGoods(userid, ((SocialStoreInfo.RowsBean) storeGoodsAdapter.getData().
                            get(position)).getGoods_code(), "sample-app", ((SocialStoreInfo.RowsBean) storeGoodsAdapter.getData().
                            get(position)).getIs_best(), position, ((SocialStoreInfo.RowsBean) storeGoodsAdapter.getData().
                            get(position)).getGoods_best_cnt());
                    break;
                case R.id.ll_menu:
                    //弹出菜单
                    showPopupMenu(view, position);
                    break;
            }
        });
    }

    /**
     * 显示菜单弹窗
     */
    private void showPopupMenu(View view, int position) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        // menu布局
        popupMenu.getMenuInflater().inflate(R.menu.store_menu, popupMenu.getMenu());
        popupMenu.show();
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(item -> {
            // Each menu item only shows a toast with its own label. Returning true marks the click
            // as consumed for both items and for any other item.
            switch (item.getItemId()) {
                case R.id.menu_comment:// 评论
                    ToastUtils.showToast("评论");
                    break;
                case R.id.menu_complaint:// 投诉
                    ToastUtils.showToast("投诉");
                    break;
            }
            return true;
        });
    }

    /**
     * 点赞
     */
    private void doPraiseGoods(String userid, String goodscode, String token, int is_best, int position, int best_cnt) {
        // On code 200 the row's like state is toggled locally from the values captured at click
        // time; the list is not reloaded. For example, is_best 0 with best_cnt 4 becomes is_best 1
        // with a count of 5, and any nonzero is_best counts as liked and goes back to 0 with one
        // less. Code 500 shows the server message, and any other code is ignored.
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                switch (result.getCode()) {
                    case 500:
                        //失败
                        ToastUtils.showToast(result.getMessage());
                        break;
                    case 200:
                        //成功
                        if (is_best == 0) {
                            //本人喜欢
                            ((SocialStoreInfo.RowsBean) storeGoodsAdapter.getData().get(position)).setIs_best(1);
                            ((SocialStoreInfo.RowsBean) storeGoodsAdapter.getData().get(position)).setGoods_best_cnt(best_cnt + 1);
                        } else {
                            //本人不喜欢
                            ((SocialStoreInfo.RowsBean) storeGoodsAdapter.getData().get(position)).setIs_best(0);
                            ((SocialStoreInfo.RowsBean) storeGoodsAdapter.getData().get(position)).setGoods_best_cnt(best_cnt - 1);
                        }
                        // Redraws only this row. The row is looked up again by index, so position
                        // must still point to the item that was clicked.
                        storeGoodsAdapter.notifyItemChanged(position);
                        break;
                }
            }
        };
        ApiMethods.doPraiseGoods(new MyObserver<>(getActivity(), onNextListener), userid, goodscode, token);
    }

    /**
     * 获取社区小店
     */
    private void getSocialStore(String userid, String wxcode, int start, String token, int type) {
        // type 0 is a first-page or refresh load that replaces the list; any other value is a
        // load-more page that is appended. Codes other than 200 and 500 change nothing.
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                switch (result.getCode()) {
                    case 500:
                        //失败
                        ToastUtils.showToast(result.getMessage());
                        // Only a load-more call (type not 0) has a pending load-more to mark as
                        // failed. A failed first page only shows the server message.
                        if (type != 0) {
                            storeGoodsAdapter.loadMoreFail();
                        }
                        break;
                    case 200:
                        //成功
                        storeTotalCount = ((SocialStoreInfo) result.getData()).getTotalCount();
                        // A zero total hides the shop list whatever tab is showing, but the empty
                        // view only appears while the shop tab (querytype 2) is current. This way
                        // a background list's result never covers the visible tab.
                        if (storeTotalCount == 0) {
                            if (querytype == 2) {
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                            rvStore.setVisibility(View.GONE);
                        } else {
                            if (querytype == 2) {
                                rvStore.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            }
                            if (type == 0) {
                                // setNewData drops any rows already held and starts over with this
                                // page.
                                storeGoodsAdapter.setNewData(((SocialStoreInfo) result.getData()).getRows());
                            } else {
                                storeGoodsAdapter.addData(((SocialStoreInfo) result.getData()).getRows());
                                // Marks the pending load-more as done so the adapter can ask for
                                // the next page when the user scrolls to the end again.
                                storeGoodsAdapter.loadMoreComplete();
                            }
                        }
                        break;
                }
            }
        };
        ApiMethods.getSocialStore(new MyObserver<>(getActivity(), onNextListener), userid, wxcode, start, token);
    }

    /**
     * 获取社区互帮
     *
     * @param comcode     社区编码
     * @param wxcode
     * @param start       开始
     * @param token
     * @param type        刷新或加载
     */
    private void getHelpMissionList(String comcode, String wxcode, int start, String token, int type) {
        // Follows the same scheme as the shop loader for missions: type 0 replaces the adapter
        // data, and any other value appends and completes the pending load-more.
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                // This loader does not check the result code. A response with no data only
                // closes a pending load-more; any other response's data is read as MissionInfo.
                if (result.getData() == null) {
                    if (type != 0) {
                        missionAdapter.loadMoreFail();
                    }
                    return;
                }
                missionTotalCount = ((MissionInfo) result.getData()).getTotalCount();
                // A zero total always hides rvHelp. The empty view only appears while querytype is
                // 1, the help tab.
                if (missionTotalCount == 0) {
                    rvHelp.setVisibility(View.GONE);
                    if (querytype == 1) {
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (querytype == 1) {
                        rvHelp.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    }
                    if (type == 0) {
                        missionAdapter.setNewData(((MissionInfo) result.getData()).getMissions());
                    } else {
                        missionAdapter.addData(((MissionInfo) result.getData()).getMissions());
                        missionAdapter.loadMoreComplete();
                    }
                }
            }
        };
        // For load-more calls the start passed in is the adapter's current row count, so the
        // server returns the rows after those already shown.
        ApiMethods.getHelpMissionList(new MyObserver<>(getActivity(), onNextListener), comcode, wxcode, start, token, 0);
    }

    /**
     * 获取社区news
     *
     * @param wxcode
     * @param start       开始
     * @param token
     * @param type        刷新或加载
     */
    private void getSocialNews(String wxcode, int start, String token, int type) {
        // Uses the same replace-or-append scheme as the other loaders, chosen by type. Response
        // codes other than 200 and 500 do nothing.
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                switch (result.getCode()) {
                    case 200:
                        //成功
                        newsTotalCount = ((SocialNewsInfo) result.getData()).getTotalCount();
                        // Zero rows hides the news list in any case. The empty view only appears
                        // while the news tab (querytype 0) is current.
                        if (newsTotalCount == 0) {
                            rvSocial.setVisibility(View.GONE);
                            if (querytype == 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (querytype == 0) {
                                rvSocial.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            }
                            if (type == 0) {
                                newsAdapter.setNewData(((SocialNewsInfo) result.getData()).getRows());
                            } else {
                                newsAdapter.addData(((SocialNewsInfo) result.getData()).getRows());
                                newsAdapter.loadMoreComplete();
                            }
                        }
                        break;
                    case 500:
                        //失败
                        ToastUtils.showToast(result.getMessage());
                        if (type != 0) {
                            newsAdapter.loadMoreFail();
                        }
                        break;
                }
            }
        };
        ApiMethods.getSocialNews(new MyObserver<>(getActivity(), onNextListener), wxcode, start, token);
    }

    /**
     * Each adapter is tied to its own RecyclerView for load-more, but all three report to this
     * fragment's single onLoadMoreRequested.
     */
    private void initAdapter() {
        newsAdapter = new SocialNewsAdapter();
        newsAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        newsAdapter.setOnLoadMoreListener(this, rvSocial);
        // A news click opens the detail screen with a page address built from the clicked row's
        // rowsid and passes the row's title along with it.
        newsAdapter.setOnItemClickListener((baseQuickAdapter, view, i) ->
                SocialNewsActivity.show(getActivity(), view,
                        "http://www.community-app.example/ath_h5/app/help_news/news_info.html?rowsid=" +
                                ((SocialNewsInfo.RowsBean) newsAdapter.getData().get(i)).getRowsid(), ((SocialNewsInfo.RowsBean) newsAdapter.getData().get(i)).getTitle()));
        missionAdapter = new MissionAdapter();
        missionAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        missionAdapter.setOnLoadMoreListener(this, rvHelp);
        // Mission and goods clicks pass the whole clicked row object to their detail screens.
        missionAdapter.setOnItemClickListener((baseQuickAdapter, view, i) ->
                HelpMissionDetailActivity.show(getActivity(), ((MissionInfo.mission) missionAdapter.getData().get(i))));
        storeGoodsAdapter = new StoreGoodsAdapter();
        storeGoodsAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        storeGoodsAdapter.setOnLoadMoreListener(this, rvStore);
        storeGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                StoreGoodsDetailActivity.show(getActivity(),
                        (SocialStoreInfo.RowsBean) storeGoodsAdapter.getData().get(i));
            }
        });
    }

    /**
     * 初始化用户user_id,社区编码,认证及登录状态
     */
    private void initBaseData() {
        // If a preference is missing, the user and community codes fall back to empty strings and
        // both flags fall back to true.
        userid = SharedPreferencesUtil.getString(getActivity(),
                "user_id", "");
        comcode = SharedPreferencesUtil.getString(getActivity(),
                "com_code", "");
        needCerified = SharedPreferencesUtil
                .getBoolean(getActivity(), "neeed_cerified", true);
        isNeedLogin = SharedPreferencesUtil
                .getBoolean(getActivity(), "need_login", true);
        // TextUtils.isEmpty also catches null, so a missing or empty stored code is replaced by
        // the fixed default below.
        if (TextUtils.isEmpty(comcode)) {
            //没有选中任何小区时使用默认编码
            comcode = "100101";
        }
    }

    /**
     * Builds the horizontal tool strip, requests its entries with comcode, and then sets up the
     * tabs through initTab.
     */
    private void initTools() {
        LinearLayoutManager manager = new MyContentLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTools.setLayoutManager(manager);
        toolsAdapter = new ToolsAdapter();
        rvTools.setAdapter(toolsAdapter);
        getSocialTools(comcode, "100000", "社圈首页", "sample-app");
        initTab();
        rvTools.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are matched on the entry's display text, not its position. Only the "互帮"
                // entry opens a screen; the other listed labels and any unlisted label do nothing.
                switch (toolsAdapter.getData().get(position).getValue()) {
                    case "全部":
                        break;
                    case "资讯":
                        break;
                    case "互帮":
                        HelpActivity.show(getActivity());
                        break;
                    case "小店":
                        break;
                }
            }
        });
    }

    /**
     * 获取社区工具
     */
    private void getSocialTools(String comcode, String wxcode, String type, String token) {
        // On 200 the response data is cast to a list of BannerInfo and replaces the strip's
        // entries. On 500 the server message is shown, and any other code leaves the strip
        // unchanged.
        ObserverOnNextListener onNextListener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                switch (result.getCode()) {
                    case 200:
                        //success
                        toolsAdapter.setNewData((List<BannerInfo>) result.getData());
                        break;
                    case 500:
                        //failed
                        ToastUtils.showToast(result.getMessage());
                        break;
                }
            }
        };
        ApiMethods.getBannerInfo(new MyObserver<>(getActivity(), onNextListener), comcode, wxcode, type, token);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback, including a refresh posted less than 100 ms
        // earlier, before the views it would touch are unbound.
        refreshHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // The reload runs 100 ms after the gesture. It always restarts from offset 0 with type 0,
        // which replaces only the current tab's data.
        refreshHandler.postDelayed(() -> {
            start = 0;
            switch (querytype) {
                case 0:
                    // Load-more is switched off while the replacing request is sent and switched
                    // back on right after. The spinner is stopped as soon as the request is
                    // issued, not in its callback.
                    newsAdapter.setEnableLoadMore(false);
                    getSocialNews("100000", start, "sample-app", 0);
                    srlRefresh.setRefreshing(false);
                    newsAdapter.setEnableLoadMore(true);
                    break;
                case 1:
                    missionAdapter.setEnableLoadMore(false);
                    getHelpMissionList(comcode, "100000", start, "sample-app", 0);
                    srlRefresh.setRefreshing(false);
                    missionAdapter.setEnableLoadMore(true);
                    break;
                case 2:
                    storeGoodsAdapter.setEnableLoadMore(false);
                    getSocialStore(userid, "100000", start, "sample-app", 0);
                    srlRefresh.setRefreshing(false);
                    storeGoodsAdapter.setEnableLoadMore(true);
                    break;
            }
        }, 100);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page's offset is the adapter's current row count. For example, with a total of
        // 25 and 10 rows loaded, the request asks for start 10 with type 1 and the rows are
        // appended. Once 25 rows are held, loadMoreEnd(true) ends paging and no request is sent.
        switch (querytype) {
            case 0:
                if (newsAdapter.getData().size() >= newsTotalCount) {
                    newsAdapter.loadMoreEnd(true);
                } else {
                    getSocialNews("100000", newsAdapter.getData().size(), "sample-app", 1);
                }
                break;
            case 1:
                if (missionAdapter.getData().size() >= missionTotalCount) {
                    missionAdapter.loadMoreEnd(true);
                } else {
                    getHelpMissionList(comcode, "100000", missionAdapter.getData().size(), "sample-app", 1);
                }
                break;
            case 2:
                if (storeGoodsAdapter.getData().size() >= storeTotalCount) {
                    storeGoodsAdapter.loadMoreEnd(true);
                } else {
                    getSocialStore(userid, "100000", storeGoodsAdapter.getData().size(), "sample-app", 1);
                }
                break;
        }
    }

    /**
     * 初始化TabLayout
     */
    private void initTab() {
        // tabList must be filled before the custom views are made, because getTabView reads labels
        // from it by index.
        tabList = new ArrayList<>();
        tabList.add("社圈资讯");
        tabList.add("附近互帮");
        tabList.add("附近小店");
        tlSocial.addTab(tlSocial.newTab().setText(tabList.get(0)));
        tlSocial.addTab(tlSocial.newTab().setText(tabList.get(1)));
        tlSocial.addTab(tlSocial.newTab().setText(tabList.get(2)));

        // Every tab gets its custom view before any styling, because updateTabTextView reads that
        // custom view from the tab.
        for (int i = 0; i < tlSocial.getTabCount(); i++) {
            TabLayout.Tab tabAt = tlSocial.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i));
            }
        }
        // TabLayout selects the first added tab on its own, and the listener is only registered
        // afterwards, so that initial selection never reaches it. Its selected style is therefore
        // applied by hand here.
        updateTabTextView(tlSocial.getTabAt(tlSocial.getSelectedTabPosition()), true);
        tlSocial.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置选中的tab
                updateTabTextView(tab, true);
                // Switching tabs only changes querytype and visibility and sends no request. The
                // empty view is decided from the total already stored for that list.
                switch (tab.getPosition()) {
                    case 0:
                        querytype = 0;
                        rvSocial.setVisibility(View.VISIBLE);
                        rvHelp.setVisibility(View.GONE);
                        rvStore.setVisibility(View.GONE);
                        if (newsTotalCount == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        querytype = 1;
                        rvSocial.setVisibility(View.GONE);
                        rvHelp.setVisibility(View.VISIBLE);
                        rvStore.setVisibility(View.GONE);
                        if (missionTotalCount == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        querytype = 2;
                        rvSocial.setVisibility(View.GONE);
                        rvHelp.setVisibility(View.GONE);
                        rvStore.setVisibility(View.VISIBLE);
                        if (storeTotalCount == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //设置未选中的tab
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab expands the app bar and reloads that list's first page with
                // type 0. start is only ever set to 0 in this class, so the list is always
                // replaced from offset 0.
                appBar.setExpanded(true);
                switch (tab.getPosition()) {
                    case 0:
                        getSocialNews("100000", start, "sample-app", 0);
                        break;
                    case 1:
                        getHelpMissionList(comcode, "100000", start, "sample-app", 0);
                        break;
                    case 2:
                        getSocialStore(userid, "100000", start, "sample-app", 0);
                        break;
                }
            }
        });
    }

    /**
     * 设置自定义的Tab信息
     *
     * @param isSelect 传入true，则选中设置，否则未选中设置
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        // The selected style shows the indicator image with 18 sp bold text. The unselected style
        // hides it and uses 13 sp normal text. In both cases the text is reset from the tab's own
        // label.
        if (isSelect) {
            TextView tvSelect = tab.getCustomView().findViewById(R.id.tv_tab_item);
            ImageView ivTab = tab.getCustomView().findViewById(R.id.iv_tab);
            ivTab.setVisibility(View.VISIBLE);
            tvSelect.setTextSize(18);
            tvSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            //默认选中样式
            tvSelect.setText(tab.getText());
        } else {
            TextView tvUnSelect = tab.getCustomView().findViewById(R.id.tv_tab_item);
            ImageView ivTab = tab.getCustomView().findViewById(R.id.iv_tab);
            ivTab.setVisibility(View.GONE);
            tvUnSelect.setTextSize(13);
            tvUnSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            //默认未选中样式
            tvUnSelect.setText(tab.getText());
        }
    }

    /**
     * Inflated with a null parent, so layout parameters on the item layout's root are not applied.
     * The label comes from tabList at the same index as the tab.
     */
    private View getTabView(int index) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.tab_social_item, null);
        TextView textTv = v.findViewById(R.id.tv_tab_item);
        textTv.setText(tabList.get(index));
        return v;
    }

    /**
     * 社区工具适配器
     */
    class ToolsAdapter extends BaseQuickAdapter<BannerInfo, BaseViewHolder> {

        /**
         * Each entry uses the tool item layout. The data arrives later from getSocialTools through
         * setNewData.
         */
        public ToolsAdapter() {
            super(R.layout.layout_socialtools_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, BannerInfo item) {
            helper.setText(R.id.tv_tool_name, item.getValue());
            ImageView ivTools = helper.getView(R.id.iv_tool_img);
            // Picasso requires resize before centerCrop, so each icon is scaled and cropped to 50
            // by 50 pixels before it is shown.
            Picasso.get().load(item.getImg_url()).centerCrop().resize(50, 50).into(ivTools);
        }
    }
}
