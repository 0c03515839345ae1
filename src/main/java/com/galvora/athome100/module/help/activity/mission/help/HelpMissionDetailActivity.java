/*
 * Shows one help mission passed in through the launching Intent and lets the current user act on
 * it. initData2 reads the mission and the saved user details. initLogic then uses the mission's
 * owner id and final_state to decide whether the viewer is the requester (missiontype 0) or a
 * helper (missiontype 1), and sets the action image, taker row and cancel control to match. A
 * recommended mission is fetched at start and on each tap of the change view, and tapping it opens
 * another instance of this screen through show. onViewClicked routes taps to a request chosen by
 * missiontype and final_state, and each request's listener updates the views from the returned
 * code.
 */
package com.galvora.athome100.module.help.activity.mission.help;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.help.MissionInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.DialogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HelpMissionDetailActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_help_type)
    TextView tvHelpType;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_get)
    ImageView ivGet;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.iv_awatar)
    RoundedImageView ivAwatar;
    @BindView(R.id.tv_recommend_name)
    TextView tvRecommendName;
    @BindView(R.id.tv_recommend_type)
    TextView tvRecommendType;
    @BindView(R.id.tv_recommend_desc)
    TextView tvRecommendDesc;
    @BindView(R.id.tv_recommend_price)
    TextView tvRecommendPrice;
    @BindView(R.id.iv_user_awatar)
    RoundedImageView ivUserAwatar;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.tv_get_name)
    TextView tvGetName;
    @BindView(R.id.ll_get)
    LinearLayout llGet;
    @BindView(R.id.ll_box)
    LinearLayout llBox;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.ll_recommend_body)
    LinearLayout llRecommendBody;
    /**
     * The mission being shown. It is read once from the Intent extra and used by initLogic and the
     * click handlers.
     */
    private MissionInfo.mission mission;
    //推荐任务
    private MissionInfo.mission recommenMission;
    /**
     * Set by initLogic: 0 when the saved user id equals the mission's cus_openid, otherwise 1.
     * onViewClicked uses it to pick which request a tap sends.
     */
    private int missiontype = 0;    //0为求助 1为帮助
    /**
     * Copied from the mission once in initData2 and not changed anywhere in this class, so the
     * iv_get branch in onViewClicked keeps using the state the screen opened with.
     */
    private int final_state;
    private ProgressDialog progressDialog;
    /**
     * Values sent with the accept and cancel requests. rowsid and cusopenid come from the mission;
     * the rest come from SharedPreferences with an empty string as the default.
     */
    private int rowsid;
    private String userid;
    private String cusopenid;
    private String username;
    private String phone;
    private String comcode;
    private String sex;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_mission_detail;
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        progressDialog = DialogUtils.progressDialog(this, "加载中...");
        // The extra must be present, because the next line dereferences it directly; show stores
        // it under the key "mission".
        mission = (MissionInfo.mission) getIntent().getSerializableExtra("mission");
        rowsid = mission.getRowsid();
        // A missing preference reads as an empty string, so a user with no saved id is treated as
        // a helper unless the mission's cus_openid is also empty.
        userid = SharedPreferencesUtil.getString(HelpMissionDetailActivity.this, "user_id", "");
        username = SharedPreferencesUtil.getString(HelpMissionDetailActivity.this, "user_name", "");
        phone = SharedPreferencesUtil.getString(HelpMissionDetailActivity.this, "user_phone", "");
        comcode = SharedPreferencesUtil.getString(HelpMissionDetailActivity.this, "com_code", "");
        sex = SharedPreferencesUtil.getString(HelpMissionDetailActivity.this, "user_sex", "");
        cusopenid = mission.getCus_openid();
        final_state = mission.getFinal_state();
        //判断是帮助任务还是接任务
        initLogic();

        // Starts the first recommendation load. The response arrives later through the listener,
        // so the recommend views fill in after the main mission views.
        getRecommendMission(comcode, "100000", "daojia100");
    }

    private void initLogic() {
        //设置按钮
        if (userid.equals(mission.getCus_openid())) {  //求助任务
            missiontype = 0;
            // For the owner, final_state picks the layout. State 0 hides the action image and
            // shows the cancel control with a placeholder taker label. States 1 to 3 show the
            // taker's name and hide cancel, and states 2 and 3 also make the image unclickable.
            // Any other state leaves the layout defaults.
            switch (final_state) {
                case 0:
                    ivGet.setVisibility(View.GONE);
                    llGet.setVisibility(View.VISIBLE);
                    tvGetName.setText("暂无接取");
                    rlCancel.setVisibility(View.VISIBLE);

                    break;
                case 1:
                    // Only state 1 leaves iv_get clickable, with the button_on image, and it is
                    // the state onViewClicked maps to the completion request.
                    ivGet.setBackgroundResource(R.mipmap.button_on);
                    llGet.setVisibility(View.VISIBLE);
                    tvGetName.setText(mission.getGet_name());
                    rlCancel.setVisibility(View.GONE);
                    break;
                case 2:
                    ivGet.setBackgroundResource(R.mipmap.button_off);
                    ivGet.setClickable(false);
                    llGet.setVisibility(View.VISIBLE);
                    tvGetName.setText(mission.getGet_name());
                    rlCancel.setVisibility(View.GONE);
                    break;
                case 3:
                    ivGet.setBackgroundResource(R.mipmap.button_off);
                    ivGet.setClickable(false);
                    llGet.setVisibility(View.VISIBLE);
                    tvGetName.setText(mission.getGet_name());
                    rlCancel.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {//帮助任务
            // Non-owner view: if the viewer is already the mission's taker, the action image is
            // hidden and cancel is shown instead. The background is set to button_accept in every
            // non-owner case, including when the image is hidden.
            missiontype = 1;
            // The null check keeps equals from being called on a missing taker id.
            if (mission.getGet_openid() != null) {
                if (mission.getGet_openid().equals(userid)) {
                    ivGet.setVisibility(View.GONE);
                    rlCancel.setVisibility(View.VISIBLE);
                }
            }
            ivGet.setBackgroundResource(R.mipmap.button_accept);
        }
        //设置tvName
        if (TextUtils.isEmpty(mission.getCus_name())) {
            // An empty or null cus_name shows 未知 and skips the substring calls below, which need
            // at least one character.
            tvName.setText("未知");
        } else {
            // The name is shown as the first character of cus_name plus an honorific. An empty sex
            // is treated like 男, giving that character plus 先生; 女 gives that character plus 女士.
            // Any other sex value matches no case and leaves tvName as the layout set it.
            if (TextUtils.isEmpty(mission.getCus_sex())) {
                tvName.setText(mission.getCus_name().substring(0, 1) + "先生");

            } else {
                switch (mission.getCus_sex()) {
                    case "男":
                        tvName.setText(mission.getCus_name().substring(0, 1) + "先生");
                        break;
                    case "女":
                        tvName.setText(mission.getCus_name().substring(0, 1) + "女士");
                        break;
                }
            }
        }
        //悬赏
        if (!mission.getPrice().equals("0.00") && !mission.getPrice().equals("0")) {
            // Both "0.00" and "0" count as free and show 无偿. Any other string is shown with ¥ in
            // front, so "12.50" shows ¥12.50.
            tvPayment.setText("¥" + mission.getPrice());
        } else {
            tvPayment.setText("无偿");
        }
        //帮助任务内容
        tvContent.setText(mission.getDescs());
        //设置求助人头像
        if (TextUtils.isEmpty(mission.getHeader_img_url())) {
            // With no avatar URL the bundled user image is loaded. With a URL, the image loads
            // with that same picture as placeholder and error fallback, cropped to 150 by 150.
            Picasso.get().load(R.mipmap.user).into(ivUserAwatar);
        } else {
            Picasso.get().load(mission.getHeader_img_url())
                    .placeholder(R.mipmap.user)
                    .error(R.mipmap.user).centerCrop().resize(150, 150).into(ivUserAwatar);
        }
        // tag_value 1 to 4 map to the four help types; any other value leaves tvHelpType
        // unchanged. initRecommend repeats this mapping for the recommended mission.
        switch (mission.getTag_value()) {
            case 1:
                tvHelpType.setText("帮我取");
                break;
            case 2:
                tvHelpType.setText("帮我买");
                break;
            case 3:
                tvHelpType.setText("帮我送");
                break;
            case 4:
                tvHelpType.setText("其他");
                break;
            default:
                break;
        }
    }

    /**
     * 获取推荐的帮助任务
     */
    private void getRecommendMission(String comCode, String wxcode, String token) {
        // On 200, a data list whose toString is "[]" is ignored; otherwise its first element is
        // kept as recommenMission and shown. On 500 the recommendation body is hidden. The data is
        // cast to a List of MissionInfo.mission, so the response must hold that type.
        ObserverOnNextListener<BaseHttpResult> listener = result -> {

            switch (result.getCode()) {
                case 200:
                    if (!((List) result.getData()).toString().equals("[]")) {
                        recommenMission = (MissionInfo.mission) ((List) result.getData()).get(0);
                        llRecommend.setVisibility(View.VISIBLE);
                        llRecommendBody.setVisibility(View.VISIBLE);
                        initRecommend((MissionInfo.mission) ((List) result.getData()).get(0));
                    }

                    break;
                case 500:
                    llRecommendBody.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        };
        // The arguments are passed through unchanged. Both callers in this class supply the saved
        // com_code with the same two fixed values.
        ApiMethods.getRecommendMission(new ProgressObserver<BaseHttpResult>(HelpMissionDetailActivity.this, listener), comCode, wxcode, token);
    }

    private void initRecommend(MissionInfo.mission recommend) {
        // Both branches use the same placeholder and error image and crop to 100 by 100, smaller
        // than the 150 used for the main avatar.
        if (TextUtils.isEmpty(recommend.getHeader_img_url())) {
            Picasso.get().load(R.mipmap.user).placeholder(R.mipmap.user)
                    .error(R.mipmap.user).centerCrop().resize(100, 100).into(ivAwatar);
        } else {
            Picasso.get().load(recommend.getHeader_img_url()).placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .centerCrop().resize(100, 100).into(ivAwatar);
        }
        switch (recommend.getTag_value()) {
            case 1:
                tvRecommendType.setText("帮我取");
                break;
            case 2:
                tvRecommendType.setText("帮我买");
                break;
            case 3:
                tvRecommendType.setText("帮我送");
                break;
            case 4:
                tvRecommendType.setText("其他");
                break;
            default:
                break;
        }
        // Applies the same naming rule as initLogic, written as an else-if chain.
        if (TextUtils.isEmpty(recommend.getCus_name())) {
            tvRecommendName.setText("未知");
        } else if (TextUtils.isEmpty(recommend.getCus_sex())) {
            tvRecommendName.setText(recommend.getCus_name().substring(0, 1) + "先生");
        } else {
            switch (recommend.getCus_sex()) {
                case "男":
                    tvRecommendName.setText(recommend.getCus_name().substring(0, 1) + "先生");
                    break;
                case "女":
                    tvRecommendName.setText(recommend.getCus_name().substring(0, 1) + "女士");
                    break;
            }
        }
        tvRecommendDesc.setText(recommend.getDescs());
        // The price is shown as is with 元 appended, without the zero check the main reward
        // applies, so "0" shows 0元.
        tvRecommendPrice.setText(recommend.getPrice() + "元");
    }

    /**
     * Opens this screen with the mission stored as a Serializable extra under "mission", which
     * initData2 reads back. UIUtils.startAnim runs on the launching activity after startActivity.
     */
    public static void show(Activity activity, MissionInfo.mission mission) {
        Intent intent = new Intent(activity, HelpMissionDetailActivity.class);
        intent.putExtra("mission", mission);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @OnClick({R.id.ll_back, R.id.iv_get, R.id.change, R.id.ll_recommend, R.id.rl_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_get:
                // For the owner, only final_state 1 sends a request (completion); states 2, 3 and
                // others do nothing. For a helper, a tap sends the accept request, and a
                // successful accept makes the image unclickable.
                switch (missiontype) {
                    case 0:
                        switch (final_state) {
                            case 1:
                                //完成任务
                                doCompleteHelpMission(mission.getRowsid(), mission.getCus_openid(), "daojia100");
                                break;
                            case 2:
                                break;
                            case 3:

                                break;
                            default:
                                break;
                        }
                        break;
                    case 1:
                        doGetPermission(rowsid, userid, username, phone, cusopenid, "100000", "daojia100", sex);
                        break;
                }
                break;
            case R.id.change:
                // getRecommendMission's ProgressObserver shows the progress while it loads.
                getRecommendMission(comcode, "100000", "daojia100");
                break;
            case R.id.ll_recommend:
                // Opens a new detail screen for the recommended mission on top of this one, so
                // finishing it returns here.
                HelpMissionDetailActivity.show(HelpMissionDetailActivity.this, recommenMission);
                break;
            case R.id.rl_cancel:
                //取消任务 missiontype：0.为求助 1.帮助
                switch (missiontype) {
                    // The owner cancels the published request. A helper withdraws from a taken
                    // one, which closes this screen on success.
                    case 0:
                        doCancelHelpMissionCus(rowsid, "daojia100");
                        break;
                    case 1:
                        doCancelHeloMission(rowsid, userid, "daojia100");
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    /**
     * 完成帮助任务
     */
    private void doCompleteHelpMission(int rowsid, String openid, String token) {
        // On 200 the action image switches to button_off and becomes unclickable, while
        // final_state keeps its old value. On 500 only the server message is shown, and other
        // codes are ignored.
        ObserverOnNextListener<BaseHttpResult> listener = result -> {

            switch (result.getCode()) {
                case 200:
                    ToastUtils.showToast(result.getMessage());
                    ivGet.setBackgroundResource(R.mipmap.button_off);
                    ivGet.setClickable(false);
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
                default:
                    break;
            }
        };
        ApiMethods.doCompleteHelpMission(new MyObserver<BaseHttpResult>(HelpMissionDetailActivity.this, listener), rowsid, openid, token);
    }

    /**
     * 取消帮助任务
     */
    private void doCancelHeloMission(int rowsid, String userid, String token) {
        // On 200 the server message is shown and the screen finishes. On 500 the screen stays open
        // with the message.
        ObserverOnNextListener<BaseHttpResult> listener = result -> {

            switch (result.getCode()) {
                case 200:
                    ToastUtils.showToast(result.getMessage());
                    finish();
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
                default:
                    break;
            }
        };
        ApiMethods.doCancelHeloMission(new MyObserver<BaseHttpResult>(HelpMissionDetailActivity.this, listener), rowsid, userid, token);
    }

    /**
     * 取消发布的求助任务
     */
    private void doCancelHelpMissionCus(int rowsid, String token) {
        // On success the screen stays open: iv_get is shown again with button_off and the cancel
        // control is hidden, reversing what initLogic set for state 0.
        ObserverOnNextListener<BaseHttpResult> listener = result -> {

            switch (result.getCode()) {
                case 200:
                    ToastUtils.showToast(result.getMessage());
                    ivGet.setVisibility(View.VISIBLE);
                    rlCancel.setVisibility(View.GONE);
                    ivGet.setBackgroundResource(R.mipmap.button_off);
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
                default:
                    break;
            }
        };
        ApiMethods.doCancelHelpMissionCus(new MyObserver<BaseHttpResult>(HelpMissionDetailActivity.this, listener), rowsid, token);
    }

    /**
     * 接取帮助任务
     */
    private void doGetPermission(int rowsid, String getname, String getopenid, String getphone, String getomobile, String wxcode, String token, String getsex) {
        // On success the image becomes button_accepted and unclickable, which blocks a second
        // accept from this screen. On 500 only the message is shown.
        ObserverOnNextListener<BaseHttpResult> listener = result -> {

            switch (result.getCode()) {
                case 200:
                    ToastUtils.showToast(result.getMessage());
                    ivGet.setBackgroundResource(R.mipmap.button_accepted);
                    ivGet.setClickable(false);
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
                default:
                    break;
            }
        };
        // The arguments go to ApiMethods.doGetMission in the order this method received them.
        ApiMethods.doGetMission(new MyObserver<BaseHttpResult>(HelpMissionDetailActivity.this, listener), rowsid, getname, getopenid, getphone, getomobile, wxcode, token, getsex);
    }

}
