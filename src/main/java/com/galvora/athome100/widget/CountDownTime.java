/*
 * Countdown that disables a button while it runs and shows the seconds left, then re-enables the
 * button with its original label when time runs out.
 */
package com.galvora.athome100.widget;

import android.os.CountDownTimer;
import android.widget.Button;

public class CountDownTime extends CountDownTimer {

    public Button timeBtn;

    public CountDownTime(long millisInFuture, long countDownInterval, Button timeBtn) {
        super(millisInFuture, countDownInterval);
        this.timeBtn = timeBtn;
    }

    @Override
    public void onTick(long l) {
        timeBtn.setClickable(false);
        // Integer division truncates: 59500 ms left shows 59.
        timeBtn.setText(l / 1000 + "秒后重新获取");

    }

    @Override
    public void onFinish() {
        timeBtn.setClickable(true);
        timeBtn.setText("获取验证码");

    }
}
