/*
 * Bottom dialog where the user sets adult, child and baby head counts and toggles a pregnancy
 * flag, starting from a PeerSkuInfo. The constructor inflates the layout and stores its count
 * TextViews and check ImageView in static fields, so the static changeNum, isPregent and
 * getPeerSkuinfo act on whichever dialog last bound them. The dialog itself reacts to no click:
 * every button, cancel and submit included, goes to one registered onclick callback, and the
 * static helpers are how the shown state gets changed. The counts exist only as text in the
 * TextViews and are parsed back into a fresh PeerSkuInfo on demand.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.model.help.PeerSkuInfo;
import com.galvora.athome100.utils.CommonUtils;

public class PeersDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives every click from the dialog; while null, all clicks are ignored.
     */
    private onclick onclick;
    /**
     * Static so the static helpers can reach them without an instance. Each construction
     * overwrites them, so they address the most recently built dialog; they are cleared when
     * that dialog leaves the window and bound again when it is shown.
     */
    private static TextView tvAdultNum, tvChildNum, tvBabyNum;
    private static ImageView ivIsPregent;
    /**
     * Pregnancy flag as 0 (off) or 1 (on), kept in step with the icon on ivIsPregent; only these
     * two values are ever assigned.
     */
    private static int ispre;
    private Context mContext;
    private PeerSkuInfo mInfo;

    public PeersDialog(@NonNull Context context, PeerSkuInfo info) {
        super(context, R.style.CommonBottomDialogStyle);
        mInfo = info;
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_peer_sku, null);
        setContentView(view);
        // These static assignments point the helpers at this dialog as soon as it is constructed,
        // before it is shown, replacing any earlier dialog's views.
        tvAdultNum = (TextView) view.findViewById(R.id.tv_adult_num);
        tvChildNum = (TextView) view.findViewById(R.id.tv_child_num);
        tvBabyNum = (TextView) view.findViewById(R.id.tv_baby_num);

        LinearLayout llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        LinearLayout llSubmit = (LinearLayout) view.findViewById(R.id.ll_submit);

        LinearLayout llAdultReduce = (LinearLayout) view.findViewById(R.id.ll_adult_reduce);
        LinearLayout llAdultAdd = (LinearLayout) view.findViewById(R.id.ll_adult_add);

        LinearLayout llChildReduce = (LinearLayout) view.findViewById(R.id.ll_child_reduce);
        LinearLayout llChildAdd = (LinearLayout) view.findViewById(R.id.ll_child_add);

        LinearLayout llBabyReduce = (LinearLayout) view.findViewById(R.id.ll_baby_reduce);
        LinearLayout llBabyAdd = (LinearLayout) view.findViewById(R.id.ll_baby_add);

        ivIsPregent = (ImageView) view.findViewById(R.id.iv_isppregnancy);

        // All nine clickable views share this dialog as listener, so the callback can tell them
        // apart only by the view it receives.
        llAdultAdd.setOnClickListener(this);
        llChildAdd.setOnClickListener(this);
        llBabyAdd.setOnClickListener(this);

        llAdultReduce.setOnClickListener(this);
        llChildReduce.setOnClickListener(this);
        llBabyReduce.setOnClickListener(this);

        llCancel.setOnClickListener(this);
        llSubmit.setOnClickListener(this);
        ivIsPregent.setOnClickListener(this);

        // Seeds the flag and the icon together from the info, so the first isPregent call flips
        // from the right state.
        if (!mInfo.isIspregnancy()) {
            ispre = 0;
            ivIsPregent.setBackgroundResource(R.mipmap.icon_pitch_off);
        } else {
            ispre = 1;
            ivIsPregent.setBackgroundResource(R.mipmap.icon_pitch_on);
        }

        // Counts are written as plain decimal text; changeNum and getPeerSkuinfo parse this same
        // text back, so it has to stay numeric or Integer.valueOf throws.
        tvAdultNum.setText(String.valueOf(mInfo.getAdultnum()));
        tvChildNum.setText(String.valueOf(mInfo.getChildnum()));
        tvBabyNum.setText(String.valueOf(mInfo.getBabynum()));
    }

    /**
     * p picks the row (0 adult, 1 child, 2 baby) and action picks the step (0 decrement, 1
     * increment); any other value of either does nothing. Decrement applies only when the shown
     * count is at least 1, so a count never goes below zero: 1 becomes 0, and a further decrement
     * leaves 0. Increment has no upper bound.
     */
    public static void changeNum(int p, int action) {
        switch (p) {
            // 成人
            case 0:
                if (action == 0) {
                    if (Integer.valueOf(tvAdultNum.getText().toString()) >= 1) {
                        tvAdultNum.setText(String.valueOf(Integer.valueOf(tvAdultNum.getText().toString()) - 1));
                    }
                } else if (action == 1) {
                    tvAdultNum.setText(String.valueOf(Integer.valueOf(tvAdultNum.getText().toString()) + 1));
                }
                break;
            // 儿童
            case 1:
                if (action == 0) {
                    if (Integer.valueOf(tvChildNum.getText().toString()) >= 1) {
                        tvChildNum.setText(String.valueOf(Integer.valueOf(tvChildNum.getText().toString()) - 1));
                    }
                } else if (action == 1) {
                    tvChildNum.setText(String.valueOf(Integer.valueOf(tvChildNum.getText().toString()) + 1));
                }
                break;
            // 婴儿
            case 2:
                if (action == 0) {
                    if (Integer.valueOf(tvBabyNum.getText().toString()) >= 1) {
                        tvBabyNum.setText(String.valueOf(Integer.valueOf(tvBabyNum.getText().toString()) - 1));
                    }
                } else if (action == 1) {
                    tvBabyNum.setText(String.valueOf(Integer.valueOf(tvBabyNum.getText().toString()) + 1));
                }
                break;
        }
    }

    /**
     * Flips ispre between 0 and 1 and swaps the icon to match, so two calls return to the starting
     * state.
     */
    public static void isPregent(){
        switch (ispre){
            case 0:
                ispre = 1;
                ivIsPregent.setBackgroundResource(R.mipmap.icon_pitch_on);
                break;
            case 1:
                ispre = 0;
                ivIsPregent.setBackgroundResource(R.mipmap.icon_pitch_off);
                break;
        }
    }

    /**
     * Builds a new PeerSkuInfo from what is on screen and leaves mInfo untouched; for example,
     * counts showing 2, 1 and 0 with ispre 1 give adultnum 2, childnum 1, babynum 0 and
     * ispregnancy true.
     */
    public static PeerSkuInfo getPeerSkuinfo() {
        PeerSkuInfo info = new PeerSkuInfo();
        info.setAdultnum(Integer.valueOf(tvAdultNum.getText().toString()));
        info.setChildnum(Integer.valueOf(tvChildNum.getText().toString()));
        info.setBabynum(Integer.valueOf(tvBabyNum.getText().toString()));
        switch (ispre) {
            case 0:
                info.setIspregnancy(false);
                break;
            case 1:
                info.setIspregnancy(true);
                break;
        }
        return info;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds only when the statics are null, that is, after the dialog that owned them was
        // detached; if another dialog's views are still bound, they are kept.
        if (tvAdultNum == null) {
            bindViews();
        }
        CommonUtils.transparencyBar(getWindow());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the static views only while they still belong to this dialog, so detaching an
        // older dialog leaves a newer dialog's binding in place.
        if (tvAdultNum == findViewById(R.id.tv_adult_num)) {
            tvAdultNum = null;
            tvChildNum = null;
            tvBabyNum = null;
            ivIsPregent = null;
        }
    }

    /**
     * Looks the views up through the dialog's window instead of an inflated root, which works
     * because the content view was set in the constructor.
     */
    private void bindViews() {
        tvAdultNum = (TextView) findViewById(R.id.tv_adult_num);
        tvChildNum = (TextView) findViewById(R.id.tv_child_num);
        tvBabyNum = (TextView) findViewById(R.id.tv_baby_num);
        ivIsPregent = (ImageView) findViewById(R.id.iv_isppregnancy);
    }

    public void setOnclick(PeersDialog.onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void onClick(View v) {
        if (onclick != null) {
            onclick.onclick(v);
        }
    }

    public interface onclick {
        void onclick(View v);
    }
}
