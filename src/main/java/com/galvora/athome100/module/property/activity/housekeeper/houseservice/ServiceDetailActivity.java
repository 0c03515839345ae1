/*
 * Screen that only hands its layout resource to the base activity; its data-setup hook is left
 * empty, so nothing is loaded or bound here.
 */
package com.galvora.athome100.module.property.activity.housekeeper.houseservice;

import android.os.Bundle;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;

public class ServiceDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

    }
}
