/*
 * Splash screen that requests six runtime permissions and then asks the server for the current app
 * version. If any permission is denied, the screen closes. A 200 reply with a matching version, or
 * any 500 reply, continues to goAhead; a different version opens an update dialog. That dialog can
 * download an APK on a worker thread behind a progress dialog. The download is opened for install
 * only if its package name and signatures match this app's. goAhead sends first-time users to the
 * guide; others go after three seconds to login, address setup or home, depending on stored flags.
 */
package com.galvora.athome100.welcome;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.Identity.activity.AddAddressActivity;
import com.galvora.athome100.Identity.activity.LoginMainACtivity;
import com.galvora.athome100.R;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.DownLoadFileTask;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.widget.SelectDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends Activity {

    /**
     * path is the external storage root, and the update APK is saved into it.
     */
    private String versioncode,path;
    private ProgressDialog pd;

    /**
     * Created without a looper argument, so it is tied to the looper of the thread that builds the
     * activity. Message 2 shows the network dialog and message 5 runs goAhead. The handler is
     * passed to the download helper.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    showDialog();
                    break;
                case 5:
                    goAhead();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // The dialog is created once here and shared with the download task, which receives it and
        // dismisses it when the download ends or fails.
        pd = new ProgressDialog(this);
        pd.setMessage("正在下载文件...");
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCancelable(false);
        path = Environment.getExternalStorageDirectory().getPath();

        try {
            versioncode = CommonUtils.getVersionName(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only if all six permissions are granted.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA
        ).subscribe(granted -> {
            if (granted) {
                checkAppVersion("100000", "ath_android", "daojia100");
            } else {
                // permission denied
                finish();
            }
        });



    }

    private void checkAppVersion(String wxcode, String app, String token) {

        ObserverOnNextListener<BaseHttpResult> onNextListener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                // Only codes 200 and 500 are handled. Any other code leaves the splash screen with
                // no navigation.
                switch (result.getCode()) {
                    case 200:
                        // The field versioncode holds the local version name.
                        if (WelcomeActivity.this.versioncode.equals(((DataBean) result.getData()).getVersion())) {
                            goAhead();
                        } else {
                            showUpdateDialog(((DataBean) result.getData()).getVersion());
                            ToastUtils.showToast("当前有新的更新");
                        }
                        break;
                    case 500:
                        goAhead();
                        break;
                }
            }
        };

        ApiMethods.getAppVersion(new MyObserver<BaseHttpResult>(this, onNextListener), wxcode, app, token);

    }


    private void showUpdateDialog(String version) {
        // Cancelling closes the app rather than continuing, so the old version cannot go past this
        // dialog.
        final SelectDialog dialog = new SelectDialog(this, "我们有新版本啦，快速下载吧！"+version , "取消", "确定");
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnclick(v -> {//弹框中，点击响应主要代码设置
            switch (v.getId()) {
                case R.id.ll_cancel:
                    dialog.dismiss();
                    finish();
                    break;
                case R.id.ll_submit:
                    String sdCardPath = Environment.getExternalStorageState();
                    // getExternalStorageState returns a state string, not a path. The download
                    // starts only when that state is MEDIA_MOUNTED.
                    if(sdCardPath.equals(Environment.MEDIA_MOUNTED)) {
                        Log.e("=======",path);
                        pd.show();
                        DownLodeThreadFileTask downLodeThreadFileTask = new DownLodeThreadFileTask("http://files.example/app/app.apk",path+"/ath.apk");
                        // The download runs off the main thread, keeping network and file work
                        // away from the UI.
                        new Thread(downLodeThreadFileTask).start();
                    }else {
                        Toast.makeText(getApplicationContext(), "sd卡不可用", Toast.LENGTH_LONG).show();
                        finish();
                    }
                    break;
            }
        });
    }

    private class DownLodeThreadFileTask implements Runnable{

        /**
         * Holds the download URL, not a folder, and hides the outer path field inside this class.
         */
        private String path;
        private String filePath;

        public DownLodeThreadFileTask(String path, String filePath) {
            Log.e("=======FILE PATH",path);
            this.path = path;
            this.filePath = filePath;
        }

        @Override
        public void run() {
            File file = null;
            try {
                // Blocks this worker thread until the helper returns the saved file or throws. Any
                // exception only dismisses the progress dialog, so no install or navigation
                // follows.
                file = DownLoadFileTask.getFile(path, filePath, pd, handler,2);
                pd.dismiss();
                // A file that fails the signature check is deleted, so it does not stay on
                // storage.
                if (isSignedLikeThisApp(file)) {
                    openFile(file);
                } else if (file != null) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
                pd.dismiss();
                Log.e("====","");
            }
        }
    }

    private boolean isSignedLikeThisApp(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            // Compares against the signatures of the installed package. Arrays.equals requires the
            // same count and order; one matching signature on each side returns true.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null
                    && getPackageName().equals(archive.packageName)
                    && archive.signatures != null
                    && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown if this app's own package info cannot be found; the file is then treated as
            // not matching.
            return false;
        }
    }

    private void openFile(File file){
        Log.e("OpenFile", file.getName());
        Intent intent = new Intent();
        // Passes the file to whatever handles the APK MIME type through ACTION_VIEW. NEW_TASK lets
        // the intent start outside the current task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = "application/vnd.android.package-archive";
        intent.setDataAndType(Uri.fromFile(file), type);
        startActivity(intent);
    }

    /**
     * Both buttons only close the activity; neither retries.
     */
    private void showDialog() {
        final SelectDialog dialog = new SelectDialog(this, "网络断开了，按确定退出后重试！", "取消", "确定");
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnclick(v -> {//弹框中，点击响应主要代码设置
            switch (v.getId()) {
                case R.id.ll_cancel:
                    finish();
                    break;
                case R.id.ll_submit:
                    finish();
                    break;
            }
        });
    }

    private void goAhead() {
        // first_open defaults to true, so the guide shows after 500 ms until GuideActivity stores
        // false.
        if (SharedPreferencesUtil.getBoolean(this,"first_open",true)){
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((a) ->{
                        startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
                        finish();
                    });
        }else {
            setContentView(R.layout.activity_welcome);
            startMainActivity();
        }
    }

    private void startMainActivity() {
        // need_login and neeed_cerified both default to true, so with no stored values the user
        // goes to login. Each branch waits three seconds before switching screens.
        if (SharedPreferencesUtil.getBoolean(this,"need_login",true)) {
            Observable.timer(3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((a) ->{
                        startActivity(new Intent(WelcomeActivity.this, LoginMainACtivity.class));
                        finish();
                    });
        } else {
            if (SharedPreferencesUtil.getBoolean(this,"neeed_cerified",true)) {
                Observable.timer(3000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((a) ->{
                            // Inside the lambda, this still refers to the WelcomeActivity
                            // instance.
                            AddAddressActivity.show(this);
                            finish();
                        });
            }else {
                Observable.timer(3000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((a) ->{
                            HomeActivity.show(this,1);
                            finish();
                        });
            }
        }
    }

    /**
     * Assigned in onCreate before the permission request is made.
     */
    private RxPermissions rxPermissions;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the splash screen cannot be left with back.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
