/*
 * Shows a paged list of promotion goods with a countdown to the promotion's end, and lets a
 * signed-in user add or remove items in the shopping cart, either from the list or from a
 * multi-spec dialog. initData2 reads the stored company code, user id and login flag, sets up the
 * list and requests the first page. onLoadMoreRequested then asks for further pages, using the
 * current row count as the offset. Every cart change goes through updateShopingCarGoods, and a
 * row's local count changes only after a 200 reply. The first page's end value starts a per-second
 * timer, and when that timer finishes the screen closes.
 */
package com.galvora.athome100.module.supermarket.activity.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.supermarket.ActivityGoodsAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.supermarket.GoodsSkuInfoV2;
import com.galvora.athome100.model.supermarket.NewGoodsInfo;
import com.galvora.athome100.module.supermarket.activity.goods.GoodsDetailsActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MutiSkuDialog;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

import java.util.List;

public class NinetyNineActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Company code read from preferences, falling back to "100101"; it is sent with both the list
     * and the cart requests.
     */
    private String comcode;

    private ActivityGoodsAdapter mAdapter;

    private String openid;
    /**
     * Read once in initData2 with a default of true, so a missing preference blocks every cart
     * action in the list.
     */
    private boolean needLogin;

    /**
     * The first page's rows as handed to the adapter; later pages are appended through the adapter
     * instead.
     */
    private List<NewGoodsInfo.RowsBean> goodsinfos;
    private MyCountDownTimer timer;

    /**
     * Offset for the first page request only; load-more requests use the adapter's current row
     * count.
     */
    private int start = 0;

    /**
     * Raw end value from the first page's response, parsed as a millisecond duration when the
     * timer starts.
     */
    private String endtime;
    private MutiSkuDialog mutiSkuDialog;
    private final long INTERVAL = 1*1000;   /*每秒倒计时*/
    /**
     * Total number of goods reported by the latest successful page, used to decide when paging
     * stops.
     */
    private int mTotalCount;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        comcode = SharedPreferencesUtil.getString(this, "com_code", "100101");
        openid = SharedPreferencesUtil.getString(this, "user_id", "");
        needLogin = SharedPreferencesUtil.getBoolean(this, "need_login", true);

        rvGoods.setLayoutManager(new MyContentLinearLayoutManager(this));
        mAdapter = new ActivityGoodsAdapter(this);
        mAdapter.setOnLoadMoreListener(this,rvGoods);
        rvGoods.setAdapter(mAdapter);

        // First page: offset 0 and load-more flag 0, so the reply replaces the adapter's data and
        // starts the countdown.
        get99Goods("100101app001", "100000", comcode, start, openid,"daojia100",0);


        rvGoods.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsActivity.show(NinetyNineActivity.this,
                        mAdapter.getData().get(position).getGoods_code());
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int goods_num = mAdapter.getData().get(position).getGoods_num();

            // This check runs before the switch on view id, so without login none of the add,
            // reduce or multi-spec actions reaches the server.
            if (needLogin) {
                ToastUtils.showToast("请登录后执行此操作");
                return;
            }

            switch (view.getId()) {
                case R.id.ll_add:
                    // The minus control is shown before the request when the count is 0, so it is
                    // already visible once the count becomes 1.
                    if (goods_num == 0) {
                        // 显示减号，执行网络请求
                        adapter.getViewByPosition(position, R.id.ll_left).setVisibility(View.VISIBLE);
                    }
                    updateShopingCarGoods(mAdapter.getData().get(position), 1, 0, position,0, view);
                    break;
                case R.id.ll_reduce:
                    // Reducing from 1 hides the minus at once and asks the server to drop the
                    // goods from the cart (needRemoveGoods 1); any higher count only decrements.
                    if (goods_num == 1) {
                        // 隐藏减号
                        adapter.getViewByPosition(position, R.id.ll_left).setVisibility(View.GONE);
                        updateShopingCarGoods(mAdapter.getData().get(position),-1, 1, position,0, view);
                    } else {
                        updateShopingCarGoods(mAdapter.getData().get(position),-1, 0, position,0, view);
                    }
                    break;

                // Multi-spec goods are not changed directly; a SKU request first fills a dialog,
                // and changes are made from there.
                case R.id.rl_muti_sku:
                    String goods_code = mAdapter.getData().get(position).getGoods_code();
                    String name = mAdapter.getData().get(position).getName();

                    initMutiSkuDialog(goods_code, openid,
                            "100000", "daojia100", name, position);
                    break;
            }
        });

    }

    /**
     * @param goodsBean       要加入或减少的商品
     * @param type            1 加 -1 减
     * @param needRemoveGoods 1 从购物车移除该商品 0 不移除
     * @param index           加入或者减少时adapter的位置
     * @param updateFlag      1 同步多规格弹窗中的数量 0 不同步
     * @param view            被点击的控件
     */
    private void updateShopingCarGoods(NewGoodsInfo.RowsBean goodsBean, int type, int needRemoveGoods, int index,int updateFlag, View view) {
        String goods_code = goodsBean.getGoods_code();
        String price_default = goodsBean.getPrice_default(); // 原价
        // price_all is sent with the same value as price_default.
        String price_all = goodsBean.getPrice_default();
        String name = goodsBean.getName();
        String title = goodsBean.getTitle();
        String header_img_url = goodsBean.getHeader_img_url();
        String goods_x = goodsBean.getGoods_x();
        String goods_y = goodsBean.getGoods_y();
        String goods_z = goodsBean.getGoods_z();

        // On 200, the row at index moves by one in the direction of type and the whole list
        // redraws; for a change made in the dialog, the dialog's count is updated too. Codes other
        // than 200 and 500 leave everything unchanged.
        MyObserver<BaseHttpResult> observer = new MyObserver<>(this, result -> {
            switch (result.getCode()) {
                case 200:
                    if (type == 1) {
                        mAdapter.getData().get(index).setGoods_num(mAdapter.getData().get(index).getGoods_num() + 1);
                    } else {
                        mAdapter.getData().get(index).setGoods_num(mAdapter.getData().get(index).getGoods_num() - 1);
                    }
                    mAdapter.notifyDataSetChanged();
                    if(updateFlag == 1)
                        MutiSkuDialog.changeNum(type, getWindow());
                    break;

                case 500:
                    // This restores the minus that the list's reduce-from-1 branch hid before the
                    // request; the view lookup can return null when the row is not on screen.
                    if (needRemoveGoods == 1 && updateFlag == 0) {
                        View left = mAdapter.getViewByPosition(index, R.id.ll_left);
                        if (left != null) {
                            left.setVisibility(View.VISIBLE);
                        }
                    }
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        });

        ApiMethods.updateShopingcarGoodsV2(observer,
                goods_code,
                openid,
                type,
                price_default,
                price_all,
                name,
                title,
                header_img_url,
                goods_x,
                goods_y,
                goods_z,
                "100000",
                "100100",
                comcode,
                needRemoveGoods,
                "daojia100");
    }
    /**
     * Requests the SKU details for one goods item and, on 200, builds and shows a new dialog whose
     * add and reduce clicks go to changeMutiSkuNum with the list position of the parent goods.
     */
    private void initMutiSkuDialog(String goodsCode, String openId, String wxcode, String token, String goodsName, int index) {
        MyObserver<BaseHttpResult<GoodsSkuInfoV2>> myObserver = new MyObserver<>(this, result -> {

            switch (result.getCode()) {
                case 200:
                    mutiSkuDialog = new MutiSkuDialog(this, result.getData(), goodsName);
                    mutiSkuDialog.show();
                    mutiSkuDialog.setOnclick(view -> {
                        switch (view.getId()) {
                            case R.id.ll_reduce:
                                changeMutiSkuNum(-1, goodsName, index, view);
                                break;

                            case R.id.ll_add:
                            // Both add controls in the dialog map to the same +1 change.
                            case R.id.tv_add:
                                changeMutiSkuNum(1, goodsName, index, view);
                                break;
                        }

                    });
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        });
        ApiMethods.getGoodsSkuInfoV2(myObserver, goodsCode, openId, wxcode, token);
    }

    private void changeMutiSkuNum(int type, String goodsName, int index, View view) {
        // Takes whichever SKU the dialog currently reports as selected, so the change applies to
        // that spec.
        GoodsSkuInfoV2.PriceArrBean goodsInfo = MutiSkuDialog.getGoodsInfo();
        int needRemoveProduct = 0;
        if(type == -1){
             // Removal is requested only when reducing a SKU whose count is 1; adding never
             // removes.
             needRemoveProduct = goodsInfo.getGoods_num() == 1? 1:0;
        }

        // Copies the SKU's code, price, spec value and images into a row object so the list's cart
        // request can be reused; updateFlag 1 keeps the dialog's count in step with the server.
        NewGoodsInfo.RowsBean sku = new NewGoodsInfo.RowsBean();
        sku.setGoods_code(goodsInfo.getGoods_code());
        sku.setPrice_default(goodsInfo.getPrice());
        sku.setName(goodsName);
        sku.setTitle(goodsInfo.getValue());
        sku.setHeader_img_url(goodsInfo.getHeader_img_url());
        sku.setGoods_x(goodsInfo.getValue_x());
        sku.setGoods_y(goodsInfo.getValue_y());
        sku.setGoods_z(goodsInfo.getValue_z());
        updateShopingCarGoods(sku, type, needRemoveProduct, index,1, view);
    }
    private void get99Goods(String app_code,String wxcode, String company_code, int start, String open_id, String token, int isloadmore) {
        MyObserver<BaseHttpResult<NewGoodsInfo>> observer = new MyObserver<>(this, result -> {
            switch (result.getCode()) {
                case 200:
                    // Only the first page calls startTimer, so load-more pages leave the running
                    // countdown as it is.
                    endtime = result.getData().getEndtime();
                    mTotalCount = result.getData().getTotalCount();
                    if (isloadmore == 0)
                        startTimer();

                    // Flag 0 replaces the list with the new page; flag 1 appends the rows and
                    // tells the adapter that loading is complete so it can ask for more.
                    if (isloadmore == 0) {
                        goodsinfos = result.getData().getRows();
                        mAdapter.setNewData(goodsinfos);
                    } else {
                        mAdapter.addData(result.getData().getRows());
                        mAdapter.loadMoreComplete();
                    }
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    // A failed load-more is reported to the adapter so it leaves its loading
                    // state; a failed first page only shows a toast.
                    if (isloadmore == 1)
                        mAdapter.loadMoreFail();
                    break;
            }
        });

        ApiMethods.get99ActivityGoods(observer, app_code, wxcode, company_code, start, open_id, token);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture 倒计时总毫秒数
         * @param countDownInterval onTick()的调用间隔毫秒数
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Called about once per INTERVAL with the time left, which formatDate turns into the
            // day, hour, minute and second text.
            tvTimer.setText(formatDate(millisUntilFinished));

        }

        @Override
        public void onFinish() {
            // Reaching zero closes the screen through cancelTimer.
            cancelTimer();
        }
    }
    /**
     * Splits a millisecond count into zero-padded days, hours, minutes and seconds; hours exclude
     * whole days, so they stay below 24. Example: 90061000 ms is 90061 s, which gives 1 day,
     * (90061-86400)/3600 = 1 hour, 90061 % 3600 / 60 = 1 minute and 1 second, shown as
     * 01天:01时:01分:01秒. Days of 100 or more print with three digits.
     */
    private String formatDate(long leftMillis){

        leftMillis = leftMillis / 1000;
        int days = (int) (leftMillis / 3600 / 24);// 天
        int hours = (int) ((leftMillis- (86400*days)) / 3600);//时
        int minutes = (int) (leftMillis % 3600 / 60);//分
        int second = (int)(leftMillis % 60);//秒

        String dStr = String.valueOf(days);
        if(days<10)
            dStr = "0"+dStr;

        String hStr = String.valueOf(hours);
        if(hours<10)
            hStr = "0"+hStr;

        String mStr = String.valueOf(minutes);
        if(minutes<10)
            mStr = "0"+mStr;

        String sStr = String.valueOf(second);
        if(second<10)
            sStr = "0"+sStr;

        return dStr+"天:"+hStr+"时:"+mStr+"分:"+sStr+"秒";

    }
    private void startTimer(){

        // An existing timer is reused. endtime must be a numeric string, because Long.valueOf
        // throws on anything else, including null.
        if (timer == null){
            timer = new MyCountDownTimer(Long.valueOf(endtime),INTERVAL);
        }
        // CountDownTimer.start restarts the countdown from its full duration.
        timer.start();
    }
    /**
     * 方法描述：取消计时器并关闭页面
     */
    private void cancelTimer(){
        // Acts only when a timer is present, so once onDestroy has cleared the timer, no finish is
        // triggered from here.
        if (timer !=null){
            timer.cancel();
            timer = null;
            finish();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ninety_nine;
    }

    @Override
    protected void onDestroy() {
        // Cancels without finishing, so ticks stop writing to tvTimer once the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    public static void show(Activity activity) {
        // Opens this screen from the given activity and then calls UIUtils.startAnim with that
        // activity.
        activity.startActivity(new Intent(activity, NinetyNineActivity.class));
        UIUtils.startAnim(activity);
    }

    @Override
    public void onLoadMoreRequested() {

        // Loading ends once the row count reaches mTotalCount.
        if(mAdapter.getData().size() >= mTotalCount){
            mAdapter.loadMoreEnd();
        }else{
            // The offset is the number of rows already loaded. For example, with 20 rows loaded
            // and a total of 45, the next request starts at 20; once 45 rows are loaded,
            // loadMoreEnd is called instead.
            get99Goods("100101app001", "100000", comcode, mAdapter.getData().size(), openid,"daojia100",1);
        }
    }
}
