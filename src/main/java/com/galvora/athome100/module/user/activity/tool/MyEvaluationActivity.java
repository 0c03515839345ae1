/*
 * Lists the user's evaluations with pull-to-refresh and load-more paging, and opens their attached
 * images in a pager dialog. initData2 sets up the list and the image-click handler, then requests
 * the first page through getMyEvaluation. The reply either replaces or appends rows, depending on
 * the type flag. onRefresh and onLoadMoreRequested reuse the same request. mCurrentCounter holds
 * the server's total from the last successful reply and ends paging once the adapter holds that
 * many rows.
 */
package com.galvora.athome100.module.user.activity.tool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.Identity.activity.identityvalidate.ImageItem;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.user.MyEvaluationAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.user.MyEvaluationInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.ImageViewPagerDialog;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价
 */
public class MyEvaluationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_evaluation)
    RecyclerView rvEvaluation;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    private String userid;
    private MyEvaluationAdapter mAdapter;
    /**
     * Offset used for refreshes. Load-more passes the adapter size instead.
     */
    private int start = 0;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOADMORE = 0;
    /**
     * Server total from the last 200 reply. It is 0 until then, so an early load-more ends at
     * once.
     */
    private int mCurrentCounter = 0;
    /**
     * Rebuilt on each image click from that row's URLs.
     */
    private List<String> urls;
    /**
     * Created on first use in showImage and reused after that.
     */
    private ImageViewPagerDialog imageViewPagerDialog;
    private ArrayList<ImageItem> imageItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evaluation;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        userid = SharedPreferencesUtil.getString(MyEvaluationActivity.this, "user_id", "");

        srlRefresh.setOnRefreshListener(this);
        //条目展示
        rvEvaluation.setLayoutManager(new MyContentLinearLayoutManager(this));
        // Draws a vertical divider between rows.
        rvEvaluation.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mAdapter = new MyEvaluationAdapter();
        mAdapter.setOnLoadMoreListener(this, rvEvaluation);
        mAdapter.openLoadAnimation();
        rvEvaluation.setAdapter(mAdapter);
        //设置查看图片
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A fresh list per click, so URLs from an earlier row never carry over.
            urls = new ArrayList<>();
            String url1 = mAdapter.getData().get(position).getImg_url_1();
            String url2 = mAdapter.getData().get(position).getImg_url_2();
            String url3 = mAdapter.getData().get(position).getImg_url_3();
            // Only the leading run of non-empty URLs is kept. For example, url1 and url2 set with
            // url3 empty gives two URLs. url1 set with url2 empty gives one URL, whatever url3
            // holds.
            if (!TextUtils.isEmpty(url1) && !TextUtils.isEmpty(url2) && !TextUtils.isEmpty(url3)) {
                urls.add(url1);
                urls.add(url2);
                urls.add(url3);
            } else if (!TextUtils.isEmpty(url1) && !TextUtils.isEmpty(url2)) {
                urls.add(url1);
                urls.add(url2);
            } else if (!TextUtils.isEmpty(url1)) {
                urls.add(url1);
            } else {
                // With no first image the click does nothing, even if a later URL is set.
                return;
            }
            // The clicked image view chooses the starting page: iv_img1 maps to 0, iv_img2 to 1,
            // iv_img3 to 2.
            switch (view.getId()){
                case R.id.iv_img1:
                    showImage(urls, 0);
                    break;
                case R.id.iv_img2:
                    showImage(urls, 1);
                    break;
                case R.id.iv_img3:
                    showImage(urls, 2);
                    break;
                default:
                    break;
            }
        });


        //获取我的评价
        getMyEvaluation(userid, start, "100000", "daojia100", TYPE_REFRESH);


    }

    /**
     * start is an item offset; only codes 200 and 500 are handled, and any other code leaves the
     * list as it was and marks a pending load-more as failed.
     */
    private void getMyEvaluation(String userid, int start, String wxcode, String token, int type) {
        ProgressObserver<BaseHttpResult> observer = new ProgressObserver<BaseHttpResult>(MyEvaluationActivity.this, new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                int code = result.getCode();
                switch (code){
                    case 200:
                        // The total is saved before the rows are applied, because
                        // onLoadMoreRequested compares against it.
                        mCurrentCounter = ((MyEvaluationInfo)result.getData()).getTotalCount();
                        if (type == TYPE_REFRESH) {
                            mAdapter.setNewData(((MyEvaluationInfo)result.getData()).getRows());
                        } else {
                            mAdapter.addData(((MyEvaluationInfo)result.getData()).getRows());
                            // Resets the footer so that a further scroll to the end can request
                            // the next page.
                            mAdapter.loadMoreComplete();
                        }
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        // fall through
                    default:
                        // Reached by 500 after its toast and by any other non-200 code. Only a
                        // pending load-more is marked failed; the list stays as it was.
                        if (type == TYPE_LOADMORE) {
                            mAdapter.loadMoreFail();
                        }
                        break;
                }
            }
        });
        ApiMethods.getMyEvaluation(observer, userid, wxcode, start, token);
    }

    /**
     * Wraps each URL in an ImageItem with progress 0 and opens the dialog at position, passing an
     * empty string as the second argument. imageItems is replaced on each call.
     */
    private void showImage(List<String> urls, int position) {
        //查看图片
        if (imageViewPagerDialog == null) {
            imageViewPagerDialog = new ImageViewPagerDialog(MyEvaluationActivity.this);
        }
        imageItems = new ArrayList<>();
        for (String url : urls) {
            ImageItem imageItem = new ImageItem();
            imageItem.progress = 0;
            imageItem.url = url;
            imageItems.add(imageItem);
        }
        imageViewPagerDialog.showImageItems(position, "", imageItems);

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Unlike the other list screens, which use a field, this one waits a fixed 100 ms before
        // refreshing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Load-more stays off while the offset is reset and page one is requested, then is
                // turned back on.
                mAdapter.setEnableLoadMore(false);
                start = 0;
                getMyEvaluation(userid, start, "100000", "daojia100", TYPE_REFRESH);
                // The spinner is stopped once the request is sent; the reply fills the list later.
                srlRefresh.setRefreshing(false);

                mAdapter.setEnableLoadMore(true);

            }
        }, 100L);
    }



    @Override
    public void onLoadMoreRequested() {
        // Example: the total is 12 and the adapter holds 10, so offset 10 is requested. After 2
        // more rows arrive, 12 >= 12 and paging ends.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            //数据全部加载完毕
            mAdapter.loadMoreEnd(true);

        } else {
            //加载更多数据
            getMyEvaluation(userid, mAdapter.getData().size(), "100000", "daojia100", TYPE_LOADMORE);

        }
    }

    /**
     * Starts this screen from another activity and plays the UIUtils.startAnim transition.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, MyEvaluationActivity.class);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

}
