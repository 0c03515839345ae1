/*
 * Shows a bottom dialog that lets the user pick one variant of a product along up to three option
 * rows (x, y, z) and shows that variant's specification, price and cart count. The constructor
 * stores the variant list, option arrays and default, and then initView builds a working copy of
 * the default and preselects the matching tags. Each tag tap rewrites one axis, joins the three
 * values into a key, and getSkuResult copies the matching price_arr entry into the working copy.
 * The working copy, the variant list and the count and price views are static, so getGoodsInfo and
 * the static changeNum overloads act on whichever dialog was built last. The add, reduce and join
 * buttons only forward clicks to the onclick callback; counts change only through changeNum.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.model.supermarket.GoodsSkuInfoV2;
import com.galvora.athome100.utils.CommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class MutiSkuDialog extends Dialog implements View.OnClickListener {

    /**
     * Working copy of the selected variant, shared statically. Its value field is the lookup key:
     * value_x + value_y + value_z concatenated with no separator.
     */
    private static GoodsSkuInfoV2.PriceArrBean priceArrBean;
    /**
     * Entries are matched by value against the working key, and updateNum changes goods_num on
     * these entries in place.
     */
    private static List<GoodsSkuInfoV2.PriceArrBean> price_arr;
    private Context mContext;
    private TextView tvSpecification;
    private GoodsSkuInfoV2 mSkuInfoV2;
    private String mGoodsName;
    private GoodsSkuInfoV2.XyzObjBean xyz_obj;
    private GoodsSkuInfoV2.XyzDefaultBean xyz_default;

    /**
     * SkuInfoV2 and its xyz_obj and xyz_default must be non-null, because initView dereferences
     * them right away. The views are built here, so callbacks can be set before show().
     */
    public MutiSkuDialog(@NonNull Context context, GoodsSkuInfoV2 SkuInfoV2, String goodsName) {
        super(context, R.style.CommonBottomDialogStyle);
        mContext = context;
        mSkuInfoV2 = SkuInfoV2;
        mGoodsName = goodsName;
        price_arr = SkuInfoV2.getPrice_arr();
        xyz_obj = SkuInfoV2.getXyz_obj();
        xyz_default = SkuInfoV2.getXyz_default();
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_mutisku, null);
        setContentView(view);
        // A fresh object built from the default, so later tag taps and count changes alter this
        // copy rather than xyz_default.
        priceArrBean = initDefaultData(xyz_default);
        RelativeLayout rlMain = view.findViewById(R.id.rl_main);
        LinearLayout llDismiss = view.findViewById(R.id.ll_dismiss);
        // Assigning these static fields replaces the views of any earlier dialog.
        llReduce = view.findViewById(R.id.ll_reduce);
        llAdd = view.findViewById(R.id.ll_add);
        llChangeNum = view.findViewById(R.id.ll_change_num);
        tvNum = view.findViewById(R.id.tv_num);
        TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);
        TextView tvX = view.findViewById(R.id.tv_x);
        TextView tvY = view.findViewById(R.id.tv_y);
        TextView tvZ = view.findViewById(R.id.tv_z);
        tvSpecification = view.findViewById(R.id.tv_specification);
        tvPrice = view.findViewById(R.id.tv_price);
        tvAdd = view.findViewById(R.id.tv_add);
        // Tapping the dismiss strip or the outer layout closes the dialog.
        llDismiss.setOnClickListener(v -> {
            dismiss();
        });
        rlMain.setOnClickListener(v -> {
            dismiss();
        });

        TagFlowLayout tfX = view.findViewById(R.id.tf_x);
        TagFlowLayout tfY = view.findViewById(R.id.tf_y);
        TagFlowLayout tfZ = view.findViewById(R.id.tf_z);

        tfX.setAdapter(initAdapter(xyz_obj.getArray_x(), tfX, priceArrBean.getValue_x()));
        tfY.setAdapter(initAdapter(xyz_obj.getArray_y(), tfY, priceArrBean.getValue_y()));
        tfZ.setAdapter(initAdapter(xyz_obj.getArray_z(), tfZ, priceArrBean.getValue_z()));

        // Marks the tag whose text equals the default value as selected and makes it unclickable,
        // so tapping the current choice again does nothing. The loop reads the tag views with
        // getChildAt right after setAdapter.
        TagAdapter adapterX = tfX.getAdapter();
        for (int i = 0; i < xyz_obj.getArray_x().size(); i++) {
            if (xyz_obj.getArray_x().get(i).equals(priceArrBean.getValue_x())) {
                adapterX.setSelectedList(i);
                tfX.getChildAt(i).setClickable(false);
            }
        }
        TagAdapter adapterY = tfY.getAdapter();
        for (int i = 0; i < xyz_obj.getArray_y().size(); i++) {
            if (xyz_obj.getArray_y().get(i).equals(priceArrBean.getValue_y())) {
                adapterY.setSelectedList(i);
                tfY.getChildAt(i).setClickable(false);
            }
        }
        TagAdapter adapterZ = tfZ.getAdapter();
        for (int i = 0; i < xyz_obj.getArray_z().size(); i++) {
            if (xyz_obj.getArray_z().get(i).equals(priceArrBean.getValue_z())) {
                adapterZ.setSelectedList(i);
                tfZ.getChildAt(i).setClickable(false);
            }
        }
        // First makes every tag clickable again except the tapped one, so exactly one tag per row
        // is locked. Then it stores the new x value and rebuilds the key. For example, with x
        // "Red", y "L" and an empty z, the key is "RedL". If no entry in price_arr has that value,
        // only value_x and value change and the labels keep their old text.
        tfX.setOnTagClickListener((view1, position, parent) -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position)
                    parent.getChildAt(i).setClickable(true);
                else
                    parent.getChildAt(i).setClickable(false);
            }
            priceArrBean.setValue_x(xyz_obj.getArray_x().get(position));
            priceArrBean.setValue(priceArrBean.getValue_x() + priceArrBean.getValue_y() + priceArrBean.getValue_z());
            getSkuResult(priceArrBean.getValue_x() + priceArrBean.getValue_y() + priceArrBean.getValue_z());
            return true;
        });
        // Same steps as the x row, applied to the y axis.
        tfY.setOnTagClickListener((view1, position, parent) -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position)
                    parent.getChildAt(i).setClickable(true);
                else
                    parent.getChildAt(i).setClickable(false);
            }
            priceArrBean.setValue_y(xyz_obj.getArray_y().get(position));
            priceArrBean.setValue(priceArrBean.getValue_x() + priceArrBean.getValue_y() + priceArrBean.getValue_z());
            getSkuResult(priceArrBean.getValue_x() + priceArrBean.getValue_y() + priceArrBean.getValue_z());
            return true;
        });
        // Same steps as the x row, applied to the z axis.
        tfZ.setOnTagClickListener((view1, position, parent) -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position)
                    parent.getChildAt(i).setClickable(true);
                else
                    parent.getChildAt(i).setClickable(false);
            }
            priceArrBean.setValue_z(xyz_obj.getArray_z().get(position));
            priceArrBean.setValue(priceArrBean.getValue_x() + priceArrBean.getValue_y() + priceArrBean.getValue_z());
            getSkuResult(priceArrBean.getValue_x() + priceArrBean.getValue_y() + priceArrBean.getValue_z());
            return true;
        });
        tvX.setText(xyz_obj.getArray_x_title());
        tvY.setText(xyz_obj.getArray_y_title());
        tvZ.setText(xyz_obj.getArray_z_title());
        tvGoodsName.setText(mGoodsName);
        // Shows the three axis values in parentheses, for example "(Red,L,Cotton)".
        tvSpecification.setText("(" + priceArrBean.getValue_x() + "," + priceArrBean.getValue_y() + "," + priceArrBean.getValue_z() + ")");
        initNum(priceArrBean.getGoods_num());
        // The price is turned into a Double and shown in CommonUtils.format's form.
        tvPrice.setText(CommonUtils.format(Double.valueOf(priceArrBean.getPrice())));

        // These clicks only reach the onclick callback. The caller then has to call changeNum to
        // change the count.
        llAdd.setOnClickListener(this);
        llReduce.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
    }

    /**
     * Returns the shared working copy itself, so later tag taps or count changes show up in the
     * object the caller holds. It is null until some dialog has run initView.
     */
    public static GoodsSkuInfoV2.PriceArrBean getGoodsInfo() {
        return priceArrBean;
    }

    /**
     * Searches price_arr in order and stops at the first entry whose value equals the key. It
     * copies every field of that entry into the working copy and refreshes the specification,
     * price and count views. If nothing matches, the method does nothing.
     */
    private void getSkuResult(String value) {
        for (GoodsSkuInfoV2.PriceArrBean priceArr : price_arr) {
            if (value.equals(priceArr.getValue())) {
                priceArrBean.setGoods_code(priceArr.getGoods_code());
                priceArrBean.setValue(priceArr.getValue());
                priceArrBean.setGoods_num(priceArr.getGoods_num());
                priceArrBean.setHeader_img_url(priceArr.getHeader_img_url());
                priceArrBean.setPrice(priceArr.getPrice());
                priceArrBean.setRowsid(priceArr.getRowsid());
                priceArrBean.setValue_x(priceArr.getValue_x());
                priceArrBean.setValue_y(priceArr.getValue_y());
                priceArrBean.setValue_z(priceArr.getValue_z());
                tvSpecification.setText("(" + priceArr.getValue_x() + "," + priceArr.getValue_y() + "," + priceArr.getValue_z()
                        + ")");
                tvPrice.setText(CommonUtils.format(Double.valueOf(priceArr.getPrice())));
                initNum(priceArr.getGoods_num());
                return;
            }
        }
    }

    /**
     * num 为 0 时显示加入按钮，否则显示 -n+
     */
    private void initNum(int num) {
        // A count of exactly 0 shows the join button. Any other count, including a negative one,
        // shows the stepper with the number.
        if (num == 0) {
            tvAdd.setVisibility(View.VISIBLE);
            llChangeNum.setVisibility(View.GONE);
        } else {
            tvAdd.setVisibility(View.GONE);
            llChangeNum.setVisibility(View.VISIBLE);
            tvNum.setText(String.valueOf(num));
        }
    }

    /**
     * These views are reassigned by every initView. The static methods below update the views of
     * whichever dialog was built last, while it is attached to a window.
     */
    private static LinearLayout llReduce;
    private static LinearLayout llAdd;
    private static LinearLayout llChangeNum;
    private static TextView tvNum;
    private static TextView tvPrice;
    private static TextView tvAdd;

    /**
     * 初始化标签这里面填充数据
     *
     * @param mVals
     * @param flowLayout
     * @return
     */
    private TagAdapter initAdapter(List<String> mVals, TagFlowLayout flowLayout, String value) {
        // Each tag is inflated from layout_sku_view with flowLayout as the parent for layout
        // params but not attached, and its text is the option string at that position.
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        return new TagAdapter(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_sku_view, flowLayout, false);
                tv.setText(mVals.get(position));
                return tv;
            }
        };
    }

    /**
     * 解析数据
     */
    private GoodsSkuInfoV2.PriceArrBean initDefaultData(GoodsSkuInfoV2.XyzDefaultBean xyz_default) {
        // Copies all nine fields of the default into a new entry. xyz_default must be non-null.
        GoodsSkuInfoV2.PriceArrBean priceArr = new GoodsSkuInfoV2.PriceArrBean();
        priceArr.setRowsid(xyz_default.getRowsid());
        priceArr.setGoods_code(xyz_default.getGoods_code());
        priceArr.setValue(xyz_default.getValue());
        priceArr.setHeader_img_url(xyz_default.getHeader_img_url());
        priceArr.setPrice(xyz_default.getPrice());
        priceArr.setValue_x(xyz_default.getValue_x());
        priceArr.setValue_y(xyz_default.getValue_y());
        priceArr.setValue_z(xyz_default.getValue_z());
        priceArr.setGoods_num(xyz_default.getGoods_num());
        return priceArr;
    }

    /**
     * Only -1 and 1 act; 0 and any other value change nothing. A dialog must have been built
     * first, because priceArrBean and price_arr are read without a null check.
     */
    public static void changeNum(int type) {
        //  0无操作
        //1加     -1减
        switch (type) {
            case -1:
                updateNum(priceArrBean.getValue(), -1);
                break;
            case 1:
                updateNum(priceArrBean.getValue(), 1);
                break;
        }
    }

    /**
     * When the count goes up and this dialog's views are bound, the fly-to-cart animation from
     * llAdd toward view starts before the count changes. A decrease plays no animation.
     */
    public static void changeNum(int type, View view, Window window) {
        //  0无操作
        //1加     -1减
        switch (type) {
            case -1:
                updateNum(priceArrBean.getValue(), -1);
                break;
            case 1:
                if (llAdd != null)
                    ShopCartAnimView.startAnim(window, llAdd, view);
                updateNum(priceArrBean.getValue(), 1);
                break;
        }
    }

    /**
     * Changes the count in the same way as changeNum(int).
     */
    public static void changeNum(int type, Window window) {
        //  0无操作
        //1加     -1减
        switch (type) {
            case -1:
                updateNum(priceArrBean.getValue(), -1);
                break;
            case 1:
                updateNum(priceArrBean.getValue(), 1);
                break;
        }
    }

    /**
     * Any i other than 1 counts as a decrease. Every entry whose value equals s gets its goods_num
     * changed, and the new count is mirrored into the working copy. The count has no floor, so 0
     * minus 1 stores -1. When the views are unbound, continue skips only the view updates.
     * Example: a count going from 0 to 1 hides the join button and shows the stepper; going from 1
     * to 0 does the reverse.
     */
    private static void updateNum(String s, int i) {
        for (GoodsSkuInfoV2.PriceArrBean price : price_arr) {
            if (s.equals(price.getValue())) {
                if (i == 1) {
                    price.setGoods_num(price.getGoods_num() + 1);
                    priceArrBean.setGoods_num(price.getGoods_num());
                    if (tvNum == null) continue;
                    tvNum.setText(String.valueOf(price.getGoods_num()));
                    tvPrice.setText(CommonUtils.format(Double.valueOf(price.getPrice())));
                    if (price.getGoods_num() == 1) {
                        tvAdd.setVisibility(View.GONE);
                        llChangeNum.setVisibility(View.VISIBLE);
                    }
                } else {
                    price.setGoods_num(price.getGoods_num() - 1);
                    priceArrBean.setGoods_num(price.getGoods_num());
                    if (tvNum == null) continue;
                    tvNum.setText(String.valueOf(price.getGoods_num()));
                    tvPrice.setText(CommonUtils.format(Double.valueOf(price.getPrice())));
                    if (price.getGoods_num() == 0) {
                        tvAdd.setVisibility(View.VISIBLE);
                        llChangeNum.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Callback that receives clicks on the add, reduce and join views; the clicked view tells them
     * apart.
     */
    public interface onclick {
        void onclick(View view);
    }

    private onclick onclick;

    public void setOnclick(onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, taps on the three buttons are ignored.
        if (onclick != null)
            onclick.onclick(v);
    }

    @Override
    public void onAttachedToWindow() {
        // After the bar styling, the static views are rebound only if they are null, which happens
        // after a dialog that owned them has been detached. Once rebound, changeNum updates this
        // dialog.
        super.onAttachedToWindow();
        CommonUtils.transparencyBar(getWindow());
        if (tvNum == null) {
            llReduce = findViewById(R.id.ll_reduce);
            llAdd = findViewById(R.id.ll_add);
            llChangeNum = findViewById(R.id.ll_change_num);
            tvNum = findViewById(R.id.tv_num);
            tvPrice = findViewById(R.id.tv_price);
            tvAdd = findViewById(R.id.tv_add);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the static views only while they still point at this dialog's tv_num. That way,
        // detaching an older dialog does not unbind a newer one that is showing.
        if (tvNum == findViewById(R.id.tv_num)) {
            llReduce = null;
            llAdd = null;
            llChangeNum = null;
            tvNum = null;
            tvPrice = null;
            tvAdd = null;
        }
    }
}
