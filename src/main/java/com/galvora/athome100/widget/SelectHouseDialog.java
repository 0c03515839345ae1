/*
 * Two-step picker inside one dialog. On creation it loads the first-level floor entries for the
 * given community code. Tapping an entry switches to a second panel, loaded with that entry's code
 * as the parent. The chosen first-level entry is kept in a static field, read through the static
 * getFloorInfo(), so it is shared by all instances and outlives this one. The back area returns to
 * the first panel and the dismiss text closes the dialog; both also fire the caller's onclick,
 * while taps in the second list go to onItemClick.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.property.FloorAdapter;
import com.galvora.athome100.model.property.FloorInfo;
import com.galvora.athome100.retrofit.ApiMethods;
import com.galvora.athome100.retrofit.BaseHttpResult;
import com.galvora.athome100.retrofit.MyObserver;
import com.galvora.athome100.retrofit.ObserverOnNextListener;
import com.galvora.athome100.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectHouseDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener{

    private String comcode;
    private Context context;
    private LinearLayout llFloorInfo;
    private LinearLayout llHouseInfo;
    private RecyclerView rvFloor;
    private FloorAdapter floorAdapter;
    private FloorAdapter houseAdapter;
    private RecyclerView rvHouse;
    private LinearLayout llback;
    private View view;
    private List<FloorInfo> floorInfos;
    private List<FloorInfo> houseInfos;
    /**
     * Static, so the last pick stays set across dialog instances. Second-level replies are matched
     * against this entry's code.
     */
    public static FloorInfo floorInfo;
    private onItemClick onItemClick;
    private onclick onclick;
    private TextView tvDismiss;

    public SelectHouseDialog(@NonNull Context context, String comcode) {
        super(context, R.style.CommonBottomDialogStyle5);
        this.comcode = comcode;
        this.context = context;
        floorInfos = new ArrayList<>();
        houseInfos = new ArrayList<>();
        init();
    }

    /**
     * Sets up both panels with their own FloorAdapter, then sends the first-level request.
     * Listeners registered later in this method replace some registered earlier.
     */
    private void init() {
        view = LayoutInflater.from(context).inflate(R.layout.layout_select_com1, null);
        setContentView(view);

        llFloorInfo = view.findViewById(R.id.ll_floor_info);
        rvFloor = view.findViewById(R.id.rv_floor);
        rvFloor.setLayoutManager(new MyContentLinearLayoutManager(context));
        floorAdapter = new FloorAdapter();
        floorAdapter.openLoadAnimation();
        floorAdapter.isFirstOnly(false);
        floorAdapter.openLoadAnimation(1);
        rvFloor.setAdapter(floorAdapter);

        llHouseInfo = view.findViewById(R.id.ll_house_info);
        rvHouse = view.findViewById(R.id.rv_house);
        rvHouse.setLayoutManager(new MyContentLinearLayoutManager(context));
        houseAdapter = new FloorAdapter();
        houseAdapter.openLoadAnimation();
        houseAdapter.isFirstOnly(false);
        houseAdapter.openLoadAnimation(1);
        rvHouse.setAdapter(houseAdapter);

        tvDismiss = view.findViewById(R.id.tv_dismiss);
        tvDismiss.setOnClickListener(this);

        llback = view.findViewById(R.id.ll_back);
        llback.setOnClickListener(this);

        // Passes the literal parent code "0" with level 0, so the reply fills the first list.
        getFloorInfo(comcode, "100000", "0", "exampleapp", 0);



        // The lambda parameter view shadows the field view inside this listener.
        floorAdapter.setOnItemClickListener((adapter, view, position) -> {
            llFloorInfo.setVisibility(View.GONE);
            llHouseInfo.setVisibility(View.VISIBLE);
            llback.setVisibility(View.VISIBLE);

            // Stored before the request goes out, so a reply for an earlier tap fails the
            // parentCode check in getFloorInfo.
            floorInfo = floorAdapter.getData().get(position);
            getFloorInfo(comcode, "100000", floorAdapter.getData().get(position).getCode(), "exampleapp", 1);
        });

        houseAdapter.setOnItemClickListener(this);

        // Replaces the listener set on llback above, since a View holds only one click listener.
        // It shows the first panel again and notifies the caller. The second list keeps its old
        // rows until the next pick.
        llback.setOnClickListener(view -> {
            llFloorInfo.setVisibility(View.VISIBLE);
            llHouseInfo.setVisibility(View.GONE);
            llback.setVisibility(View.GONE);
            onClick(view);
        });

        // Likewise replaces the earlier tvDismiss listener. The caller is notified before
        // dismiss() runs.
        tvDismiss.setOnClickListener(view -> {
            onClick(view);
            dismiss();
        });
    }

    /**
     * Level 0 sends the reply to the first list; any other level sends it to the second. For
     * example, tapping entry "A" then quickly "B" sets floorInfo to B. When A's reply arrives, "A"
     * does not equal "B", so the reply is dropped.
     */
    private void getFloorInfo(String comcode, String wxcode, String parentCode, String token, int level) {
        ObserverOnNextListener<BaseHttpResult<List<FloorInfo>>> mListener = result -> {
            switch (result.getCode()){
                case 200:
                    if (level == 0) {
                        floorInfos = result.getData();
                        if (floorInfos.size() > 0) {
                            floorAdapter.setNewData(floorInfos);
                        } else {
                            // An empty first-level reply hides rvFloor. Nothing in this class
                            // makes it visible again.
                            rvFloor.setVisibility(View.GONE);
                        }
                    } else if (floorInfo == null || parentCode.equals(floorInfo.getCode())) {
                        houseInfos = result.getData();
                        if (houseInfos.size() > 0) {
                            rvHouse.setVisibility(View.VISIBLE);
                            houseAdapter.setNewData(houseInfos);
                        } else {
                            rvHouse.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Code 500 shows the server message. Any other code is ignored.
                case 500:
                    ToastUtils.showToast(result.getMessage());
                    break;

            }
        };

        ApiMethods.getFloorInfo(new MyObserver<>(context, mListener), comcode, wxcode, parentCode, token);
    }

    /**
     * Static accessor for the last first-level pick. It returns null until an entry has been
     * tapped in some instance.
     */
    public static FloorInfo getFloorInfo(){
        return floorInfo;
    }

    public void onItemClick(SelectHouseDialog.onItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    /**
     * Forwards taps from the second list. The position indexes houseAdapter's data.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (onItemClick != null) {
            onItemClick.onItemClick(adapter, view, position);
        }
    }

    public interface onItemClick{
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setOnclick(onclick onclick) {
        this.onclick = onclick;
    }

    /**
     * Passes the dialog's root view (this.view), not the tapped view, so the caller receives the
     * same view for both back and dismiss.
     */
    @Override
    public void onClick(View view) {
        if (onclick != null) {
            onclick.onclick(this.view);
        }
    }

    public interface onclick{
        void onclick(View view);
    }
}
