/*
 * Shows the confirmation after a repair request. Back simply closes it. The view-repair button
 * opens CommunityRepairListActivity with argument 1 and then closes this page, so going back from
 * that list skips it.
 */
package com.galvora.athome100.module.property.activity.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.utils.UIUtils;

/**
 * 报修提交成功
 */
public class RepairSubmitSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_submit_success;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        // 查看待受理的报修
        findViewById(R.id.tv_view_repair).setOnClickListener(v -> {
            CommunityRepairListActivity.show(this, 1);
            finish();
        });
    }

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, RepairSubmitSuccessActivity.class));
        UIUtils.startAnim(activity);
    }
}
