/*
 * Base activity that shows a base layout, registers with JMessageClient for events and caches
 * screen metrics that subclasses can use for sizing. It handles login-state changes from the IM
 * SDK by caching the user's name and avatar path, logging out, then showing a dialog or opening
 * the login screen. Registration in onCreate is paired with unregistration in onDestroy, which
 * also dismisses any dialog still open.
 */
package com.galvora.athome100.module.im.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.galvora.athome100.Identity.activity.LoginActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.module.im.utils.DialogCreator;
import com.galvora.athome100.module.im.utils.FileHelper;
import com.galvora.athome100.module.im.utils.SharePreferenceManager;
import com.galvora.athome100.module.im.utils.swipeback.app.SwipeBackActivity;

import java.io.File;

public class BaseActivity extends SwipeBackActivity {

    protected int screenWidth;//屏宽(像素，如：480px)
    protected int screenHeight;//屏高(像素，如：800px)
    protected float density;//屏幕密度（0.75 / 1.0 / 1.5）
    protected int densityDpi;//屏幕密度DPI（120 / 160 / 240）
    protected float scaleFactor;//屏幕缩放因子
    protected int titleBarHeight;//titleBar高度px

    public Button mJmui_commit_btn;
    private ImageButton mReturn_btn;
    private TextView mJmui_title_left, mJmui_title_tv;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Registering lets the SDK deliver events to onEventMainThread on this activity.
        JMessageClient.registerEventReceiver(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        densityDpi = dm.densityDpi;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Scale against a 720x1280 reference, taking the smaller axis: 1080x1920 gives min(1.5,
        // 1.5) = 1.5, while 720x1440 gives min(1.0, 1.125) = 1.0.
        scaleFactor = Math.min(screenWidth / 720f, screenHeight / 1280f);
        // 50 dp in pixels, e.g. density 3.0 gives 150 px.
        titleBarHeight = (int) (50 * density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view has focus, a touch reaching the activity hides the keyboard and returns
        // that result without calling super.
        if (this.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * finish() removes the current activity, so Back does not return to it.
     */
    public void goToActivity(Context packageContext, Class activity) {
        startActivity(new Intent(packageContext, activity));
        finish();
    }

    public void onEventMainThread(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        UserInfo myInfo = event.getMyInfo();

        // The name and avatar are read from the event and cached before logout; a downloaded
        // avatar file is preferred, otherwise FileHelper supplies a path built from the user name.
        if (myInfo != null) {
            File avatarFile = myInfo.getAvatarFile();
            String avatar;
            if (avatarFile != null && avatarFile.exists()) {
                avatar = avatarFile.getAbsolutePath();
            } else {
                avatar = FileHelper.getUserAvatarPath(myInfo.getUserName());
            }
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            SharePreferenceManager.setCachedAvatarPath(avatar);
            JMessageClient.logout();
        }

        // Reasons other than these two get no handling beyond the caching above.
        switch (reason) {
            case user_logout:
                String st = "您的账号在其他设备上登陆";
                dialog = DialogCreator.createLogoutStatusDialog(this, st, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.getId();
                    }
                });
                // Dialog width is 80% of the screen, e.g. 1080 px gives 864 px; it cannot be
                // dismissed by tapping outside.
                dialog.getWindow().setLayout((int) (0.8 * screenWidth), WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case user_password_change:
                // LoginActivity opens on top without finishing this activity.
                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from onCreate; dismissing the dialog keeps it from outliving the
        // activity window.
        JMessageClient.unRegisterEventReceiver(this);
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
