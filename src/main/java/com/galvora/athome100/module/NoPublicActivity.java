/*
 * Shows a screen whose title comes from the caller and closes when the back row is tapped. show()
 * puts the title into the intent under the key "title", and initData2 reads it back under that
 * same key, so both must change together.
 */
package com.galvora.athome100.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.utils.UIUtils;

public class NoPublicActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_public;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

        // Null when the activity is started without the extra, for example by an intent not built
        // through show().
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Starts the screen and then calls UIUtils.startAnim with the same activity, after
     * startActivity has been issued.
     */
    public static void show(Activity context, String title) {
        Intent intent = new Intent(context, NoPublicActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
        UIUtils.startAnim(context);
    }
}
