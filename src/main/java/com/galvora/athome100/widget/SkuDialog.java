/*
 * Bottom dialog that lets the user pick one value in each of three specification rows and a
 * quantity, and hands the choice to a caller as a cart row. The constructor inflates the layout,
 * preselects the passed x, y and z, and shows the price and image of the entry whose value equals
 * their concatenation. Each tag tap replaces one of the static x, y, z, refreshes the "已选" label
 * and repeats that lookup. Clicks on close, add, reduce and submit are only forwarded to the
 * registered onclick. The static changeNum and getSubmitSkuInfo then act on the shared static
 * state of the last-built dialog.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.model.supermarket.GoodsSpecification;
import com.galvora.athome100.model.supermarket.GoodsSpecificationInfo;
import com.galvora.athome100.model.supermarket.ShopingCar;
import com.galvora.athome100.utils.CommonUtils;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 规格弹出框
 */
public class SkuDialog extends Dialog implements View.OnClickListener {
    /**
     * Receiver of every click on close, add, reduce and submit; it is null until setOnclick is
     * called, and clicks are dropped while it is null.
     */
    private onclick onclick;

    /**
     * Entries searched by getSpecificationInfo; each entry's value is compared with x + y + z.
     */
    private List<GoodsSpecificationInfo> infoList;

    private GoodsSpecification specification;

    private Context context;


    /**
     * Current choice in each row. The tag listeners overwrite these as the user taps.
     */
    private static String x;
    private static String y;
    private static String z;

    /**
     * Starting quantity, written into tv_num once; after that the quantity lives only in that text
     * view.
     */
    private int count;

    private static TextView tv_num;
    private static TextView tv_price;
    private String goodsName;


    /**
     * Builds the whole view tree here, so x, y, z, tv_num and tv_price are set before show() is
     * called. They are static, so changeNum() and getSubmitSkuInfo() read whichever dialog was
     * constructed last. tv_num and tv_price are cleared when its window is detached and bound again
     * when it is shown; changeNum() does nothing while they are null, and getSubmitSkuInfo() must
     * be called while the dialog is shown.
     */
    public SkuDialog(@NonNull Context context, List<GoodsSpecificationInfo> infoList, GoodsSpecification specification, String x, String y, String z, int count, String goodsName) {
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
        this.infoList = infoList;
        this.specification = specification;
        this.x = x;
        this.y = y;
        this.z = z;
        this.count = count;
        this.goodsName = goodsName;
        initview();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommonUtils.transparencyBar(getWindow());
        // Rebinds only when a previous detach cleared the fields, so a dialog shown again takes
        // the shared views back; if another dialog has bound them since, they are left as they
        // are.
        if (tv_num == null) {
            tv_num = (TextView) findViewById(R.id.tv_num);
            tv_price = (TextView) findViewById(R.id.tv_price);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears only if the shared views still belong to this dialog, so closing an older dialog
        // does not unbind a newer one.
        if (tv_num == findViewById(R.id.tv_num)) {
            tv_num = null;
            tv_price = null;
        }
    }


    private void initview() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sku, null);
        setContentView(view);

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_x = (TextView) view.findViewById(R.id.tv_x);
        TextView tv_y = (TextView) view.findViewById(R.id.tv_y);
        TextView tv_z = (TextView) view.findViewById(R.id.tv_z);
        TextView tv_xyz = (TextView) view.findViewById(R.id.tv_xyz);
        TextView tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
        tv_goods_name.setText(goodsName);
        // The label starts from the constructor's values, e.g. x=Red, y=L, z=Cotton gives
        // 已选：Red,L,Cotton.
        tv_xyz.setText("已选：" + x + "," + y + "," + z);
        ImageView iv_goods_img = (ImageView) view.findViewById(R.id.iv_goods_img);

        // Overwrites the static reference, so from now on showSpecification in any dialog writes
        // to this dialog's price view.
        tv_price = (TextView) view.findViewById(R.id.tv_price);

        tv_x.setText(specification.getArray_x_title());
        tv_y.setText(specification.getArray_y_title());
        tv_z.setText(specification.getArray_z_title());
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView tv_reduce = (TextView) view.findViewById(R.id.tv_reduce);
        TextView tv_add = (TextView) view.findViewById(R.id.tv_add);
        Button btn_submit = (Button) view.findViewById(R.id.btn_submit);

        TagFlowLayout id_flowlayout_x = (TagFlowLayout) view.findViewById(R.id.id_flowlayout_x);
        TagFlowLayout id_flowlayout_y = (TagFlowLayout) view.findViewById(R.id.id_flowlayout_y);
        TagFlowLayout id_flowlayout_z = (TagFlowLayout) view.findViewById(R.id.id_flowlayout_z);

        // Rows x and y use layout_flowlayout_item; row z uses layout_flowlayout_item2.
        id_flowlayout_x.setAdapter(initAdapter(specification.getArray_x(), id_flowlayout_x, x));
        id_flowlayout_y.setAdapter(initAdapter(specification.getArray_y(), id_flowlayout_y, y));
        id_flowlayout_z.setAdapter(initAdapter2(specification.getArray_z(), id_flowlayout_z, z));

        //初始化点击项
        TagAdapter<String> adapter1 = id_flowlayout_x.getAdapter();
        // Marks the tag equal to the passed value as selected and not clickable. getChildAt relies
        // on setAdapter having already created one child per entry. If no entry equals x, nothing
        // is preselected.
        for (int i = 0; i < specification.getArray_x().size(); i++) {
            if (specification.getArray_x().get(i).equals(x)) {
                adapter1.setSelectedList(i);
                id_flowlayout_x.getChildAt(i).setClickable(false);
            }
        }
        TagAdapter<String> adapter2 = id_flowlayout_y.getAdapter();
        for (int i = 0; i < specification.getArray_y().size(); i++) {
            if (specification.getArray_y().get(i).equals(y)) {
                adapter2.setSelectedList(i);
                id_flowlayout_y.getChildAt(i).setClickable(false);

            }
        }
        TagAdapter<String> adapter3 = id_flowlayout_z.getAdapter();
        for (int i = 0; i < specification.getArray_z().size(); i++) {
            if (specification.getArray_z().get(i).equals(z)) {
                adapter3.setSelectedList(i);
                id_flowlayout_z.getChildAt(i).setClickable(false);
            }
        }


        // Makes only the tapped tag non-clickable and all others clickable again, matching the
        // initial state, then stores the new value and redoes the lookup. Example: tapping
        // position 2 of [S, M, L] sets x to L.
        id_flowlayout_x.setOnTagClickListener((view1, position, parent) -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position) {
                    parent.getChildAt(i).setClickable(true);
                } else parent.getChildAt(i).setClickable(false);
            }
            x = specification.getArray_x().get(position);
            tv_xyz.setText("已选：" + x + "," + y + "," + z);
            showSpecification(iv_goods_img);

            return true;
        });
        // Same steps as row x, applied to y.
        id_flowlayout_y.setOnTagClickListener((view12, position, parent) -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position) {
                    parent.getChildAt(i).setClickable(true);
                } else parent.getChildAt(i).setClickable(false);
            }
            y = specification.getArray_y().get(position);
            tv_xyz.setText("已选：" + x + "," + y + "," + z);
            showSpecification(iv_goods_img);
            return true;
        });
        // Same steps as row x, applied to z.
        id_flowlayout_z.setOnTagClickListener((view13, position, parent) -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position) {
                    parent.getChildAt(i).setClickable(true);
                } else parent.getChildAt(i).setClickable(false);
            }
            z = specification.getArray_z().get(position);
            tv_xyz.setText("已选：" + x + "," + y + "," + z);
            showSpecification(iv_goods_img);
            return true;
        });

        // From here on the quantity is read back from this text by changeNum and getSubmitSkuInfo.
        tv_num.setText(String.valueOf(count));
        // Shows the price and image of the preselected combination before any tap.
        showSpecification(iv_goods_img);

        iv_close.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_reduce.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }


    /**
     * Price and image are filled in only when the chosen combination matches an entry. Otherwise
     * tv_price and the image keep what they showed.
     */
    private void showSpecification(ImageView iv_goods_img) {
        // The key is the plain concatenation, e.g. Red + L + Cotton gives RedLCotton.
        GoodsSpecificationInfo info = getSpecificationInfo(x + y + z);
        if (info != null) {
            tv_price.setText(String.valueOf(info.getPrice()));
            // Picasso loads the image asynchronously, center-cropped to 200 by 200 pixels, into
            // the view passed in.
            Picasso.get()
                    .load(info.getHeader_img_url())
                    .centerCrop()
                    .resize(200, 200)
                    .into(iv_goods_img);
        }
    }

    /**
     * Builds the tag views for one row; each tag shows the string at its position.
     */
    private TagAdapter initAdapter(List<String> list, TagFlowLayout id_flowlayout, String xyz) {
        LayoutInflater mInflater = LayoutInflater.from(context);

        TagAdapter<String> adapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // With attachToRoot false the view comes back unattached, and TagFlowLayout adds
                // it itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_flowlayout_item, id_flowlayout, false);
                tv.setText(list.get(position));
                return tv;
            }
        };
        return adapter;
    }

    /**
     * 气泡
     */
    private TagAdapter initAdapter2(List<String> list, TagFlowLayout id_flowlayout, String xyz) {
        LayoutInflater mInflater = LayoutInflater.from(context);

        TagAdapter<String> adapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_flowlayout_item2, id_flowlayout, false);
                tv.setText(list.get(position));
                return tv;
            }
        };
        return adapter;
    }


    /**
     * Type 0 subtracts one from the shown number and type 1 adds one; any other value changes
     * nothing. Example: text 3 with type 0 becomes 2. The text must parse as an int, or
     * Integer.valueOf throws NumberFormatException.
     */
    public static void changeNum(int type) {
        if (tv_num == null) return;
        switch (type) {
            case 0:
                //减按钮
                int num1 = Integer.valueOf(tv_num.getText().toString()) - 1;
                tv_num.setText(String.valueOf(num1));
                break;
            case 1:
                int num2 = Integer.valueOf(tv_num.getText().toString()) + 1;
                tv_num.setText(String.valueOf(num2));
                break;
            default:
                break;
        }
    }

    /**
     * 获取提交的规格信息
     */
    public static ShopingCar.RowsBean getSubmitSkuInfo() {
        // x, y and z here are whatever the last tag taps or the last constructor left in the
        // static fields.
        ShopingCar.RowsBean bean = new ShopingCar.RowsBean();
        bean.setGoods_x(x);
        bean.setGoods_y(y);
        bean.setGoods_z(z);
        // Both fields are parsed from the displayed text. tv_price must already hold a number,
        // which it does only after a matching specification was found; otherwise the price is
        // left unset.
        bean.setGoods_num(Integer.valueOf(tv_num.getText().toString()));
        try {
            bean.setGoods_price_dis(Double.valueOf(tv_price.getText().toString()));
        } catch (NumberFormatException e) {
            // no matching specification, price left unset
        }
        return bean;
    }

    public void setOnclick(SkuDialog.onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void onClick(View v) {
        // Forwards without acting itself: the dialog neither changes the count nor dismisses on
        // these clicks, and the receiver tells the buttons apart by v's id.
        if (onclick != null) {
            onclick.onclick(v);
        }
    }

    /**
     * Single-method callback for the dialog's button clicks.
     */
    public interface onclick {
        void onclick(View v);
    }

    /**
     * A linear scan that returns the first entry whose value equals the key, or null when none
     * matches or the list is empty. getValue() must not be null for any entry scanned.
     */
    private GoodsSpecificationInfo getSpecificationInfo(String value) {
        GoodsSpecificationInfo info = null;
        for (int i = 0; i < infoList.size(); i++) {
            if (infoList.get(i).getValue().equals(value)) {
                info = infoList.get(i);
                break;
            }

        }

        return info;
    }
}
