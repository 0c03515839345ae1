/*
 * Collects a resident's identity details (name, ID number, community, building, door number) and
 * three photos, then submits them in one certification request. Communities and buildings come
 * from the server and are picked in a list dialog. `zoomBeans` and `zoomindex` link the chosen
 * community to the building fetch and to submit. Each photo picked through `onResult` is
 * downsampled into a thumbnail and uploaded to OSS at once, using the STS credentials passed in
 * the launching intent. A finished upload stores its URL in its `ImageItem` and in `urls`.
 * `imageItems`, `urls` and the children of `photosLayout` are kept in step on delete and on upload
 * failure.
 */
package com.galvora.athome100.Identity.activity.identityvalidate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvora.athome100.Identity.adapter.ListAdapter;
import com.galvora.athome100.Identity.entity.StoriedBean;
import com.galvora.athome100.Identity.entity.ZoomBean;
import com.galvora.athome100.R;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.module.user.activity.PickerImageActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.DataBean;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.OssUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IdentityValidateActivity extends PickerImageActivity {

    /**
     * Width and height limits passed to `getimage` for thumbnails; with `isKeepRatio` true, a long
     * side over 750 gives a sample size of long side divided by 750, using integer division.
     */
    private static final int COMPRESS_IMG_SIZE = 750;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_idencard)
    EditText edIdencard;
    @BindView(R.id.tv_zoom)
    TextView tvZoom;
    @BindView(R.id.tv_storied)
    TextView tvStoried;
    @BindView(R.id.ed_door_no)
    EditText edDoorNo;
    @BindView(R.id.iv_add_img)
    ImageView ivAddImg;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.photosLayout)
    LinearLayout photosLayout;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Position in `zoomBeans` of the community picked in the dialog; only a type 0 pick sets it,
     * and it stays 0 until then.
     */
    private int zoomindex = 0;
    /**
     * Replaced whole by each community list response; the building fetch and submit read the entry
     * at `zoomindex`.
     */
    private List<ZoomBean> zoomBeans = new ArrayList<>();
    /**
     * Latest list dialog shown; an item click in either list dismisses it.
     */
    private AlertDialog parkIdsdialog;
    /**
     * Buildings of the last community fetched; only the picked name is kept, as the text of
     * `tvStoried`.
     */
    private List<StoriedBean> storiedBeans;
    private StsModel model;
    private OSS oss;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Count read from preferences under `realname_cnt`, -1 when absent; it only chooses the hint
     * text.
     */
    private int realnameCount;
    /**
     * One entry per thumbnail, in the same order as the children of `photosLayout`; submit reads
     * the first three in this order.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    /**
     * URLs of finished uploads whose thumbnail is still shown, in completion order; submit
     * requires exactly three.
     */
    private ArrayList<String> urls = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_validate);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        mInflater = LayoutInflater.from(this);
        // The activity must be started with a `StsModel` extra under `model`, as the static `show`
        // does; its three credentials build the OSS client.
        model = (StsModel) getIntent().getSerializableExtra("model");
        accessKeyId = model.getAccessKeyId();
        accessKeySecret = model.getAccessKeySecret();
        securityToken = model.getSecurityToken();
        // One client for the whole screen; every upload in `uploadimg` goes through it.
        oss = OssUtils.getOss(this, accessKeyId, accessKeySecret,
                securityToken);
        realnameCount = SharedPreferencesUtil.getInt(this, "realname_cnt", -1);
        // When the count is absent, the layout's own hint stays; at 1 or more it asks for a
        // property deed or fee receipt, at 0 for both sides of the ID card plus a handheld photo.
        if (realnameCount != -1) {
            if (realnameCount >= 1) {
                tvHint.setText("上传您的房产证照片，或物业费缴费单据照片");
            } else {
                tvHint.setText("上传你的身份证正反面，外加一张本人手持身份证照片");
            }
        }

    }

    @Override
    protected File getTempDir() {
        // Directory the picker uses for temporary images: the app's own external pictures folder.
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Called with the path of a picked image; if decoding fails it returns before uploading, so no
     * thumbnail or item is made.
     */
    @Override
    public void onResult(String data) {
        //调整图片大小
        Bitmap bitmap = getimage(data, COMPRESS_IMG_SIZE, COMPRESS_IMG_SIZE, true);
        if (bitmap == null) {
            ToastUtils.showToast("图片加载失败!");
            return;
        }
        ImageItem imageItem = new ImageItem();
        //上传图片
        uploadimg(data, CommonUtils.getObjectName(), oss, imageItem);
        imageItem.progress = 0;
        imageItem.bitmap = bitmap;
        imageItems.add(imageItem);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                UIUtils.dip2px(this, 80), UIUtils.dip2px(this, 80));
        lp.rightMargin = UIUtils.dip2px(this, 2);
        photosLayout.addView(getImageItemLayout(imageItem), lp);
        // The add button hides at three thumbnails; a delete or a failed upload shows it again.
        if (imageItems.size() >= 3) {
            ivAddImg.setVisibility(View.GONE);
        }
    }

    private LayoutInflater mInflater;

    /**
     * Builds one 80dp thumbnail; the root's tag is the `ImageItem`, which the click listener and
     * the failure handler use to find it.
     */
    private RelativeLayout getImageItemLayout(ImageItem imageItem) {

        // Inflated with no parent, so its size comes from the layout params given to `addView` in
        // `onResult`.
        RelativeLayout ll_main = (RelativeLayout) mInflater.inflate(R.layout.layout_add_photo, null);
        ll_main.setTag(imageItem);
        ImageView imgIv = (ImageView) ll_main.findViewById(R.id.imgIv);
        imgIv.setImageBitmap(imageItem.bitmap);
        imgIv.setOnClickListener(imageItemOnClickListener);
        ImageView delIv = (ImageView) ll_main.findViewById(R.id.delIv);
        delIv.setOnClickListener(imageItemOnClickListener);
        return ll_main;
    }

    private View.OnClickListener imageItemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both the image and the delete icon are direct children of the item root, so the
            // parent's tag gives the item for either.
            RelativeLayout itemRoot = (RelativeLayout) v.getParent();
            ImageItem imageItem = (ImageItem) itemRoot.getTag();

            if (v.getId() == R.id.imgIv) {
                int index = imageItems.indexOf(imageItem);

            } else if (v.getId() == R.id.delIv) {
                // Removes this thumbnail's own URL; one still uploading has none yet.
                urls.remove(imageItem.url);
                // `ImageItem` does not override `equals`, so this removes this exact object, not
                // just one with equal fields.
                imageItems.remove(imageItem);
                photosLayout.removeView(itemRoot);
                if (ivAddImg.getVisibility() == View.GONE) {
                    ivAddImg.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * 读入原图片调整大小后，生成新图片
     * target 最大宽度，height 最大高度
     * isKeepRatio 为true时按长边计算缩放比，否则按短边计算
     */
    public static Bitmap getimage(String srcPath, int target, int height, boolean isKeepRatio) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // Bounds-only decode: it fills `outWidth` and `outHeight` without allocating pixels.
        BitmapFactory.decodeFile(srcPath, newOpts);
        int bitmapWidth = newOpts.outWidth;
        int bitmapHeight = newOpts.outHeight;
        //计算缩放比
        int scale;
        // When `isKeepRatio` is false, the short side is scaled instead; for example, 3000x2000
        // with height 750 takes the second branch: 2000/750 = 2.
        if (isKeepRatio) {
            // A square image is scaled by its width; images within limits keep scale 1. Example:
            // 3000x2000 with target 750 gives 3000/750 = 4, so 750x500.
            if (bitmapWidth >= bitmapHeight && bitmapWidth > target) {
                scale = bitmapWidth / target;
            } else if (bitmapWidth < bitmapHeight && bitmapHeight > height) {
                scale = bitmapHeight / height;
            } else {
                scale = 1;
            }
        } else if (bitmapWidth > bitmapHeight && bitmapHeight > height) {
            scale = bitmapHeight / height;
        } else if (bitmapWidth < bitmapHeight && bitmapWidth > target) {
            scale = bitmapWidth / target;
        } else {
            scale = 1;
        }
        // Keeps the sample size at least 1.
        if (scale <= 0) {
            scale = 1;
        }
        BitmapFactory.Options decodeOpts = new BitmapFactory.Options();
        // BitmapFactory rounds `inSampleSize` down to a power of two, so 2400x1600 gives scale 3,
        // decoded as 2, giving 1200x800.
        decodeOpts.inSampleSize = scale;
        decodeOpts.inJustDecodeBounds = false;
        // Returns null when the file cannot be decoded; `onResult` reports that with a toast.
        return BitmapFactory.decodeFile(srcPath, decodeOpts);
    }

    @OnClick({R.id.ll_back, R.id.tv_storied, R.id.tv_zoom, R.id.ll_submit, R.id.iv_add_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_zoom:
                // Uses the same city, wxcode and token values that submit sends.
                getZommList("100100","100000","daojia100");
                break;
            case R.id.tv_storied:
                // Buildings need a chosen community; its `com_code` comes from the `zoomBeans`
                // entry at `zoomindex`.
                if (tvZoom.getText().equals("")){
                    ToastUtils.showToast("请选择小区");
                }else {
                    getStoriedList(zoomBeans.get(zoomindex).getCom_code());
                }
                break;
            case R.id.ll_submit:
                // Checks run in this order, and only the first missing field is reported: name, ID
                // number, community, building, door number, then three uploaded URLs.
                String name = edName.getText().toString();
                String idencard = edIdencard.getText().toString();
                String storied = tvStoried.getText().toString();
                String doorNo = edDoorNo.getText().toString();
                if (!TextUtils.isEmpty(name)){
                    if (!TextUtils.isEmpty(idencard)){
                        if (!TextUtils.isEmpty(tvZoom.getText())){
                            if (!TextUtils.isEmpty(storied)){
                                if (!TextUtils.isEmpty(doorNo)){
                                    if (urls.size()==3){
                                        // Community code and name come from the picked list entry,
                                        // not from the text shown in `tvZoom`.
                                        String zoomCode = zoomBeans.get(zoomindex).getCom_code();
                                        String zoomName = zoomBeans.get(zoomindex).getCom_name();
                                        // The thumbnails' order, not the order the uploads
                                        // finished in, gives the front, back and hand images.
                                        String url1 = imageItems.get(0).url;
                                        String url2 = imageItems.get(1).url;
                                        String url3 = imageItems.get(2).url;
                                        // An empty string is sent when no `user_id` is stored.
                                        String userId = SharedPreferencesUtil.getString(this, "user_id", "");
                                        // Building text goes in as `room` and the door number as
                                        // `segment`, following the parameter order of `doSubmit`.
                                        doSubmit(userId,name,idencard,storied,doorNo,
                                                zoomCode,zoomName,"100100",
                                                "100000",url1,url2,url3,"daojia100");
                                    }else {
                                        ToastUtils.showToast("请上传完整的认证图片");
                                    }

                                }else {
                                    ToastUtils.showToast("请填写门牌号");
                                }
                            }else {
                                ToastUtils.showToast("请选择楼号");
                            }
                        }else {
                            ToastUtils.showToast("请选择小区");
                        }
                    }else {
                        ToastUtils.showToast("请填写身份证");
                    }
                }else {
                    ToastUtils.showToast("请填写姓名");
                }
                // Runs after every submit tap, whether or not the checks passed.
                Log.e("urls----->", urls.toString());
                break;
            case R.id.iv_add_img:
                showPickerDialog();
                break;
        }
    }

    private void doSubmit(String userId, String realname, String id_card, String room, String segment, String com_code, String com_name, String city, String wxcode, String front_image, String back_image, String hand_image, String token) {

        // Only codes 200 and 500 are handled: 200 shows the message and closes the screen, 500
        // only shows it, and any other code does nothing.
        ObserverOnNextListener<BaseHttpResult<DataBean>> observer = new ObserverOnNextListener<BaseHttpResult<DataBean>>() {
            @Override
            public void onNext(BaseHttpResult<DataBean> result) {
                int code = result.getCode();
                switch (code){
                    case 200:
                        ToastUtils.showToast(result.getMessage());
                        finish();
                        break;
                    case 500:
                        ToastUtils.showToast(result.getMessage());
                        break;
                }
            }
        };
        // The listener only gets `onNext`; the request itself is built by `ApiMethods`.
        ApiMethods.doSubmitCertified(new ProgressObserver<>(this, observer), userId, realname, id_card, room, segment, com_code, com_name, city, wxcode, front_image, back_image, hand_image, token);
    }

    private void getStoriedList(String zoomcode) {
        ObserverOnNextListener<BaseHttpResult<List<StoriedBean>>> observer = new ObserverOnNextListener<BaseHttpResult<List<StoriedBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<StoriedBean>> result) {
                // Unlike the community list, an empty building list is not checked, so an empty
                // dialog opens.
                storiedBeans = result.getData();
                List<String> bulNames = new ArrayList<>();
                for (StoriedBean bean : storiedBeans) {
                    bulNames.add(bean.getBul_no());
                }
                ArrayList<String> bul_no = new ArrayList<>(bulNames);
                show(bul_no, 1);

            }
        };
        ApiMethods.getStoriedList(new ProgressObserver<>(this, observer), zoomcode,"100000","daojia100");
    }

    private void getZommList(String citycode,String wxcode,String token) {
        // A fresh community list clears building and door number, since those belonged to the
        // previous community.
        ObserverOnNextListener<BaseHttpResult<List<ZoomBean>>> listener = result -> {
                zoomBeans = result.getData();
                tvStoried.setText("");
                edDoorNo.setText("");
                initDialog(zoomBeans);
        };
        ApiMethods.getZoomList(new ProgressObserver<>(this, listener), citycode ,wxcode,token);
    }

    private void initDialog(List<ZoomBean> zoomBeans) {
        // With no communities, a toast is shown and no dialog opens.
        if (zoomBeans.size() != 0) {
            List<String> zoomNames = new ArrayList<>();
            for (ZoomBean bean : zoomBeans) {
                zoomNames.add(bean.getCom_name());
            }
            ArrayList<String> list = new ArrayList<>(zoomNames);
            show(list, 0);
        } else {
            ToastUtils.showToast("当前物业还没有注册小区");
        }
    }

    /**
     * @param items 显示的内容
     * @param type  0为园区，1为楼号
     */

    public void show(final ArrayList<String> items, final int type) {
        // Each call builds a new dialog and replaces `parkIdsdialog`, so an item click dismisses
        // the one it belongs to.
        View layoutview = View.inflate(this, R.layout.layout_list_dialog, null);
        TextView mTitle = (TextView) layoutview.findViewById(R.id.tv_title);
        RecyclerView rv_list = (RecyclerView) layoutview.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        ListAdapter adapter = new ListAdapter(items);
        rv_list.setAdapter(adapter);

        rv_list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 0 stores both the name and its position in `zoomindex`; type 1 stores only
                // the building text.
                switch (type) {
                    case 0:
                        tvZoom.setText(items.get(position));
                        zoomindex = position;
                        parkIdsdialog.dismiss();
                        break;
                    case 1:
                        tvStoried.setText(items.get(position));
                        parkIdsdialog.dismiss();
                        break;
                }

            }
        });


        mTitle.setText("请选择生活社区");
        parkIdsdialog = new AlertDialog.Builder(this).setView(layoutview).create();
        parkIdsdialog.show();

    }

    /**
     * 上传图片到OSS，成功后记录图片地址
     */
    private void uploadimg(String path, final String objectName, final OSS oss, final ImageItem imageItem) {

        // Uploads the local file to the `ath100` bucket under the object name chosen by the
        // caller.
        PutObjectRequest put = new PutObjectRequest("ath100", objectName, path);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        });

        // Completion comes through the callback after `asyncPutObject` returns.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                // The URL is set on the item even when the item was deleted meanwhile; only the
                // `urls` entry depends on it still being shown.
                String objectUrl = oss.presignPublicObjectURL("ath100", objectName);
                imageItem.url = objectUrl;
                // A photo deleted while uploading keeps no URL.
                if (imageItems.contains(imageItem)) {
                    urls.add(objectUrl);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The thumbnail goes as a delete would take it, so the photo can be picked again.
                runOnUiThread(() -> {
                    ToastUtils.showToast("图片上传失败!");
                    // `remove` returns false when the user already deleted the thumbnail, so the
                    // view is not removed twice; `findViewWithTag` finds the root tagged in
                    // `getImageItemLayout`.
                    if (imageItems.remove(imageItem)) {
                        photosLayout.removeView(photosLayout.findViewWithTag(imageItem));
                        ivAddImg.setVisibility(View.VISIBLE);
                    }
                });
                // Client and service errors are only logged; the user sees just the toast.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }


        });
    }

    /**
     * Entry point for callers: puts the STS model under the `model` key that `onCreate` reads,
     * then applies the transition animation.
     */
    public static void show(Activity activity, StsModel model) {
        Intent intent = new Intent(activity, IdentityValidateActivity.class);
        intent.putExtra("model", model);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }
}
