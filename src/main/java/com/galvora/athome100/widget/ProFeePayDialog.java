/*
 * Bottom payment dialog that shows an order's code and amount, with Alipay and WeChat choices, a
 * pay button and a success panel. Static view fields let changePaytype and paySuccess restyle the
 * dialog without holding a reference to it; they are set at construction, set again on every
 * attach and cleared on detach of the dialog that owns them. The two dismiss views close the
 * dialog directly, while the payment rows and the pay button go to the onclick callback.
 */
package com.galvora.athome100.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.model.property.PaymentOrderInfo;
import com.galvora.athome100.utils.AnmiUtils;
import com.galvora.athome100.utils.CommonUtils;

public class ProFeePayDialog extends Dialog implements View.OnClickListener {

    private onclick onclick;
    private Context mContext;
    private PaymentOrderInfo mOrderInfo;
    /**
     * Static so the static helpers can reach them; they point at the most recently constructed
     * or shown dialog's views, and are cleared when that dialog leaves the window.
     */
    private static ImageView iv_alipay, iv_wechar;
    private int paytype = 0;
    private static LinearLayout ll_success, ll_pay;

    public ProFeePayDialog(@NonNull Context context, PaymentOrderInfo info) {
        super(context, R.style.CommonBottomDialogStyle);
        mContext = context;
        mOrderInfo = info;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_feepay_dialog, null);
        setContentView(view);
        TextView tvOrderId = (TextView) view.findViewById(R.id.tv_order_id);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);

        RelativeLayout rlAlipay = (RelativeLayout) view.findViewById(R.id.rl_alipay);
        RelativeLayout rlWechat = (RelativeLayout) view.findViewById(R.id.rl_wechat);
        iv_alipay = (ImageView) view.findViewById(R.id.iv_alipay);
        iv_wechar = (ImageView) view.findViewById(R.id.iv_wechar);

        Button btnPay = (Button) view.findViewById(R.id.btn_pay);

        LinearLayout llDismiss = (LinearLayout) view.findViewById(R.id.ll_dismiss);
        ll_success = (LinearLayout) view.findViewById(R.id.ll_success);
        ll_pay = (LinearLayout) view.findViewById(R.id.ll_pay);

        TextView tvDismiss = (TextView) view.findViewById(R.id.tv_dismiss);

        // Both dismiss controls close the dialog themselves and never reach the callback.
        tvDismiss.setOnClickListener(v -> ProFeePayDialog.this.dismiss());
        llDismiss.setOnClickListener(v -> ProFeePayDialog.this.dismiss());
        tvOrderId.setText("订单号： " + mOrderInfo.getOrder_code());
        tvPrice.setText("¥ " + mOrderInfo.getMoney());

        rlAlipay.setOnClickListener(this);
        rlWechat.setOnClickListener(this);

        btnPay.setOnClickListener(this);
    }

    /**
     * p 0 checks Alipay and 1 checks WeChat, each unchecking the other; any other value leaves
     * both icons as they are. Returns early when no dialog's views are bound, such as after the
     * owning dialog was detached.
     */
    public static void changePaytype(int p) {
        if (iv_alipay == null || iv_wechar == null) return;
        switch (p) {
            // 支付宝
            case 0:
                iv_alipay.setBackgroundResource(R.mipmap.icon_pitch_on);
                iv_wechar.setBackgroundResource(R.mipmap.icon_pitch_off);
                break;
            // 微信
            case 1:
                iv_alipay.setBackgroundResource(R.mipmap.icon_pitch_off);
                iv_wechar.setBackgroundResource(R.mipmap.icon_pitch_on);
                break;
        }
    }

    /**
     * Slides the payment panel out and the success panel in. Does nothing while the views are
     * null.
     */
    public static void paySuccess() {
        if (ll_pay == null || ll_success == null) return;
        AnmiUtils.outofScreenMiddle(ll_pay, 8);
        AnmiUtils.outofScreenReMiddle(ll_success, 100);
    }

    public void setOnclick(ProFeePayDialog.onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void onClick(View v) {
        if (onclick != null) {
            onclick.onclick(v);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommonUtils.transparencyBar(getWindow());
        // Rebinding here runs on every attach, so the dialog being attached always takes over the
        // static views, even from another dialog still on screen.
        iv_alipay = (ImageView) findViewById(R.id.iv_alipay);
        iv_wechar = (ImageView) findViewById(R.id.iv_wechar);
        ll_success = (LinearLayout) findViewById(R.id.ll_success);
        ll_pay = (LinearLayout) findViewById(R.id.ll_pay);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Compares against this dialog's own ll_pay, so detaching a dialog whose views were
        // already replaced leaves the newer binding in place.
        if (ll_pay == findViewById(R.id.ll_pay)) {
            iv_alipay = null;
            iv_wechar = null;
            ll_success = null;
            ll_pay = null;
        }
    }

    public interface onclick {
        void onclick(View v);
    }
}
