/*
 * Collects a contact for a community address: name, phone, a sex tag and a customer-type tag, plus
 * a community and a floor/house chosen from two dialogs. The picked community code, name and
 * province code live in fields that the house picker and the save handler read later. The house
 * picker stays locked until a community is chosen, and choosing a community clears any earlier
 * floor/house. Saving validates the form, converts the sex tag to the API's value and posts
 * everything through ApiMethods. A 200 reply moves on to the home screen.
 */
package com.galvora.athome100.Identity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.HomeActivity;
import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.property.CommunityInfo;
import com.galvora.athome100.model.property.FloorInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.SelectCommunityDialog;
import com.galvora.athome100.widget.SelectHouseDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The form state lives in fields that the click handlers and dialog callbacks update.
 * doSubmitAddress reads them only when Save is tapped.
 */
public class AddAddressActivity extends BaseActivity {
    private List<String> typelist;
    private List<String> sexlist;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.fl_sex)
    TagFlowLayout flSex;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.ll_choose_community)
    LinearLayout llChooseCommunity;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.fl_type)
    TagFlowLayout flType;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_bul_door)
    TextView tvBulDoor;
    @BindView(R.id.ed_tel)
    EditText edTel;
    private String community;
    private String userid;
    private String comcode;
    private String procode;
    /**
     * Starts out matching the tag that initBaseData pre-selects, so saving without tapping a tag
     * still sends a consistent value.
     */
    private String customsex = "♂ 男";
    private String customtype = "业主";
    /**
     * Both stay null until a house is picked and are reset to null whenever the community changes.
     * Save refuses to submit while either is null.
     */
    private FloorInfo floorInfo = null;
    private FloorInfo houseInfo = null;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        initBaseData();
    }

    /**
     * 基本数据的初始化
     */
    private void initBaseData() {
        // Falls back to an empty string when no user id is stored, and that empty id is submitted
        // as is.
        userid = SharedPreferencesUtil.getString(AddAddressActivity.this, "user_id", "");
        //选择客户类型
        typelist = new ArrayList<>();
        typelist.add("业主");
        typelist.add("租客");


        //选择性别
        sexlist = new ArrayList<>();
        sexlist.add("♂ 男");
        sexlist.add("♀ 女");

        flSex.setAdapter(initAdapter(sexlist, flSex, "♂ 男"));
        flType.setAdapter(initAdapter(typelist, flType, "业主"));

        TagAdapter sexTagAdapter = flSex.getAdapter();

        // Pre-selects the default tag and makes it non-clickable, so a tap cannot toggle off the
        // only selection. getChildAt relies on setAdapter having already added one child per list
        // entry.
        for (int i = 0; i < sexlist.size(); i++) {
            if (sexlist.get(i).equals("♂ 男")) {
                sexTagAdapter.setSelectedList(i);
                flSex.getChildAt(i).setClickable(false);
            }
        }

        TagAdapter typeTagAdapter = flType.getAdapter();

        for (int i = 0; i < typelist.size(); i++) {
            if (typelist.get(i).equals("业主")) {
                typeTagAdapter.setSelectedList(i);
                flType.getChildAt(i).setClickable(false);
            }
        }

        // On each tap, the tapped tag is locked and every other tag is unlocked, so exactly one
        // tag can never be deselected. The chosen text is then copied into customsex.
        flSex.setOnTagClickListener((view, position, parent) -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position) {
                    parent.getChildAt(i).setClickable(true);
                } else {
                    parent.getChildAt(i).setClickable(false);
                }
            }
            customsex = sexlist.get(position);
            return true;
        });

        // Same locking scheme as the sex tags, storing the tapped entry in customtype.
        flType.setOnTagClickListener((view, position, parent) -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (i != position) {
                    parent.getChildAt(i).setClickable(true);
                } else {
                    parent.getChildAt(i).setClickable(false);
                }
            }
            customtype = typelist.get(position);
            return true;
        });

    }

    /**
     * 启动《添加代客录入地址》页面
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        activity.startActivity(intent);
        UIUtils.startAnim2(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @OnClick({R.id.ll_back, R.id.ll_choose_community, R.id.ll_choose_address, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                LoginActivity.show(AddAddressActivity.this, "登录", 1);
                break;
            case R.id.ll_choose_community:
                showCommunityPicker();
                break;
            case R.id.ll_choose_address:
                // Floors and houses are loaded per community code, so the house picker opens only
                // after a community is chosen.
                if (!TextUtils.isEmpty(comcode)) {
                    showAddressPicker();
                } else {
                    ToastUtils.showToast("请选择小区");
                }
                break;
            case R.id.btn_save:
                // 转换为接口所需的性别值
                String sex;
                // Any tag other than the male one maps to the other value. For example, after
                // tapping the second tag, customsex holds the female label and sex becomes its
                // bare character.
                if (customsex.equals("♂ 男")) {
                    sex = "男";
                } else {
                    sex = "女";
                }

                // The checks run in this order and stop at the first failure, each showing its own
                // toast: floor/house, then phone, then name. Phone and name are checked trimmed
                // but submitted untrimmed.
                if (floorInfo == null || houseInfo == null) {
                    ToastUtils.showToast("请选择楼号/房号");
                    return;
                }

                if (!CommonUtils.isMobile(edTel.getText().toString().trim())) {
                    ToastUtils.showToast("请填写正确的电话号码");
                    return;
                }

                if (TextUtils.isEmpty(edName.getText().toString().trim())) {
                    ToastUtils.showToast("请输入姓名");
                    return;
                }

                // The floor is sent by its name and the house by its code. The last two string
                // arguments are fixed constants passed straight through.
                doSubmitAddress(userid, comcode, community, floorInfo.getName(), houseInfo.getCode(),
                        customtype, edName.getText().toString(), edTel.getText().toString(), "100000", procode, sex, "daojia100");
                break;
        }
    }

    /**
     * 保存代客录入地址
     */
    private void doSubmitAddress(String userid, String com_code, String com_name, String floor, String house, String customtype,
                                 String name, String tel, String wxcode, String procode, String sex, String token) {
        // Only codes 200 and 500 are handled. Any other code leaves the screen as it is, with no
        // message.
        ObserverOnNextListener listener = (ObserverOnNextListener<BaseHttpResult>) result -> {
            switch (result.getCode()) {
                case 200:
                    ToastUtils.showToast(result.getMessage());
                    // Clears the stored flag before leaving, so later screens reading that key see
                    // false.
                    SharedPreferencesUtil.putBoolean(AddAddressActivity.this,
                            "neeed_cerified", false);
                    HomeActivity.show(AddAddressActivity.this, 1);
                    finish();
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        ApiMethods.doSubmitAddress(new ProgressObserver<>(AddAddressActivity.this, listener),
                userid, com_code, com_name, floor, house, customtype, name, tel, wxcode, procode, sex, token);
    }


    /**
     * 《选择楼号/房号》弹出框
     */
    private void showAddressPicker() {
        SelectHouseDialog dialog = new SelectHouseDialog(this, comcode);
        dialog.show();
        dialog.onItemClick((adapter, view, position) -> {
            // The floor comes from the dialog's static accessor at tap time, while the house is
            // the tapped list item. A floor named 3 and a house named 301 display as "3/301".
            floorInfo = SelectHouseDialog.getFloorInfo();
            houseInfo = (FloorInfo) adapter.getData().get(position);
            tvBulDoor.setText(floorInfo.getName() + "/" + houseInfo.getName());
            dialog.dismiss();
        });
    }

    /**
     * 《选择小区》弹出框
     */
    private void showCommunityPicker() {
        SelectCommunityDialog dialog = new SelectCommunityDialog(this);
        dialog.show();
        dialog.setOnclick(v -> {
            if (v.getId() == R.id.tv_dismiss) {
                dialog.dismiss();
            }
        });
        dialog.onItemClick((adapter, view, position) -> {
            // Stores the community's name, code and province code together, so the house picker
            // and save use the same community.
            community = ((CommunityInfo) adapter.getData().get(position)).getCom_name();
            comcode = ((CommunityInfo) adapter.getData().get(position)).getCom_code();
            procode = ((CommunityInfo) adapter.getData().get(position)).getPro_code();
            tvCommunityName.setText(community);
            // Drops the previous floor/house so a house from another community cannot be
            // submitted.
            floorInfo = null;
            houseInfo = null;
            tvBulDoor.setText("");
            dialog.dismiss();

        });
    }

    /**
     * 初始化适配器
     */
    private TagAdapter initAdapter(List<String> mVals, TagFlowLayout flSex, String str) {
        // Each tag is a fresh TextView inflated from the item layout into the given flow layout
        // without attaching it, showing the list entry at that position.
        LayoutInflater mInflater = LayoutInflater.from(this);
        return new TagAdapter(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_customers_item,
                        flSex, false);
                tv.setText(mVals.get(position));

                return tv;
            }
        };
    }
}
