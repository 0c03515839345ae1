/*
 * Shows a success screen whose texts and button actions depend on the stored "pay_type" string. On
 * start it reads pay_type and the company code from SharedPreferences. It then sets up a
 * horizontal recommendation list filled by a network request and changes the texts for types "0"
 * and "2". Clicks branch on pay_type: type "0" either finishes or opens MyMissionActivity. Types
 * "1" and "2" open the home or my-orders screen and finish any open goods-detail and shopping-cart
 * screens through their static instance fields.
 */
package com.galvora.athome100.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.order.OrderRecommendAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.galvora.athome100.module.help.activity.mission.MyMissionActivity;
import com.galvora.athome100.module.order.my.MyOrdersActivity;
import com.galvora.athome100.module.supermarket.activity.ShopingCarActivity;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

import java.util.List;

public class OrderPaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_hint_red)
    TextView tvHintRed;
    @BindView(R.id.ll_change) LinearLayout llChange;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.btn_go_main)
    TextView btnGoMain;
    @BindView(R.id.btn_view_order)
    TextView btnViewOrder;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Holds the last list received with code 200. It replaces the adapter's data only when it is
     * not empty.
     */
    private List<NewGoodsInfo.RowsBean> recommendList;
    private OrderRecommendAdapter mAdapter;
    /**
     * An empty string when nothing is stored. In that case neither text branch below runs, and the
     * two main buttons do nothing when tapped.
     */
    private String pay_type;
    //公司code
    private String comcode;

    private int help_type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay_success;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

        // Both values are read once here, so later changes to the stored preferences do not affect
        // this screen.
        pay_type = SharedPreferencesUtil.getString(OrderPaySuccessActivity.this, "pay_type", "");
        comcode = SharedPreferencesUtil.getString(OrderPaySuccessActivity.this, "com_code", "");

        mAdapter = new OrderRecommendAdapter();
        MyContentLinearLayoutManager manager=new MyContentLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecommend.setLayoutManager(manager);
        rvRecommend.setAdapter(mAdapter);

        // The same fixed arguments are sent again when ll_change is tapped, so that tap simply
        // requests the list again.
        getShopingCarRecommend(comcode, "100000", "exampleapp");

        //商品详情
        rvRecommend.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's current data at the tapped position, so it
                // follows whichever list the last successful request installed.
                String goodsCode=  ((NewGoodsInfo.RowsBean) adapter.getData().get(position)).getGoods_code();
                GoodsDetailsActivity.show(OrderPaySuccessActivity.this,goodsCode);
            }
        });

        // For "0" the screen switches to the publish layout, and for "2" only the headline changes
        // to "submitted". Any other value, including "1", keeps the layout's own texts.
        if(pay_type .equals("0")) {
              initViewByHelp();
        }else if(pay_type .equals("2"))
        {
            tvHintRed.setText("提交成功啦");
        }
    }

    /**
     * Shows the back view, hides the recommendations, and relabels the headline and both buttons
     * for the publish case.
     */
    private void initViewByHelp() {

        llBack.setVisibility(View.VISIBLE);
        llRecommend.setVisibility(View.GONE);
        btnGoMain.setText("前往任务大厅");
        btnViewOrder.setText("去首页");
        tvHintRed.setText("发布成功啦");
    }

    @OnClick({R.id.btn_go_main, R.id.btn_view_order,R.id.ll_change,R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back always returns to HomeActivity with argument 1, whatever pay_type is.
            case R.id.ll_back:
                HomeActivity.show(this,1);
                finish();
                break;
            case R.id.btn_go_main:
                if (pay_type.equals("0")){
                    finish();
                }else if(pay_type.equals("1")) {

                    // Types "1" and "2" run the same steps: open HomeActivity, finish any stored
                    // goods-detail and cart screens, then finish this one. The null checks skip
                    // screens that have no stored instance.
                    HomeActivity.show(this, 1);
                    if (GoodsDetailsActivity.instance!=null) {
                        GoodsDetailsActivity.instance.finish();
                    }
                    if (null != ShopingCarActivity.instance) {
                        ShopingCarActivity.instance.finish();
                    }
                    finish();
                }else if(pay_type.equals("2"))
                {
                    HomeActivity.show(this,1);
                    if (GoodsDetailsActivity.instance!=null) {
                        GoodsDetailsActivity.instance.finish();
                    }
                    if (null != ShopingCarActivity.instance) {
                        ShopingCarActivity.instance.finish();
                    }
                  finish();
                }
                break;
            case R.id.ll_change:
                getShopingCarRecommend(comcode, "100000", "exampleapp");
                break;
            case R.id.btn_view_order:
                // Type "0" opens MyMissionActivity. Types "1" and "2" open MyOrdersActivity and
                // close the same stored screens as above.
                if (pay_type .equals("0")){
                    MyMissionActivity.show(this);
                    finish();
                }else if (pay_type.equals("1")) {
                    MyOrdersActivity.show(this);
                    if (GoodsDetailsActivity.instance!=null) {
                        GoodsDetailsActivity.instance.finish();
                    }
                    if (null != ShopingCarActivity.instance) {
                        ShopingCarActivity.instance.finish();
                    }
                    finish();
                }else if (pay_type.equals("2")) {
                    MyOrdersActivity.show(this);
                    if (GoodsDetailsActivity.instance!=null) {
                        GoodsDetailsActivity.instance.finish();
                    }
                    if (null != ShopingCarActivity.instance) {
                        ShopingCarActivity.instance.finish();
                    }
                    finish();

                }
                break;
        }
    }

    /**
     * Builds a listener keyed on the response code and lets MyObserver deliver the result of
     * ApiMethods.getShopingcarRecommend to it. Code 200 supplies the list, 500 shows the server
     * message, and other codes are ignored.
     */
    private void getShopingCarRecommend(String comCode, String wxcode, String token) {
        ObserverOnNextListener<BaseHttpResult> listener = result -> {
            switch (result.getCode()) {
                case 200:
                    // The unchecked cast relies on getData() holding RowsBean items. Because of
                    // erasure, a wrong type fails only when an item is read.
                    recommendList = (List<NewGoodsInfo.RowsBean>) result.getData();
                    // An empty list leaves the previous recommendations on screen rather than
                    // clearing them.
                    if (recommendList.size() > 0) {
                        mAdapter.setNewData(recommendList);
                    }
                    break;

                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        MyObserver<BaseHttpResult> observer = new MyObserver<>(this, listener);
        ApiMethods.getShopingcarRecommend(observer, comCode, wxcode, token);
    }

    /**
     * Starts the screen with no extras, since everything it needs comes from SharedPreferences,
     * then runs UIUtils.startAnim on the caller.
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, OrderPaySuccessActivity.class));
        UIUtils.startAnim(activity);
    }
}
