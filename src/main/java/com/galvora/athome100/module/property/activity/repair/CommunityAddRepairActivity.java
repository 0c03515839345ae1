/*
 * Implements a screen for filing a community repair request: the user enters name, phone, address
 * and a description, may attach photos, and in private mode picks a visit time. Temporary Alibaba
 * Cloud OSS credentials are fetched on creation and turned into an OSS client. Each picked photo
 * is downsampled, saved as a JPEG and uploaded; only when the upload succeeds is its public URL
 * appended to urls and its thumbnail added through photoHandler. The time picker is a three-level
 * day/hour/minute wheel whose listener fills day, hours and min. The submit handler validates the
 * form, maps those fields to a day offset and strings, and posts the order; a 200 reply opens the
 * success screen.
 */
package com.galvora.athome100.module.property.activity.repair;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.galvora.athome100.module.user.activity.PickerImageActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.FileUtil;
import com.galvora.athome100.utils.OssUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DialogUtils;
import com.galvora.athome100.widget.ImageViewPagerDialog;
import com.galvora.athome100.widget.pickerview.OptionsPickerView;
import com.galvora.athome100.widget.pickerview.bean.PickerViewData;
import com.galvora.athome100.widget.pickerview.bean.TimeBean;
import com.galvora.athome100.widget.pickerview.model.IPickerViewData;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//发布报修
public class CommunityAddRepairActivity extends PickerImageActivity {

    @BindView(R.id.photosLayout)
    LinearLayout photosLayout;
    @BindView(R.id.addPhoto)
    ImageView addPhoto;
    @BindView(R.id.ll_private)
    LinearLayout llPrivate;
    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ed_desc)
    EditText edDesc;
    @BindView(R.id.cv_selected_time)
    CardView cvSelectedTime;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private int repairtype = 0;    //发布方式 0私密报修（1公开求助）
    /**
     * Created lazily by the first thumbnail tap, through showImage, and reused afterwards.
     */
    private ImageViewPagerDialog imageViewPagerDialog;
    /**
     * Kept parallel to urls: index i in both lists refers to the same picture, because an item is
     * added only after its URL. Deletion depends on this when it removes by index.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    private static final int COMPRESS_IMG_SIZE = 750; //压缩图片宽度
    /**
     * Shown while a photo compresses and uploads. It is dismissed by photoHandler on success, by
     * onFailure, or when no OSS client exists yet.
     */
    private ProgressDialog progressDialog;
    private LayoutInflater mInflater;
    /**
     * Filled from the STS reply in getStsInfo. They stay null until that reply arrives.
     */
    private String accessKeyId, accessKeySecret, securityToken;
    private StsModel stsModel;
    /**
     * Null until getStsInfo succeeds. onResult checks it and refetches credentials instead of
     * uploading.
     */
    private OSS oss;

    /**
     * Public URLs of uploaded photos, in upload order. On submit, the first four become repairpic1
     * to repairpic4.
     */
    private ArrayList<String> urls = new ArrayList<>();
    private String userid;
    private String comcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_add_repair);
        ButterKnife.bind(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. With LAYOUT_FULLSCREEN the
        // content is drawn under the status bar, which gets dark icons.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Both values default to the empty string when absent. They are sent unchanged with the
        // order.
        userid = SharedPreferencesUtil.getString(CommunityAddRepairActivity.this, "user_id", "");
        comcode = SharedPreferencesUtil.getString(CommunityAddRepairActivity.this, "com_code", "");
        progressDialog = DialogUtils.progressDialog(this, "加载中...");
        mInflater = LayoutInflater.from(this);
        // The STS request is asynchronous, so a photo picked before the reply arrives finds oss
        // still null.
        getStsInfo();
        initTimePicker();
    }

    /**
     * The three lists below are indexed together: options1Items[d] is a day, options2Items[d]
     * holds that day's hour labels, and options3Items[d][h] holds the minute labels for hour h of
     * that day.
     */
    OptionsPickerView timePicker;
    private ArrayList<TimeBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<IPickerViewData>>> options3Items = new ArrayList<>();

    /**
     * Set only by the picker listener. They stay "" until the user confirms a time, and submit
     * reads them.
     */
    private String day = "";
    private String hours = "";
    private String min = "";

    private void initTimePicker() {

        timePicker = new OptionsPickerView(this);
        // After 23:55 no slot is left today, so the day list starts at tomorrow.
        boolean todayOpen = currentHour() < 23 || currentMin() <= 55;
        if (todayOpen) {
            options1Items.add(new TimeBean("今天"));
        }
        options1Items.add(new TimeBean("明天"));
        options1Items.add(new TimeBean("后天"));

        // Today's hours begin at the current or next hour, while tomorrow and the day after get
        // all 24.
        ArrayList<String> todayOptions2Items = getTodayHourData();
        ArrayList<String> tomorrowOptions2Items = getHourData();
        ArrayList<String> afterTomorrowOptions2Items = getHourData();

        if (todayOpen) {
            options2Items.add(todayOptions2Items);
        }
        options2Items.add(tomorrowOptions2Items);
        options2Items.add(afterTomorrowOptions2Items);

        ArrayList<ArrayList<IPickerViewData>> todayOptions3Items = new ArrayList<>();
        ArrayList<ArrayList<IPickerViewData>> tomorrowOptions3Items = new ArrayList<>();
        ArrayList<ArrayList<IPickerViewData>> afterTomorrowOptions3Items = new ArrayList<>();
        // getmD2 starts from the same hour as getTodayHourData, so minute row h lines up with hour
        // label h for today.
        todayOptions3Items=getmD2();
        tomorrowOptions3Items=getmD();
        afterTomorrowOptions3Items=getmD();
        if (todayOpen) {
            options3Items.add(todayOptions3Items);
        }
        options3Items.add(tomorrowOptions3Items);
        options3Items.add(afterTomorrowOptions3Items);

        timePicker.setPicker(options1Items, options2Items, options3Items, true);
        timePicker.setTitle(" ");
        timePicker.setCyclic(false, false, false);
        // Opens on the first day, the first hour of that day and its first minute.
        timePicker.setSelectOptions(0, 0, 0);
        timePicker.setOnoptionsSelectListener((options1, options2, options3) -> {
            day = options1Items.get(options1).getPickerViewText();
            // The unit suffixes are stripped before sending: "09时" gives hours "09", "5分" gives
            // min "5" and "00分" gives min "00". The displayed text keeps them, e.g. "明天09时5分".
            hours = options2Items.get(options1).get(options2).replace("时", "");
            min = options3Items.get(options1).get(options2).get(options3).getPickerViewText().replace("分","");
            String timeString = options1Items.get(options1).getPickerViewText()
                    + options2Items.get(options1).get(options2)
                    + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
            tvTime.setText(timeString);
        });
    }

    //获取今天候选时间 （小时）
    private ArrayList<String> getTodayHourData() {
        int currentHour = currentHour();

        // When fewer than five minutes remain in the hour, today's list skips to the next hour. At
        // 14:57 the list runs from "15时" to "23时". At 23:57 it stays at 23, but initTimePicker
        // then leaves today out entirely.
        if (currentHour < 23 && currentMin() > 55) {
            //如果当前小时数小于23
            currentHour = currentHour + 1;
        }

        ArrayList<String> strings = new ArrayList<>();
        // Hours below 10 are zero-padded. At 9:10 the labels are "09时" through "23时", 15 entries.
        for (int i = currentHour; i < 24; i++) {
            if (i < 10) {
                strings.add("0" + i + "时");
            } else {
                strings.add(i + "时");
            }
        }
        return strings;
    }

    //获取明天和后天候选时间 （小时）
    private ArrayList<String> getHourData() {
        ArrayList<String> strings = new ArrayList<>();
        // Always 24 labels, "00时" to "23时".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                strings.add("0" + i + "时");
            } else {
                strings.add(i + "时");
            }

        }
        return strings;
    }

    //获取分钟候选时间 （分钟）
    private ArrayList<IPickerViewData> getMinData() {
        ArrayList<IPickerViewData> mins = new ArrayList<>();
        // Twelve labels at five-minute steps: "00分", "5分", "10分" and so on up to "55分". Only zero
        // is padded.
        for (int i = 0; i < 12; i++) {
            if (i == 0) {
                mins.add(new PickerViewData("00分"));
            } else {
                mins.add(new PickerViewData((i * 5) + "分"));
            }
        }
        return mins;
    }

    //获取分钟候选时间
    private ArrayList<ArrayList<IPickerViewData>> getmD() {
        // Builds a fresh minute list for each of the 24 hours, so the rows share no list objects.
        ArrayList<ArrayList<IPickerViewData>> arrayList = new ArrayList<>();

        //设置0~23时的候选分钟 model
        for (int i = 0; i < 24; i++) {
            arrayList.add(getMinData());
        }

        return arrayList;
    }

    //获取分钟候选时间 (今天)
    private ArrayList<ArrayList<IPickerViewData>> getmD2() {
        // Applies the same next-hour shift as getTodayHourData. Without it the minute rows would
        // be off by one against the hour labels.
        int currentHour = currentHour();
        if (currentHour < 23 && currentMin() > 55) {
            currentHour = currentHour+1 ;
        }

        //设置当前时-23时的候选分钟 model
        ArrayList<ArrayList<IPickerViewData>> arrayList = new ArrayList<>();
        // Only the first row, the earliest selectable hour, is trimmed by the current minute;
        // later hours offer all twelve choices.
        for (int i = currentHour; i < 24; i++) {
            if (i == currentHour){
                arrayList.add(getTodyMinData());
            }else {
                arrayList.add(getMinData());
            }

        }

        return arrayList;
    }

    //返回当日可填写的时间 (今天)
    private ArrayList<IPickerViewData> getTodyMinData() {
        // Picks the first minute index for the current hour's row; index i stands for i*5 minutes.
        // For example, at minute 20 start is 5, so the first choice is "25分"; at minute 3 start is
        // 2, so it is "10分".
        int currentMin = currentMin();
        // The default of 2 ("10分") covers minutes 0 to 5 and also 56 to 59. In that last case the
        // first row is already the next hour, so at 14:57 hour 15 starts at "10分".
        int start = 2;
        if (currentMin > 35 && currentMin <= 45) {
            start = 9;
        } else if (currentMin > 45 && currentMin <= 55) {
            start = 11;
        } else if (currentMin > 5 && currentMin <= 15) {
            start = 3;

        } else if (currentMin > 15 && currentMin <= 25) {
            start = 5;

        } else if (currentMin > 25 && currentMin <= 35) {
            start = 7;

        }

        if (currentHour() > 23) {
            if (currentMin > 35) {
                start = 5;
            }
        }

        ArrayList<IPickerViewData> mins = new ArrayList<>();

        // Skips the first start entries of the twelve five-minute steps. With start 11 only "55分"
        // remains.
        for (int i = start; i < 12; i++) {
            if (i == 0) {
                mins.add(new PickerViewData("00分"));
            } else {
                mins.add(new PickerViewData((i * 5) + "分"));
            }
        }
        return mins;
    }
    //当前的分钟
    private int currentMin() {
        // Each call reads the clock anew, so callers that call it twice may see different minutes.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }
    //当前的小时
    private int currentHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open time picker and consumes the key; otherwise the default back
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (timePicker.isShowing()) {
                timePicker.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取阿里云Sts临时账号
     */
    private void getStsInfo() {
        // On success the credentials are stored and a new OSS client is built from them. Later
        // uploads use that client.
        ObserverOnNextListener<StsModel> observerOnNextListener = stsModel -> {
            CommunityAddRepairActivity.this.stsModel = stsModel;
            accessKeyId = stsModel.getAccessKeyId();
            accessKeySecret = stsModel.getAccessKeySecret();
            securityToken = stsModel.getSecurityToken();
            oss = OssUtils.getOss(CommunityAddRepairActivity.this, accessKeyId, accessKeySecret, securityToken);
        };
        // MyObserver passes the parsed StsModel to the listener.
        ApiMethods.getSTSToken(new MyObserver<>(this, observerOnNextListener));
    }


    @Override
    protected File getTempDir() {
        // The app-specific external Pictures directory. getExternalFilesDir can return null when
        // shared storage is unavailable.
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Scales the picked image to at most COMPRESS_IMG_SIZE on its longer side, saves it as a new
     * JPEG and starts the upload. The picture is kept and its thumbnail added only when
     * photoHandler gets the message sent on upload success; a failed upload only closes the dialog.
     */
    @Override
    public void onResult(String path) {
        //压缩图片
        Bitmap bitmap = CommunityAddRepairActivity.this.getimage(path, COMPRESS_IMG_SIZE, COMPRESS_IMG_SIZE, true);
        // getimage returns null when the file cannot be decoded.
        if (bitmap == null) {
            ToastUtils.showToast("图片加载失败!");
            return;
        }
        progressDialog.show();
        // The name comes from the current millisecond, giving each pick its own file.
        String cropPath = FileUtil.saveFile(this, System.currentTimeMillis() + ".jpg", bitmap);
        ImageItem imageItem = new ImageItem();
        imageItem.progress = 0;
        imageItem.bitmap = bitmap;

        // Replaced on every pick, so the upload callback messages whichever handler is current
        // when it finishes. The no-argument Handler binds to the Looper of the thread running
        // onResult, so handleMessage changes the views there rather than on the callback's thread.
        photoHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The item is added here, after onSuccess has appended its URL, which keeps
                // imageItems and urls aligned.
                imageItems.add(imageItem);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(CommunityAddRepairActivity.this, 80), UIUtils.dip2px(CommunityAddRepairActivity.this, 80));
                layoutParams.rightMargin = UIUtils.dip2px(CommunityAddRepairActivity.this, 2);
                photosLayout.addView(getImageItemLayout(imageItem), layoutParams);
                progressDialog.dismiss();
                // With four thumbnails the add button is hidden. Deleting one shows it again.
                if (imageItems.size() >= 4) {
                    addPhoto.setVisibility(View.GONE);
                }
            }
        };
        // Started once this picture's handler is set, so a quick reply can't reach a null or earlier handler.
        if (oss == null) {
            // Without a client nothing is uploaded and the compressed file is left unused.
            progressDialog.dismiss();
            ToastUtils.showToast("图片上传失败!");
            // Requests credentials again so that a later pick can upload.
            getStsInfo();
            return;
        }
        uploadimg(cropPath, CommonUtils.getObjectName(), oss);
    }

    /**
     * Set anew in each onResult call and read by the upload success callback.
     */
    Handler photoHandler;

    private RelativeLayout getImageItemLayout(ImageItem imageItem) {
        // Inflated with no parent. Its size comes from the LayoutParams passed to addView in
        // photoHandler.
        RelativeLayout imageItemLayout = (RelativeLayout) mInflater.inflate(R.layout.layout_add_photo, null);
        imageItemLayout.setTag(imageItem);
        ImageView imageView = (ImageView) imageItemLayout.findViewById(R.id.imgIv);
        imageView.setImageBitmap(imageItem.bitmap);
        imageView.setOnClickListener(imageItemOnClickListener);
        ImageView delImape = (ImageView) imageItemLayout.findViewById(R.id.delIv);
        delImape.setOnClickListener(imageItemOnClickListener);
        return imageItemLayout;
    }

    /**
     * Shared by the thumbnail image and its delete icon. Both must be direct children of the
     * tagged RelativeLayout for the parent lookup to find the ImageItem.
     */
    private View.OnClickListener imageItemOnClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            RelativeLayout parent = (RelativeLayout) v.getParent();
            ImageItem tag = (ImageItem) parent.getTag();
            if (v.getId() == R.id.imgIv) {
                int i = imageItems.indexOf(tag);
                // The first tap builds the dialog and shows the URL list. Every tap, including the
                // first, then shows the thumbnail items at the same position.
                if (imageViewPagerDialog == null) {
                    showImage(urls, i);
                }
                imageViewPagerDialog.showImageItems(i, "", imageItems);
            } else if (v.getId() == R.id.delIv) {
                int i = imageItems.indexOf(tag);
                // Removing by the imageItems index from urls relies on both lists staying
                // parallel.
                urls.remove(i);
                imageItems.remove(tag);
                photosLayout.removeView(parent);
                if (addPhoto.getVisibility() == View.GONE) {
                    addPhoto.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    //将图片地址列表转换为 ImageItem 列表，并显示大图
    private void showImage(List<String> imageList, int pos) {

        // Builds the dialog on first use. Later calls reuse it.
        if (imageViewPagerDialog == null) {
            imageViewPagerDialog = new ImageViewPagerDialog(this);
        }
        // One URL-only item per picture for the viewer; imageItems keeps the thumbnails' own items.
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String url : imageList) {
            ImageItem item = new ImageItem();
            item.progress = 0;
            item.url = url;
            items.add(item);
        }
        imageViewPagerDialog.showImageItems(pos, "", items);
    }

    /**
     * 上传图片到阿里云OSS
     *
     * @param uploadFilePath
     */
    private void uploadimg(String uploadFilePath, final String objectName, final OSS ossClient) {

        PutObjectRequest put = new PutObjectRequest("ath100", objectName, uploadFilePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(
                (request, currentSize, totalSize) -> Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize));
        // Asynchronous: this method returns at once, and exactly one of the two callbacks reports
        // the outcome.
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            /**
             * @brief 上传成功回调
             * @param request  上传请求
             * @param result 上传结果
             */
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                // The public object URL is what gets stored and later sent with the order.
                String url = ossClient.presignPublicObjectURL("ath100", objectName);
                urls.add(url);
                // The message content is ignored; it only triggers the thumbnail step on the
                // handler's thread.
                photoHandler.sendEmptyMessage(1);

            }

            /**
             * @brief 上传失败回调
             * @param request 上传请求
             * @param clientException 本地异常如网络异常等
             * @param serviceException 服务异常
             */
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // On failure no URL or thumbnail is added and no message is shown to the user; the
                // errors are only logged.
                progressDialog.dismiss();
                if (clientException != null) {
                    clientException.printStackTrace();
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
     * 图片的压缩
     *
     * @return Bitmap 压缩后的图片
     */
    public static Bitmap getimage(String srcPath, int width, int height, boolean auto) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds only outWidth and outHeight are filled, so the size is known
        // without allocating pixels.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回的bitmap为null

        newOpts.inJustDecodeBounds = false;
        // Both are -1 when the file cannot be read. be then stays 1, and the second decode returns
        // null.
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int be = 1;// be=1表示不缩放
        // auto bounds the longer side, otherwise the shorter side. With auto, a 3000x2000 image
        // and width 750 give be = 4, a 750x500 result. With auto, a square image is scaled by its
        // width; otherwise it matches neither branch and is decoded at full size.
        if (auto) {
            if (w >= h && w > width) {// 如果宽度大的话根据宽度固定大小缩放
                be = w / width;
            } else if (w < h && h > height) {// 如果高度高的话根据高度固定大小缩放
                be = h / height;
            }
        } else {
            if (w > h && h > height) {// 如果宽度大的话根据高度固定大小缩放
                be = h / height;
            } else if (w < h && w > width) {// 如果高度高的话根据宽度固定大小缩放
                be = w / width;
            }
        }
        // Integer division of a dimension only slightly above the limit still gives at least 1.
        // This guard also covers any zero result.
        if (be <= 0)
            be = 1;
        // BitmapFactory uses a power of two based on this value, so be = 3 decodes at half size.
        newOpts.inSampleSize = be;// 设置缩放比例

        // 重新读入图片，注意：此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        return bitmap;
    }

    /**
     * Static entry point: starts this screen from another activity and applies the shared
     * transition animation.
     */
    public static void show(Activity context) {
        Intent intent = new Intent(context, CommunityAddRepairActivity.class);
        context.startActivity(intent);
        UIUtils.startAnim(context);

    }

    @OnClick({R.id.addPhoto, R.id.ll_private, R.id.ll_publish, R.id.btn_submit, R.id.tv_select_time, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addPhoto:
                showPickerDialog();
                break;
            case R.id.ll_private:
                // Private mode requires a visit time, so the time card is shown.
                repairtype = 0;
                llPrivate.setBackgroundResource(R.color.colorblue3);
                llPublish.setBackgroundResource(R.color.colorMainFontWhite);
                tvPrivate.setTextColor(getResources().getColor(R.color.colorMainFontWhite));
                tvPublish.setTextColor(getResources().getColor(R.color.colorMainFontBlack));
                cvSelectedTime.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_publish:
                // Public mode sends no visit time, so the time card is hidden.
                repairtype = 1;
                llPrivate.setBackgroundResource(R.color.colorMainFontWhite);
                llPublish.setBackgroundResource(R.color.colorblue3);
                tvPrivate.setTextColor(getResources().getColor(R.color.colorMainFontBlack));
                tvPublish.setTextColor(getResources().getColor(R.color.colorMainFontWhite));
                cvSelectedTime.setVisibility(View.GONE);
                break;
            case R.id.tv_select_time:
                timePicker.show();
                break;
            case R.id.btn_submit:
                String repairreason = edDesc.getText().toString().trim();
                String repairpic1 = "";
                String repairpic2 = "";
                String repairpic3 = "";
                String repairpic4 = "";
                // Exactly 1 to 4 URLs fill the slots in order. Any other count leaves all four
                // empty.
                if (urls != null) {
                    if (urls.size() == 4) {
                        repairpic1 = urls.get(0);
                        repairpic2 = urls.get(1);
                        repairpic3 = urls.get(2);
                        repairpic4 = urls.get(3);
                    } else if (urls.size() == 3) {
                        repairpic1 = urls.get(0);
                        repairpic2 = urls.get(1);
                        repairpic3 = urls.get(2);
                    } else if (urls.size() == 2) {
                        repairpic1 = urls.get(0);
                        repairpic2 = urls.get(1);
                    } else if (urls.size() == 1) {
                        repairpic1 = urls.get(0);
                    }
                }
                String name = edName.getText().toString().trim();
                String phone = edPhone.getText().toString().trim();
                String address = edAddress.getText().toString().trim();

                // An unchosen day ("") matches no case and leaves date at its previous value, 0 at
                // first.
                switch (day) {
                    case "今天":
                        date = 0;
                        break;
                    case "明天":
                        date = 1;
                        break;
                    case "后天":
                        date = 2;
                        break;
                }
                // Checks run in this order: name, phone, address, description. Only the first
                // failing check is reported.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请填写您的姓名");
                    return;
                }
                if (!CommonUtils.isMobile(phone)) {
                    ToastUtils.showToast("请填写正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast("请填写您的地址");
                    return;
                }

                if (TextUtils.isEmpty(repairreason)) {
                    ToastUtils.showToast("请填写描述");
                    return;
                }

                // Copies of the picker fields, so public mode can send zeros without clearing the
                // user's selection.
                String sendHours = hours;
                String sendMin = min;
                if (repairtype == 0) {

                    // The time label still holding its initial prompt text means no time was
                    // chosen.
                    if (tvTime.getText().toString().equals("期望上门服务时间")) {
                        ToastUtils.showToast("请选择上门服务时间");
                        return;
                    }

                } else {
                    // Public requests always send day 0, hour "0" and minute "0".
                    date = 0;
                    sendHours = "0";
                    sendMin = "0";
                }

                // The fixed strings "100000" and "daojia100" are passed as the wxcode and token
                // arguments.
                doSubmitOrder(repairreason, repairpic1, repairpic2, repairpic3, repairpic4, userid, repairtype, "100000", comcode, name, phone, address, date, sendHours, sendMin, "daojia100");
                break;

            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Day offset sent with the order: 0 for today, 1 for tomorrow, 2 for the day after. It is set
     * only by the submit handler.
     */
    private int date;

    private void doSubmitOrder(String repairreason, String repairpic1, String repairpic2, String repairpic3, String repairpic4, String userid, int repairtype, String wxcode, String comcode, String name, String phone, String address, int date, String hours, String min, String token) {
        // Code 200 opens the success screen and closes this one. Code 500 shows the server
        // message. Other codes are ignored, leaving the form as it is.
        ObserverOnNextListener<BaseHttpResult> listener = baseHttpResult -> {
            int code = baseHttpResult.getCode();
            switch (code) {
                case 200:
                    RepairSubmitSuccessActivity.show(this);
                    finish();

                    break;
                case 500:
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
                default:
                    break;
            }
        };
        // ProgressObserver passes the parsed reply to the listener above.
        ApiMethods.doSubmitRepairOrder(new ProgressObserver<>(this, listener), repairreason, repairpic1, repairpic2, repairpic3, repairpic4, userid, repairtype, wxcode, comcode, name, phone, address, date, hours, min, token);
    }

}
