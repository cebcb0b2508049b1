// Stand-in for Aliyun OSS's ClientException: the request failed on this side (no server, no token, IO error).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
