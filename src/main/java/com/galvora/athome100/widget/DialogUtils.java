/*
 * Helpers that build standard dialogs and toasts. The finishing helpers close their activity from
 * the confirm button, and every dialog here is built with cancelable set to false.
 */
package com.galvora.athome100.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.galvora.athome100.R;

public class DialogUtils {
    /**
     * An instance method, unlike the others. It shows the loading dialog at once, and the caller
     * must keep the return value to dismiss it.
     */
    public Dialog createLoadingDialog(Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(View.inflate(context, R.layout.dialog_loding, null));
        Dialog progressDialog = builder.create();
        progressDialog.show();
        // Set after show, this still keeps the back key from closing it, so only a dismiss call
        // removes it.
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    // 显示提示信息
    public static void dialog_ok(final Activity activity, String title,
                                 String content) {
        // Not cancelable, so the button is the only way out, and it always finishes the activity.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setCancelable(false);
        dialog.setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        activity.finish();
                    }
                });
        dialog.create().show();
    }

    public static void creatToast(Context c, String content) {
        Toast toast = Toast.makeText(c, content, Toast.LENGTH_LONG);
        // Centred on screen instead of at the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void dialog_ok_and_cancle(final Activity activity,
                                            String title, String content) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setCancelable(false);
        // The negative button finishes the activity. The positive button does nothing beyond the
        // dismissal AlertDialog performs on any button click, so the user stays on the current
        // screen.
        dialog.setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        activity.finish();
                    }
                });
        dialog.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        dialog.create().show();
    }

    /**
     * Same dialog as dialog_ok, but it is returned unshown so the caller decides when to call
     * show.
     */
    public static Dialog dialog_show(final Activity activity, String title,
                                     String content) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setCancelable(false);
        dialog.setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        activity.finish();
                    }
                });
        return dialog.create();
    }

    /**
     * Indeterminate and not cancelable. It is returned unshown, and the caller must call show and
     * later dismiss.
     */
    public static ProgressDialog progressDialog(Activity activity, String msg) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(msg);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

}
