/*
 * Shows a paged list of product reviews for one goods code, which arrives in the launching intent,
 * with pull-to-refresh, load-more and a full-screen viewer for each review's photos. initData2
 * sets up the list and requests the first page at offset 0. onRefresh resets the offset and
 * replaces the data, while onLoadMoreRequested asks for the next page using the current item count
 * as the offset. Both paths go through getEvaluationList, whose callback stores the server's total
 * count in mCurrentCounter, and load-more compares against that count to decide when to stop.
 */
package com.galvora.athome100.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.Identity.activity.identityvalidate.ImageItem;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.order.GoodsEvaluationAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.order.EvaluationListInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.ImageViewPagerDialog;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价
 */
public class EvaluationLiistActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_evaluation)
    RecyclerView rvEvaluation;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * Read from the "goodscode" extra and sent unchanged with every list request.
     */
    private String goodsCode;
    private GoodsEvaluationAdapter mAdapter;
    /**
     * Only onRefresh resets this offset; load-more ignores it and passes the adapter's item count
     * instead.
     */
    private int start = 0;
    /**
     * TYPE_LOADMORE has no initializer, so it is 0, and getEvaluationList treats any type other
     * than TYPE_REFRESH as a page append.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOADMORE;
    private List<String> urls;
    private ImageViewPagerDialog imageViewPagerDialog;
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    private int delayMillis = 1000;
    /**
     * Total number of reviews reported by the last successful response, not the number loaded;
     * paging stops once the adapter holds at least this many.
     */
    private int mCurrentCounter = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_liist;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        goodsCode = getIntent().getStringExtra("goodscode");
        srlRefresh.setOnRefreshListener(this);
        rvEvaluation.setLayoutManager(new MyContentLinearLayoutManager(this));
        rvEvaluation.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new GoodsEvaluationAdapter();
        // Binds the load-more listener to the list, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rvEvaluation);
        mAdapter.openLoadAnimation();
        rvEvaluation.setAdapter(mAdapter);
        getEvaluationList(goodsCode, start, TYPE_REFRESH);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            urls = new ArrayList<>();
            String img_url_1 = mAdapter.getData().get(position).getImg_url_1();
            String img_url_2 = mAdapter.getData().get(position).getImg_url_2();
            String img_url_3 = mAdapter.getData().get(position).getImg_url_3();
            // URLs are kept only as a prefix: img_url_2 counts only if img_url_1 is set, and
            // img_url_3 only if both earlier ones are. For example, images 1 and 3 set with 2
            // empty gives just [url1]. A review with no first image ignores the click.
            if (!TextUtils.isEmpty(img_url_1) && !TextUtils.isEmpty(img_url_2) && !TextUtils.isEmpty(img_url_3)) {
                urls.add(img_url_1);
                urls.add(img_url_2);
                urls.add(img_url_3);
            } else if (!TextUtils.isEmpty(img_url_1) && !TextUtils.isEmpty(img_url_2)) {
                urls.add(img_url_1);
                urls.add(img_url_2);
            } else if (!TextUtils.isEmpty(img_url_1)) {
                urls.add(img_url_1);
            } else {
                return;
            }
            switch (view.getId()) {

                case R.id.iv_img1:
                    showImage(urls, 0);
                    break;
                case R.id.iv_img2:
                    showImage(urls, 1);
                    break;
                case R.id.iv_img3:
                    // The viewer opens on the last entry. When fewer than three URLs were
                    // collected, img_url_3 is appended first, so two collected URLs become a
                    // three-item list opened at index 2.
                    if (urls.size() < 3) urls.add(img_url_3);
                    showImage(urls, urls.size() - 1);
                    break;
            }
        });
    }

    /**
     * 展示图片
     */
    private void showImage(List<String> picList, int position) {
        // The dialog is created once and reused; each call builds a fresh item list with progress
        // 0 and opens it at the given position.
        if (imageViewPagerDialog == null)
            imageViewPagerDialog = new ImageViewPagerDialog(EvaluationLiistActivity.this);
        imageItems = new ArrayList<>();
        for (String url : picList) {
            ImageItem imageItem = new ImageItem();
            imageItem.progress = 0;
            imageItem.url = url;
            imageItems.add(imageItem);
        }
        imageViewPagerDialog.showImageItems(position, "", imageItems);
    }

    /**
     * Starts this screen for the given goods code, then calls UIUtils.startAnim on the calling
     * activity.
     */
    public static void show(Activity activity, String goodsCode) {
        Intent intent = new Intent(activity, EvaluationLiistActivity.class);
        intent.putExtra("goodscode", goodsCode);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    /**
     * 商品评论列表
     */
    private void getEvaluationList(String goodscode, int start, int type) {
        String token = "daojia100";
        String wxcode = "100000";
        // MyObserver runs this callback with the parsed response; type decides whether the rows
        // replace or extend the adapter data.
        ObserverOnNextListener<BaseHttpResult<EvaluationListInfo>> observerOnNextListener = baseHttpResult -> {
            switch (baseHttpResult.getCode()) {
                case 200:
                    // The empty view depends on the server's total count, not on how many rows
                    // this page returned.
                    mCurrentCounter = baseHttpResult.getData().getTotalCount();
                    if (mCurrentCounter == 0) {
                        rvEvaluation.setVisibility(View.GONE);
                        ivEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rvEvaluation.setVisibility(View.VISIBLE);
                        ivEmpty.setVisibility(View.GONE);
                    }
                    // A refresh replaces all rows; a load-more appends them and ends the adapter's
                    // loading state.
                    if (type == TYPE_REFRESH) {
                        mAdapter.setNewData(baseHttpResult.getData().getRows());
                    } else {
                        mAdapter.addData(baseHttpResult.getData().getRows());
                        mAdapter.loadMoreComplete();
                    }
                    break;
                // A 500 shows the server message and then falls through to default, so a load-more
                // is marked failed for 500 and for every other non-200 code.
                case 500:
                    ToastUtils.showToast(baseHttpResult.getMessage());
                default:
                    if (type != TYPE_REFRESH) mAdapter.loadMoreFail();
                    break;
            }
        };
        ApiMethods.getEvaluationList(new MyObserver<>(EvaluationLiistActivity.this, observerOnNextListener), goodscode, start, token, wxcode);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {

        // After delayMillis, load-more is turned off, the offset is reset and a fresh first page
        // is requested. The spinner stops and load-more is turned back on as soon as the request
        // is issued, not when its response arrives.
        new Handler().postDelayed(() -> {
            mAdapter.setEnableLoadMore(false);
            start = 0;
            getEvaluationList(goodsCode, start, TYPE_REFRESH);
            srlRefresh.setRefreshing(false);//刷新结束
            mAdapter.setEnableLoadMore(true);
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // With 20 rows loaded and a total of 20, paging ends and the adapter stops offering more;
        // with 10 of 25 loaded, the next request starts at offset 10.
        if (mAdapter.getData().size() >= mCurrentCounter) {
            mAdapter.loadMoreEnd(true);
        } else {
            getEvaluationList(goodsCode, mAdapter.getData().size(), TYPE_LOADMORE);
        }
    }
}
