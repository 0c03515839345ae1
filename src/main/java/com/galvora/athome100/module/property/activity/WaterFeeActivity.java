/*
 * Shows the water fee screen from the activity_water_fee layout; initData loads nothing, show
 * opens the screen, and tapping the back row closes it.
 */
package com.galvora.athome100.module.property.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.utils.UIUtils;

public class WaterFeeActivity extends BaseActivity {


    @BindView(R.id.ll_btn_back)
    LinearLayout llBtnBack;

    /**
     * Opens this screen from the calling activity and then applies UIUtils.startAnim to that
     * caller.
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, WaterFeeActivity.class));
        UIUtils.startAnim(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_water_fee;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    /**
     * ButterKnife calls this for clicks on ll_btn_back; finish closes this screen and reveals the
     * one beneath.
     */
    @OnClick(R.id.ll_btn_back)
    public void onViewClicked() {
        finish();
    }
}
