package com.galvora.athome100.retrofit;

/**
 * Envelope of every reply: code (200 ok, 500 failed), message, and the payload in data.
 */
public class BaseHttpResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
