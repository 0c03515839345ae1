/*
 * Lets the user post a listing to buy or to sell. The two tabs set role, and only the sell tab
 * shows the photo row. Each picked photo is decoded into a small thumbnail bitmap while the
 * original file uploads to OSS, using the STS credentials passed in the launching intent. When an
 * upload succeeds, its public object URL is added to urls, and that photo's Handler adds the
 * thumbnail to imageItems and photosLayout. Submitting checks the fields and sends up to three
 * URLs, plus user details read from SharedPreferences, through ApiMethods. On code 200 it opens
 * the success screen.
 */
package com.galvora.athome100.module.help.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.galvora.athome100.Identity.activity.identityvalidate.ImageItem;
import com.galvora.athome100.R;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.module.order.OrderPaySuccessActivity;
import com.galvora.athome100.module.user.activity.PickerImageActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.OssUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DialogUtils;
import com.galvora.athome100.widget.ImageViewPagerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds on PickerImageActivity, which supplies getTempDir and onResult for the picked file, and
 * listens to its own tab row to switch between buying and selling.
 */
public class JunkSaleActivity extends PickerImageActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.ll_back)          LinearLayout  llBack;
    @BindView(R.id.ed_content)       EditText      edContent;
    @BindView(R.id.photosLayout)     LinearLayout  photosLayout;
    @BindView(R.id.iv_add_img)       ImageView     ivAddImg;
    @BindView(R.id.ll_add_photos)    LinearLayout  llAddPhotos;
    @BindView(R.id.ed_goods_name)    EditText      edGoodsName;
    @BindView(R.id.ed_payment)       EditText      edPayment;
    @BindView(R.id.btn_submit)       Button        btnSubmit;
    @BindView(R.id.tl_role_type)     TabLayout     tlRoleType;
    @BindView(R.id.tv_goods_title)   TextView      tvGoodsTitle;
    private AlertDialog pickerDialog;

    private LayoutInflater mInflater;
    /**
     * Kept index-aligned with urls: entry i holds the thumbnail for the upload whose URL is
     * urls[i], which the delete path depends on.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    private ImageViewPagerDialog imageViewPagerDialog;
    /**
     * 0 for the first (buy) tab and 1 for the second (sell) tab; passed to the server as
     * secondCategory and decides whether photo URLs are sent.
     */
    private int role = 0;
    private String userid;
    private String username;
    private String phone;
    private String comcode;
    private String imgurl;
    private String sex;
    /**
     * Target size in pixels that getimage scales the picked image down toward before it becomes a
     * thumbnail.
     */
    private static final int COMPRESS_IMG_SIZE = 750;
    /**
     * Replaced on every onResult call, so an upload's success message goes to whichever handler is
     * current when it finishes.
     */
    Handler handler;
    private ArrayList<String> urls = new ArrayList<>();
    private ProgressDialog progressDialog;
    private OSS oss;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private StsModel stsModel;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_sale);
        // From API 23 the layout draws under the status bar and the status-bar icons switch to
        // dark.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(this);
        List<String> list = new ArrayList<>();
        list.add("我想买");
        list.add("我想卖");
        tlRoleType.addOnTabSelectedListener(this);
        initType(list);
        mInflater = LayoutInflater.from(this);
        progressDialog = DialogUtils.progressDialog(this, "加载中...");
        // stsModel must come from the "stsmodel" extra that show() puts in the intent; the OSS
        // client below is built from its credentials.
        stsModel = (StsModel) getIntent().getSerializableExtra("stsmodel");
        content = getIntent().getStringExtra("content");
        edContent.setText(content);
        accessKeyId = stsModel.getAccessKeyId();
        accessKeySecret = stsModel.getAccessKeySecret();
        securityToken = stsModel.getSecurityToken();
        oss = OssUtils.getOss(this, accessKeyId, accessKeySecret, securityToken);
        // Each value defaults to an empty string when not stored; they are sent with the listing
        // in doPublishJunk.
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        username = SharedPreferencesUtil.getString(this, "user_name", "");
        phone = SharedPreferencesUtil.getString(this, "user_phone", "");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        imgurl = SharedPreferencesUtil.getString(this, "img_url", "");
        // A user with no stored avatar URL gets the fixed default image URL, so the request always
        // carries a non-empty imgurl.
        if (TextUtils.isEmpty(imgurl)) {
            imgurl = "https://bj.bcebos.com/v1/project-file/ath_home_img/user.png";
        }
        sex = SharedPreferencesUtil.getString(this, "user_sex", "");
    }

    private void initType(List<String> list) {
        for (String s : list) {
            TabLayout.Tab tab = tlRoleType.newTab().setText(s).setTag(s);
            tlRoleType.addTab(tab);
        }
    }

    @Override
    protected File getTempDir() {
        // Uses the app-specific external pictures directory for picker temp files; Android returns
        // null here when external storage is unavailable.
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Override
    public void onResult(String outFile) {
        // Scales by the longer side toward 750 px, e.g. a 3000x2000 photo decodes at about
        // 750x500.
        Bitmap bitmap = getimage(outFile, COMPRESS_IMG_SIZE, COMPRESS_IMG_SIZE, true);
        if (bitmap == null) {
            ToastUtils.showToast("图片加载失败!");
            return;
        }
        final String objectKey = CommonUtils.getObjectName();
        // The dialog stays up until the handler below or the upload's onFailure dismisses it.
        progressDialog.show();
        final ImageItem imageItem = new ImageItem();
        imageItem.progress = 0;
        imageItem.bitmap = bitmap;
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The photo is kept only once its upload succeeded, so imageItems and urls match.
                imageItems.add(imageItem);
                // Each thumbnail is 80 dp square with a 2 dp gap on the right.
                int imageSize = UIUtils.dip2px(JunkSaleActivity.this, 80f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
                layoutParams.rightMargin = UIUtils.dip2px(JunkSaleActivity.this, 2);
                photosLayout.addView(getImageItemLayout(imageItem), layoutParams);
                progressDialog.dismiss();
                // Three photos hides the add button, which matches the three picture slots
                // doPublishJunk can send.
                if (imageItems.size() >= 3) {
                    ivAddImg.setVisibility(View.GONE);
                }
            }
        };
        // Started once the handler for this photo is in place.
        uploadimg(outFile, objectKey, oss);

    }

    private RelativeLayout getImageItemLayout(ImageItem imageItem) {
        // The layout is tagged with its item so the shared click listener can work out which photo
        // was tapped.
        RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.layout_add_photo, null);
        layout.setTag(imageItem);
        ImageView imgIv = (ImageView) layout.findViewById(R.id.imgIv);
        imgIv.setImageBitmap(imageItem.bitmap);
        imgIv.setOnClickListener(imageItemOnClickListener);
        ImageView delIv = (ImageView) layout.findViewById(R.id.delIv);
        delIv.setOnClickListener(imageItemOnClickListener);
        return layout;
    }

    private View.OnClickListener imageItemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both the image and its delete icon are direct children of the tagged layout, so
            // getParent() reaches the tag.
            RelativeLayout parent = (RelativeLayout) view.getParent();
            ImageItem imageItem = (ImageItem) parent.getTag();
            if (view.getId() == R.id.imgIv) {
                //查看大图
                int position = imageItems.indexOf(imageItem);
                // The first tap builds the viewer through showImage, which shows URL items. The
                // call below then shows imageItems at the same position whether or not the viewer
                // was just created.
                if (null == imageViewPagerDialog) {
                    showImage(urls, position);
                }

                imageViewPagerDialog.showImageItems(position, "", imageItems);
            } else if (view.getId() == R.id.delIv) {
                // The index must be read before imageItems.remove, because urls is trimmed by
                // position to keep both lists aligned.
                int position = imageItems.indexOf(imageItem);
                urls.remove(position);
                imageItems.remove(imageItem);
                photosLayout.removeView(parent);
                // Dropping below three photos makes the add button usable again.
                if (ivAddImg.getVisibility() == View.GONE) {
                    ivAddImg.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private void showImage(List<String> urls, int position) {

        if (null == imageViewPagerDialog) {
            imageViewPagerDialog = new ImageViewPagerDialog(this);
        }
        // URL-only items for the viewer; imageItems keeps the thumbnails' own items.
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String url : urls) {
            ImageItem imageItem = new ImageItem();
            imageItem.progress = 0;
            imageItem.url = url;
            items.add(imageItem);
        }

        imageViewPagerDialog.showImageItems(position, "", items);
    }

    /**
     * Picks a power-free integer sample size from the longer side (isWidth) or the shorter side,
     * then decodes. For example, 3000x2000 with w=750 and isWidth gives be = 3000/750 = 4, about
     * 750x500. A square image is scaled by its width when isWidth, else keeps be = 1. If the
     * bounds cannot be read, outWidth and outHeight are -1, be stays 1, and the final decode
     * returns null.
     */
    public static Bitmap getimage(String srcPath, int w, int h, boolean isWidth) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // inJustDecodeBounds 设为 true，decode 时仅解析图片的原始大小信息
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);// 此时只填充宽高，不返回bitmap
        // 计算缩放比
        int be = 1;
        if (isWidth) {
            if (newOpts.outWidth >= newOpts.outHeight && newOpts.outWidth > w) {
                be = newOpts.outWidth / w;
            } else if (newOpts.outWidth < newOpts.outHeight && newOpts.outHeight > h) {
                be = newOpts.outHeight / h;
            }
        } else {
            // When isWidth is false the shorter side drives the ratio. For example, 3000x2000 with
            // h = 750 gives be = 2000/750 = 2, which decodes to about 1500x1000.
            if (newOpts.outWidth > newOpts.outHeight && newOpts.outHeight > h) {
                be = newOpts.outHeight / h;
            } else if (newOpts.outWidth < newOpts.outHeight && newOpts.outWidth > w) {
                be = newOpts.outWidth / w;
            }
        }

        if (be <= 0) {
            be = 1;
        }
        // BitmapFactory rounds a sample size down to a power of two, so a ratio of 3 decodes as 2.
        newOpts.inSampleSize = be;
        // decode.
        newOpts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    private void uploadimg(String filePath, final String objectKey, final OSS oss) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("ath100", objectKey, filePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize));

        // The request runs asynchronously, and onResult returns before the upload finishes.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                // The URL is added to urls before the handler message is sent, so it is in place
                // when the matching thumbnail is appended.
                final String url = oss.presignPublicObjectURL("ath100", objectKey);
                urls.add(url);
                // The Handler was created in onResult, so the thumbnail and dialog updates run on
                // that thread rather than in this callback.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure no URL or thumbnail is added, so the picked photo is dropped and both
                // lists stay aligned.
                progressDialog.dismiss();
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
     * Launches this screen and writes the "content" and "stsmodel" extras that onCreate reads;
     * stsModel should be non-null because onCreate reads its credentials.
     */
    public static void show(Activity context, StsModel stsModel, String content) {
        Intent intent = new Intent(context, JunkSaleActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("stsmodel", stsModel);
        context.startActivity(intent);
        UIUtils.startAnim(context);
    }

    @OnClick({R.id.iv_add_img, R.id.btn_submit, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_img: {
                showPickerDialog();
                break;
            }
            case R.id.btn_submit: {
                // Goods name and description are required. An empty price is sent as "0".
                String goodsName = edGoodsName.getText().toString().trim();
                String goodsContent = edContent.getText().toString().trim();
                String paymeng = edPayment.getText().toString().trim();
                if (TextUtils.isEmpty(goodsName)) {
                    ToastUtils.showToast("请输入商品名称");
                    return;
                }
                if (TextUtils.isEmpty(goodsContent)) {
                    ToastUtils.showToast("请输入描述");
                    return;
                }
                if (TextUtils.isEmpty(paymeng)) {
                    paymeng = "0";
                }
                // The current tab's role goes out as secondCategory, and urls holds only photos
                // whose upload has finished.
                doPublishJunk("100000", "daojia100", role, goodsName, goodsContent, urls, userid, username, phone, paymeng, comcode, "100100", sex);
                break;
            }
            case R.id.ll_back: {
                this.finish();
                break;
            }
        }
    }

    private void doPublishJunk(String wxcode, String token, int secondCategory, String businessName, String businessDesc, ArrayList<String> urls, String
            userId, String userName, String mobile, String marketPrice, String comCode, String isOnSale, String sex) {
        String pic1 = "";
        String pic2 = "";
        String pic3 = "";
        // Photos are sent only for the sell role. For example, two URLs give pic1 and pic2 with
        // pic3 left empty. A size of 0, or any size other than 1 to 3, sends three empty strings.
        if (secondCategory == 1 && urls != null) {
            if (urls.size() == 3) {
                pic1 = urls.get(0);
                pic2 = urls.get(1);
                pic3 = urls.get(2);
            } else if (urls.size() == 2) {
                pic1 = urls.get(0);
                pic2 = urls.get(1);
                pic3 = "";
            } else if (urls.size() == 1) {
                pic1 = urls.get(0);
                pic2 = "";
                pic3 = "";
            }
        }
        // Code 200 stores pay_type "0", opens the success screen and closes this one. Code 500
        // shows the server message. Any other code is ignored here.
        ObserverOnNextListener<BaseHttpResult> observerOnNext = baseHttpResult -> {
            switch (baseHttpResult.getCode()) {
                case 200: {
                    SharedPreferencesUtil.putString(this, "pay_type", "0");
                    OrderPaySuccessActivity.show(this);
                    finish();
                    break;
                }
                case 500: {
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
                }
            }
        };
        MyObserver<BaseHttpResult> tMyObserver = new MyObserver<>(this, observerOnNext);
        ApiMethods.doPublishJunk(tMyObserver, wxcode, token, secondCategory, businessName, businessDesc, pic1, pic2, pic3, userId, userName, mobile,
                marketPrice, comCode, isOnSale, imgurl, sex);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Besides showing or hiding the photo row, each case relabels the name field title and
        // sets role; role starts at 0, matching the first case.
        switch (tab.getPosition()) {
            case 0: {
                llAddPhotos.setVisibility(View.GONE);
                tvGoodsTitle.setText("我想买");
                role = 0;
                break;
            }
            case 1: {
                llAddPhotos.setVisibility(View.VISIBLE);
                tvGoodsTitle.setText("商品名称");
                role = 1;
                break;
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
