/*
 * Runs the daily mission screen. On creation it fills a seven-column week strip, sets up the
 * mission list and its adapter, reads the stored user id and requests the missions. A
 * pull-to-refresh sends the same request again. The response callback writes into missionAdapter,
 * so initAdapter must run before getDaysMission is first called, as initData2 does.
 */
package com.galvora.athome100.module.help.activity.missions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.adapter.help.DaysMissionAdapter;
import com.galvora.athome100.adapter.help.WeeksAdapter;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.model.help.DaysMission;
import com.galvora.athome100.model.help.Week;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.retrofit.ProgressObserver;
import com.galvora.athome100.utils.CommonUtils;
import com.galvora.athome100.utils.SharedPreferencesUtil;
import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UIUtils;
import com.galvora.athome100.widget.MyContentLinearLayoutManager;

import java.util.List;

/**
 * 功能：天天任务 Days_Mission
 */
public class DaysMissionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_mission_num)
    TextView tvMissionNum;
    @BindView(R.id.tv_mon)
    TextView tvMon;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.tv_tue)
    TextView tvTue;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_wed)
    TextView tvWed;
    @BindView(R.id.tv_day3)
    TextView tvDay3;
    @BindView(R.id.tv_tuh)
    TextView tvTuh;
    @BindView(R.id.tv_day4)
    TextView tvDay4;
    @BindView(R.id.tv_fri)
    TextView tvFri;
    @BindView(R.id.tv_day5)
    TextView tvDay5;
    @BindView(R.id.tv_sat)
    TextView tvSat;
    @BindView(R.id.tv_day6)
    TextView tvDay6;
    @BindView(R.id.tv_sun)
    TextView tvSun;
    @BindView(R.id.tv_day7)
    TextView tvDay7;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_mission)
    RecyclerView rvMission;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    /**
     * Read once in initData2 from the "user_id" preference, defaulting to an empty string, and
     * reused by onRefresh without being re-read.
     */
    private String userid;
    /**
     * Created in initAdapter; the response callback in getDaysMission fills it, so it must exist
     * before any request is sent.
     */
    private DaysMissionAdapter missionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_days_mission;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        initWeekData();//设置添加周数据
        srlRefresh.setOnRefreshListener(this);
        initAdapter();//初始化适配器
        // When no id is stored, the empty string is still sent with the request as it is.
        userid = SharedPreferencesUtil.getString(DaysMissionActivity.this, "user_id", "");
        getDaysMission(userid, "100000", "daojia100");
    }

    /**
     * 功能： 获取天天任务列表
     */
    private void getDaysMission(String userid, String wxcode, String token) {
        // Only codes 200 and 500 are handled; any other code leaves the list and the count
        // unchanged and shows nothing. On 200 the data is cast to DaysMission, so a payload of
        // another type throws ClassCastException inside the callback.
        ObserverOnNextListener listener = (ObserverOnNextListener<BaseHttpResult>) result -> {

            switch (result.getCode()) {
                case 200:
                    // setNewData replaces the adapter's rows, so a refresh never appends to the
                    // previous result.
                    missionAdapter.setNewData(((DaysMission) result.getData()).getRows());
                    // The count is the server's total, not the size of the rows list, so the two
                    // can differ when the server pages its results.
                    tvMissionNum.setText(String.valueOf(((DaysMission) result.getData()).getTotalCount()));
                    break;
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;
            }
        };
        // ProgressObserver is given this activity together with the listener, and the listener
        // receives the parsed BaseHttpResult.
        ApiMethods.getDaysMission(new ProgressObserver<>(this, listener), userid, wxcode, token);
    }

    /**
     * 功能：初始化RecycleView的适配器
     */
    private void initAdapter() {

        rvMission.setLayoutManager(new MyContentLinearLayoutManager(this));
        missionAdapter = new DaysMissionAdapter();
        rvMission.setAdapter(missionAdapter);
    }

    /**
     * 功能：初始化周数据
     */
    private void initWeekData() {
        // The grid below has seven columns, so each entry from getWeekDay takes one cell; for
        // example, an eighth entry would start a second row.
        List<Week> date = CommonUtils.getWeekDay();

        rvWeek.setLayoutManager(new GridLayoutManager(this, 7));
        WeeksAdapter weeksAdapter = new WeeksAdapter(date, this);
        rvWeek.setAdapter(weeksAdapter);
    }

    //    设置数据字体
    private void setfonts() {
        // createFromAsset throws a RuntimeException if the font file is not in the app's assets.
        // The same typeface is set on fourteen views: the seven day numbers and the seven weekday
        // labels.
        Typeface mTypeFace = Typeface.createFromAsset(getAssets(), "queen_of_clubs.otf");

        tvDay1.setTypeface(mTypeFace);
        tvDay2.setTypeface(mTypeFace);
        tvDay3.setTypeface(mTypeFace);
        tvDay4.setTypeface(mTypeFace);
        tvDay5.setTypeface(mTypeFace);
        tvDay6.setTypeface(mTypeFace);
        tvDay7.setTypeface(mTypeFace);

        tvMon.setTypeface(mTypeFace);
        tvTue.setTypeface(mTypeFace);
        tvWed.setTypeface(mTypeFace);
        tvTuh.setTypeface(mTypeFace);
        tvFri.setTypeface(mTypeFace);
        tvSat.setTypeface(mTypeFace);
        tvSun.setTypeface(mTypeFace);
    }

    /**
     * The click is dispatched through the binding class's debouncing listener, and finish closes
     * this screen.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish(); //返回
    }

    /**
     * 启动该 Activity
     *
     * @param activity Activity
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, DaysMissionActivity.class);
        activity.startActivity(intent);
        // Runs only after startActivity has been called on the given activity.
        UIUtils.startAnim(activity);
    }

    @Override
    public void onRefresh() {
        // Sends the request 100 ms after the pull. The spinner is stopped as soon as the request
        // is sent, not when the response arrives. It uses the same wxcode and token values as the
        // first load.
        new Handler().postDelayed(() -> {
            //刷新列表
            getDaysMission(userid, "100000", "daojia100");
            // Runs inside the delayed runnable, on the thread that created the Handler.
            srlRefresh.setRefreshing(false);
        }, 100L);
    }
}
