/*
 * Runs a two-step identity verification form: step one takes a real name and an ID-card number,
 * and step two takes photos of the card's front and back before everything is submitted to the
 * server. Each photo comes from the camera or the gallery and is cropped into a fixed external
 * file. It is then decoded, saved again as a PNG and uploaded to OSS with the credentials that the
 * launching intent carries in its StsModel. The field photo records which side is being captured.
 * After an upload, that value becomes a handler message, and the handler stores the object URL in
 * imgurl1 or imgurl2 and shows the local image. Submit is refused until both URLs are set.
 */
package com.galvora.athome100.Identity.activity.identityvalidate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.galvora.athome100.R;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.FileUtil;
import com.galvora.athome100.utils.OssUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DialogUtils;
import com.galvora.athome100.widget.ImgPickerDialog;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * step is 1 while the name form shows and 2 while the photo form shows; the back button reads it
 * to choose between leaving the screen and returning to step one.
 */
public class AddCiredficateActivity extends AppCompatActivity {
    private int step = 1;
    @BindView(R.id.tv_privious)
    TextView tvPrivious;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_identitycard)
    EditText edIdentitycard;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_step_one)
    LinearLayout llStepOne;
    @BindView(R.id.cv_idencard_a)
    CardView cvIdencardA;
    @BindView(R.id.cv_idencard_b)
    CardView cvIdencardB;
    @BindView(R.id.ll_step_two)
    LinearLayout llStepTwo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    /**
     * A new dialog is built on each card tap; onActivityResult dismisses whichever instance was
     * shown last.
     */
    private ImgPickerDialog pickerDialog;
    //上传文件的路径
    private String uploadFilePath;
    private Bitmap bitmap;
    /**
     * Target of the crop output; setPicToView reads the cropped image back from this same URI.
     */
    private Uri uritempFile;
    private File temp;
    private String imgurl1;
    private String imgurl2;
    /**
     * 1 for the front card and 2 for the back; after a successful upload it becomes the handler
     * message code.
     */
    private int photo;
    /**
     * Holds the latest uploaded object's URL until the handler copies it into imgurl1 or imgurl2.
     */
    private String url;
    private OSS oss;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private ProgressDialog progressDialog;
    private StsModel model;
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ciredficate);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 状态栏使用深色字体，布局延伸到状态栏下方
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);

        }
        // Built once and reused: shown before each upload and dismissed in both upload callbacks.
        progressDialog = DialogUtils.progressDialog(this,"加载中...");
        userid = SharedPreferencesUtil.getString(this, "user_id","");
        // The intent must carry a StsModel under "model", as show does; its three credentials
        // build the one OSS client used for every upload here, and a missing model fails on the
        // next line with a NullPointerException.
        model = (StsModel) getIntent().getSerializableExtra("model");
        accessKeyId = model.getAccessKeyId();
        accessKeySecret = model.getAccessKeySecret();
        securityToken = model.getSecurityToken();
        oss = OssUtils.getOss(this,accessKeyId, accessKeySecret,securityToken);

        // Created on the UI thread in onCreate, so messages sent from the upload callback run
        // these view updates on that thread; for example photo 2 sends message 2, imgurl2 takes
        // url and ivImg2 shows the file at uploadFilePath.
        imageHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 1:
                        imgurl1 = url;
                        ivImg1.setVisibility(View.VISIBLE);
                        ivImg1.setImageURI(Uri.fromFile(new File(uploadFilePath)));
                        break;
                    case 2:
                        imgurl2 = url;
                        ivImg2.setVisibility(View.VISIBLE);
                        ivImg2.setImageURI(Uri.fromFile(new File(uploadFilePath)));
                        break;
                }
            }
        };
    }



    /**
     * Puts model under the same key that onCreate reads, starts the screen, then applies the
     * shared transition through UIUtils.startAnim.
     */
    public static   void show(Activity context, StsModel model){
        Intent intent = new Intent(context, AddCiredficateActivity.class);
        intent.putExtra("model",model);
        context.startActivity(intent);
        UIUtils.startAnim(context);
    }

    @OnClick({R.id.ll_back, R.id.btn_next, R.id.cv_idencard_a, R.id.cv_idencard_b, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // At step 2, back returns to the name form and keeps the text already entered
                // instead of closing; at step 1 it finishes the activity.
                switch (step) {
                    case 1:
                        finish();
                        break;
                    case 2:
                        llStepOne.setVisibility(View.VISIBLE);
                        llStepTwo.setVisibility(View.GONE);
                        tvPrivious.setVisibility(View.GONE);
                        step = 1;
                        break;
                }
                break;
            case R.id.btn_next:
                // An empty field stops the click with a toast; only when both are filled does the
                // form move to step 2, and only emptiness is checked, not format.
                if (TextUtils.isEmpty(edName.getText().toString())){
                    ToastUtils.showToast("请输入您的真实姓名");
                    break;
                }
                if (TextUtils.isEmpty(edIdentitycard.getText().toString())){
                    ToastUtils.showToast("请输入您的身份证号码");
                    break;
                }
                llStepOne.setVisibility(View.GONE);
                llStepTwo.setVisibility(View.VISIBLE);
                tvPrivious.setVisibility(View.VISIBLE);
                step = 2;
                break;
            case R.id.cv_idencard_a:
                // photo is assigned right after the dialog opens; the dialog waits for a later
                // tap, so the value is in place before any image result arrives.
                showPickDialog();
                photo=1;
                break;
            case R.id.cv_idencard_b:
                showPickDialog();
                photo=2;
                break;
            case R.id.btn_submit:
                // Both card URLs are set only by the handler after a successful upload, so a
                // failed or pending upload keeps submit blocked.
                if (TextUtils.isEmpty(imgurl1)) {
                    ToastUtils.showToast("请上传身份证正面照片");
                    break;
                }
                if (TextUtils.isEmpty(imgurl2)) {
                    ToastUtils.showToast("请上传身份证反面照片");
                    break;
                }
                // The remark is sent empty; the wxcode and token strings are passed exactly
                // as written.
                doAddCirtificate(userid,"100000",edName.getText().toString(),edIdentitycard.getText().toString(),imgurl1,imgurl2,"","daojia100");
                break;
        }
    }

    private void doAddCirtificate(String userId,String wxcode,String realityName,String idetityId,String idImgFront,String idImgBack,String remark,String token) {

        // Code 200 shows the server message and closes the screen; 500 shows the message and
        // stays; any other code is ignored here.
        ObserverOnNextListener<BaseHttpResult> observerOnNextListener = result -> {
            switch (result.getCode()) {
                case 200:
                    ToastUtils.showToast(result.getMessage());
                    finish();
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };


        ApiMethods.doAddCirtificate(new ProgressObserver<BaseHttpResult>(this, observerOnNextListener),
                userId, wxcode, realityName, idetityId, idImgFront, idImgBack, remark, token);
    }

    Handler imageHandler;


    /**
     * Cancel only dismisses; the camera and gallery choices leave the dialog open until
     * onActivityResult dismisses it.
     */
    private void showPickDialog() {
        pickerDialog = new ImgPickerDialog(this);
        pickerDialog.show();
        pickerDialog.setOnclick(view -> {
            switch (view.getId()) {
                case R.id.tv_take_photo: //调用照相机拍摄
                    takePhoto();
                    break;
                case R.id.tv_cancel://取消
                    pickerDialog.dismiss();
                    break;
                case R.id.tv_pick_photo: //相册
                    CommonUtils.select_photo(this);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * resultCode：用来判断结果是否成功返回，-1为确定，0为取消，有时候还会有1，2等 resultCode可自己进行定义，只要保证唯一即可
     * requestCode：用来判断请等返回来源 requestCode可自己进行定义，只要保证唯一即可
     */


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 only dismisses the dialog; 1 is the camera, 2 the gallery and 3 the crop,
        // and both 1 and 2 hand their file to startPhotoZoom, so every photo is cropped before
        // upload.
        if(requestCode==0){
            pickerDialog.dismiss();
        }
        switch (requestCode) {
            case 1:
                pickerDialog.dismiss();
                if (resultCode == RESULT_OK) {
                    //相机拍照
                    temp = new File(uploadFilePath);
                    startPhotoZoom(Uri.fromFile(temp));

                }
                break;
            case 2:
                pickerDialog.dismiss();
                if (resultCode == RESULT_OK) {
                    // The gallery result is turned into a file path by one of two helpers split at
                    // API 19: above 19 handleImgeOnKitKat runs, and on API 19 or lower
                    // handleImageBeforeKitKat runs.
                    if (Build.VERSION.SDK_INT > 19) {
                        uploadFilePath = CommonUtils.handleImgeOnKitKat(data, this);
                        temp = new File(uploadFilePath);
                        startPhotoZoom(Uri.fromFile(temp));
                    } else {
                        uploadFilePath = CommonUtils.handleImageBeforeKitKat(data, this);
                        temp = new File(uploadFilePath);
                        startPhotoZoom(Uri.fromFile(temp));
                    }

                }
                break;
            case 3:
                // The crop result is acted on only when data is not null, yet the cropped image
                // itself is read from uritempFile, not from data.
                if (data != null) {
                    setPicToView();
                }
                break;
        }
    }


    /**
     * 拍照获取图片
     */
    private void takePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The photo goes into a bxt_image folder on external storage, named with the current time
        // in milliseconds plus .jpg.
        File dir = new File(Environment.getExternalStorageDirectory() + "/bxt_image/");
        File file = new File(dir, String.valueOf(System.currentTimeMillis()) + ".jpg");
        // A new file gets its folder created; a name clash deletes the old file so the camera
        // writes a fresh one.
        if (!file.exists()) {
            File parentFile = file.getParentFile();
            parentFile.mkdirs();
        } else {
            if (file.exists())
                file.delete();
        }
        // Saved before launch because the result for request code 1 rebuilds the File from this
        // path.
        uploadFilePath = file.getPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, 1);


    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri 待裁剪的图片
     */
    private void startPhotoZoom(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 图片格式
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());

        // Crop output always goes to small.jpg at the external storage root, so each crop
        // overwrites the previous one.
        uritempFile = Uri
                .parse("file:///" + Environment.getExternalStorageDirectory().getPath()
                        + "/small.jpg");
        // 输出的位置
        intent.putExtra("output", uritempFile);
        startActivityForResult(intent, 3);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     */
    private void setPicToView() {
        try {

            // Decodes the cropped JPEG, saves it again as a PNG named by the current millisecond
            // through FileUtil, and points uploadFilePath at that copy, which the handler later
            // shows; a missing crop file ends here with only a stack trace and no upload.
            bitmap = BitmapFactory
                    .decodeStream(AddCiredficateActivity.this.getContentResolver()
                            .openInputStream(uritempFile));
            String fileName = System.currentTimeMillis() + ".png";
            uploadFilePath = FileUtil.saveFile(AddCiredficateActivity.this, fileName, bitmap);
            progressDialog.show();
            //上传图片
            uploadimg(uploadFilePath,CommonUtils.getObjectNameReal(),oss);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }



    /**
     * @param localFile 图片存储本地存储路径
     * @param objectName oss存储文件路径
     * @param oss oss对象
     */
    private void uploadimg(String localFile, String objectName, OSS oss) {
        // Uploads localFile to the given bucket under objectName; progress is only logged.
        PutObjectRequest putObjectRequest = new PutObjectRequest("ath100-secrecy",objectName,localFile);
        putObjectRequest.setProgressCallback((putObjectRequest1, currentSize, totalSize) -> {
            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        });
        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                // url is built from the same bucket and object name; the handler then copies it to
                // the side chosen by photo.
                url = oss.presignPublicObjectURL("ath100-secrecy", objectName);
                progressDialog.dismiss();
                // A photo value other than 1 or 2 sends no message, so no URL is recorded.
                switch (photo){
                    case 1:
                        imageHandler.sendEmptyMessage(1);
                        break;
                    case 2:
                        imageHandler.sendEmptyMessage(2);
                        break;
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                progressDialog.dismiss();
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


}
