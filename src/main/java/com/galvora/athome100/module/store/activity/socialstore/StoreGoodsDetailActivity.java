/*
 * Goods detail screen: the static show method puts the chosen RowsBean into the Intent, and
 * initData2 reads it back into a field that is not used anywhere else in this class.
 */
package com.galvora.athome100.module.store.activity.socialstore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.store.SocialStoreInfo;
import com.galvora.athome100.utils.UIUtils;

public class StoreGoodsDetailActivity extends BaseActivity {

    /**
     * Null if the screen was started without an "info" extra.
     */
    private SocialStoreInfo.RowsBean info;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_goods_detail;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // The cast needs a SocialStoreInfo.RowsBean under "info"; any other Serializable type
        // throws ClassCastException.
        info = (SocialStoreInfo.RowsBean) getIntent().getSerializableExtra("info");

    }

    /**
     * The bean is stored as a Serializable extra, so it must be serializable at runtime for the
     * Intent to carry it.
     */
    public static void show(FragmentActivity activity, SocialStoreInfo.RowsBean info) {
        Intent intent = new Intent(activity,StoreGoodsDetailActivity.class);
        intent.putExtra("info",info);
        activity.startActivity(intent);
        UIUtils.startAnim3(activity);
    }
}
