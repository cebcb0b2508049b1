package com.dalvolin.saajishi.core.http.bean;

/**
 * The server's reply envelope {"status", "msg", "content"}: status 200 is success, 1 means the session is no
 * longer valid.
 */
public class BaseResponse<T> {
    private int status;
    private String msg;
    private T content;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getContent() {
        return content;
    }
}
