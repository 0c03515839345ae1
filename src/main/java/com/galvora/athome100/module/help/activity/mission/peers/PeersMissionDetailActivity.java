/*
 * Shows one peer mission taken from the launching Intent. The layout is shaped by the mission's
 * type (0 or 1) and by whether the logged-in user posted it, and the screen also lists the users
 * who have joined it. initData2 reads the mission and the user's saved profile, lets initLogic set
 * texts and visibilities, then fetches the joiner list into the inner CustomAdapter. A non-owner
 * tapping iv_get has the seat count checked where the type needs one and then calls
 * doGetPeersMission, whose success reply marks the button as accepted. Taps on contact views open
 * the phone dialer.
 */
package com.galvora.athome100.module.help.activity.mission.peers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.help.CustomBean;
import com.galvora.athome100.model.help.PeersMissionInfo;
import com.galvora.athome100.module.im.tools.TestChatActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PeersMissionDetailActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_help_type)
    TextView tvHelpType;
    @BindView(R.id.iv_user_awatar)
    RoundedImageView ivUserAwatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_gravida)
    TextView tvGravida;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_baby)
    TextView tvBaby;
    @BindView(R.id.tv_child)
    TextView tvChild;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.ll_driver_custom)
    LinearLayout llDriverCustom;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_go_time)
    TextView tvGoTime;
    @BindView(R.id.ed_custom_num)
    EditText edCustomNum;
    @BindView(R.id.ll_custom_contact)
    LinearLayout llCustomContact;
    @BindView(R.id.ll_custom)
    LinearLayout llCustom;
    @BindView(R.id.iv_get)
    ImageView ivGet;
    @BindView(R.id.rv_custom)
    RecyclerView rvCustom;
    @BindView(R.id.tv_destin)
    TextView tvDestin;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    /**
     * Set only from the "mission" extra that show() puts in the Intent; every method here
     * dereferences it without a null check.
     */
    private PeersMissionInfo.peer peermission;
    private String comcode, userid, phone, username, sex;
    /**
     * Copies of the mission's type and final state, read once in initData2.
     */
    private int usertype, final_state;
    private CustomAdapter mCustomAdapter;
    /**
     * Chosen in initLogic by comparing the saved user id with the mission's cus_openid;
     * onViewClicked uses it to decide what an iv_get tap does.
     */
    private int missiontype = 0;// 0:发布者，1：接受者

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peers_mission_detail;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        peermission = (PeersMissionInfo.peer) getIntent().getSerializableExtra("mission");
        comcode = SharedPreferencesUtil.getString(this, "com_code", "");
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        phone = SharedPreferencesUtil.getString(this, "user_phone", "");
        username = SharedPreferencesUtil.getString(this, "user_name", "");
        sex = SharedPreferencesUtil.getString(this, "user_sex", "");
        // The profile values and usertype must be read before initLogic, which compares userid and
        // switches on usertype.
        usertype = peermission.getType();
        final_state = peermission.getFinal_state();
        initLogic();

        // The adapter must exist before initCustom is called, because its reply callback writes
        // into mCustomAdapter.
        rvCustom.setLayoutManager(new MyContentLinearLayoutManager(this));
        mCustomAdapter = new CustomAdapter();
        rvCustom.setAdapter(mCustomAdapter);
        // Only ll_contact is registered as a child click in CustomAdapter.convert, so that is the
        // only id that reaches this switch.
        mCustomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_contact:
                    // A row with an empty phone is ignored. ACTION_DIAL opens the dialer prefilled
                    // with the number; it does not place the call.
                    if (!TextUtils.isEmpty(mCustomAdapter.getData().get(position).getGet_phone())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mCustomAdapter.getData().get(position).getGet_phone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;

                default:
                    break;
            }
        });
        initCustom(peermission.getOrder_code(), "daojia100");
    }

    /**
     * Later steps override earlier ones for the same view. Example: a type 1 mission with cnt 0
     * viewed by a non-owner first shows llCustom, hides it on cnt 0, and also hides iv_get.
     */
    private void initLogic() {
        // With no avatar URL, the bundled default image is loaded; otherwise the same image serves
        // as placeholder and error image while the URL is fetched.
        if (TextUtils.isEmpty(peermission.getHeader_img_url())) {
            Picasso.get().load(R.mipmap.user).into(ivUserAwatar);
        } else {
            Picasso.get()
                    .load(peermission.getHeader_img_url())
                    .placeholder(R.mipmap.user)
                    .error(R.mipmap.user)
                    .centerCrop()
                    .resize(150, 150)
                    .into(ivUserAwatar);
        }


        // Type 0 shows the head-count rows and hides the seat-entry block; type 1 does the
        // opposite. Other values change neither block here.
        switch (peermission.getType()) {
            case 0:
                tvHelpType.setText("乘客");
                llDriverCustom.setVisibility(View.VISIBLE);
                llCustom.setVisibility(View.GONE);
                tvPerson.setText(peermission.getCnt_person() + "人");
                tvChild.setText(peermission.getCnt_child() + "人");
                tvBaby.setText(peermission.getCnt_baby() + "人");
                tvGravida.setText(peermission.getGravida());
                break;
            case 1:
                tvHelpType.setText("车主");
                llDriverCustom.setVisibility(View.GONE);
                llCustom.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }


        // The shown name is the first character of cus_name plus a suffix chosen by cus_sex. A
        // missing sex uses the same suffix as the first case. A sex matching neither case leaves
        // tvName with its layout text.
        if (TextUtils.isEmpty(peermission.getCus_name())) {
            tvName.setText("未知");
        } else if (!TextUtils.isEmpty(peermission.getCus_sex())) {
            switch (peermission.getCus_sex()) {
                case "男":
                    tvName.setText(peermission.getCus_name().substring(0, 1) + "先生");
                    break;
                case "女":
                    tvName.setText(peermission.getCus_name().substring(0, 1) + "女士");
                    break;
                default:
                    break;
            }
        } else {
            tvName.setText(peermission.getCus_name().substring(0, 1) + "先生");
        }

        // Only the exact strings "0.00" and "0" count as free; any other value, such as "12.50",
        // is shown as "¥12.50".
        if (peermission.getPrice().equals("0.00") || peermission.getPrice().equals("0")) {
            tvPayment.setText("无偿");
        } else {
            tvPayment.setText("¥" + peermission.getPrice());
        }
        tvContent.setText(peermission.getDescs());
        tvDestin.setText(peermission.getAddress());
        tvGoTime.setText(peermission.getTraffic_time());
        // A remaining count of 0 shows the full label and hides the seat-entry block, whatever the
        // type.
        if (peermission.getCnt() == 0) {
            tvAll.setText("已满");
            llCustom.setVisibility(View.GONE);
        } else {
            tvAll.setText("共" + peermission.getCnt() + "人");
            llCustom.setVisibility(View.VISIBLE);
        }
        // The viewer is the poster: the join controls are hidden, and the joiner list stays
        // visible only for type 1.
        if (userid.equals(peermission.getCus_openid())) {
            missiontype = 0;
            llCustom.setVisibility(View.GONE);
            llContact.setVisibility(View.GONE);
            ivGet.setVisibility(View.GONE);
            switch (usertype) {
                case 0:
                    llCustomContact.setVisibility(View.GONE);
                    break;
                case 1:
                    llCustomContact.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            // The viewer is someone else: the contact row and the accept image are shown. For type
            // 0, iv_get appears only while no one has taken the mission (get_openid empty); for
            // type 1, only while cnt is above 0.
            missiontype = 1;
            llContact.setVisibility(View.VISIBLE);
            ivGet.setBackgroundResource(R.mipmap.button_accept);
            switch (usertype) {
                case 0:
                    if (TextUtils.isEmpty(peermission.getGet_openid())) {
                        ivGet.setVisibility(View.VISIBLE);
                    } else {
                        ivGet.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    llCustomContact.setVisibility(View.GONE);
                    if (peermission.getCnt() == 0) {
                        ivGet.setVisibility(View.GONE);
                    } else {
                        ivGet.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    private void initCustom(String order_code, String token) {
        // A 500 reply hides the joiner list block; other codes leave it as initLogic set it.
        ObserverOnNextListener<BaseHttpResult> onNextListener = result -> {
            switch (result.getCode()) {
                case 200:
                    // The reply data is cast to a list of CustomBean without a check.
                    mCustomAdapter.setNewData((List<CustomBean>) result.getData());
                    break;
                case 500:
                    llCustomContact.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        };
        ApiMethods.getCustomList(new MyObserver<>(this, onNextListener), order_code, token);
    }

    public static void show(Activity activity, PeersMissionInfo.peer peer) {
        Intent intent = new Intent(activity, PeersMissionDetailActivity.class);
        // The peer travels as a Serializable extra under the key that initData2 reads back.
        intent.putExtra("mission", peer);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }

    @OnClick({R.id.ll_back, R.id.tv_talk, R.id.tv_tel, R.id.iv_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_talk:
                TestChatActivity.show(this, peermission.getCus_name());
                break;
            case R.id.tv_tel:
                if (!TextUtils.isEmpty(peermission.getCus_phone())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + peermission.getCus_phone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.iv_get:
                if (missiontype == 0) {

                } else if (missiontype == 1) {
                    // Type 0 joins with a seat count of 0. Type 1 takes the count from
                    // edCustomNum. Example with cnt 4: "5" and "0" each get an error toast, "abc"
                    // is caught as a NumberFormatException, and "3" sends a request for 3.
                    if (peermission.getType() == 0) {
                        doGetPeersMission(comcode, "100000", userid, phone, username, peermission.getRowsid(), 0, "daojia100", sex);
                    } else if (peermission.getType() == 1) {
                        if (!TextUtils.isEmpty(edCustomNum.getText().toString().trim())) {

                            try {
                            if (Integer.valueOf(edCustomNum.getText().toString().trim()) > peermission.getCnt()) {
                                ToastUtils.showToast("输入的人数不能大于总人数");
                            } else if (Integer.valueOf(edCustomNum.getText().toString().trim()) <= 0) {
                                ToastUtils.showToast("请输入正确的人数");
                            } else {
                                doGetPeersMission(comcode, "100000", userid, phone, username, peermission.getRowsid(), Integer.valueOf(edCustomNum.getText().toString().trim()), "daojia100", sex);
                            }
                            } catch (NumberFormatException e) {
                                ToastUtils.showToast("请输入正确的人数");
                            }
                        } else {
                            ToastUtils.showToast("请输入同行人数");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the join request. A 200 reply swaps iv_get to the accepted image and makes it
     * unclickable; peermission itself is not updated, and no field changes on a 500 reply.
     */
    private void doGetPeersMission(String comcode, String wxcode, String userid, String phone, String name, int rowsid, int cnt, String token, String sex) {
        ObserverOnNextListener<BaseHttpResult> onNextListener = result -> {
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
        ApiMethods.dogetPeersMission(new MyObserver<>(this, onNextListener), comcode, wxcode, userid, phone, name, rowsid, cnt, token, sex);
    }

    /**
     * Inner class bound to layout_custom_item. Each row shows a joiner's name, phone and seat
     * count, and registers ll_contact so that taps reach the child-click listener set in
     * initData2.
     */
    class CustomAdapter extends BaseQuickAdapter<CustomBean, BaseViewHolder> {

        public CustomAdapter() {
            super(R.layout.layout_custom_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomBean item) {
            helper.setText(R.id.tv_name, item.getGet_name())
                    .setText(R.id.tv_phone, item.getGet_phone())
                    .setText(R.id.tv_custom_num, String.valueOf(item.getCnt()));
            helper.addOnClickListener(R.id.ll_contact);
        }
    }


}
