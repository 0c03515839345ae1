/*
 * Lets a user choose which tool codes are turned on, starting from the two lists passed in by
 * show, and saves that choice to the server. onCreate reads the baseline into tools and the
 * editable selection into newTools, then lights the matching icons. Each row click toggles one
 * code in newTools and flips its icon through addPitch or removePitch. Submit or back compares
 * newTools with tools: if they are unchanged the screen closes, otherwise doUpdateTools sends the
 * codes as a comma-joined string, and back first asks whether to save. A 200 reply posts a refresh
 * event and closes the screen.
 */
package com.galvora.athome100.module.property.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.rxbus.RxBus;
import com.galvora.athome100.utils.rxbus.event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

public class AddToolsActivity extends AppCompatActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_repair_pitch)
    ImageView ivRepairPitch;
    @BindView(R.id.rl_repair)
    RelativeLayout rlRepair;
    @BindView(R.id.iv_suggestion_pitch)
    ImageView ivSuggestionPitch;
    @BindView(R.id.rl_suggestion)
    RelativeLayout rlSuggestion;
    @BindView(R.id.iv_water_pitch)
    ImageView ivWaterPitch;
    @BindView(R.id.rl_water_fee)
    RelativeLayout rlWaterFee;
    @BindView(R.id.iv_electric_pitch)
    ImageView ivElectricPitch;
    @BindView(R.id.rl_electric_fee)
    RelativeLayout rlElectricFee;
    @BindView(R.id.iv_community_pitch)
    ImageView ivCommunityPitch;
    @BindView(R.id.rl_community_fee)
    RelativeLayout rlCommunityFee;
    @BindView(R.id.iv_run_pitch)
    ImageView ivRunPitch;
    @BindView(R.id.rl_house_runman)
    RelativeLayout rlHouseRunman;
    @BindView(R.id.iv_house_pitch)
    ImageView ivHousePitch;
    @BindView(R.id.rl_house_service)
    RelativeLayout rlHouseService;
    @BindView(R.id.iv_fire_pitch)
    ImageView ivFirePitch;
    @BindView(R.id.rl_fire_fee)
    RelativeLayout rlFireFee;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    /**
     * Read once in onCreate from the "user_id" preference, or "" when unset, and sent as the user
     * id in every update request.
     */
    private String userid;
    /**
     * Baseline from the "tools" extra; it is never changed here, only compared against newTools.
     */
    private List<String> tools;
    /**
     * Current selection: updateTools toggles it, and doUpdateTools sends it and removes "000" from
     * it in place.
     */
    private List<String> newTools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tools);
        ButterKnife.bind(this);
        userid = SharedPreferencesUtil.getString(this, "user_id", "");
        // Both extras must be present, because initPitch, the click handler and the logs iterate
        // or print these lists without a null check.
        tools = getIntent().getStringArrayListExtra("tools");
        newTools = getIntent().getStringArrayListExtra("newtools");
        initPitch(newTools);
    }

    /**
     * Lights the icon for each known code in the list, and skips codes outside the eight cases.
     * Icons for absent codes keep what the layout sets. This mapping must stay in step with
     * addPitch, removePitch and the row cases in onViewClicked.
     */
    private void initPitch(List<String> newTools) {
        for (String str : newTools) {
            switch (str) {
                case "100":
                    ivWaterPitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                    break;
                case "200":
                    ivElectricPitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                    break;
                case "300":
                    ivFirePitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                    break;
                case "900":
                    ivRepairPitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                    break;
                case "901":
                    ivSuggestionPitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                    break;
                case "902":
                    ivCommunityPitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                    break;
                case "903":
                    ivRunPitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                    break;
                case "904":
                    ivHousePitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                    break;
            }
        }

    }

    /**
     * Turns one icon on, with the same code-to-icon mapping as initPitch; an unknown code does
     * nothing.
     */
    private void addPitch(String str) {
        switch (str) {
            case "100":
                ivWaterPitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                break;
            case "200":
                ivElectricPitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                break;
            case "300":
                ivFirePitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                break;
            case "900":
                ivRepairPitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                break;
            case "901":
                ivSuggestionPitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                break;
            case "902":
                ivCommunityPitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                break;
            case "903":
                ivRunPitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                break;
            case "904":
                ivHousePitch.setBackgroundResource(R.mipmap.icon_pitch_on);
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies CommonUtils.transparencyBar to this activity's window each time the window is
        // attached.
        CommonUtils.transparencyBar(getWindow());
    }

    /**
     * Inverse of addPitch: shows icon_pitch_off on the icon for the code.
     */
    private void removePitch(String str) {
        switch (str) {
            case "100":
                ivWaterPitch.setBackgroundResource(R.mipmap.icon_pitch_off);
                break;
            case "200":
                ivElectricPitch.setBackgroundResource(R.mipmap.icon_pitch_off);
                break;
            case "300":
                ivFirePitch.setBackgroundResource(R.mipmap.icon_pitch_off);
                break;
            case "900":
                ivRepairPitch.setBackgroundResource(R.mipmap.icon_pitch_off);
                break;
            case "901":
                ivSuggestionPitch.setBackgroundResource(R.mipmap.icon_pitch_off);
                break;
            case "902":
                ivCommunityPitch.setBackgroundResource(R.mipmap.icon_pitch_off);
                break;
            case "903":
                ivRunPitch.setBackgroundResource(R.mipmap.icon_pitch_off);
                break;
            case "904":
                ivHousePitch.setBackgroundResource(R.mipmap.icon_pitch_off);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Sets only an exit animation: 0 gives the incoming screen none while this one slides out
        // to the bottom. Because finish is overridden, every close path here gets it, including a
        // successful save and the dialog's discard button.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }


    /**
     * Callers must pass ArrayList instances, or the casts throw ClassCastException. "tools"
     * becomes the baseline and "newtools" becomes the editable selection.
     */
    public static void show(Activity activity, List<String> tools, List<String> newToolsList) {
        Intent intent = new Intent(activity, AddToolsActivity.class);
        intent.putStringArrayListExtra("tools", (ArrayList<String>) tools);
        intent.putStringArrayListExtra("newtools", (ArrayList<String>) newToolsList);
        activity.startActivity(intent);
    }

    /**
     * A single handler for all ten bound views; each of the eight rows maps to a fixed code passed
     * to updateTools.
     */
    @OnClick({R.id.ll_submit, R.id.ll_back, R.id.rl_repair, R.id.rl_suggestion, R.id.rl_water_fee, R.id.rl_electric_fee, R.id.rl_community_fee, R.id.rl_house_runman, R.id.rl_house_service, R.id.rl_fire_fee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_submit:
                // The lists are compared by their printed form, so order counts: a baseline of
                // [100, 900] against a selection of [900, 100] counts as a change and is sent.
                if (newTools.toString().equals(tools.toString())) {
                    finish();
                } else {
                    // After sending, the screen stays open until a 200 reply closes it.
                    doUpdateTools(userid, "100000", "YOUR_APP_KEY", newTools);
                }
                break;
            case R.id.ll_back:
                if (newTools.toString().equals(tools.toString())) {
                    finish();

                } else {
                    // Back with changes asks before leaving; back without changes just closes.
                    noticeSave();
                }
                break;
            case R.id.rl_repair:
                updateTools("900");
                break;
            case R.id.rl_suggestion:
                updateTools("901");
                break;
            case R.id.rl_water_fee:
                updateTools("100");
                break;
            case R.id.rl_electric_fee:
                updateTools("200");
                break;
            case R.id.rl_community_fee:
                updateTools("902");
                break;
            case R.id.rl_house_runman:
                updateTools("903");
                break;
            case R.id.rl_house_service:
                updateTools("904");
                break;
            case R.id.rl_fire_fee:
                updateTools("300");
                break;
        }
    }

    /**
     * Shows a dialog that asks "是否保存？" (save?) and cannot be dismissed without a choice. The
     * negative button, 确定, sends the update and leaves the screen open until the reply; the
     * positive button, 取消, discards the edits and closes.
     */
    private void noticeSave() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否保存？");
        builder.setCancelable(false);
        builder.setNegativeButton("确定", (DialogInterface dialog, int which) -> doUpdateTools(userid, "100000", "YOUR_APP_KEY", newTools));
        builder.setPositiveButton("取消", (DialogInterface dialog, int which) -> {
            dialog.dismiss();
            finish();
        });
        builder.create().show();

    }

    /**
     * Sends toolsList and acts on the reply code. 200 posts a RefreshEvent of type 1 on RxBus code
     * 0 and closes the screen, 500 shows the server message, and any other code does nothing. The
     * list is changed in place, so when newTools is passed, "000" is gone from the selection
     * afterwards.
     */
    private void doUpdateTools(String userId, String wxcode, String token, List<String> toolsList) {
        toolsList.remove("000");
        // "[a, b]" -> "a,b"
        String toolskey = toolsList.toString().trim().replace(" ", "");
        // This relies on toString adding exactly one bracket on each side. Codes keep the list's
        // order, and an empty list becomes "[]" and then "".
        toolskey = toolskey.substring(1, toolskey.length() - 1);
        ObserverOnNextListener<BaseHttpResult> listenter = ob -> {
            switch (ob.getCode()) {
                case 200:
                    RefreshEvent refreshEvent = new RefreshEvent();
                    refreshEvent.setType(1);
                    RxBus.getDefault().postWithCode(0, refreshEvent);
                    finish();
                    break;
                case 500:
                    ToastUtils.showToast(ob.getMessage());
                    break;
            }
        };

        MyObserver<BaseHttpResult> observer = new MyObserver<>(this, listenter);
        ApiMethods.doUpdateTools(observer, userId, wxcode, token, toolskey);
    }

    /**
     * Toggles code s: if it is present it is removed and its icon shows off; if absent it is
     * appended and its icon shows on. Appending puts new codes at the end, which matters for the
     * order-sensitive compare. For example, a baseline of [100] followed by two clicks on 900
     * gives [100, 900] and then [100], which is equal again, so no request is sent.
     */
    private void updateTools(String s) {
        boolean contain = false;
        for (String str : newTools) {
            if (str.equals(s)) {
                contain = true;
                break;
            }
        }
        if (contain) {
            // List.remove(Object) drops only the first match, and a code is added only when
            // absent, so clicks alone never create a duplicate.
            newTools.remove(s);
            removePitch(s);
            // Debug logs of both lists with spaces stripped, to compare them while toggling.
            Log.e("newTools", newTools.toString().trim().trim().replace(" ", ""));
            Log.e("tools", tools.toString().trim().trim().replace(" ", ""));
        } else {
            newTools.add(s);
            addPitch(s);
            Log.e("newTools", newTools.toString().trim().trim().replace(" ", ""));
            Log.e("tools", tools.toString().trim().trim().replace(" ", ""));
        }
    }
}
