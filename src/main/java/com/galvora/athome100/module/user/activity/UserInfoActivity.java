/*
 * Shows and edits the signed-in user's profile: version name, sex, phone, avatar, and an unbind
 * row whose visibility comes from a server check. Startup reads the user id from shared
 * preferences and the STS credentials from the launching intent, builds an OSS client from them,
 * and loads the profile; onResume repeats that load. An avatar change runs camera or album, then
 * crop (request 3), then decodes the crop file, saves it locally, uploads it to OSS asynchronously
 * and sends the presigned URL to the server. Both popups report to this activity, so
 * setOnItemClick tells them apart by view id.
 */
package com.galvora.athome100.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.Identity.activity.LoginActivity;
import com.galvora.athome100.Identity.activity.identityvalidate.AddCiredficateActivity;
import com.galvora.athome100.Identity.activity.identityvalidate.UserIdentityActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.model.user.UserInfo;
import com.galvora.athome100.module.user.activity.wallet.UnBindAccountActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.FileUtil;
import com.galvora.athome100.utils.OssUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.utils.jpush.TagAliasOperatorHelper;
import com.galvora.athome100.widget.PickPicPopupWindow;
import com.galvora.athome100.widget.UpdateSexPopupWindow;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class UserInfoActivity extends BaseActivity implements PickPicPopupWindow.OnItemClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_certified)
    RelativeLayout rlCertified;
    @BindView(R.id.iv_awatar)
    RoundedImageView ivAwatar;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_qr)
    RelativeLayout rlQr;
    @BindView(R.id.rl_tel)
    RelativeLayout rlTel;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_awatar)
    RelativeLayout rlAwatar;
    @BindView(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rl_nubind)
    RelativeLayout rlNubind;
    /**
     * Photo-source popup; its cancel and result paths dismiss it from setOnItemClick and
     * onActivityResult.
     */
    private PickPicPopupWindow popupWindow;
    private String accessKeyId;//鉴权所需的临时用户AccessKeyID
    private String accessKeySecret;//鉴权所需的临时用户AccessKeySecret
    private String securityToken;//鉴权所需的oss服务token
    private OSS oss;
    /**
     * Path of the image currently in progress, rewritten by takePhoto, by the album branch of
     * onActivityResult and by setPicToView, so each step reads what the previous one stored.
     */
    private String uploadFilePath;
    private File temp;
    /**
     * Crop output location, set in startPhotoZoom and read back in setPicToView when request 3
     * returns.
     */
    private Uri uritempFile;
    private UpdateSexPopupWindow sexPopupWindow;
    private String sex;
    /**
     * Last profile received; assigned from every getUserInfo response before its code is checked.
     */
    private UserInfo info;
    /**
     * Presigned avatar URL from the latest successful upload.
     */
    private String url;
    /**
     * STS credentials from the intent, kept to pass on to the identity screens in checkCertified.
     */
    private StsModel model;
    private String userid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // A failure here is only printed, so tvCode keeps whatever text the layout gives it.
        try {
            String versionName = CommonUtils.getVersionName(this);
            tvCode.setText(versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty default makes a missing id fail the check below and go to login.
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        // Must have been put by show(); its fields are read straight away with no null check.
        model = (StsModel) getIntent().getSerializableExtra("model");
        accessKeyId = model.getAccessKeyId();
        accessKeySecret = model.getAccessKeySecret();
        securityToken = model.getSecurityToken();
        // Built once here and reused for every upload through setPicToView and uploadimg.
        oss = OssUtils.getOss(this, accessKeyId, accessKeySecret, securityToken);
        //照片弹窗
        popupWindow = new PickPicPopupWindow(this);
        popupWindow.setOnItemClickListener(this);
        //性别弹窗
        sexPopupWindow = new UpdateSexPopupWindow(this);
        // Same listener as the photo popup; ids such as tv_man and tv_pick_photo tell the two
        // apart.
        sexPopupWindow.setOnItemClickListener(this);
        // A non-empty id loads the profile; otherwise the login keys are cleared, login opens with
        // 3 and this screen finishes.
        if (userid != null && !userid.isEmpty()) {
            getUserInfo(userid);
        } else {
            SharedPreferencesUtil.remove(this, "user_id");
            SharedPreferencesUtil.remove(this, "need_login");
            LoginActivity.show(this, getString(R.string.text_login), 3);
            finish();
        }
        //检测支付宝
        doQueryAliAccount(userid, 0, "daojia100");
    }

    /**
     * 检测支付宝
     */
    private void doQueryAliAccount(String userid, int i, String token) {
        // Code 200 shows the unbind row, 500 hides it, and any other code leaves its layout
        // visibility.
        ObserverOnNextListener<BaseHttpResult> listener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                switch (result.getCode()) {
                    case 200:
                        rlNubind.setVisibility(View.VISIBLE);
                        break;
                    case 500:
                        rlNubind.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        };
        ApiMethods.doQueryAliAccount(new ProgressObserver<BaseHttpResult>(this, listener),
                userid, i, token);
    }

    private void getUserInfo(String userid) {
        ObserverOnNextListener<BaseHttpResult> listener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                // The data is cast to UserInfo before the result code is looked at.
                info = (UserInfo) result.getData();
                switch (result.getCode()) {
                    case 200:
                        int is_realname = info.getIs_realname();
                        String header_imgurl = info.getHeader_imgurl();
                        // Stores "neeed_cerified" true when is_realname is 0 and false for any
                        // other value; logout removes the key.
                        if (is_realname == 0) {//未实名
                            SharedPreferencesUtil.putBoolean(UserInfoActivity.this, "neeed_cerified", true);
                        } else {
                            SharedPreferencesUtil.putBoolean(UserInfoActivity.this, "neeed_cerified", false);
                        }
                        tvSex.setText(info.getSex());
                        tvTel.setText(info.getTel());
                        // An empty URL becomes null, which makes Picasso skip the request and show
                        // the user placeholder; a real URL is cropped to 130 by 130.
                        Picasso.get().load(TextUtils.isEmpty(header_imgurl) ? null : header_imgurl)
                                .placeholder(R.mipmap.user).error(R.mipmap.user)
                                .resize(130, 130).centerCrop()
                                .into(ivAwatar);
                        break;
                    // On 500 only the server message is shown; the views keep their previous
                    // values.
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                    default:
                        break;
                }
            }
        };
        ApiMethods.getUserInfo(new MyObserver<BaseHttpResult>(this, listener),
                userid, "100000", "daojia100", "100100");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the activity resumes, so it runs again after the camera,
        // crop, identity and unbind screens return.
        if (userid != null) {
            getUserInfo(userid);
        }
    }

    /**
     * Puts the credentials under "model" for initData2 to read, then starts the transition
     * animation.
     */
    public static void show(Activity activity, StsModel model) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.putExtra("model", model);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @OnClick({R.id.ll_back, R.id.rl_certified, R.id.rl_awatar, R.id.rl_sex, R.id.rl_qr, R.id.rl_logout, R.id.rl_nubind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // The back row opens HomeActivity with 3 and finishes, while the system back key
                // goes through onBackPressed with 4.
                HomeActivity.show(UserInfoActivity.this, 3);
                finish();
                break;
            case R.id.rl_certified:
                checkCertified(userid, "100000", "daojia100");
                break;
            case R.id.rl_awatar:
                // Both popups are anchored to rl_userinfo at the bottom centre.
                popupWindow.showAtLocation((View) findViewById(R.id.rl_userinfo),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_sex:
                sexPopupWindow.showAtLocation((View) findViewById(R.id.rl_userinfo),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            // The QR row is bound to a click but does nothing.
            case R.id.rl_qr:
                break;
            case R.id.rl_logout:
                // Builds an alias action for the current user id and hands it to
                // TagAliasOperatorHelper before any stored keys are removed.
                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();

                tagAliasBean.action = 3;
                tagAliasBean.alias = userid;
                tagAliasBean.isAliasAction = true;
                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                // Clears the id, login and flag keys so the next start is treated as logged out,
                // then logs out of JMessage and opens login.
                SharedPreferencesUtil.remove(this, "user_id");
                SharedPreferencesUtil.remove(this, "need_login");
                SharedPreferencesUtil.remove(this, "is_pickcoupon");
                SharedPreferencesUtil.remove(this, "is_select_com");
                SharedPreferencesUtil.remove(this, "is_register_jpush");
                SharedPreferencesUtil.remove(this, "neeed_cerified");
                JMessageClient.logout();
                LoginActivity.show(this, getString(R.string.text_login), 3);
                finish();
                break;
            case R.id.rl_nubind:
                UnBindAccountActivity.show(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; HomeActivity is then opened with 4.
        super.onBackPressed();
        HomeActivity.show(UserInfoActivity.this, 4);
    }

    /**
     * Asks the server for the user's verification state: 200 opens UserIdentityActivity with the
     * name and pbk_no from the DataBean, 500 opens AddCiredficateActivity, and both receive the
     * stored credentials.
     */
    private void checkCertified(String user_id, String wxcode, String token) {
        ObserverOnNextListener<BaseHttpResult> listener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                switch (result.getCode()) {
                    case 200://已实名，跳转到实名信息页面
                        UserIdentityActivity.show(UserInfoActivity.this,
                                model, ((DataBean) result.getData()).getName(),
                                ((DataBean) result.getData()).getPbk_no());
                        break;
                    case 500:
                        //跳转实名认证页面
                        AddCiredficateActivity.show(UserInfoActivity.this, model);
                        break;
                    default:
                        break;
                }
            }
        };
        ApiMethods.checkCirtificate(new ProgressObserver<BaseHttpResult>(UserInfoActivity.this, listener),
                user_id, wxcode, token);
    }

    @Override
    public void setOnItemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pick_photo:
                //选择照片
                CommonUtils.select_photo(UserInfoActivity.this);
                break;
            case R.id.tv_take_photo:
                takePhoto();
                break;
            // Cancel dismisses both popups because either one may be showing.
            case R.id.tv_cancel:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (sexPopupWindow != null) {
                    sexPopupWindow.dismiss();
                }
                break;
            case R.id.tv_man:
                // The user id is read again from preferences here, not from the field, and the
                // popup closes without waiting for the server.
                sex = "男";
                updateSex(SharedPreferencesUtil.getString(this, "user_id", ""),
                        sex, "daojia100");
                sexPopupWindow.dismiss();
                break;
            case R.id.tv_feman:
                sex = "女";
                updateSex(SharedPreferencesUtil.getString(this, "user_id", ""),
                        sex, "daojia100");
                sexPopupWindow.dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * sex is final so the callback can show the chosen value; only code 200 updates tvSex, and
     * other codes change nothing.
     */
    private void updateSex(String user_id, final String sex, String token) {
        ObserverOnNextListener<BaseHttpResult> listener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                switch (result.getCode()) {
                    case 200:
                        ToastUtils.showToast(result.getMessage());
                        tvSex.setText(sex);
                        break;
                    default:
                        break;
                }
            }
        };
        ApiMethods.updateSex(new ProgressObserver<BaseHttpResult>(UserInfoActivity.this, listener),
                user_id, sex, token);
    }

    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is named by the current millisecond time, so each capture gets a new name under
        // bxt_image.
        File file = new File(Environment.getExternalStorageDirectory() + "/bxt_image/",
                String.valueOf(System.currentTimeMillis()) + ".jpg");
        // A new name creates the parent folder; if a file of that name is already there it is
        // deleted so the camera writes a fresh one.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else if (file.exists()) {
            file.delete();
        }
        // Kept because the camera writes to EXTRA_OUTPUT and case 1 in onActivityResult reopens
        // the photo from this path.
        uploadFilePath = file.getPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        // Request code 1 marks a camera capture for onActivityResult.
        startActivityForResult(intent,
                1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 (camera) and 2 (album) both lead to startPhotoZoom, and code 3 (crop) leads to
        // the upload.
        switch (requestCode) {
            case 1:
                // The photo popup is dismissed whether or not the capture succeeded.
                popupWindow.dismiss();
                if (resultCode == RESULT_OK) {
                    temp = new File(uploadFilePath);
                    startPhotoZoom(Uri.fromFile(temp));
                }
                break;
            case 2:
                popupWindow.dismiss();
                if (resultCode == RESULT_OK) {
                    //判断手机版本号
                    if (Build.VERSION.SDK_INT > 19) {
                        //4.4以后使用这个方法处理相册图片
                        uploadFilePath = CommonUtils.handleImgeOnKitKat(data, this);
                        // A null path ends this case before cropping, so nothing is uploaded.
                        if (uploadFilePath == null)
                            break;
                        temp = new File(uploadFilePath);
                        startPhotoZoom(Uri.fromFile(temp));
                    } else {
                        //4.4及之前使用此方法处理
                        uploadFilePath = CommonUtils.handleImageBeforeKitKat(data, this);
                        temp = new File(uploadFilePath);
                        startPhotoZoom(Uri.fromFile(temp));
                    }
                }
                break;
            case 3:
                // The crop result is read from uritempFile, not from data; data is only checked
                // for null, after the result code.
                if (resultCode == RESULT_OK && data != null)
                    setPicToView();
                break;
            default:
                break;
        }

        // Request code 0 only dismisses the photo popup; it matches none of the cases above.
        if (requestCode == 0) {
            popupWindow.dismiss();
        }
    }

    /**
     * Decodes the cropped image from uritempFile, saves it under a millisecond-time name via
     * FileUtil and uploads that copy with a fresh object name from CommonUtils.
     */
    private void setPicToView() {
        InputStream in = null;
        try {
            //根据Uri生成bitmap
            in = getContentResolver().openInputStream(uritempFile);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            uploadFilePath = FileUtil.saveFile(this, System.currentTimeMillis() + ".jpg", bitmap);
            uploadimg(uploadFilePath, CommonUtils.getObjectName(), oss);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Sends the image to the system crop action, writing the result to small.jpg at the external
     * storage root, so each crop replaces the last one.
     */
    private void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Request code 3 leads to setPicToView.
        startActivityForResult(intent, 3);
    }

    private void uploadimg(String uploadFilePath, String objectName, final OSS ossClient) {
        // Uploads the local file to bucket "ath100" under objectName.
        PutObjectRequest put = new PutObjectRequest("ath100", objectName, uploadFilePath);
// 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged; nothing in the UI changes.
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                // After success, a public URL for the same bucket and object name is built and
                // sent to the server.
                url = ossClient.presignPublicObjectURL("ath100", objectName);
                updateAwatar(url);
            }

            // On failure the errors are only logged, so the avatar and the server record stay
            // unchanged.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Saves the new avatar URL on the server; on 200 it loads the image at 130 by 130 and stores
     * it under "img_url", and on 500 it shows the server message.
     */
    private void updateAwatar(final String url) {
        ObserverOnNextListener<BaseHttpResult> listener = new ObserverOnNextListener<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                switch (result.getCode()) {
                    case 200:
                        Picasso.get().load(url)
                                .resize(130, 130).centerCrop()
                                .into(ivAwatar);
                        SharedPreferencesUtil.putString(UserInfoActivity.this, "img_url", url);
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                    default:
                        break;
                }
            }
        };
        // The user id comes from preferences rather than the userid field.
        ApiMethods.updateUserAwatar(new MyObserver<BaseHttpResult>(this, listener),
                SharedPreferencesUtil.getString(this, "user_id", ""),
                url, "daojia100");
    }


}
