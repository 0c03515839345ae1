package com.galvora.athome100.utils;

import android.content.Context;
import android.widget.Toast;

import com.galvora.athome100.MyApplication;

public class ToastUtils {

    /**
     * Short toast on the application context.
     */
    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
