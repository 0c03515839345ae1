/*
 * Shows the help home screen: it fetches nearby mission counts for three categories into their
 * labels and routes taps either to mission lists or to a publish-type dialog. onCreateView reads
 * the community code, the user id and the realname flag from shared preferences, then starts the
 * first count request; setUserVisibleHint repeats that request whenever a view exists. Every tap
 * first needs a stored user id and a false realname flag. Publishing goes through a shared picker
 * dialog that reads the trimmed text saved in content at submit time. The second-hand option first
 * fetches an STS token and opens its screen only when that token arrives.
 */
package com.galvora.athome100.module.help.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvora.athome100.R;
import com.galvora.athome100.model.StsModel;
import com.galvora.athome100.model.help.MissionCount;
import com.galvora.athome100.module.help.activity.GetPublishActivity;
import com.galvora.athome100.module.help.activity.JunkSaleActivity;
import com.galvora.athome100.module.help.activity.PeersActivity;
import com.galvora.athome100.module.help.activity.mission.MyMissionActivity;
import com.galvora.athome100.module.help.activity.mission.help.HelpMissionActivity;
import com.galvora.athome100.module.help.activity.mission.junk.JunkMissionActivity;
import com.galvora.athome100.module.help.activity.mission.peers.PeersMissionActivity;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;

import java.util.List;

public class HelpFragment extends Fragment {

    /**
     * Root of the inflated layout. It is non-null only between onCreateView and onDestroyView, and
     * setUserVisibleHint tests it before touching preferences or views.
     */
    private View view;
    /**
     * Trimmed text of the input box, set on each submit tap. The dialog choices and the token
     * callback read this field, so they get the latest text rather than the text present when the
     * dialog was first built.
     */
    private String content;
    /**
     * Built on the first submit and reused for every later one.
     */
    private AlertDialog pickerDialog;
    private String comcode;
    /**
     * Read once per view creation; an empty value blocks every tap.
     */
    private String userid;
    /**
     * Defaults to true when the key is absent, so taps stay blocked until false is stored.
     */
    private boolean needRealname;
    /**
     * Last token model received; it is passed straight to the second-hand sale screen.
     */
    private StsModel stsModel;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (view != null) {
            comcode = SharedPreferencesUtil.getString(getActivity(),"com_code","");
            // With no stored code, the fixed default is used here and in onCreateView.
            if (TextUtils.isEmpty(comcode)){
                comcode = "100101";
            }
            initMissionCount();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_help, container, false);
        unbinder = ButterKnife.bind(this, view);
        comcode = SharedPreferencesUtil.getString(getActivity(),"com_code","");
        if (TextUtils.isEmpty(comcode)){
            comcode = "100101";
        }
        userid = SharedPreferencesUtil.getString(getActivity(),"user_id","");
        needRealname = SharedPreferencesUtil.getBoolean(getActivity(),"neeed_cerified",true);
        initMissionCount();
        return view;
    }

    /**
     * Requests counts for comcode with fixed extra arguments and fills one label per entry type: 1
     * help, 2 second-hand, 3 peers. For example, an entry of type 2 with cnt 7 sets the
     * second-hand label to its prefix followed by 7. Other types are skipped, and result codes
     * other than 200 and 500 are ignored.
     */
    private void initMissionCount() {
        ObserverOnNextListener<BaseHttpResult<List<MissionCount>>> observer = new ObserverOnNextListener<BaseHttpResult<List<MissionCount>>>() {
            @Override
            public void onNext(BaseHttpResult<List<MissionCount>> result) {
                switch (result.getCode()) {
                    case 200:
                        // A reply can arrive after onDestroyView, when unbind has set the bound
                        // views to null. Testing one label is enough because unbind clears all of
                        // them together.
                        if (tvHelpNum == null) {
                            break;
                        }
                        List<MissionCount> missionCounts = result.getData();
                        for (MissionCount missionCount : missionCounts) {
                            switch (missionCount.getType()) {
                                case 1:
                                    tvHelpNum.setText("附近总数：" + missionCount.getCnt());
                                    break;
                                case 2:
                                    tvJunkNum.setText("附近总数：" + missionCount.getCnt());
                                    break;
                                case 3:
                                    tvPeersNum.setText("附近总数：" + missionCount.getCnt());
                                    break;
                            }
                        }
                        break;
                    case 500:
                        // Shows the server's own message as a toast.
                        ToastUtils.showToast(result.getMessage());
                        break;
                }
            }
        };
        ApiMethods.getMissionCount(new MyObserver<BaseHttpResult<List<MissionCount>>>(getActivity(), observer), comcode, "100000", "daojia100");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        view = null;
    }

    @OnClick({R.id.iv_submit, R.id.ll_focus, R.id.rl_help, R.id.rl_junk, R.id.rl_peers, R.id.rl_mymission})
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(userid)){
            ToastUtils.showToast("请登录后执行此操作");
            return;
        }
        if (needRealname){
            ToastUtils.showToast("请实名认证后执行此操作");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_submit:
                // Captured before the dialog shows because the choices read content, not the
                // EditText.
                content = edContent.getText().toString().trim();
                showToolsDialog();
                break;
            case R.id.ll_focus:
                // Replaces any existing text with a single space before focusing the field and
                // opening the keyboard.
                edContent.setText(" ");
                showSoftInputFromWindow(edContent);
                break;
            case R.id.rl_mymission:
                MyMissionActivity.show(getActivity());
                break;
            case R.id.rl_help:
                HelpMissionActivity.show(getActivity());
                break;
            case R.id.rl_junk:
                JunkMissionActivity.show(getActivity());
                break;
            case R.id.rl_peers:
                PeersMissionActivity.show(getActivity());
                break;
        }
    }

    /**
     * Makes the field focusable and focused first, because the input method shows a keyboard only
     * for the view that holds focus. Flag 0 asks for no extra behaviour.
     */
    public static void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * The value stored as help_type matches the chosen item index. Items 0 and 2 store it right
     * after opening their screens, while item 1 stores it only once the token request succeeds
     * inside getStsInfo.
     */
    public void showToolsDialog() {
        if (pickerDialog == null) {
            final CharSequence[] items = {"互帮任务","二手交易","小区同行"};
            pickerDialog = new AlertDialog.Builder(getActivity())
                    .setTitle("请选择发布类型")
                    .setItems(items, (dialogInterface, which) -> {
                        switch (which) {
                            case 0:
                                GetPublishActivity.show(getActivity(),content);
                                SharedPreferencesUtil.putInt(getActivity(),"help_type",0);
                                break;
                            case 1:
                                getStsInfo();
                                break;
                            case 2:
                                PeersActivity.show(getActivity());
                                SharedPreferencesUtil.putInt(getActivity(),"help_type",2);
                                break;
                        }
                    })
                    .create();
            // The cancel listener does nothing, so dismissing the dialog leaves content as it was
            // captured.
            pickerDialog.setOnCancelListener(dialog -> {
            });
        }
        pickerDialog.show();
    }

    /**
     * Fetches an STS token through MyObserver. Only onNext is handled: it opens the second-hand
     * sale screen with the token and the captured text, then stores help_type 1.
     */
    private void getStsInfo() {
        ObserverOnNextListener<StsModel> observer = new ObserverOnNextListener<StsModel>() {
            @Override
            public void onNext(StsModel result) {
                stsModel = result;
                JunkSaleActivity.show(getActivity(), stsModel, content);
                SharedPreferencesUtil.putInt(getActivity(),"help_type",1);
            }
        };
        ApiMethods.getSTSToken(new MyObserver<StsModel>(getActivity(), observer));
    }


    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbind in onDestroyView. Six of
     * these views also route taps to onViewClicked.
     */
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.cv_main)
    CardView cvMain;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_junk)
    RelativeLayout rlJunk;
    @BindView(R.id.rl_peers)
    RelativeLayout rlPeers;
    @BindView(R.id.tv_help_num)
    TextView tvHelpNum;
    @BindView(R.id.tv_junk_num)
    TextView tvJunkNum;
    @BindView(R.id.tv_peers_num)
    TextView tvPeersNum;
    @BindView(R.id.rl_mymission)
    RelativeLayout rlMymission;
    @BindView(R.id.tv_junk_title)
    TextView tvJunkTitle;
    @BindView(R.id.tv_peers_title)
    TextView tvPeersTitle;
    /**
     * Returned by ButterKnife.bind and used once, in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_mission_num)
    TextView tvMissionNum;
}
