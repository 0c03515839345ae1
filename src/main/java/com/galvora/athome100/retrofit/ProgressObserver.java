/*
 * Observer that keeps a progress dialog up from subscription until the request ends and passes
 * each reply to the listener, cast to T. onSubscribe stores the Disposable so the dialog's cancel
 * handler can stop the request. onComplete and onError both close the dialog.
 */
package com.galvora.athome100.retrofit;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.galvora.athome100.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Like MyObserver, but shows a progress dialog from subscription until the request completes or
 * fails. Cancelling the dialog (back) disposes the request.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ProgressObserver<T> implements Observer {
    private static final String TAG = "ProgressObserver";
    private Context context;
    private ObserverOnNextListener<T> listener;
    private ProgressDialog progressDialog;
    private Disposable disposable;

    public ProgressObserver(Context context, ObserverOnNextListener<T> listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored for the cancel handler below; onSubscribe runs before any reply, so the field is
        // set by the time the dialog can be cancelled.
        this.disposable = d;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("加载中...");
        // Outside taps do not close the dialog, but back still cancels it, and the handler then
        // disposes the request.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(dialog -> {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        });
        progressDialog.show();
    }

    @Override
    public void onNext(Object t) {
        // The dialog stays up here; it closes only in onComplete or onError.
        listener.onNext((T) t);
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        Log.e(TAG, "request failed", e);
        ToastUtils.showToast("网络请求失败，请稍后再试");
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
