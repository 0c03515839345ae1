package com.galvora.athome100.retrofit;

import android.content.Context;
import android.util.Log;

import com.galvora.athome100.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each reply to the listener. Implements the raw Observer, so it can be passed to any
 * ApiMethods call; the reply is cast to T when it is delivered. Errors show a toast and are
 * logged.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MyObserver<T> implements Observer {
    private static final String TAG = "MyObserver";
    private Context context;
    private ObserverOnNextListener<T> listener;

    public MyObserver(Context context, ObserverOnNextListener<T> listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object t) {
        listener.onNext((T) t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        ToastUtils.showToast("网络请求失败，请稍后再试");
    }

    @Override
    public void onComplete() {
    }
}
