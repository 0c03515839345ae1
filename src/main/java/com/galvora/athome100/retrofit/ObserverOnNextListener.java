package com.galvora.athome100.retrofit;

/**
 * Receives the parsed reply of one request.
 */
public interface ObserverOnNextListener<T> {
    void onNext(T t);
}
