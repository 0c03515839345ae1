/*
 * Bottom dialog that lists a product's specification rows in a RecyclerView, where the user
 * changes a quantity per row before submitting. The adapter and the product-wide values (openid,
 * name, title and three codes) live in static fields. The static update and getArray therefore act
 * on whichever dialog was built last. Clicks on cancel, submit and row child views are not handled
 * here. They are handed to callbacks the caller sets, and those callbacks can use update to change
 * counts and getArray to turn the rows into JSON.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.supermarket.SkuInfoAdapter;
import com.galvora.athome100.model.supermarket.AddGoodsInfo;
import com.galvora.athome100.model.supermarket.GoodsSpecificationInfo;
import com.galvora.athome100.utils.CommonUtils;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CateGoriesSkuDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter
        .OnItemChildClickListener {

    private RecyclerView rvSpecification;
    private List<GoodsSpecificationInfo> infoList;
    /**
     * Static, so each new dialog replaces it. update and getArray throw NullPointerException if no
     * dialog has been built yet.
     */
    private static SkuInfoAdapter mAdapter;
    private static Context context;
    private static String openid;
    private static String wxcode;
    private static String procode;
    private static String comcode;
    private int count;
    private static String goodsname;
    private static String goodstitle;

    public CateGoriesSkuDialog(@NonNull Context context, List<GoodsSpecificationInfo> infoList, String openid,
                               String goodsname, String goodstitle, String wxcode, String procode, String comcode) {
        super(context, R.style.CommonBottomDialogStyle);

        // The static fields are written before initView, because initView and the static methods
        // read them.
        CateGoriesSkuDialog.context = context;
        this.infoList = infoList;
        CateGoriesSkuDialog.openid = openid;
        CateGoriesSkuDialog.goodsname = goodsname;
        CateGoriesSkuDialog.goodstitle = goodstitle;
        CateGoriesSkuDialog.wxcode = wxcode;
        CateGoriesSkuDialog.procode = procode;
        CateGoriesSkuDialog.comcode = comcode;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_categories_sku, null);
        setContentView(view);

        mAdapter = new SkuInfoAdapter(infoList);

        LinearLayout llCancel = view.findViewById(R.id.ll_cancel);
        LinearLayout llSubmit = view.findViewById(R.id.ll_submit);

        rvSpecification = view.findViewById(R.id.rv_specification);
        rvSpecification.setNestedScrollingEnabled(false);
        rvSpecification.setLayoutManager(new MyContentLinearLayoutManager(context));
        rvSpecification.setAdapter(mAdapter);


        llCancel.setOnClickListener(this);
        llSubmit.setOnClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Changes the count of the row at position and redraws the list. dp 0 subtracts one, dp 1 adds
     * one, and any other value does nothing. position must be a valid index into the adapter data.
     */
    public static void update(int dp, int position) {

        int num1 = mAdapter.getData().get(position).getGoods_num();

        switch (dp) {
            case 0:

                // A count never goes below zero. With num1 at 0, a decrement leaves the row
                // unchanged and skips the redraw.
                if (num1 > 0) {

                    mAdapter.getData().get(position).setGoods_num(--num1);

                    mAdapter.notifyDataSetChanged();

                }

                break;

            case 1:
                // 加.

                mAdapter.getData().get(position).setGoods_num(++num1);

                mAdapter.notifyDataSetChanged();

                break;
        }
    }

    /**
     * Builds one AddGoodsInfo for every row, including rows whose count is 0, and returns them as
     * a JSON array. Row fields come from each item, and the openid, name, title and code fields
     * come from the static values of the last dialog.
     */
    public static String getArray() {

        List<AddGoodsInfo> list = new ArrayList<>();


        for (GoodsSpecificationInfo info : mAdapter.getData()) {
            AddGoodsInfo goodsInfo = new AddGoodsInfo();
            goodsInfo.setGoods_code(info.getGoods_code());
            goodsInfo.setOpenid(openid);
            goodsInfo.setGoods_num(info.getGoods_num());
            goodsInfo.setGoods_price_dis(info.getPrice());
            // The line total is price × count in BigDecimal. For example, price 2.5 and count 3
            // give "7.5". A price that Double.valueOf cannot parse throws NumberFormatException.
            goodsInfo.setGoods_price_all(BigDecimal.valueOf(Double.valueOf(info.getPrice()))
                    .multiply(BigDecimal.valueOf(info.getGoods_num())).toPlainString());
            goodsInfo.setGoods_name(goodsname);
            goodsInfo.setGoods_title(goodstitle);
            goodsInfo.setHeader_img_url(info.getHeader_img_url());
            goodsInfo.setGoods_x(info.getValue_x());
            goodsInfo.setGoods_y(info.getValue_y());
            goodsInfo.setGoods_z(info.getValue_z());
            goodsInfo.setWxcode(wxcode);
            goodsInfo.setPro_code(procode);
            goodsInfo.setCom_code(comcode);

            list.add(goodsInfo);
        }


        if (list == null) {

            return null;
        }

        return new Gson().toJson(list);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so each time the dialog is shown CommonUtils.transparencyBar is
        // applied to its window again.
        CommonUtils.transparencyBar(getWindow());
    }

    private onclick onclick;

    public void setOnclick(CateGoriesSkuDialog.onclick onclick) {

        this.onclick = onclick;

    }

    @Override
    public void onClick(View v) {

        // Cancel and submit both arrive at this single callback, so the receiver tells them apart
        // by the view. The dialog does not dismiss itself.
        if (onclick != null) {
            onclick.onclick(v);
        }
    }

    public interface onclick {

        void onclick(View view);
    }

    private onitemchildclick onitemchildclick;

    public void setOnitemchildclick(CateGoriesSkuDialog.onitemchildclick onitemchildclick) {

        this.onitemchildclick = onitemchildclick;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (onitemchildclick != null) {
            // Row child-view clicks from the adapter are passed on with the adapter, view and
            // position unchanged.
            onitemchildclick.onitemchildclick(adapter, view, position);

        }

    }

    public interface onitemchildclick {

        void onitemchildclick(BaseQuickAdapter adapter, View view, int position);
    }
}
