/*
 * Shows one repair order passed in through an intent extra: initView fills the text fields, picks
 * which cards are visible from the order's type code and state, and loads up to four photo
 * thumbnails while collecting their URLs in order. Tapping a thumbnail opens a pager dialog over
 * that URL list at the tapped photo's position, and the phone icon opens the dialer with the
 * handler's number. Changing the rating bar asks for confirmation in a dialog, then sends the
 * score through doEvluationRepair, whose response handler dismisses that same dialog and, on
 * success, locks the bar.
 */
package com.galvora.athome100.module.property.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.Identity.activity.identityvalidate.ImageItem;
import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.property.RepairInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.ImageViewPagerDialog;
import com.galvora.athome100.widget.RatingBar;
import com.galvora.athome100.widget.SelectDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Order read from the launching intent; the click handler reads it again for image URLs and
     * the phone number.
     */
    private RepairInfo.RowsBean repairInfo;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_book_time)
    TextView tvBookTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.iv_img4)
    ImageView ivImg4;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.tv_worker_name)
    TextView tvWorkerName;
    @BindView(R.id.cv_worker)
    CardView cvWorker;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_worker_tel)
    TextView tvWorkerTel;
    @BindView(R.id.iv_worker_tel)
    ImageView ivWorkerTel;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    /**
     * Non-empty image URLs in slot order 1 to 4, rebuilt by initView; its indices are the page
     * positions passed to the pager dialog.
     */
    private List<String> urls;
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    /**
     * Created on the first image tap and reused for later taps.
     */
    private ImageViewPagerDialog imageViewPagerDialog;
    /**
     * Replaced on every rating change; doEvluationRepair dismisses whichever instance is current
     * when the response arrives.
     */
    private SelectDialog selectDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_detail;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // The key must match the one written by show; if the activity starts without this extra,
        // repairInfo is null and initView fails on its first getter.
        repairInfo = (RepairInfo.RowsBean) getIntent().getSerializableExtra("repairinfo");
        initView(repairInfo);
    }

    /**
     * Wraps each URL in a new ImageItem with progress 0 and opens the pager at index i; the item
     * list is rebuilt on every call, so items from earlier taps are not kept.
     */
    private void showImage(List<String> list, int i) {
        if (imageViewPagerDialog == null) {
            imageViewPagerDialog = new ImageViewPagerDialog(this);
        }
        imageItems = new ArrayList<>();
        for (String url : list) {
            ImageItem imageItem = new ImageItem();
            imageItem.progress = 0;
            imageItem.url = url;
            imageItems.add(imageItem);
        }
        imageViewPagerDialog.showImageItems(i, "", imageItems);
    }

    /**
     * Puts the order under the key read in initData2, starts the activity, then runs the shared
     * transition animation on the calling activity.
     */
    public static void show(Activity context, RepairInfo.RowsBean repairInfo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("repairinfo", repairInfo);
        context.startActivity(intent);
        UIUtils.startAnim(context);
    }

    private void initView(RepairInfo.RowsBean data) {
        // Type code 0 shows the worker card unless state is "0", and shows the evaluation row only
        // for state "2"; type code 1 hides the card; any other code leaves visibility as the
        // layout sets it. Example: type 0 with state "1" gives a visible card with the evaluation
        // row hidden.
        switch (data.getType_code()) {
            case 0:
                if (data.getState().equals("0")) {
                    cvWorker.setVisibility(View.GONE);
                } else {
                    cvWorker.setVisibility(View.VISIBLE);
                    if (data.getState().equals("2")) {
                        //显示评价栏
                        llEvaluation.setVisibility(View.VISIBLE);
                    } else {
                        //隐藏评价栏
                        llEvaluation.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                cvWorker.setVisibility(View.GONE);
                break;
        }
        // Only states "1" and "2" set a label; for "0" or any other value tv_state keeps its
        // layout text.
        switch (data.getState()) {
            case "1":
                tv_state.setText("受理中");
                break;
            case "2":
                tv_state.setText("已完成");
                break;
        }
        ratingbar.setStar(data.getScore());
        // The bar takes input only while Acc_state is 0; a successful submission in
        // doEvluationRepair also turns it off.
        if (data.getAcc_state() == 0) {
            ratingbar.setClickable(true);
        } else {
            ratingbar.setClickable(false);
        }
        // Each rating change builds a new confirmation dialog; "No" only closes it, while "Yes"
        // submits the rating with the order's row id and leaves the dialog open until the server
        // answers.
        ratingbar.setOnRatingChangeListener((ratingCount, Rating) -> {
            selectDialog = new SelectDialog(this, "确定给师傅评分？", "否", "是");
            selectDialog.show();
            selectDialog.setOnclick((view) -> {
                switch (view.getId()) {
                    case R.id.ll_cancel:
                        selectDialog.dismiss();
                        break;
                    case R.id.ll_submit:
                        // The cast to int drops any fractional part of the rating before it is
                        // sent.
                        doEvluationRepair(data.getRowsid(), (int) Rating, "sample_source");
                        break;
                }
            });
        });
        tvWorkerName.setText(data.getHandle_name());
        tvWorkerTel.setText(data.getHandle_tel());
        tvPublishTime.setText(data.getCreatedate());
        tvBookTime.setText(data.getCreate_time());
        tvAddress.setText(data.getCus_address());
        tvDesc.setText(data.getDescs());
        // Slots are checked in order 1 to 4 and only non-empty URLs are added, so an empty slot
        // shifts later URLs down: with slot 2 empty, slot 3's URL sits at index 1.
        urls = new ArrayList<>();
        if (TextUtils.isEmpty(data.getImg_url1())) {
            ivImg1.setVisibility(View.GONE);
        } else {
            urls.add(data.getImg_url1());
            ivImg1.setVisibility(View.VISIBLE);
            // Thumbnails are cropped to 100 by 100 and show a colour placeholder while loading.
            Picasso.get().load(data.getImg_url1()).placeholder(R.color.colorMainFontWhite).centerCrop().resize(100, 100).into(ivImg1);
        }
        if (TextUtils.isEmpty(data.getImg_url2())) {
            ivImg2.setVisibility(View.GONE);
        } else {
            urls.add(data.getImg_url2());
            ivImg2.setVisibility(View.VISIBLE);
            Picasso.get().load(data.getImg_url2()).placeholder(R.color.colorMainFontWhite).centerCrop().resize(100, 100).into(ivImg2);
        }
        if (TextUtils.isEmpty(data.getImg_url3())) {

            ivImg3.setVisibility(View.GONE);
        } else {
            urls.add(data.getImg_url3());
            ivImg3.setVisibility(View.VISIBLE);
            Picasso.get().load(data.getImg_url3()).placeholder(R.color.colorMainFontWhite).centerCrop().resize(100, 100).into(ivImg3);
        }
        if (TextUtils.isEmpty(data.getImg_url4())) {
            ivImg4.setVisibility(View.GONE);
        } else {
            urls.add(data.getImg_url4());
            ivImg4.setVisibility(View.VISIBLE);
            Picasso.get().load(data.getImg_url4()).placeholder(R.color.colorMainFontWhite).centerCrop().resize(100, 100).into(ivImg4);
        }

    }

    /**
     * Codes 200 and 500 both show the server message and close the dialog, but only 200 locks the
     * rating bar; any other code changes nothing and leaves the dialog open.
     */
    private void doEvluationRepair(int rowsId, int score, String token) {
        ObserverOnNextListener<BaseHttpResult> listener = (result) -> {
            switch (result.getCode()) {
                case 200:
                    ToastUtils.showToast(result.getMessage());
                    ratingbar.setClickable(false);
                    selectDialog.dismiss();
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    selectDialog.dismiss();
                    break;
                default:
                    break;
            }
        };
        ApiMethods.doEvaluationRepair(new ProgressObserver<>(this, listener), rowsId, score, token);
    }

    @OnClick({R.id.ll_back, R.id.iv_img1, R.id.iv_img2, R.id.iv_img3, R.id.iv_img4, R.id.iv_worker_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_img1:
                // Image 1 is visible only when its URL is non-empty, and then it is always first
                // in urls.
                showImage(urls, 0);
                break;
            case R.id.iv_img2:
                // The position is looked up by value, so the tapped image maps to its shifted
                // index; if two slots hold the same URL, indexOf returns the earlier one.
                showImage(urls, urls.indexOf(repairInfo.getImg_url2()));
                break;
            case R.id.iv_img3:
                showImage(urls, urls.indexOf(repairInfo.getImg_url3()));
                break;
            case R.id.iv_img4:
                showImage(urls, urls.indexOf(repairInfo.getImg_url4()));
                break;
            case R.id.iv_worker_tel:
                //调拨打电话界面
                String tel = repairInfo.getHandle_tel();
                if (!TextUtils.isEmpty(tel)) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                    dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialIntent);
                }
                break;
        }
    }
}
