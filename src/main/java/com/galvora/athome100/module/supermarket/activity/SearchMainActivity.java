/*
 * Shows the search entry screen. initData2 reads the stored user id, com_code and the search_type
 * extra, then sets the toolbar as the action bar. Depending on the type, it requests the search
 * history, and for the home-page type it also requests the hot keywords; for the order type it
 * hides the hot section. Each 200 reply stores its list in a field and builds a TagFlowLayout
 * adapter from it. Tapping a tag, or the search text with a non-empty query, opens
 * SearchResultActivity with that keyword and the same type. Tag clicks read the stored lists,
 * which are set only on a 200 reply.
 */
package com.galvora.athome100.module.supermarket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Description：搜索主页面
 */
public class SearchMainActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ed_search_value)
    EditText edSearchValue;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.id_flowlayout_history)
    TagFlowLayout idFlowlayoutHistory;
    @BindView(R.id.id_flowlayout_hot)
    TagFlowLayout idFlowlayoutHot;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;


    private String userid;
    private String comcode;
    /**
     * Hold the data of the last 200 replies; the adapters render the same lists, so a tapped tag
     * position indexes the right keyword.
     */
    private List<String> keyWorldList;
    private List<String> hotkeyWorldList;
    /**
     * Taken from the launching intent and passed on to SearchResultActivity and the history
     * request.
     */
    private String type;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        type = getIntent().getStringExtra("search_type");
        // When no com_code is stored, a fixed literal is used so the hot keyword request still has
        // a value.
        if (TextUtils.isEmpty(comcode)) {
            comcode = "100101";
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow is shown and handled in onOptionsItemSelected; the title is hidden.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Requests are chosen by the exact type string; a type matching neither case sends no
        // request and leaves both flows empty.
        switch (type) {
            case "首页搜索":
                llHot.setVisibility(View.VISIBLE);
                getHistorySearch(userid, "100000", "daojia100");
                getHotSearch(comcode, "100000", "daojia100");
                break;
            case "搜索订单":
                // Order search hides the hot section and never requests hot keywords, so only the
                // history flow is filled.
                llHot.setVisibility(View.GONE);
                getHistorySearch(userid, "100000", "daojia100");
                break;
        }
        idFlowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes keyWorldList, the same list passed to the history adapter in
                // initFlow.
                SearchResultActivity.show(SearchMainActivity.this, keyWorldList.get(position), type);
                return false;
            }
        });

        idFlowlayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                SearchResultActivity.show(SearchMainActivity.this, hotkeyWorldList.get(position), type);
                return false;
            }
        });
    }

    /**
     * 热门搜索
     */
    private void getHotSearch(String comCode, String wxcode, String token) {
        ObserverOnNextListener<BaseHttpResult<List<String>>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<List<String>>>() {
            @Override
            public void onNext(BaseHttpResult<List<String>> result) {
                int code = result.getCode();
                // Only 200 and 500 are handled; other codes leave the hot flow and hotkeyWorldList
                // unchanged.
                switch (code) {
                    case 200:
                        // Assigned before the adapter is built, so the hot tag click handler reads
                        // the same list that is displayed.
                        hotkeyWorldList = result.getData();
                        initHotFlow(hotkeyWorldList);
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                }
            }
        };
        ObserverOnNextListener<BaseHttpResult<List<String>>> listener = observerOnNextListener;
        ApiMethods.getHotSearch(new MyObserver<BaseHttpResult<List<String>>>(this, listener), comCode, wxcode, token);

    }

    /**
     * 搜索历史记录
     */
    private void getHistorySearch(String userId, String wxcode, String token) {
        ObserverOnNextListener<BaseHttpResult<List<String>>> observerOnNextListener = new ObserverOnNextListener<BaseHttpResult<List<String>>>() {
            @Override
            public void onNext(BaseHttpResult<List<String>> result) {
                int code = result.getCode();
                switch (code) {
                    case 200:
                        // keyWorldList and the adapter receive the same list object from this
                        // reply.
                        keyWorldList = result.getData();
                        initFlow(result.getData());
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                }
            }
        };
        ObserverOnNextListener<BaseHttpResult<List<String>>> listener = observerOnNextListener;
        // The search type is sent with the history request along with the user, wxcode and token
        // values.
        ApiMethods.getHistorySearch(new MyObserver<BaseHttpResult<List<String>>>(this, listener), userId, wxcode, token, type);
    }

    /**
     * Each call replaces the history adapter. Each tag view is inflated with attachToRoot false so
     * that TagFlowLayout can add it itself, and its text is tags.get(position).
     */
    private void initFlow(final List<String> tags) {
        idFlowlayoutHistory.setAdapter(new TagAdapter(tags) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(SearchMainActivity.this).inflate(
                        R.layout.layout_flowlayout_item, idFlowlayoutHistory, false);
                tv.setText(tags.get(position));
                return tv;
            }
        });
    }

    /**
     * Same as initFlow, but builds the hot keyword flow from the hot list.
     */
    private void initHotFlow(final List<String> tags) {
        idFlowlayoutHot.setAdapter(new TagAdapter(tags) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(SearchMainActivity.this).inflate(
                        R.layout.layout_flowlayout_item, idFlowlayoutHot, false);
                tv.setText(tags.get(position));
                return tv;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_main;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                finish();
                break;
            }
        }
        // Returns true for every item, so any menu selection is reported as handled; only home
        // closes the screen.
        return true;
    }


    /**
     * Starts the search screen with the given type stored under search_type, which initData2 reads
     * back.
     */
    public static void show(Activity mContext, String searchtype) {
        Intent intent = new Intent(mContext, SearchMainActivity.class);
        intent.putExtra("search_type", searchtype);
        mContext.startActivity(intent);
        UIUtils.startAnim(mContext);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Only a non-empty query starts a search; the text is passed untrimmed, so a query of
        // spaces alone is sent as typed.
        if (!TextUtils.isEmpty(edSearchValue.getText().toString())) {
            SearchResultActivity.show(this, edSearchValue.getText().toString(), type);
        }

    }
}
