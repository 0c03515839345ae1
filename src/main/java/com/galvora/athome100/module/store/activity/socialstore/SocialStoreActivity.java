/*
 * Community store screen that only sets its layout in onCreate. It extends AppCompatActivity
 * directly instead of BaseActivity.
 */
package com.galvora.athome100.module.store.activity.socialstore;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galvora.athome100.R;

/**
 *  社区门店页面
 */
public class SocialStoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_store);
    }
}
