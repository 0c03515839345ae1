/*
 * Shows housekeeping service categories in one list and the services of the selected category in a
 * second list. initData2 sets up both RecyclerViews and their adapters, registers the category
 * click handler, then requests the categories. A successful response fills both lists and selects
 * the first category. The chosen index lives in the static SELECTPOSITION: the click handler and
 * the load write it, and the category adapter reads it while binding, so it must be set before
 * rows are rebound. Because it is static, every instance of the screen shares it.
 */
package com.galvora.athome100.module.property.activity.housekeeper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.property.HouseKeeperType;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllServiceActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    /**
     * Holds the categories from the last code-200 response. The click handler indexes into it,
     * which works because category rows exist only after setNewData(types) has run with this same
     * list.
     */
    private List<HouseKeeperType> types;
    private HouseKeeperTypeAdapter typeAdapter;
    private HouseKeeperServiceAdapter serviceAdapter;
    /**
     * Index of the highlighted category row. It is reset to 0 on each successful load, changed by
     * taps and compared in HouseKeeperTypeAdapter.convert. Being static, it outlives the activity.
     */
    public static int SELECTPOSITION;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_service;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        rvType.setLayoutManager(new MyContentLinearLayoutManager(this));
        rvService.setLayoutManager(new MyContentLinearLayoutManager(this));
        typeAdapter = new HouseKeeperTypeAdapter();
        rvType.setAdapter(typeAdapter);
        serviceAdapter = new HouseKeeperServiceAdapter();
        rvService.setAdapter(serviceAdapter);
        // A tap records the position first, then rebinds every category row so the highlight
        // moves. It also shows that category's name in the header and swaps the service list to
        // its rows. For example, tapping the third row sets SELECTPOSITION to 2 and shows the rows
        // of types.get(2).
        rvType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SELECTPOSITION = position;
                typeAdapter.notifyDataSetChanged();
                tvServiceType.setText(types.get(position).getService_name());
                serviceAdapter.setNewData(types.get(position).getRows());
            }
        });
        // Fixed wxcode, service type and token are sent on every load of this screen.
        getHouseKeeperType("100000", "0", "daojia100");
    }

    /**
     * Sends the request through ApiMethods, wrapped in a MyObserver that takes this activity and
     * passes the result to the listener. Only codes 200 and 500 are handled; any other code leaves
     * the screen as it was.
     */
    private void getHouseKeeperType(String wxcode, String serviceType, String token) {
        ObserverOnNextListener<BaseHttpResult<List<HouseKeeperType>>> listener = new
                ObserverOnNextListener<BaseHttpResult<List<HouseKeeperType>>>() {
            @Override
            public void onNext(BaseHttpResult<List<HouseKeeperType>> result) {
                switch (result.getCode()) {
                    case 200:
                        types = result.getData();
                        // A fresh load always selects the first category, so the highlight, header
                        // and service list agree. The get(0) calls rely on the data holding at
                        // least one category.
                        SELECTPOSITION = 0;
                        typeAdapter.setNewData(types);
                        tvServiceType.setText(types.get(0).getService_name());
                        serviceAdapter.setNewData(result.getData().get(0).getRows());
                        break;
                    case 500:
                        // On 500 the server's message is shown as a toast, and the lists keep
                        // whatever they showed before.
                        ToastUtils.showToast(result.getMessage());
                        break;
                }
            }
        };
        ApiMethods.getHouseKeeperType(new MyObserver<BaseHttpResult<List<HouseKeeperType>>>(this,
                listener), wxcode, serviceType, token);
    }

    /**
     * 专门的跳转动画
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, AllServiceActivity.class));
        UIUtils.startAnim3(activity);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Every row is first reset to the unselected look (hidden marker, grey background) because
     * recycled views keep the state of the row they last showed. Only the row whose adapter
     * position equals SELECTPOSITION then gets the visible marker and white background.
     */
    class HouseKeeperTypeAdapter extends BaseQuickAdapter<HouseKeeperType, BaseViewHolder> {
        public HouseKeeperTypeAdapter() {
            super(R.layout.layout_goods_type);
        }

        @Override
        protected void convert(BaseViewHolder helper, HouseKeeperType item) {
            helper.getView(R.id.item_menu_view_red).setVisibility(View.INVISIBLE);
            helper.setBackgroundRes(R.id.ll_main, R.color.colorTypeGrey);
            helper.setText(R.id.tv_type, item.getService_name());
            if (helper.getAdapterPosition() == SELECTPOSITION) {
                helper.getView(R.id.item_menu_view_red).setVisibility(View.VISIBLE);
                helper.setBackgroundRes(R.id.ll_main, R.color.colorMainFontWhite);
            }
        }
    }

    /**
     * Binds one service of the selected category: its name, its description, and a picture that
     * Picasso center-crops to 50 by 50 pixels in the head image view.
     */
    class HouseKeeperServiceAdapter extends BaseQuickAdapter<HouseKeeperType.service,
            BaseViewHolder> {
        public HouseKeeperServiceAdapter() {
            super(R.layout.layout_housekeeper_service);
        }

        @Override
        protected void convert(BaseViewHolder helper, HouseKeeperType.service item) {
            helper.setText(R.id.tv_service_name, item.getService_name()).setText(R.id
                    .tv_service_des, item.getDescs());
            Picasso.get()
                    .load(item.getImg_url())
                    .centerCrop()
                    .resize(50, 50)
                    .into((ImageView) helper.getView(R.id.iv_head_img));
        }
    }
}
