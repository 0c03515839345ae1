/*
 * Shows one junk-goods mission, which show() passes in as the "mission" extra, and lets the viewer
 * act on it. initData2 fills the views from that mission. It compares the stored user id with the
 * mission's cus_openid to pick what the viewer gets: the publisher gets the cancel control while
 * the mission is untaken, and anyone else gets the phone and chat row. Each non-empty image URL is
 * collected in slot order into urls, and tapping an image opens a pager dialog over that list.
 * Cancelling calls the API and closes the screen only on a 200 reply.
 */
package com.galvora.athome100.module.help.activity.mission.junk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.Identity.activity.identityvalidate.ImageItem;
import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.help.JunkMissionInfo;
import com.galvora.athome100.module.im.tools.TestChatActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.ImageViewPagerDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 有关旧货的任务详情
 */
public class JunkMissionDetailActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_user_awatar)
    RoundedImageView ivUserAwatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_help_type)
    TextView tvHelpType;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.tv_junk_name)
    TextView tvJunkName;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;


    /**
     * Read from shared preferences with "" as the fallback, and compared with the mission's
     * cus_openid to decide whether the viewer published it.
     */
    private String userid;
    /**
     * Set from the intent extra and dereferenced without a null check in initData2 and the click
     * handler, so the activity must be started with the "mission" extra, as show() does.
     */
    private JunkMissionInfo.junkmission junkmission;
    /**
     * Values other than 0 and 1 match no case in the switch, so the cancel control keeps the
     * visibility the layout gives it.
     */
    private int final_state;//任务状态：0：未接单  1：已接单
    private int missiontype;//0：当前用户是任务发布者  1：其他用户

    private ImageViewPagerDialog imageViewPagerDialog;
    private ArrayList<ImageItem> imageItems = new ArrayList<>();

    /**
     * Holds only the non-empty image URLs in slot order, so a picture's index here can differ from
     * its slot: with slot 1 empty, slot 2 sits at index 0.
     */
    private List<String> urls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_junk_mission_detail;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        junkmission = (JunkMissionInfo.junkmission) getIntent().getSerializableExtra("mission");
        userid = SharedPreferencesUtil.getString(this, "user_id", "");//获取当前用户id

        tvName.setText(junkmission.getGoods_name());
        // The price is compared as text, so only the exact strings "0.00" and "0" show as unpaid;
        // any other value, e.g. "12.5", is shown as "¥12.5".
        if (junkmission.getPrice().equals("0.00") || junkmission.getPrice().equals("0")) {
            tvPayment.setText("无偿");
        } else {
            tvPayment.setText("¥" + junkmission.getPrice());
        }
        tvContent.setText(junkmission.getGoods_descs());

        final_state = junkmission.getFinal_state();
        // Publisher view: the contact row is hidden, because the publisher would only be
        // contacting themself.
        if (userid.equals(junkmission.getCus_openid())) {
            //如果是任务发布者
            missiontype = 0;
            llContact.setVisibility(View.GONE);
            switch (final_state) {
                case 0:
                    //未接单,取消任务
                    rlCancel.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    //有人接单，隐藏取消任务按钮
                    rlCancel.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Any other viewer can contact the publisher but never cancel.
            missiontype = 1;
            rlCancel.setVisibility(View.GONE);
            llContact.setVisibility(View.VISIBLE);
        }

        // With a name, only its first character is shown plus a title chosen by sex: "Li Ming"
        // with sex "女" becomes "L女士", and with an empty sex it becomes "L先生".
        if (TextUtils.isEmpty(junkmission.getCus_name())) {
            tvJunkName.setText("未知");
        } else {
            if (!TextUtils.isEmpty(junkmission.getCus_sex())) {
                // A sex value other than "男" or "女" sets no text, so the view keeps what the
                // layout gives it.
                switch (junkmission.getCus_sex()) {
                    case "男":
                        tvJunkName.setText(junkmission.getCus_name().substring(0, 1) + "先生");
                        break;
                    case "女":
                        tvJunkName.setText(junkmission.getCus_name().substring(0, 1) + "女士");
                        break;
                }
            } else {
                tvJunkName.setText(junkmission.getCus_name().substring(0, 1) + "先生");
            }
        }

        urls = new ArrayList<>();

        // An empty avatar URL loads the local default image directly; otherwise the same image
        // serves as the placeholder and the error fallback while the remote one loads at 150x150.
        if (TextUtils.isEmpty(junkmission.getHeader_img_url())) {
            Picasso.get().load(R.mipmap.user).into(ivUserAwatar);
        } else {
            Picasso.get().load(junkmission.getHeader_img_url()).placeholder(R.mipmap.user).error(R.mipmap.user).centerCrop().resize(150, 150).into(ivUserAwatar);
        }
        // Each slot follows the same pattern: empty hides the view, non-empty appends the URL to
        // urls before loading, so urls order always matches the visible images.
        if (TextUtils.isEmpty(junkmission.getImg_url_1())) {
            ivImg1.setVisibility(View.GONE);
        } else {
            urls.add(junkmission.getImg_url_1());
            ivImg1.setVisibility(View.VISIBLE);
            Picasso.get().load(junkmission.getImg_url_1()).error(R.color.colorMainFontWhite).placeholder(R.color.colorMainFontWhite).centerCrop().resize(100, 100).into(ivImg1);
        }
        if (TextUtils.isEmpty(junkmission.getImg_url_2())) {
            ivImg2.setVisibility(View.GONE);
        } else {
            urls.add(junkmission.getImg_url_2());
            ivImg2.setVisibility(View.VISIBLE);
            Picasso.get().load(junkmission.getImg_url_2()).error(R.color.colorMainFontWhite).placeholder(R.color.colorMainFontWhite).centerCrop().resize(100, 100).into(ivImg2);
        }
        if (TextUtils.isEmpty(junkmission.getImg_url_3())) {
            ivImg3.setVisibility(View.GONE);
        } else {
            urls.add(junkmission.getImg_url_3());
            ivImg3.setVisibility(View.VISIBLE);
            Picasso.get().load(junkmission.getImg_url_3()).error(R.color.colorMainFontWhite).placeholder(R.color.colorMainFontWhite).centerCrop().resize(100, 100).into(ivImg3);
        }
    }

    /**
     * Stores the mission under the same "mission" key that initData2 reads, then applies the
     * shared transition animation.
     */
    public static void show(Activity activity, JunkMissionInfo.junkmission junkmission) {
        Intent intent = new Intent(activity, JunkMissionDetailActivity.class);
        intent.putExtra("mission", junkmission);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }


    @OnClick({R.id.ll_back, R.id.iv_img1, R.id.iv_img2, R.id.iv_img3, R.id.tv_tel, R.id.tv_talk, R.id.rl_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_cancel:
                //取消任务
                doCancelJunkMission(junkmission.getRowsid(), "daojia100");
                break;
            case R.id.iv_img1:
                // Slot 1 is visible only when its URL is non-empty, and it is the first one
                // appended, so it is always at index 0.
                showImage(urls, 0);
                break;
            case R.id.iv_img2:
                // indexOf maps the slot to its place in urls: with slot 1 empty and slots 2 and 3
                // set, urls is [u2, u3] and tapping slot 3 opens at index 1. If two slots hold the
                // same URL, indexOf returns the first match.
                showImage(urls, urls.indexOf(junkmission.getImg_url_2()));
                break;
            case R.id.iv_img3:
                showImage(urls, urls.indexOf(junkmission.getImg_url_3()));
                break;
            case R.id.tv_tel:
                // With no phone number the tap does nothing. ACTION_DIAL only opens the dialer
                // with the number filled in; it does not place the call.
                if (!TextUtils.isEmpty(junkmission.getCus_phone())) {
                    Intent intent2Call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + junkmission
                            .getCus_phone()));
                    intent2Call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2Call);
                }
                break;
            case R.id.tv_talk:
                TestChatActivity.show(this, junkmission.getCus_name());
                break;
        }
    }


    /**
     * 取消旧物任务
     *
     * @param missionid 任务id
     * @param token     请求第三方来源标示
     */
    private void doCancelJunkMission(int missionid, String token) {

        // A 200 reply shows the server message and closes the screen; a 500 reply only shows the
        // message, so the user stays on the mission; any other code is ignored.
        ObserverOnNextListener<BaseHttpResult<String>> listener = baseHttpResult -> {

            switch (baseHttpResult.getCode()) {
                case 200:
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    finish();
                    break;
                case 500:
                    ToastUtils.showToast(baseHttpResult.getMessage());
                    break;
            }
        };
        //注意这里的observable必须和对应接口中方法的返回数据对应
        //其中这里的listener为观察者，observabel为被观察者
        //该过程相当于observable中的call方法中执行了observer中的onNext方法，从而实现对changed的监听
        //这里加入了dialog显示与隐藏的监听，可以省略
        ApiMethods.doCancelJunkMission(new ProgressObserver<>(this, listener), missionid, token);
    }


    /**
     * 展示ViewPagerDialog
     *
     * @param listImageUrl 图片地址列表
     * @param position     初始显示的位置
     */
    private void showImage(List<String> listImageUrl, int position) {
        // The dialog is created on first use and reused for later taps.
        if (imageViewPagerDialog == null) {
            imageViewPagerDialog = new ImageViewPagerDialog(this);
        }
        // The item list is rebuilt on every call from the URLs given, each starting at progress 0,
        // so the dialog always reflects the current urls.
        imageItems = new ArrayList<>();
        for (String url : listImageUrl) {
            ImageItem imageItem = new ImageItem();
            imageItem.progress = 0;
            imageItem.url = url;
            imageItems.add(imageItem);
        }
        imageViewPagerDialog.showImageItems(position, "", imageItems);
    }


}
