/*
 * Shows a menu of four message categories, each tap opening MessageActivity with a fixed type,
 * plus a back button that closes this screen. initData2 is empty, so all behavior lives in the
 * click handler.
 */
package com.galvora.athome100.module.user.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.utils.UIUtils;

public class MessageMainActivity extends BaseActivity {

	@BindView(R.id.ll_back)
	LinearLayout llBack; //左上角回退按钮

	@BindView(R.id.tv_community)
	TextView tvCommunity; //社区

	@BindView(R.id.tv_athome)
	TextView tvAthome; //到家

	@BindView(R.id.tv_help)
	TextView tvHelp; //互帮

	@BindView(R.id.tv_activity)
	TextView tvActivity; //活动

	@Override
	protected int getLayoutId() {
		return R.layout.activity_message_main;
	}

	@Override
	protected void initData2(Bundle savedInstanceState) {

	}

	/**
	 * tv_community sends type 1, tv_athome 2, tv_help 3 and tv_activity 4, the values
	 * MessageActivity switches on; only type 1 loads messages there.
	 */
	@OnClick({R.id.ll_back, R.id.tv_community, R.id.tv_athome, R.id.tv_help, R.id.tv_activity})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.tv_community: //社区
				/**
				 * 跳转到社区消息页面
				 */
				MessageActivity.show(this, 1);
				break;
			case R.id.tv_athome: //到家
				/**
				 * 跳转到到家消息页面
				 */
				MessageActivity.show(this, 2);
				break;
			case R.id.tv_help: //互帮
				/**
				 *  跳转到互帮消息页面
				 */
				MessageActivity.show(this, 3);
				break;
			case R.id.tv_activity: //活动
				/**
				 * 跳转到活动消息页面
				 */
				MessageActivity.show(this, 4);
				break;
		}
	}

	/**
	 * 跳入当前页面
	 *
	 * @param activity
	 */
	public static void show(Activity activity) {
		// Opens this screen with no extras, then runs UIUtils.startAnim on the caller.
		activity.startActivity(new Intent(activity, MessageMainActivity.class));
		UIUtils.startAnim(activity);
	}
}
