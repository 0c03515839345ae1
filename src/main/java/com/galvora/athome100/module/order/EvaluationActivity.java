/*
 * Lets a user rate a finished order as a whole and each of its goods, attach uploaded photos to
 * each item and submit everything in one request. onCreate builds one GoodsEvaluationInfo row per
 * order line and starts fetching temporary storage credentials. Tapping a row's add-photo control
 * makes index, urls and bitmaps refer to that row, so onResult can decode a small bitmap, save it
 * and upload it. The upload callback appends the object's URL and posts to refreshHandler, which
 * re-renders on the main thread. Submitting folds the rows into a JSON list of goods, each with
 * three image URL slots, and sends it along with the overall score.
 */
package com.galvora.athome100.module.order;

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
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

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
import com.galvora.athome100.adapter.order.EvaluationAdapter;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.model.order.EvaluationInfo;
import com.galvora.athome100.model.order.GoodsEvaluationInfo;
import com.galvora.athome100.model.order.OrderListInfo;
import com.galvora.athome100.module.user.activity.PickerImageActivity;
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
import com.galvora.athome100.widget.DialogUtils;
import com.galvora.athome100.widget.ImageViewPagerDialog;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;
import com.galvora.athome100.widget.RatingBar;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价activity
 */
public class EvaluationActivity extends PickerImageActivity {
    /**
     * Pixel bound passed to getimage as both width and height, so picked images are downsampled
     * toward it before upload and preview.
     */
    private static final int COMPRESS_IMG_SIZE = 140;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.rv_evlu)
    RecyclerView rvEvlu;
    @BindView(R.id.ll_evlu_public)
    LinearLayout llEvluPublic;
    /**
     * Read from the "orderinfos" extra in onCreate with no null check, so the activity must be
     * started through show() or with that extra set.
     */
    private OrderListInfo.Orderinfos orderinfos;
    private EvaluationAdapter mAdapter;
    private List<GoodsEvaluationInfo> infos;
    /**
     * Receives posts from the upload callback; msg.what carries the adapter row the upload belongs
     * to.
     */
    Handler refreshHandler;
    private String userid;
    private String comcode;
    private String procode;
    private String wxcode;
    private String ordercode;
    private StsModel stsModel;
    private String token;
    /**
     * Filled by getStsInfo; oss stays null until that request answers, and onResult refuses to
     * upload while it is null.
     */
    private String accessKeyId, accessKeySecret, securityToken;
    private OSS oss;
    /**
     * After an add-photo tap, bitmaps and urls refer to that row's own lists, so appending to them
     * edits the row directly.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private List<String> urls;
    /**
     * Row of the last add-photo tap; onResult attaches new pictures to this row.
     */
    private int index; //点击的位置
    private ProgressDialog progressDialog;
    private ImageViewPagerDialog imageViewPagerDialog;
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    //商品对应的评价内容
    private EvaluationInfo.Goods goods;
    //评分
    private int score = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        progressDialog = DialogUtils.progressDialog(this, "加载中...");
        urls = new ArrayList<>();
        // Credentials are requested early so that oss is ready by the time the first photo is
        // picked.
        getStsInfo();
        infos = new ArrayList<>();
        orderinfos = (OrderListInfo.Orderinfos) getIntent().getSerializableExtra("orderinfos");
        ordercode = orderinfos.getOrder_obj().getOrder_code();
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        // Fixed codes; doPublicEvaluation receives wxcode as mcht_code and procode as tran_code.
        procode = "100100";
        wxcode = "100000";
        token = "ACCESS_TOKEN_PLACEHOLDER";
        initEvaluGoods();
        rvEvlu.setLayoutManager(new MyContentLinearLayoutManager(this));
        mAdapter = new EvaluationAdapter(this, infos);
        mAdapter.openLoadAnimation();
        rvEvlu.setAdapter(mAdapter);
        // A Handler built without a Looper binds to the creating thread, here the main thread, so
        // handleMessage may touch views even when the upload callback runs elsewhere. It hands
        // urls to the row (the same list if the row had one, a new one otherwise), refreshes and
        // closes the dialog opened in onResult.
        refreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mAdapter.getData().get(msg.what).setImgUrlList(urls);
                mAdapter.notifyDataSetChanged();
                progressDialog.dismiss();
            }
        };
        // position indexes the adapter's data list, the same list that infos was given to.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_good:
                    // Good is stored as 1 and bad as 0; initEvaluGoods starts every row at 1.
                    mAdapter.getData().get(position).setGoodsScore(1);
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.tv_bad:
                    mAdapter.getData().get(position).setGoodsScore(0);
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.ll_pull:
                    // Flips the row's expanded state between 0 and 1.
                    if (mAdapter.getData().get(position).getIsopen() == 0) {
                        mAdapter.getData().get(position).setIsopen(1);
                    } else {
                        mAdapter.getData().get(position).setIsopen(0);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.addPhoto:
                    this.index = position;
                    // Both lists may be null for a row without photos; onResult and the upload
                    // callback then create new lists and hand them to the row.
                    urls = mAdapter.getData().get(position).getImgUrlList();
                    bitmaps = mAdapter.getData().get(position).getImgBitmapList();
                    showPickerDialog();
                    break;
                case R.id.del0:
                    // Each delete control removes the same position from the bitmap list and the
                    // URL list, which relies on both lists staying parallel.
                    mAdapter.getData().get(position).getImgBitmapList().remove(0);
                    mAdapter.getData().get(position).getImgUrlList().remove(0);
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.del1:
                    mAdapter.getData().get(position).getImgBitmapList().remove(1);
                    mAdapter.getData().get(position).getImgUrlList().remove(1);
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.del2:
                    mAdapter.getData().get(position).getImgBitmapList().remove(2);
                    mAdapter.getData().get(position).getImgUrlList().remove(2);
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.img0:
                    // The viewer opens at the tapped slot and shows the uploaded URLs, not the
                    // local bitmaps.
                    showImage(mAdapter.getData().get(position).getImgUrlList(), 0);
                    break;
                case R.id.img1:
                    showImage(mAdapter.getData().get(position).getImgUrlList(), 1);
                    break;
                case R.id.img2:
                    showImage(mAdapter.getData().get(position).getImgUrlList(), 2);
                    break;
            }
        });
        ratingbar.setOnRatingChangeListener((ratingBar, rating) -> score = (int) rating);
    }

    //显示imagepager
    private void showImage(List<String> imgUrlList, int i) {
        // The dialog is created once and reused, while its item list is rebuilt on every call so
        // it matches the current URLs.
        if (imageViewPagerDialog == null) {
            imageViewPagerDialog = new ImageViewPagerDialog(this);
        }
        imageItems = new ArrayList<>();
        for (String s : imgUrlList) {
            ImageItem imageItem = new ImageItem();
            imageItem.progress = 0;
            imageItem.url = s;
            imageItems.add(imageItem);
        }
        imageViewPagerDialog.showImageItems(i, "", imageItems);
    }

    @Override
    protected File getTempDir() {
        // Temporary picker files go to the app's own external pictures directory.
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Override
    public void onResult(String file) {
        // Receives the chosen image's path; a null bitmap means decoding failed.
        Bitmap bitmap = getimage(file, COMPRESS_IMG_SIZE, COMPRESS_IMG_SIZE, true);
        if (bitmap == null) {
            ToastUtils.showToast("图片加载失败!");
            return;
        }
        // Without credentials the picture is dropped and the credentials are fetched again, so a
        // later attempt can upload.
        if (oss == null) {
            ToastUtils.showToast("图片上传失败!");
            getStsInfo();
            return;
        }
        if (bitmaps == null) {
            bitmaps = new ArrayList<>();
        }
        // The bitmap is added and shown before the upload; the URL is added when the upload
        // succeeds, and the bitmap taken away again when it fails.
        bitmaps.add(bitmap);
        // Set again because bitmaps may have just been created, so the row must be given this
        // list.
        mAdapter.getData().get(index).setImgBitmapList(bitmaps);
        progressDialog.show();
        // The compressed bitmap is saved under a timestamp name, and that copy, not the original
        // file, is uploaded.
        String imgName = System.currentTimeMillis() + ".jpg";
        String bmpPath = FileUtil.saveFile(this, imgName, bitmap);
        // index is passed by value, so the callback posts the row that was current at this call.
        uploadimg(bmpPath, CommonUtils.getObjectName(), oss, index);
    }

    private void initEvaluGoods() {
        // One row per order line, copying display fields; rows start collapsed (isopen 0) and
        // rated good (score 1).
        for (OrderListInfo.Orderinfos.ListArrBean listArrBean : orderinfos.getList_arr()) {
            GoodsEvaluationInfo goodsEvaluationInfo = new GoodsEvaluationInfo();
            goodsEvaluationInfo.setGoodsCode(listArrBean.getGoods_code());
            goodsEvaluationInfo.setGoodsName(listArrBean.getGoods_name());
            goodsEvaluationInfo.setGoodsImgUrl(listArrBean.getHeader_img_url());
            goodsEvaluationInfo.setGoodsNum(listArrBean.getGoods_num());
            goodsEvaluationInfo.setGoodsX(listArrBean.getGoods_x());
            goodsEvaluationInfo.setGoodsY(listArrBean.getGoods_y());
            goodsEvaluationInfo.setGoodsZ(listArrBean.getGoods_z());
            goodsEvaluationInfo.setIsopen(0);
            goodsEvaluationInfo.setGoodsScore(1);
            infos.add(goodsEvaluationInfo);
        }
    }

    /**
     * Static launcher; the order is put as an extra and read back in onCreate through
     * getSerializableExtra.
     */
    public static void show(Activity context, OrderListInfo.Orderinfos orderinfos) {
        Intent starter = new Intent(context, EvaluationActivity.class);
        starter.putExtra("orderinfos", orderinfos);
        context.startActivity(starter);
        UIUtils.startAnim(context);
    }

    @OnClick({R.id.ll_back, R.id.ll_evlu_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_evlu_public:
                // Disabled to block a second submit while the request is pending. Any reply but
                // 200, which finishes the activity, or a failed request makes it clickable again.
                llEvluPublic.setClickable(false);
                // Builds one Goods entry per adapter row for the request body.
                List<EvaluationInfo.Goods> goodslist = new ArrayList<>();
                for (GoodsEvaluationInfo evaluationInfo : mAdapter.getData()) {
                    goods = new EvaluationInfo.Goods();
                    goods.setGoods_code(evaluationInfo.getGoodsCode());
                    goods.setGoods_score(evaluationInfo.getGoodsScore());
                    // Missing review text is sent as an empty string.
                    if (evaluationInfo.getGoodsEvaluContent() != null) {
                        goods.setDescs(evaluationInfo.getGoodsEvaluContent());
                    } else {
                        goods.setDescs("");
                    }
                    // A list of size 1 to 3 fills that many slots in order and pads the rest with
                    // empty strings; a null list sends three empty strings.
                    if (evaluationInfo.getImgUrlList() != null) {
                        int i = evaluationInfo.getImgUrlList().size();
                        if (i == 1) {
                            goods.setImg_url_1(evaluationInfo.getImgUrlList().get(0));
                            goods.setImg_url_2("");
                            goods.setImg_url_3("");
                        } else if (i == 2) {
                            goods.setImg_url_1(evaluationInfo.getImgUrlList().get(0));
                            goods.setImg_url_2(evaluationInfo.getImgUrlList().get(1));
                            goods.setImg_url_3("");
                        } else if (i == 3) {
                            goods.setImg_url_1(evaluationInfo.getImgUrlList().get(0));
                            goods.setImg_url_2(evaluationInfo.getImgUrlList().get(1));
                            goods.setImg_url_3(evaluationInfo.getImgUrlList().get(2));
                        }
                    } else {
                        goods.setImg_url_1("");
                        goods.setImg_url_2("");
                        goods.setImg_url_3("");
                    }
                    // goods is replaced by a new object on each pass, so the list holds a separate
                    // entry for every row.
                    goodslist.add(goods);
                }
                String goods_evaluation = getGoodsEvaluationJson(goodslist);
                // The stored "img_url" preference is forwarded as img_status.
                String img_status = SharedPreferencesUtil.getString(this, "img_url", "");
                doPublicEvaluation(ordercode, score, userid, wxcode, procode, comcode, goods_evaluation, token, img_status);
                break;
            default:
                break;
        }
    }

    //公共评价接口
    private void doPublicEvaluation(String order_code, int score, String cust_id, String mcht_code, String tran_code,
                                    String org_code, String goods_evaluation, String access_token, String img_status) {
        // Code 200 shows success and closes the screen; 500 and every other code show the server
        // message and re-enable the submit button.
        ObserverOnNextListener deleteAdrListener = new ObserverOnNextListener<BaseHttpResult>() {

            @Override
            public void onNext(BaseHttpResult baseResult) {
                switch (baseResult.getCode()) {
                    case 200:
                        ToastUtils.showToast("评价成功");
                        finish();
                        break;
                    case 500:
                    default:
                        llEvluPublic.setClickable(true);
                        ToastUtils.showToast(baseResult.getMessage());
                        break;
                }
            }
        };
        // ProgressObserver handles the progress UI and base error handling; the override only
        // re-enables the submit button after a failed request.
        ApiMethods.doPublishEvaluation(new ProgressObserver<BaseHttpResult<DataBean>>(this, deleteAdrListener) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        llEvluPublic.setClickable(true);
                    }
                }, order_code, score, 0,
                cust_id, mcht_code, tran_code, org_code, goods_evaluation, access_token, img_status);
    }

    //List<EvaluationInfo.Goods>转json
    private String getGoodsEvaluationJson(List<EvaluationInfo.Goods> list_goods) {
        // Gson uses the Goods field names as JSON keys, so two rows become a JSON array of two
        // objects.
        Gson gson = new Gson();
        String evaluationJson = gson.toJson(list_goods);//toJson将对象转化为JSON字符串
        return evaluationJson;
    }

    //获取aliyun sts认证
    private void getStsInfo() {
        // Stores the credentials and builds the storage client; nothing is set when the request
        // fails, so oss stays null and onResult asks again.
        ObserverOnNextListener addGoodsListener = new ObserverOnNextListener<StsModel>() {
            @Override
            public void onNext(StsModel baseResult) {
                stsModel = baseResult;
                accessKeyId = baseResult.getAccessKeyId();
                accessKeySecret = baseResult.getAccessKeySecret();
                securityToken = baseResult.getSecurityToken();
                oss = OssUtils.getOss(EvaluationActivity.this, accessKeyId, accessKeySecret, securityToken);

            }
        };
        //获取aki 获取sts临时务权限票据
        ApiMethods.getSTSToken(new MyObserver<>(this, addGoodsListener));
    }

    //上传图片
    private void uploadimg(String bmp_url, String objectKey, OSS oss, int index) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("example-bucket", objectKey, bmp_url);
        // 上传进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize));
        // The upload runs asynchronously and its callbacks may come off the main thread, so UI
        // work is handed to refreshHandler or runOnUiThread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                // Builds the object's public URL from bucket and key; that string is what is
                // submitted and previewed.
                String url = oss.presignPublicObjectURL("example-bucket", objectKey);
                // urls is the row's list set by the add-photo tap; when it is null a new list is
                // made here and the handler attaches it to the row.
                if (urls == null) {
                    urls = new ArrayList<>();
                }
                urls.add(url);
                refreshHandler.sendEmptyMessage(index);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                progressDialog.dismiss();
                // The picture whose upload failed goes again, so the bitmaps and URLs stay parallel.
                runOnUiThread(() -> {
                    // Removes the last bitmap, the one onResult appended for this upload, because
                    // no URL will be added for it.
                    List<Bitmap> shown = mAdapter.getData().get(index).getImgBitmapList();
                    shown.remove(shown.size() - 1);
                    mAdapter.notifyDataSetChanged();
                    ToastUtils.showToast("图片上传失败!");
                });
                // Client exceptions cover local failures such as network errors; service
                // exceptions carry the server's error details, which are logged.
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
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
     * Decodes in two passes. The first, with inJustDecodeBounds, only fills outWidth and outHeight
     * without allocating pixels. The second decodes with inSampleSize taken from those sizes. When
     * byWidth is true the longer side is scaled toward its bound, otherwise the shorter side.
     * Integer division floors, so 1000x600 with width 140 gives 1000/140 = 7, and BitmapFactory
     * rounds that down to 4. A square image (w == h) is scaled by its width when byWidth is true,
     * and otherwise falls through to size 1.
     */
    public static Bitmap getimage(String srcPath, int width, int height, boolean byWidth) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the call returns no bitmap and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(srcPath, newOpts);
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int size = 0;
        if (byWidth) {
            if (w >= h && w > width) {
                // byWidth true with a 600x1000 image and a bound of 140: w < h and h > 140, so
                // size is 1000 / 140 = 7.
                size = w / width;
            } else if (w < h && h > height) {
                size = h / height;
            } else {
                size = 1;
            }
        } else {
            // byWidth false with a 1000x600 image and a bound of 140: the shorter side sets the
            // size, 600 / 140 = 4, giving a 250x150 bitmap.
            if (w > h && h > height) {
                size = h / height;
            } else if (w < h && w > width) {
                size = w / width;
            } else {
                size = 1;
            }
        }
        // Keeps inSampleSize at least 1.
        if (size <= 0) {
            size = 1;
        }
        BitmapFactory.Options sampleOpts = new BitmapFactory.Options();
        sampleOpts.inSampleSize = size;
        sampleOpts.inJustDecodeBounds = false;
        // Returns null when the file cannot be decoded, which onResult reports as a failed load.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, sampleOpts);
        return bitmap;
    }

}
