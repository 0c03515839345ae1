/*
 * Shows a static help screen: BaseActivity inflates it from getLayoutId, initData2 does no setup,
 * and the static show method is the way in.
 */
package com.galvora.athome100.module.store.activity.socialhelp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.utils.UIUtils;

public class HelpActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

    }

    /**
     * Starts the screen from the given activity, then calls UIUtils.startAnim3 on that same
     * activity right after startActivity.
     */
    public static void show(Activity activity){
        Intent intent = new Intent(activity,HelpActivity.class);
        activity.startActivity(intent);
        UIUtils.startAnim3(activity);
    }
}
